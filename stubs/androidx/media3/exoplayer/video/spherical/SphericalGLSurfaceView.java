// Stand-in for the media player's SphericalGLSurfaceView: its surface texture and surface,
// handed to the listeners; taken off a window, it posts DispatchTask kind 16 to release them.
package androidx.media3.exoplayer.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener;

import app.tasks.DispatchTask;

import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView extends View {
    public final CopyOnWriteArrayList<ComponentListener> videoSurfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    // The renderer made a new texture: it gets a surface, and the listeners get that.
    public void onSurfaceTextureAvailable(SurfaceTexture texture) {
        surfaceTexture = texture;
        surface = new Surface(texture);
        for (ComponentListener listener : videoSurfaceListeners) {
            listener.player.setVideoOutputInternal(surface);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        post(new DispatchTask(this, 16));
    }
}
