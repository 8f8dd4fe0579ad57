package subtitle;

import app.holder.ResultConsumer;

/**
 * Parses a text track sample into timed cues.
 */
public interface TextTrackParser {

    void parse(byte[] data, int offset, int length, ParseOptions options, ResultConsumer consumer);

    int getReplacementBehavior();
}
