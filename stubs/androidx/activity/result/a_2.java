// Stand-in for androidx.activity's ActivityResult (shrunk a_2).
package androidx.activity.result;

import android.content.Intent;

public class a_2 {

    // result code
    public final int i;
    public final Intent m;

    public a_2(int resultCode, Intent data) {
        this.i = resultCode;
        this.m = data;
    }
}
