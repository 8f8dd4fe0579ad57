package app.tasks;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.fongmi.android.tv.App;
import com.yoyo.android.tv.R;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageUtil {

    // Cache keys of images that failed to load.
    public static final Set<String> failed = ConcurrentHashMap.newKeySet();

    /**
     * The art shown instead of an image: "no image" for an empty url, else "load failed".
     */
    public static Drawable fallback(String url, boolean cacheEnabled) {
        return App.instance.getDrawable(TextUtils.isEmpty(url) ? R.drawable.image_none : R.drawable.image_error);
    }
}
