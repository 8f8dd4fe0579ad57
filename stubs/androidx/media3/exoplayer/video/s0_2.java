// Stand-in for androidx.media3.exoplayer.video's video size listener (media3): a receives a new size.
package androidx.media3.exoplayer.video;

import androidx.media3.common.VideoSize;

public interface s0_2 {

    void a(VideoSize size);
}
