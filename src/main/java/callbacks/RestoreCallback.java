package callbacks;

/**
 * Hears how a backup restore ended (code 0 restored, 5 nothing to restore) and shows messages.
 */
public interface RestoreCallback {

    void onRestore(int code);

    void showMessage(String message);
}
