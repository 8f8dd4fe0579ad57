package extractor;

/**
 * A container format reader; extension readers are loaded by class name.
 */
public interface MediaExtractor {
}
