package extractor;

/**
 * Where an extractor puts its tracks.
 */
public class MediaOutput {
}
