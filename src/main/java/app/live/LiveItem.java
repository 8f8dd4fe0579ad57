package app.live;

/**
 * A live channel; epg is the url of its programme guide.
 */
public class LiveItem {
    public String epg;

    public LiveItem(String epg) {
        this.epg = epg;
    }
}
