/*
 * Holds the views of a RelativeLayout-rooted player control layout, which getRoot returns, and is
 * itself nested as controlPanel in VideoDetailBinding. Alongside plain views, it carries a
 * SeekControlBinding for an inner control layout and an r_2 value. Its widget types follow an
 * order much like the RelativeLayout constructor of SeekControlBinding. Names do not always match
 * types: timeBar and progressBar are LinearLayoutCompat containers, not bars or indicators.
 */
package ui.screen;

import android.support.v4.media.session.r_2;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlBinding implements ViewBinding {

    public final RelativeLayout root;
    /**
     * A nested binding of another layout, not a View; its own variant decides what its getRoot
     * returns.
     */
    public final SeekControlBinding controlBinding;
    public final AppCompatImageView prevIcon;
    public final LinearLayoutCompat timeBar;
    public final AppCompatImageView playIcon;
    public final LinearLayoutCompat progressBar;
    public final AppCompatImageView bufferIcon;
    public final AppCompatImageView fastForwardIcon;
    public final AppCompatImageView rewindIcon;
    public final AppCompatImageView lockIcon;
    public final RecyclerView episodeList;
    public final AppCompatImageView castIcon;
    public final AppCompatImageView shareIcon;
    /**
     * Typed as r_2, the same type that the RelativeLayout constructor of SeekControlBinding
     * accepts for infoBinding.
     */
    public final r_2 mediaInfo;
    public final CustomSeekView seekView;
    public final AppCompatImageView fullscreenIcon;
    public final MaterialTextView titleText;
    public final LinearLayoutCompat footer;

    /**
     * Eighteen arguments bind by position, and nine of them are AppCompatImageView, so argument
     * order at the call site is the only thing that puts each icon in its own field.
     */
    public PlayerControlBinding(
            RelativeLayout root,
            SeekControlBinding controlBinding,
            AppCompatImageView prevIcon,
            LinearLayoutCompat timeBar,
            AppCompatImageView playIcon,
            LinearLayoutCompat progressBar,
            AppCompatImageView bufferIcon,
            AppCompatImageView fastForwardIcon,
            AppCompatImageView rewindIcon,
            AppCompatImageView lockIcon,
            RecyclerView episodeList,
            AppCompatImageView castIcon,
            AppCompatImageView shareIcon,
            r_2 mediaInfo,
            CustomSeekView seekView,
            AppCompatImageView fullscreenIcon,
            MaterialTextView titleText,
            LinearLayoutCompat footer) {
        this.root = root;
        this.controlBinding = controlBinding;
        this.prevIcon = prevIcon;
        this.timeBar = timeBar;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
        this.bufferIcon = bufferIcon;
        this.fastForwardIcon = fastForwardIcon;
        this.rewindIcon = rewindIcon;
        this.lockIcon = lockIcon;
        this.episodeList = episodeList;
        this.castIcon = castIcon;
        this.shareIcon = shareIcon;
        this.mediaInfo = mediaInfo;
        this.seekView = seekView;
        this.fullscreenIcon = fullscreenIcon;
        this.titleText = titleText;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
