// Stand-in for media3's MediaDrmCallback: answers key and provisioning requests.
package drm;

import java.util.UUID;

public interface DrmCallback {

    byte[] getKeyResponse(UUID uuid, KeyRequest request);

    byte[] getProvisionResponse(ProvisionRequest request);
}
