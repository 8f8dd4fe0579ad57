// Stand-in for media3's MediaSource.MediaPeriodId.
package source;

public class MediaPeriodId {
    public final Object periodUid;

    public MediaPeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
