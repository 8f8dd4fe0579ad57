// Stand-in for the danmaku library's DanmakuView: d prepares its draw handler n, release releases it; mCallback is its callback.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;

public class DanmakuView extends View {
    public DrawHandler n;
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

    public void d() {
        if (n == null) n = new DrawHandler(Looper.getMainLooper());
    }

    public void release() {
        if (n != null) {
            n.quitFlag = true;
            n.removeCallbacksAndMessages(null);
            n = null;
        }
    }
}
