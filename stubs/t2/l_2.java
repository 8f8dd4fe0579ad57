// Stand-in for the media player's SphericalGLSurfaceView (shrunk t2.l_2): its surface texture
// and surface (s), handed to the listeners (i); taken off a window, it posts DispatchTask kind 16
// to release them.
package t2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import app.tasks.DispatchTask;

import androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class l_2 extends View {
    public final CopyOnWriteArrayList<ComponentListener> i = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface s;

    public l_2(Context context) {
        super(context);
    }

    // The renderer made a new texture: it gets a surface, and the listeners get that.
    public void a(SurfaceTexture texture) {
        surfaceTexture = texture;
        s = new Surface(texture);
        for (ComponentListener listener : i) {
            listener.player.setVideoOutputInternal(s);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        post(new DispatchTask(this, 16));
    }
}
