package app.event;

/**
 * Posted on app.eventbus.Bus to ask screens to refresh; type says what, text carries its detail.
 */
public class RefreshEvent {
    public final String text;
    public final int type;

    public RefreshEvent(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
