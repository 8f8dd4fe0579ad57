package dispatch;

/**
 * A dispatcher that a service is built with.
 */
public interface Dispatcher {
}
