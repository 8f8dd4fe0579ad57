/*
 * Holds direct references to the views of two different inflated layouts, so callers can reach
 * them without repeated lookups, and getRoot hands back whichever view tops the layout that was
 * bound. Each constructor sets variant itself. That value decides both which field getRoot returns
 * and which concrete widget class sits behind each View-typed field. The same field can therefore
 * hold unrelated widgets: after the second constructor, iconLeft holds a MaterialTextView and
 * closeIcon holds a RecyclerView.
 */
package ui.screen;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class ControlPanelBinding implements ViewBinding {

    // 0: layout rooted at a LinearLayoutCompat, 1: layout rooted at a FrameLayout
    public final int variant;
    /**
     * Declared as View rather than a concrete widget so that both constructors can store different
     * widget classes here; callers must check variant before casting.
     */
    public final View overlay;
    public final View coverImage;
    public final LinearLayoutCompat rootLayout;
    public final View iconLeft;
    public final View progressBar;
    public final View rowA;
    public final View rowB;
    public final View rowC;
    public final View iconRight;
    public final MaterialTextView titleText;
    public final MaterialTextView timeText;
    public final MaterialTextView durationText;
    public final View rowD;
    public final View closeIcon;
    public final View indicator;

    public ControlPanelBinding(
            FrameLayout overlay,
            AppCompatImageView coverImage,
            LinearLayoutCompat rootLayout,
            AppCompatImageView iconLeft,
            LinearProgressIndicator progressBar,
            LinearLayoutCompat rowA,
            LinearLayoutCompat rowB,
            LinearLayoutCompat rowC,
            AppCompatImageView iconRight,
            MaterialTextView titleText,
            MaterialTextView timeText,
            MaterialTextView durationText,
            LinearLayoutCompat rowD,
            AppCompatImageView closeIcon,
            LinearProgressIndicator indicator) {
        // The first constructor always marks itself as the FrameLayout-rooted layout, so getRoot
        // later returns overlay.
        this.variant = 1;
        this.overlay = overlay;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.progressBar = progressBar;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.rowD = rowD;
        this.closeIcon = closeIcon;
        this.indicator = indicator;
    }

    @Override
    public View getRoot() {
        // Example: an instance from the second constructor has variant 0 and returns rootLayout,
        // while one from the first constructor has variant 1 and falls to the default branch.
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                // The cast holds for variant 1 because the first constructor only accepts a
                // FrameLayout for overlay.
                return (FrameLayout) overlay;
        }
    }

    public ControlPanelBinding(
            LinearLayoutCompat rootLayout,
            MaterialTextView titleText,
            MaterialTextView timeText,
            MaterialTextView durationText,
            MaterialTextView overlay,
            MaterialTextView coverImage,
            MaterialTextView iconLeft,
            RecyclerView closeIcon,
            MaterialTextView progressBar,
            MaterialTextView rowA,
            MaterialTextView unusedText1,
            MaterialTextView unusedText2,
            MaterialTextView unusedText3,
            MaterialTextView unusedText4,
            MaterialTextView unusedText5,
            Slider slider,
            MaterialTextView rowB,
            MaterialTextView rowC,
            MaterialTextView iconRight,
            MaterialTextView rowD) {
        // Variant 0 makes getRoot return rootLayout, the first argument here; overlay holds a
        // MaterialTextView in this layout, so getRoot must not cast it for this variant.
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.overlay = overlay;
        this.coverImage = coverImage;
        this.iconLeft = iconLeft;
        // closeIcon receives a RecyclerView here, not the image view the other constructor stores.
        this.closeIcon = closeIcon;
        this.progressBar = progressBar;
        this.rowA = rowA;
        // indicator holds a Slider in this layout, whereas the other constructor stores a
        // LinearProgressIndicator in it.
        this.indicator = slider;
        this.rowB = rowB;
        this.rowC = rowC;
        this.iconRight = iconRight;
        this.rowD = rowD;
    }
}
