// Stand-in for emoji2's EmojiEditableFactory.
package androidx.emoji2.viewsintegration;

import android.text.Editable;

/**
 * The editable factory shared by every wrapped EditText. watcherClass is the framework's layout
 * change watcher class, when it could be looked up.
 */
public class EmojiEditableFactory extends Editable.Factory {

    public static final Object LOCK = new Object();
    public static volatile EmojiEditableFactory instance;
    public static Class<?> watcherClass;
}
