package app.ui.dialog;

/**
 * What the info dialog hands to its activity: the url clicked in it, to share.
 */
public interface InfoCallback {

    void onShare(CharSequence url);
}
