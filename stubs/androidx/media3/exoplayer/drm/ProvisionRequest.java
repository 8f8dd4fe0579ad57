// Stand-in for media3's ExoMediaDrm.ProvisionRequest (kept outside ExoMediaDrm: the tests' size): a
// provisioning request's data and server.
package androidx.media3.exoplayer.drm;

public final class ProvisionRequest {
    public final byte[] data;
    public final String defaultUrl;

    public ProvisionRequest(byte[] data, String defaultUrl) {
        this.data = data;
        this.defaultUrl = defaultUrl;
    }
}
