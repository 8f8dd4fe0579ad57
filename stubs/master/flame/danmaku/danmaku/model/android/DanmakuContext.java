// Stand-in for the danmaku library's DanmakuContext: the display settings.
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
}
