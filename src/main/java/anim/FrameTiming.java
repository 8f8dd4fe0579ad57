package anim;

/**
 * Frame delays in milliseconds.
 */
public class FrameTiming {

    public long baseDelay;
    public long longDelay;
    public long shortDelay;
}
