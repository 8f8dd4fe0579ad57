/*
 * Sets up LiveActivity, drains the main looper so queued startup work has run, then prints the app
 * and activity class names and an indented tree of the content views.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.LiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: Start runs it. The host creates App from the manifest; this starts the launcher
 * activity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + App.instance.getClass().getSimpleName() + " with " + activity.getClass().getSimpleName() + " on screen");
        // android.R.id.content holds the activity's own layout, so window decor views are not
        // printed.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Text views add their text and hint, each quoted; a null hint prints as null.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\" hint \"" + ((TextView) view).getHint() + "\"" : "";
        // Any visibility other than VISIBLE, INVISIBLE or GONE alike, is marked hidden.
        System.out.println(indent + view.getClass().getSimpleName() + text + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first; each level indents two more spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
