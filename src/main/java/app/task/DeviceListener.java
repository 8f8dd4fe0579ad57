/*
 * Callbacks from a casting device: lost connection, going offline, evented values, playback url.
 */
package app.task;

import org.fourthline.cling.support.lastchange.EventedValue;

/**
 * Events from a casting device.
 */
public interface DeviceListener {

    void onConnectionLost();

    void onDeviceOffline();

    void onEventedValue(String path, EventedValue value);

    void notifyPlaybackUrl();
}
