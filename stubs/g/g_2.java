// Stand-in for androidx appcompat's AlertDialog (shrunk name g.g_2).
package g;

import android.content.Context;

public class g_2 extends c0_2 {

    public g_2(Context context) {
        super(context);
    }
}
