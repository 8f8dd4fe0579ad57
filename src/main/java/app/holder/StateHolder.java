package app.holder;

import android.app.Dialog;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a screen's state: the dialog it shows, the items it lists and its cache.
 */
public class StateHolder {

    public Dialog dialog;
    public List<String> items;
    public final ConcurrentHashMap<Object, Object> cache = new ConcurrentHashMap<>();

    public void setItems(List<String> items) {
        this.items = items;
    }
}
