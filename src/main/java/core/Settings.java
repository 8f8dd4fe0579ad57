package core;

/**
 * The settings a product is made with.
 */
public class Settings {
}
