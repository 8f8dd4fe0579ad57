// Stand-in for media3's FrameworkMediaDrm: the platform's MediaDrm.
package drm;

import android.media.MediaDrm;

/**
 * The platform's MediaDrm as a session sees it.
 */
public class DrmBridge {

    public final MediaDrm mediaDrm;

    public DrmBridge(MediaDrm mediaDrm) {
        this.mediaDrm = mediaDrm;
    }

    public ProvisionRequest createProvisionRequest() {
        MediaDrm.ProvisionRequest request = mediaDrm.getProvisionRequest();
        return new ProvisionRequest(request.getData(), request.getDefaultUrl());
    }
}
