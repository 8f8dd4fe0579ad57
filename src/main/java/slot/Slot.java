package slot;

/**
 * An item kept in one of three slots.
 */
public class Slot {
}
