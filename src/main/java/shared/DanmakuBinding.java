package shared;

/**
 * The danmaku view of a player screen and its display settings.
 */
public class DanmakuBinding {
    public final Object view;
    public final Object config;

    public DanmakuBinding(Object view, Object config) {
        this.view = view;
        this.config = config;
    }
}
