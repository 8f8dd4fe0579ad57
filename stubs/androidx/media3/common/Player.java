// Stand-in for the media player's Player interface.
package androidx.media3.common;

public interface Player {
}
