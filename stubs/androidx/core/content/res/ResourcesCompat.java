// Stand-in for androidx.core's ResourcesCompat, for its FontCallback.
package androidx.core.content.res;

import android.graphics.Typeface;
import android.os.Handler;

import app.task.DispatchRunnable;

public final class ResourcesCompat {

    public abstract static class FontCallback {

        public abstract void onFontRetrieved(Typeface typeface);

        /**
         * A null handler throws here, while ResourcesCompat posts to the main thread instead.
         */
        public final void callbackSuccessAsync(Typeface typeface, Handler handler) {
            handler.post(new DispatchRunnable(this, typeface, 9));
        }
    }
}
