// Stand-in for media3's ExoMediaDrm.KeyRequest: the files only pass it along as a type.
package drm;

public final class KeyRequest {
}
