// Stand-in for the media player's DefaultAudioSink (shrunk z1.d0_2): l0 counts milliseconds
// played since the tracker (u) was last reset; DispatchTask's default kind resets it every five
// minutes.
package z1;

import app.tasks.DispatchTask;

public class d0_2 {
    public final v_2 u = new v_2();
    public long l0;

    // Played for the milliseconds, at the position.
    public void a(long elapsedMs, long positionUs) {
        u.a.add(positionUs);
        l0 += elapsedMs;
        new DispatchTask(this, -1).run();
    }
}
