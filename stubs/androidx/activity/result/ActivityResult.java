// Stand-in for androidx.activity's ActivityResult.
package androidx.activity.result;

import android.content.Intent;

/**
 * Unlike androidx, the fields are public, with no getters and no Parcelable support.
 */
public class ActivityResult {

    // result code
    public final int mResultCode;
    public final Intent mData;

    public ActivityResult(int resultCode, Intent data) {
        this.mResultCode = resultCode;
        this.mData = data;
    }
}
