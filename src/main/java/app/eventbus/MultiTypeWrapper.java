/*
 * Adapts one object to many unrelated callback interfaces: each constructor fixes an integer kind
 * and a target, and most methods cast target to the one type they serve and delegate to it. The
 * int constructor picks a container for kinds 12, 21 and 24 and a SparseArray for any other kind,
 * while the other constructors set kinds 7, 8, 9 and 27. Only onChanged branches on kind. Every
 * other method relies on the caller having built the wrapper with the matching target, and a wrong
 * pairing fails with a ClassCastException only when that method runs.
 */
package app.eventbus;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ActionMenuView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo;
import androidx.appcompat.view.menu.CascadingMenuPopup.HoverTask;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.biometric.FingerprintDialogFragment;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.media3.common.AudioAttributes.Api29;
import androidx.media3.common.AudioAttributes.Api32;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.CryptoInfo;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.mediacodec.MediaCodecBufferEnqueuer;
import androidx.media3.exoplayer.rtsp.RtspHeaders;
import androidx.recyclerview.widget.AsyncListDiffer.DiffSnapshot;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import assets.AssetText;

import com.fongmi.android.tv.App;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.collect.ImmutableListMultimap;

import core.Settings;

import creation.Creator;

import factory.Product;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import model.Diffable;

import net.HttpText;

import shared.ValuePair;

import source.Client;

import supply.ValueSupplier;

public final class MultiTypeWrapper implements ViewBinding, Observer, ActivityResultCallback, MediaDrmCallback, ActionMenuView.OnMenuItemClickListener, Toolbar.OnMenuItemClickListener, MediaCodecBufferEnqueuer, AccessibilityViewCommand, Creator, ValueSupplier, MenuItemHoverListener, MenuPresenter {
    /**
     * Public and mutable, like kind, so changing one without the other can leave the casts in the
     * methods mismatched.
     */
    public Object target;
    public int kind;

    /**
     * Accepts any target with any kind without checking that they match; the caller must pass a
     * target of the type the intended methods cast to.
     */
    public MultiTypeWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds an empty container for the kind: an insertion-ordered set for 12, the multimap
     * builder that addHeader fills for 21, a 50-entry cache used by resolveCachedUrl for 24, and a
     * SparseArray for every other kind.
     */
    public MultiTypeWrapper(int kind) {
        this.kind = kind;
        this.target = switch (kind) {
            case 12 -> new LinkedHashSet<>();
            case 21 -> ImmutableListMultimap.builder();
            case 24 -> new LruCache<String, String>(50);
            default -> new SparseArray<>();
        };
    }

    /**
     * Leaves target null, so target must be assigned before any method that casts it runs.
     */
    public MultiTypeWrapper(int kind, boolean withoutTarget) {
        this.kind = kind;
    }

