// Stand-in for the danmaku library's DanmakuTimer.
package timing;

public class DanmakuTimer {
}
