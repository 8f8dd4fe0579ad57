/*
 * Holds the 24 views of one FrameLayout-rooted layout, which getRoot returns, and is itself nested
 * as liveControls inside PlayerLayoutBinding. Every field is final and filled once in constructor
 * order, so the binding never changes which view it points at. Fields rowA to rowF share one type,
 * and so do most of the text views, so only argument position tells them apart.
 */
package ui.screen;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class LiveControlBinding implements ViewBinding {

    public final FrameLayout root;
    public final AppCompatImageView avatarImage;
    public final LinearLayoutCompat headerRow;
    public final AppCompatImageView logoImage;
    /**
     * loadingBar and progressTrack are the two LinearProgressIndicator fields; only their
     * constructor positions, argument 5 and argument 24, separate them.
     */
    public final LinearProgressIndicator loadingBar;
    /**
     * rowA, rowB and rowC come from arguments 6 to 8, all LinearLayoutCompat, so exchanging two of
     * them at a call site compiles and swaps the rows silently.
     */
    public final LinearLayoutCompat rowA;
    public final LinearLayoutCompat rowB;
    public final LinearLayoutCompat rowC;
    public final MaterialTextView titleText;
    public final AppCompatImageView iconImage;
    public final MaterialTextView valueText;
    public final MaterialTextView subtitleText;
    /**
     * valueText, subtitleText, hintText, noteText and statusText are arguments 11 to 15, five
     * MaterialTextViews in a row, so the call site must pass them in exactly this order.
     */
    public final MaterialTextView hintText;
    public final MaterialTextView noteText;
    public final MaterialTextView statusText;
    public final LinearLayoutCompat rowD;
    public final LinearLayoutCompat rowE;
    public final AppCompatImageView badgeIcon;
    public final MaterialTextView badgeText;
    public final MaterialTextView caption;
    public final MaterialTextView footerText;
    public final LinearLayoutCompat rowF;
    public final AppCompatImageView arrowIcon;
    public final LinearProgressIndicator progressTrack;

    /**
     * Arguments map one to one onto fields in the declared order, with no null checks, so a null
     * argument leaves a null field that only fails when that field is used.
     */
    public LiveControlBinding(
            FrameLayout root,
            AppCompatImageView avatarImage,
            LinearLayoutCompat headerRow,
            AppCompatImageView logoImage,
            LinearProgressIndicator loadingBar,
            LinearLayoutCompat rowA,
            LinearLayoutCompat rowB,
            LinearLayoutCompat rowC,
            MaterialTextView titleText,
            AppCompatImageView iconImage,
            MaterialTextView valueText,
            MaterialTextView subtitleText,
            MaterialTextView hintText,
            MaterialTextView noteText,
            MaterialTextView statusText,
            LinearLayoutCompat rowD,
            LinearLayoutCompat rowE,
            AppCompatImageView badgeIcon,
            MaterialTextView badgeText,
            MaterialTextView caption,
            MaterialTextView footerText,
            LinearLayoutCompat rowF,
            AppCompatImageView arrowIcon,
            LinearProgressIndicator progressTrack) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.headerRow = headerRow;
        this.logoImage = logoImage;
        this.loadingBar = loadingBar;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.rowD = rowD;
        this.rowE = rowE;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.caption = caption;
        this.footerText = footerText;
        this.rowF = rowF;
        this.arrowIcon = arrowIcon;
        this.progressTrack = progressTrack;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
