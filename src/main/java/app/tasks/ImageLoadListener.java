/*
 * Glide request listener for one image view. On a failed load it shows ImageUtil's fallback
 * drawable for the URL and the cache-enabled flag, and adds the cache key to ImageUtil.failed.
 * Successful loads are left to Glide.
 */
package app.tasks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

public final class ImageLoadListener implements RequestListener {
    public final String imageUrl;
    public final String cacheKey;
    public final ImageView imageView;
    public final boolean cacheEnabled;

    public ImageLoadListener(ImageView imageView, String imageUrl, String cacheKey, boolean cacheEnabled) {
        this.imageView = imageView;
        this.imageUrl = imageUrl;
        this.cacheEnabled = cacheEnabled;
        this.cacheKey = cacheKey;
    }

    @Override
    public boolean onLoadFailed(GlideException error) {
        Drawable drawable = ImageUtil.fallback(imageUrl, cacheEnabled);
        imageView.setImageDrawable(drawable);
        ImageUtil.failed.add(cacheKey);
        // Returning true marks the failure as handled, so Glide does not apply its own error
        // handling to the target.
        return true;
    }

    @Override
    public void onResourceReady(Object o) {
    }
}
