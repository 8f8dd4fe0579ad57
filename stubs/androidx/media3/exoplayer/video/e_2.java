// Stand-in for androidx.media3.exoplayer.video's video renderer (media3): g hears its size changes.
package androidx.media3.exoplayer.video;

public class e_2 {

    public s0_2 g;
}
