package assets;

import com.fongmi.android.tv.App;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import logging.LogUtil;

/**
 * Reads an app asset as UTF-8 text.
 */
public final class AssetText {

    // Takes "assets://path" or a bare asset path; a missing asset reads as "".
    public static String read(String path) {
        String name = path.startsWith("assets://") ? path.substring(9) : path;
        try (InputStream in = App.instance.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.warn("asset " + name, e);
            return "";
        }
    }
}
