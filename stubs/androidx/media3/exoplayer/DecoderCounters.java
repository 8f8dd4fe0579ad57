// Stand-in for the media player's DecoderCounters: a decoder's counts, read under its lock.
package androidx.media3.exoplayer;

public class DecoderCounters {
}
