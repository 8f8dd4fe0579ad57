package dialog;

import org.fourthline.cling.model.meta.Device;

/**
 * The cast dialog's state: the item to play and the controller of the chosen device.
 */
public class DeviceDialog {

    public Controller controller;
    public Item item;

    /**
     * Plays items on one device.
     */
    public static class Controller {

        public final Device device;

        public Controller(Device device) {
            this.device = device;
        }

        public void start(String url, String name, DeviceDialog dialog) {
            device.play(url, name);
        }
    }

    public static class Item {

        private final String url;
        private final String name;

        public Item(String url, String name) {
            this.url = url;
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