    /**
     * Starts an RTSP header set in a kind 21 builder. User-Agent and CSeq are always added and
     * Session only when it is non-null. userAgent must not be null, because addHeader trims it;
     * cSeq 2 yields a CSeq value of "2".
     */
    public MultiTypeWrapper(String userAgent, String session, int cSeq) {
        this(21);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cSeq));
        if (session != null) addHeader("Session", session);
    }

    /**
     * Creates the dialog around parent without showing it, using the activity held by
     * App.instance; parent must also implement DialogInterface.OnDismissListener, because it is
     * cast to one to receive the dismiss event.
     */
    public MultiTypeWrapper(View parent) {
        this.kind = 8;
        this.target = new MaterialAlertDialogBuilder(App.instance.activity, 0)
                .setView(parent)
                .create();
        ((Dialog) target).setOnDismissListener((DialogInterface.OnDismissListener) parent);
    }

    /**
     * Stores the bytes that getKeyResponse returns; a null argument fails here with a
     * NullPointerException rather than later.
     */
    public MultiTypeWrapper(byte[] keyResponse) {
        this.kind = 9;
        this.target = Objects.requireNonNull(keyResponse);
    }

    /**
     * Builds platform audio attributes for media use with unknown content type and no flags. The
     * capture policy is added only on API 29 and above and spatialization only on API 32 and
     * above, since those builder calls do not exist on older releases.
     */
    public MultiTypeWrapper(androidx.media3.common.AudioAttributes target) {
        this.kind = 27;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Api29.setAllowedCapturePolicy(builder);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            Api32.setSpatializationBehavior(builder);
            Api32.setContentSpatialized(builder);
        }
        this.target = builder.build();
    }

    public MultiTypeWrapper(EditText editText) {
        this.kind = 7;
        this.target = new EmojiEditTextHelper(editText);
    }

    @Override
    public void onChanged(Object result) {
        // Kind 3 treats target as a fingerprint dialog and result as help text; every other kind
        // treats target as a DialogFragment and result as a LifecycleOwner.
        switch (kind) {
            case 3:
                FingerprintDialogFragment fragment = (FingerprintDialogFragment) target;
                // Cancelling before reposting keeps a single reset pending, so each new message
                // gets the full delay.
                fragment.mHandler.removeCallbacks(fragment.mResetDialogRunnable);
                if (fragment.mHelpMessageView != null) {
                    fragment.mHelpMessageView.setText((CharSequence) result);
                }
                fragment.mHandler.postDelayed(fragment.mResetDialogRunnable, 2000L);   // reset after 2 s
                break;
            default:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) result;
                DialogFragment dialogFragment = (DialogFragment) target;
                // Acts only when an owner is present and the fragment shows as a dialog; otherwise
                // the view is left where it is.
                if (lifecycleOwner != null && dialogFragment.mShowsDialog) {
                    View view = dialogFragment.requireView();
                    // A view can have only one parent, so a view already placed in a container
                    // cannot become the dialog content.
                    if (view.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    }

                    // If the dialog does not exist yet, the content view is not set here.
                    if (dialogFragment.mDialog != null) {
                        if (FragmentManager.isLoggingEnabled(3)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.mDialog);
                        }

                        dialogFragment.mDialog.setContentView(view);
                    }
                }
                break;
        }
    }

    @Override
    public Object create() {
        // target must be a ValuePair holding Settings first and Client second; each call builds a
        // new Product.
        ValuePair config = (ValuePair) target;
        return new Product((Settings) config.first, (Client) config.second);
    }

    // ViewPager2 accessibility: page backward
    @Override
    public boolean perform(View v) {
        ViewPager2 pager = (ViewPager2) v;
        ViewPager2.PageAwareAccessibilityProvider lockManager = (ViewPager2.PageAwareAccessibilityProvider) target;
        // The new page is one before the current page of v, but it is set on the provider's own
        // pager and only while user input is enabled, and true is returned in every case; current
        // item 3 becomes 2.
        int item = pager.getCurrentItem() - 1;
        ViewPager2 hostPager = (ViewPager2) lockManager.pager;
        if (hostPager.mUserInputEnabled) {
            hostPager.setCurrentItem(item);
        }
        return true;
    }

    @Override
    public byte[] getKeyResponse(UUID uuid, ExoMediaDrm.KeyRequest request) {
        // Returns the same constructor-supplied bytes for every uuid and request.
        return (byte[]) target;
    }

    @Override
    public byte[] getProvisionResponse(ProvisionRequest request) {
        // Provisioning is not supported; any call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onSubMenuSelected(MenuBuilder subMenu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) target;
        // The presenter's own top menu is not a submenu, so nothing is recorded and false is
        // returned; any other menu is cast to SubMenuBuilder.
        if (subMenu == presenter.menu) {
            return false;
        }
        // Records which submenu item opened before handing off, and the callback then decides the
        // result; with no callback the result is false.
        presenter.openSubMenuId = ((SubMenuBuilder) subMenu).item.id;
        MenuPresenter callback = presenter.callback;
        if (callback != null) {
            return callback.onSubMenuSelected(subMenu);
        }
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes its whole menu tree, from the root of its parent menu,
        // before the callback is told.
        if (menu instanceof SubMenuBuilder) {
            SubMenuBuilder subMenuBuilder = (SubMenuBuilder) menu;
            subMenuBuilder.parentMenu.getRootMenu().close(false);
        }
        MenuPresenter callback = ((ActionMenuPresenter) target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Removes only the pending hover task whose token is this menu; tasks posted for other menus
     * stay queued.
     */
    @Override
    public void onItemHoverExit(MenuBuilder item, MenuItem currItem) {
        ((CascadingMenuPopup) target).hoverHandler.removeCallbacksAndMessages(item);
    }

    @Override
    public void onItemHoverEnter(MenuBuilder item, MenuItemImpl menuItem) {
        CascadingMenuPopup popup = (CascadingMenuPopup) target;
        Handler handler = popup.hoverHandler;
        // A null token drops every pending hover task, so only the newest hover can act.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int index = -1;
        // Finds the hovered menu in the showing cascade; if it is not showing, no task is posted.
        for (int i = 0; i < size; i++) {
            if (item == ((CascadingMenuInfo) showingMenus.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        // next is the menu shown just after the hovered one, or null for the last; with
        // showingMenus [root, sub], hovering root gives sub and hovering sub gives null.
        index++;
        CascadingMenuInfo next = index < showingMenus.size() ? (CascadingMenuInfo) showingMenus.get(index) : null;
        // The menu is the token, so onItemHoverExit can cancel this task before its 200 ms
        // delay ends.
        handler.postAtTime(new HoverTask(this, next, menuItem, item), item, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * flush, start, shutdown and maybeThrowException do nothing, because the queue methods pass
     * each buffer straight to the MediaCodec on the calling thread, leaving no queue or worker to
     * manage.
     */
    @Override
    public void flush() {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ToolbarActionBar controller = (ToolbarActionBar) target;
        // Forwards the click as feature id 0, the options panel, and returns whether the window
        // callback handled it.
        return controller.windowCallback.onMenuItemSelected(0, item);
    }

    @Override
    public View getRoot() {
        // target must be the FrameLayout that serves as this binding's root view.
        return (FrameLayout) target;
    }

    @Override
    public void start() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void maybeThrowException() {
    }

    @Override
    public void onActivityResult(Object result) {
        // result maps each requested permission to whether it was granted; a map's key and value
        // views iterate in the same order, so permissions[i] pairs with grantResults[i].
        Map map = (Map) result;
        FragmentManager fragmentManager = (FragmentManager) target;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList values = new ArrayList<>(map.values());
        int[] grantResults = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // Converts to platform codes, 0 for granted and -1 for denied; {CAMERA=true,
            // RECORD_AUDIO=false} gives [0, -1].
            grantResults[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
        }
        // Takes the oldest outstanding launch record, so results are matched to requests in the
        // order they were made; the record is consumed even when the fragment is then not found.
        FragmentManager.LaunchedFragmentInfo info = fragmentManager.mLaunchedFragments.pollFirst();
        if (info == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = info.mWho;
        // If the requesting fragment is no longer active, the result is logged and dropped.
        if (fragmentManager.mFragmentStore.findActiveFragment(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragmentManager.mFragmentStore.findActiveFragment(who).onRequestPermissionsResult(info.mRequestCode, permissions, grantResults);
    }

    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec) target).setParameters(params);
    }

    /**
     * Secure buffers are queued at offset 0 with the framework crypto info carried inside
     * CryptoInfo.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoInfo info, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, info.frameworkCryptoInfo, presentationTimeUs, flags);
    }

    /**
     * Buffers are always queued from offset 0, so the data must start at the front of the input
     * buffer.
     */
    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    // Header list methods
    public void addHeader(String k, String v) {
        // Trims both parts and maps the name to its standard RTSP spelling, so one header from
        // different sources lands under one key; repeated keys keep every value in insertion
        // order.
        String key = RtspHeaders.convertToStandardHeaderName(k.trim());
        String value = v.trim();
        ImmutableListMultimap.Builder headers = (ImmutableListMultimap.Builder) target;
        headers.put(key, value);
    }

    /**
     * Each entry splits at its first colon plus at most one following whitespace character, and
     * entries without a colon are skipped; "Transport: RTP/AVP;port=1:2" gives key "Transport" and
     * value "RTP/AVP;port=1:2", because the limit of 2 keeps later colons in the value.
     */
    public void addHeaders(List<String> headers) {
        for (int i = 0; i < headers.size(); i++) {
            String header = headers.get(i);
            // touches Util so its static state is initialised
            String device = Util.DEVICE;
            String[] headerSplit = header.split(":\\s?", 2);
            if (headerSplit.length == 2) {
                String key = headerSplit[0];
                String value = headerSplit[1];
                addHeader(key, value);
            }
        }
    }

    /**
     * Loads text on a miss: http URLs (https included) are fetched, assets URLs are read directly,
     * and lib/ URLs are read from under js/. An empty cached entry counts as a miss, and any other
     * prefix returns the cached value unchanged, null when absent.
     */
    public String resolveCachedUrl(String url) {
        LruCache<String, String> helper = (LruCache<String, String>) target;
        String scheme = helper.get(url);
        if (TextUtils.isEmpty(scheme)) {
            if (url.startsWith("http")) {
                scheme = HttpText.fetch(url);
                helper.put(url, scheme);
            } else if (url.startsWith("assets")) {
                scheme = AssetText.read(url);
                helper.put(url, scheme);
            } else if (url.startsWith("lib/")) {
                scheme = AssetText.read("js/" + url);
                helper.put(url, scheme);
            }
        }
        return scheme;
    }

    // Packs eight 4-bit values into one int, lowest value in the lowest bits.
    public static int packNibbles(int n0, int n1, int n2, int n3, int n4, int n5, int n6, int n7) {
        // For n0..n7 = 1..8 the result is 0x87654321. Inputs are not masked, so a value above 15
        // overlaps the next nibble.
        return n0 | n1 << 4 | (n3 << 4 | n2) << 8 | ((n7 << 4 | n6) << 8 | (n5 << 4 | n4)) << 16;
    }

    /**
     * Two present items compare by isSameItem; two null slots count as the same item, and a null
     * beside a present item does not.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DiffSnapshot t = (DiffSnapshot) target;
        Object oldItem = t.oldItems.get(oldItemPosition);
        Object newItem = t.newItems.get(newItemPosition);
        if (oldItem != null && newItem != null) {
            return ((Diffable) oldItem).isSameItem((Diffable) newItem);
        }
        return oldItem == null && newItem == null;
    }

    /**
     * DiffUtil asks about contents only for pairs already judged the same item, which a null
     * paired with a present item never is, so that case throws AssertionError.
     */
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DiffSnapshot t = (DiffSnapshot) target;
        Object oldItem = t.oldItems.get(oldItemPosition);
        Object newItem = t.newItems.get(newItemPosition);
        if (oldItem != null && newItem != null) {
            return ((Diffable) oldItem).isSameContent((Diffable) newItem);
        }
        if (oldItem == null && newItem == null) {
            return true;
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Throws AssertionError unless both positions hold an item.
     */
    public void checkItemPair(int oldItemPosition, int newItemPosition) {
        DiffSnapshot t = (DiffSnapshot) target;
        Object oldItem = t.oldItems.get(oldItemPosition);
        Object newItem = t.newItems.get(newItemPosition);
        if (oldItem != null && newItem != null) {
            Object callback = t.owner.mConfig.mDiffCallback;
        } else {
            throw new AssertionError();
        }
    }
}
