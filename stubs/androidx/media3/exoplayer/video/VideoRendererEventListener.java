// Stand-in for media3's VideoRendererEventListener: the player's component listener implements it.
package androidx.media3.exoplayer.video;

public interface VideoRendererEventListener {
}
