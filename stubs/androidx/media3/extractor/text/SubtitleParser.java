// Stand-in for media3's SubtitleParser and its OutputOptions.
package androidx.media3.extractor.text;

import app.holder.ResultConsumer;

public interface SubtitleParser {

    void parse(byte[] data, int offset, int length, OutputOptions options, ResultConsumer consumer);

    int getCueReplacementBehavior();

    class OutputOptions {
    }
}
