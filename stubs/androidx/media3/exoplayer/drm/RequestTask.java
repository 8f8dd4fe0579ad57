// Stand-in for media3's DefaultDrmSession.RequestTask (kept outside DefaultDrmSession: the tests' size).
package androidx.media3.exoplayer.drm;

/**
 * One DRM request sent on a session's request handler.
 */
public final class RequestTask {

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
