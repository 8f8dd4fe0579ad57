// Stand-in for the danmaku library's DanmakuTimer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
