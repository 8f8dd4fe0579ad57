// Stand-in for the danmaku library's BaseDanmakuParser: its data source and, when it has one, its timer.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class BaseDanmakuParser {
    public Object dataSource;
    public DanmakuTimer timer;
}
