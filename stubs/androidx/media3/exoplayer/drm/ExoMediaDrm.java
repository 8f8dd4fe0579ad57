// Stand-in for media3's ExoMediaDrm, for its KeyRequest.
package androidx.media3.exoplayer.drm;

public interface ExoMediaDrm {

    /**
     * The files only pass it along as a type.
     */
    final class KeyRequest {
    }
}
