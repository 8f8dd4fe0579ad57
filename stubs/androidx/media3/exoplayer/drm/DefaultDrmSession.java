// Stand-in for media3's DefaultDrmSession, as provisioning sees it.
package androidx.media3.exoplayer.drm;

import android.os.Handler;

import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest;

/**
 * A DRM session waiting for the device to be provisioned. Requests go out as messages on
 * requestHandler.
 */
public class DefaultDrmSession {

    public static final int STATE_ERROR = 1;
    public static final int STATE_OPENING = 2;

    public final FrameworkMediaDrm mediaDrm;
    public final Handler requestHandler;
    public ProvisionRequest provisionRequest;
    public int state = STATE_OPENING;
    public int errorCode;
    public Exception error;

    public DefaultDrmSession(FrameworkMediaDrm mediaDrm, Handler requestHandler) {
        this.mediaDrm = mediaDrm;
        this.requestHandler = requestHandler;
    }

    /**
     * code 1: the DRM itself failed; 3: provisioning failed.
     */
    public void onError(int code, Exception e) {
        errorCode = code;
        error = e;
        state = STATE_ERROR;
    }

    /**
     * One DRM request sent on a session's request handler.
     */
    public static final class RequestTask {

        public final long taskId;
        public final boolean allowRetry;
        public final long startTimeMs;
        public final Object request;

        public RequestTask(long taskId, boolean allowRetry, long startTimeMs, Object request) {
            this.taskId = taskId;
            this.allowRetry = allowRetry;
            this.startTimeMs = startTimeMs;
            this.request = request;
        }
    }
}
