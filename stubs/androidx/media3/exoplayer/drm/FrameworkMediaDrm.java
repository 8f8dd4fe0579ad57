// Stand-in for media3's FrameworkMediaDrm: the platform's MediaDrm.
package androidx.media3.exoplayer.drm;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest;

/**
 * The platform's MediaDrm as a session sees it.
 */
public class FrameworkMediaDrm {

    public final MediaDrm mediaDrm;

    public FrameworkMediaDrm(MediaDrm mediaDrm) {
        this.mediaDrm = mediaDrm;
    }

    public ProvisionRequest createProvisionRequest() {
        MediaDrm.ProvisionRequest request = mediaDrm.getProvisionRequest();
        return new ProvisionRequest(request.getData(), request.getDefaultUrl());
    }
}
