// Stand-in for media3's MediaDrmCallback: answers key and provisioning requests.
package androidx.media3.exoplayer.drm;

import java.util.UUID;

public interface MediaDrmCallback {

    byte[] getKeyResponse(UUID uuid, ExoMediaDrm.KeyRequest request);

    byte[] getProvisionResponse(ExoMediaDrm.ProvisionRequest request);
}
