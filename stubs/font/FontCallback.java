// Stand-in for androidx.core's ResourcesCompat.FontCallback.
package font;

import android.graphics.Typeface;
import android.os.Handler;

import app.task.DispatchRunnable;

public abstract class FontCallback {

    public abstract void onTypefaceReady(Typeface typeface);

    public final void callbackSuccessAsync(Typeface typeface, Handler handler) {
        handler.post(new DispatchRunnable(this, typeface, 9));
    }
}
