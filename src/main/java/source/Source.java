package source;

/**
 * A source that a service is built with.
 */
public interface Source {
}
