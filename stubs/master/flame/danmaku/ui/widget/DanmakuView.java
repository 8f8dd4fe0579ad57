// Stand-in for the danmaku library's DanmakuView: prepare makes its draw handler, release releases it; mCallback is its callback.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;

/**
 * This stub draws nothing because it has no onDraw, unlike the library's view, which draws its
 * danmaku.
 */
public class DanmakuView extends View {
    public DrawHandler handler;
    public Object mCallback;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void prepare() {
        if (handler == null) handler = new DrawHandler(Looper.getMainLooper());
    }

    public void release() {
        if (handler != null) {
            handler.quitFlag = true;
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
