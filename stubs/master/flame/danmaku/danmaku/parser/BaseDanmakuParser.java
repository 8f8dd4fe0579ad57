// Stand-in for the danmaku library's parser: its data source and, when it has one, its timer.
package parsing;

import timing.DanmakuTimer;

public class DanmakuLoader {
    public Object dataSource;
    public DanmakuTimer timer;
}
