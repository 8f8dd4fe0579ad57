/*
 * Holds one danmaku URL as given. It is empty when the URL is null or zero-length, and getRealUrl
 * returns it unchanged.
 */
package com.fongmi.android.tv.bean;

import android.text.TextUtils;

/**
 * A danmaku (comment overlay) source.
 */
public class Danmaku {
    public String url;

    public Danmaku(String url) {
        this.url = url;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }

    public String getRealUrl() {
        return url;
    }
}
