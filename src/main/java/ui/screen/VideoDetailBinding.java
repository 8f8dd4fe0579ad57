/*
 * Holds the views of a video detail screen. These are a media3 PlayerView, a DanmakuView from the
 * danmaku library, several RecyclerViews and text views, a NestedScrollView, a SwipeRefreshLayout
 * and a ProgressLayout. Two fields are nested bindings rather than views, PlayerControlBinding as
 * controlPanel and ControlPanelBinding as actionPanel, so their views are reached through those
 * objects. The root is typed as plain View, so getRoot returns whatever the caller passed, with no
 * cast.
 */
package ui.screen;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.textview.MaterialTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class VideoDetailBinding implements ViewBinding {

    /**
     * Typed View rather than a concrete layout class, so code that needs layout-specific methods
     * must cast it.
     */
    public final View root;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final LinearLayoutCompat infoLayout;
    /**
     * Its getRoot returns a RelativeLayout, since the root field of that binding is declared as
     * one.
     */
    public final PlayerControlBinding controlPanel;
    public final DanmakuView danmakuView;
    public final MaterialTextView durationText;
    public final RecyclerView castRecycler;
    public final PlayerView player;
    public final RecyclerView seasonList;
    public final AppCompatImageView posterImage;
    public final MaterialTextView castText;
    public final MaterialTextView directorText;
    public final ProgressLayout progress;
    public final RecyclerView episodeList;
    public final MaterialTextView ratingText;
    public final RecyclerView relatedList;
    public final MaterialTextView yearText;
    public final AppCompatImageView favoriteIcon;
    public final NestedScrollView scrollArea;
    public final MaterialTextView descriptionText;
    public final View divider;
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout emptyContainer;
    /**
     * A ControlPanelBinding whose field classes depend on its variant; check actionPanel.variant
     * before casting any of its View fields.
     */
    public final ControlPanelBinding actionPanel;

    /**
     * The 25 arguments bind by position. Eight of them are MaterialTextViews and four are
     * RecyclerViews, so a misordered call compiles and puts text or lists in the wrong fields.
     */
    public VideoDetailBinding(
            View root,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            LinearLayoutCompat infoLayout,
            PlayerControlBinding controlPanel,
            DanmakuView danmakuView,
            MaterialTextView durationText,
            RecyclerView castRecycler,
            PlayerView player,
            RecyclerView seasonList,
            AppCompatImageView posterImage,
            MaterialTextView castText,
            MaterialTextView directorText,
            ProgressLayout progress,
            RecyclerView episodeList,
            MaterialTextView ratingText,
            RecyclerView relatedList,
            MaterialTextView yearText,
            AppCompatImageView favoriteIcon,
            NestedScrollView scrollArea,
            MaterialTextView descriptionText,
            View divider,
            SwipeRefreshLayout refreshLayout,
            FrameLayout emptyContainer,
            ControlPanelBinding actionPanel) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.controlPanel = controlPanel;
        this.danmakuView = danmakuView;
        this.durationText = durationText;
        this.castRecycler = castRecycler;
        this.player = player;
        this.seasonList = seasonList;
        this.posterImage = posterImage;
        this.castText = castText;
        this.directorText = directorText;
        this.progress = progress;
        this.episodeList = episodeList;
        this.ratingText = ratingText;
        this.relatedList = relatedList;
        this.yearText = yearText;
        this.favoriteIcon = favoriteIcon;
        this.scrollArea = scrollArea;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
        this.actionPanel = actionPanel;
    }

    @Override
    public View getRoot() {
        // Returns root exactly as the constructor received it, so a null root makes getRoot return
        // null.
        return root;
    }
}
