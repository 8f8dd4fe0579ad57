// Stand-in for the danmaku library's DrawHandler: message 5 prepares, loading the danmaku through the draw task.
package drawing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import config.DanmakuConfig;

import parsing.DanmakuLoader;

import timing.DanmakuTimer;

public class DrawHandler extends Handler {
    public DanmakuConfig config;
    public DanmakuLoader loader;
    public DanmakuTimer timer = new DanmakuTimer();
    public Object callback;
    public DrawTask drawTask;
    public boolean quitFlag;
    public boolean prepared;

    public DrawHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 5 && !quitFlag) {
            drawTask.load();
            prepared = true;
        }
    }
}
