// Stand-in for media3's PlayerView: a frame that shows the player's artwork.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Unlike media3's PlayerView, which inflates its player layout, these constructors add no child
 * views.
 */
public class PlayerView extends FrameLayout {
    public ImageView artworkView;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the bitmap as the artwork.
     */
    public static void a(PlayerView view, Bitmap artwork) {
        if (view.artworkView == null) {
            view.artworkView = new ImageView(view.getContext());
            view.addView(view.artworkView);
        }
        view.artworkView.setImageBitmap(artwork);
        view.artworkView.setVisibility(VISIBLE);
    }
}
