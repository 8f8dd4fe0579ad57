// Stand-in for media3's Format: the format of a track.
package androidx.media3.common;

public class Format {
}
