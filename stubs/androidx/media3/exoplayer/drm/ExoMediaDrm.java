// Stand-in for media3's ExoMediaDrm, for its KeyRequest and ProvisionRequest.
package androidx.media3.exoplayer.drm;

public interface ExoMediaDrm {

    /**
     * The files only pass it along as a type.
     */
    final class KeyRequest {
    }

    /**
     * A provisioning request's data and server.
     */
    final class ProvisionRequest {
        public final byte[] data;
        public final String defaultUrl;

        public ProvisionRequest(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }
    }
}
