package net;

import android.net.Uri;

import app.search.QueryListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP calls. A setting "host:NAME" (e.g. "http://127.0.0.1:8080") sends the URLs of host NAME to
 * that server instead.
 */
public final class Http {
    static final OkHttpClient client = new OkHttpClient();

    public static Call newCall(String url, Object tag) {
        Uri uri = Uri.parse(url);
        String server = QueryListener.prefs().getString("host:" + uri.getHost(), null);
        if (server != null) url = server + url.substring(url.indexOf(uri.getEncodedAuthority()) + uri.getEncodedAuthority().length());
        return client.newCall(new Request.Builder().url(url).tag(tag).build());
    }

    /**
     * The body of a successful reply; anything else throws.
     */
    public static String fetchString(String url) throws IOException {
        try (Response response = newCall(url, null).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            return response.body().string();
        }
    }
}
