// Stand-in for android.support.v4.media.MediaMetadataCompat (support-media-compat): METADATA_KEYS_TYPE is the key type map, mMetadataFwk the framework metadata.
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

public final class MediaMetadataCompat {

    /**
     * Left empty here, unlike the library, whose table maps every known metadata key to its type.
     */
    public static final ArrayMap<String, Integer> METADATA_KEYS_TYPE = new ArrayMap<>();

    public static final Parcelable.Creator<MediaMetadataCompat> CREATOR = new Parcelable.Creator<>() {
        @Override
        public MediaMetadataCompat createFromParcel(Parcel in) {
            return new MediaMetadataCompat(in.readBundle(MediaMetadataCompat.class.getClassLoader()));
        }

        @Override
        public MediaMetadataCompat[] newArray(int size) {
            return new MediaMetadataCompat[size];
        }
    };

    public final Bundle mBundle;
    public Object mMetadataFwk;

    MediaMetadataCompat(Bundle bundle) {
        this.mBundle = bundle;
    }
}
