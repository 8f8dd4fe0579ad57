// Stand-in for media3's ExtractorOutput.
package androidx.media3.extractor;

/**
 * Where an extractor puts its tracks.
 */
public class ExtractorOutput {
}
