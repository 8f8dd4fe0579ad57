package net;

import java.io.IOException;

import logging.LogUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a URL's body as text.
 */
public final class HttpText {
    static final OkHttpClient client = new OkHttpClient();

    // A failed fetch reads as "", so a cache of the text fetches it again next time.
    public static String fetch(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() ? response.body().string() : "";
        } catch (IOException e) {
            LogUtil.warn("fetch " + url, e);
            return "";
        }
    }
}
