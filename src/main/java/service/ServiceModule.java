package service;

/**
 * A module that a service is built with.
 */
public interface ServiceModule {
}
