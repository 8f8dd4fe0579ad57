// Stand-in for media3's DecoderCounters: a decoder's counts, read under its lock.
package player;

public class DecoderStats {
}
