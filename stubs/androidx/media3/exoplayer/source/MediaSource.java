// Stand-in for the media player's MediaSource, for its MediaPeriodId.
package androidx.media3.exoplayer.source;

import java.util.Objects;

public interface MediaSource {

    // Stand-in for the media player's MediaSource.MediaPeriodId.
    final class MediaPeriodId {

        public final Object periodUid;
        // Ad group and ad index in it, -1 outside an ad.
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final long windowSequenceNumber;
        // The next ad group after the period's position, -1 for none.
        public final int nextAdGroupIndex;

        public MediaPeriodId(Object periodUid) {
            this(periodUid, -1, -1, -1, -1);
        }

        public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
            this.windowSequenceNumber = windowSequenceNumber;
            this.nextAdGroupIndex = nextAdGroupIndex;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof MediaPeriodId)) {
                return false;
            }
            MediaPeriodId id = (MediaPeriodId) other;
            return periodUid.equals(id.periodUid) && adGroupIndex == id.adGroupIndex && adIndexInAdGroup == id.adIndexInAdGroup && windowSequenceNumber == id.windowSequenceNumber && nextAdGroupIndex == id.nextAdGroupIndex;
        }

        @Override
        public int hashCode() {
            return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
        }
    }
}
