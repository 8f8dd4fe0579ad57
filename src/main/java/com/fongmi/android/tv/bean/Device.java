package com.fongmi.android.tv.bean;

import app.search.QueryListener;

import com.fongmi.android.tv.App;

/**
 * A casting device found on the network.
 */
public class Device {
    public String uuid;
    public String name;
    public String ip;

    public Device(String uuid, String name, String ip) {
        this.uuid = uuid;
        this.name = name;
        this.ip = ip;
    }

    /**
     * Keeps the device in the settings under "device:" + uuid.
     */
    public Device save() {
        QueryListener.putSetting(App.instance.gson.toJson(this), "device:" + uuid);
        return this;
    }
}
