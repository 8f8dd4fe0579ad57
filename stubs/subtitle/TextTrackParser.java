// Stand-in for media3's SubtitleParser.
package subtitle;

import app.holder.ResultConsumer;

public interface TextTrackParser {

    void parse(byte[] data, int offset, int length, ParseOptions options, ResultConsumer consumer);

    int getReplacementBehavior();
}
