/*
 * Holds the views of three layouts that share one binding class. Two are rooted at a
 * HorizontalScrollView and built by the first constructor with a caller-supplied variant. One is
 * rooted at a RelativeLayout and built by the second constructor, which fixes variant to 2. The
 * layouts use different widgets for the same role, so fields are typed View, ViewGroup or Object,
 * and the true class behind each depends on variant.
 */
package ui.screen;

import android.support.v4.media.session.r_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.google.android.material.textview.MaterialTextView;

public final class SeekControlBinding implements ViewBinding {

    // 0 and 1: layouts rooted at a HorizontalScrollView, 2: layout rooted at a RelativeLayout
    public final int variant;
    /**
     * ViewGroup is the common supertype of HorizontalScrollView and RelativeLayout, which lets
     * both constructors store their root here.
     */
    public final ViewGroup rootView;
    public final MaterialTextView timeText;
    /**
     * Typed Object because the first constructor stores a MaterialTextView here and the second a
     * nested SeekControlBinding; check variant before casting.
     */
    public final Object headerBinding;
    public final View thumbnail;
    public final View seekBar;
    public final View playButton;
    public final View prevButton;
    public final View nextButton;
    public final View rewindButton;
    public final View forwardButton;
    public final View muteButton;
    /**
     * Likewise typed Object: it holds a MaterialTextView for variants 0 and 1 and an r_2 for
     * variant 2.
     */
    public final Object infoBinding;
    public final View seekView;
    public final View bottomBar;

    /**
     * Every field except rootView receives a MaterialTextView here. variant must be 0 or 1,
     * because getRoot casts the root of any other value to RelativeLayout.
     */
    public SeekControlBinding(HorizontalScrollView rootView, MaterialTextView timeText, MaterialTextView headerBinding, MaterialTextView thumbnail, MaterialTextView seekBar, MaterialTextView playButton, MaterialTextView prevButton, MaterialTextView nextButton, MaterialTextView rewindButton, MaterialTextView forwardButton, MaterialTextView muteButton, MaterialTextView infoBinding, MaterialTextView seekView, MaterialTextView bottomBar, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.timeText = timeText;
        this.headerBinding = headerBinding;
        this.thumbnail = thumbnail;
        this.seekBar = seekBar;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.muteButton = muteButton;
        this.infoBinding = infoBinding;
        this.seekView = seekView;
        this.bottomBar = bottomBar;
    }

    @Override
    public View getRoot() {
        // Example: variant 1 casts rootView to HorizontalScrollView, while variant 2 casts it to
        // RelativeLayout.
        switch (variant) {
            case 0:
                return (HorizontalScrollView) rootView;
            case 1:
                return (HorizontalScrollView) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Compared with the first constructor, timeText moves from the second argument to the
     * second-to-last. headerBinding can hold another SeekControlBinding, which nests one control
     * binding inside another.
     */
    public SeekControlBinding(RelativeLayout rootView, SeekControlBinding headerBinding, AppCompatImageView thumbnail, LinearLayoutCompat seekBar, AppCompatImageView playButton, LinearLayoutCompat prevButton, AppCompatImageView nextButton, AppCompatImageView rewindButton, AppCompatImageView forwardButton, AppCompatImageView muteButton, r_2 infoBinding, CustomSeekView seekView, MaterialTextView timeText, LinearLayoutCompat bottomBar) {
        this.variant = 2;
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.thumbnail = thumbnail;
        this.seekBar = seekBar;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.muteButton = muteButton;
        this.infoBinding = infoBinding;
        this.seekView = seekView;
        this.timeText = timeText;
        this.bottomBar = bottomBar;
    }
}
