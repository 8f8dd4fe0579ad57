package net;

import java.io.IOException;

import logging.LogUtil;

/**
 * Fetches a URL's body as text through Http.
 */
public final class HttpText {

    // A failed fetch reads as "", so a cache of the text fetches it again next time.
    public static String fetch(String url) {
        try {
            return Http.fetchString(url);
        } catch (IOException e) {
            LogUtil.warn("fetch " + url, e);
            return "";
        }
    }
}
