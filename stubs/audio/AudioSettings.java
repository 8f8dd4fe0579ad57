// Stand-in for media3's AudioAttributes: the files only hand it over as a type.
package audio;

public final class AudioSettings {
}
