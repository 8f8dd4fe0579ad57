// Stand-in for org.fourthline.cling.model.meta.Device (Cling UPnP): a renderer that records what it is asked to play.
package org.fourthline.cling.model.meta;

public class Device {

    public String playingUrl;
    public String playingTitle;

    public void play(String url, String title) {
        this.playingUrl = url;
        this.playingTitle = title;
    }
}
