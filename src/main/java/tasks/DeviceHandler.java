package tasks;

import com.fongmi.android.tv.bean.Device;

import java.util.ArrayList;
import java.util.List;

import listeners.DeviceCallback;

/**
 * The casting devices found, one per uuid, newest last.
 */
public class DeviceHandler implements DeviceCallback {
    public final List<Device> devices = new ArrayList<>();

    public void onDevice(Device device) {
        devices.removeIf(known -> known.uuid.equals(device.uuid));
        devices.add(device);
    }
}
