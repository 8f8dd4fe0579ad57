package extractor;

public interface TimestampSeeker {

    SeekResult findSeekPosition(MediaInput input, long targetUs);

    void flushBuffer();
}
