/*
 * A Robolectric test of PostTimerTask on a java.util.Timer. Each tick posts its work to the main
 * looper instead of touching the view. The clock text stays empty until the main looper is idled,
 * and then it shows today's date in the given format.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.session.r_2;
import android.widget.TextView;

import com.fongmi.android.tv.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PostTimerTaskTest {

    @Test
    public void eachTickShowsTheTimeOnTheMainThread() throws Exception {
        TextView clock = new TextView(App.instance);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Timer timer = new Timer();
        timer.schedule(new PostTimerTask(new r_2(clock, format, timer)), 0, 50);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Polls for up to 200 × 10 ms = 2 s until the first tick's post reaches the main queue.
        for (int i = 0; i < 200 && main.isIdle(); i++) {
            Thread.sleep(10);
        }
        // Cancelled before idling so no later tick runs during the checks.
        timer.cancel();
        // The tick only posted: nothing was shown on the timer thread.
        assertEquals("", clock.getText().toString());
        main.idle();
        // Compared against a freshly formatted date, so a run across midnight would see different
        // days.
        assertEquals(format.format(new Date()), clock.getText().toString());
    }
}
