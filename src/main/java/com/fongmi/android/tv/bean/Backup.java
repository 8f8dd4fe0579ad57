package com.fongmi.android.tv.bean;

import app.search.QueryListener;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A backup: the site configs and the settings.
 */
public class Backup {
    public List<Object> config;
    public Map<String, String> setting;

    public static Backup objectFrom(String json) {
        Backup backup = App.instance.gson.fromJson(json, Backup.class);
        return backup == null ? new Backup() : backup;
    }

    public List<Object> getConfig() {
        return config == null ? new ArrayList<>() : config;
    }

    /**
     * Saves the configs as JSON under "config" and each setting under its own key.
     */
    public void restore() {
        QueryListener.putSetting(App.instance.gson.toJson(config), "config");
        if (setting != null) {
            for (Map.Entry<String, String> entry : setting.entrySet()) QueryListener.putSetting(entry.getValue(), entry.getKey());
        }
    }
}
