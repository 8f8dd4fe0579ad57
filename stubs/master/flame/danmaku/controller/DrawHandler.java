// Stand-in for the danmaku library's DrawHandler: message 5 prepares, loading the danmaku through the draw task.
package master.flame.danmaku.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DrawHandler extends Handler {
    public DanmakuContext config;
    public BaseDanmakuParser parser;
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
        // Only message 5 does anything in this stub; the library's handler also starts, pauses,
        // seeks and quits.
        if (msg.what == 5 && !quitFlag) {
            drawTask.load();
            prepared = true;
        }
    }
}
