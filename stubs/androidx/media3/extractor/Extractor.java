// Stand-in for media3's Extractor: a container format reader.
package androidx.media3.extractor;

/**
 * A container format reader; extension readers are loaded by class name.
 */
public interface Extractor {
}
