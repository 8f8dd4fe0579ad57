/*
 * Holds the views of a FrameLayout-rooted player screen, which getRoot returns. These are a media3
 * PlayerView, three RecyclerViews, an info bar and an overlay, plus two nested bindings:
 * SeekControlBinding as controls and LiveControlBinding as liveControls. The nested bindings keep
 * their own fields, so their inner views are reached through them, not through this class.
 */
package ui.screen;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PlayerLayoutBinding implements ViewBinding {

    public final FrameLayout root;
    public final RecyclerView episodeList;
    public final SeekControlBinding controls;
    public final RecyclerView sourceList;
    public final PlayerView player;
    public final RecyclerView historyList;
    public final LinearLayoutCompat infoBar;
    public final FrameLayout overlay;
    public final LiveControlBinding liveControls;

    /**
     * root and overlay are both FrameLayout, and the three lists share RecyclerView, so argument
     * order alone decides which is which.
     */
    public PlayerLayoutBinding(
            FrameLayout root,
            RecyclerView episodeList,
            SeekControlBinding controls,
            RecyclerView sourceList,
            PlayerView player,
            RecyclerView historyList,
            LinearLayoutCompat infoBar,
            FrameLayout overlay,
            LiveControlBinding liveControls) {
        this.root = root;
        this.episodeList = episodeList;
        this.controls = controls;
        this.sourceList = sourceList;
        this.player = player;
        this.historyList = historyList;
        this.infoBar = infoBar;
        this.overlay = overlay;
        this.liveControls = liveControls;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
