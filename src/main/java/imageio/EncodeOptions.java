package imageio;

/**
 * Options an encoder is given with each resource.
 */
public class EncodeOptions {
}
