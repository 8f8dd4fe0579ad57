// Stand-in for media3's VideoRendererEventListener (shrunk q0_2): the player's component listener implements it.
package androidx.media3.exoplayer.video;

public interface q0_2 {
}
