// Stand-in for emoji2's EmojiEditableFactory.
package textinput;

import android.text.Editable;

/**
 * The editable factory shared by every wrapped EditText. watcherClass is the framework's layout
 * change watcher class, when it could be looked up.
 */
public class SpanFactory extends Editable.Factory {

    public static final Object LOCK = new Object();
    public static volatile SpanFactory instance;
    public static Class<?> watcherClass;
}
