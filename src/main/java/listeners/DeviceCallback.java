package listeners;

/**
 * Hears of casting devices found.
 */
public interface DeviceCallback {
}
