package drm;

/**
 * A DRM provisioning request: the bytes to post and the server's default URL.
 */
public final class ProvisionRequest {

    public final byte[] data;
    public final String defaultUrl;

    public ProvisionRequest(byte[] data, String defaultUrl) {
        this.data = data;
        this.defaultUrl = defaultUrl;
    }
}
