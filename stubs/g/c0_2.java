// Stand-in for androidx appcompat's AppCompatDialog (shrunk name g.c0_2).
package g;

import android.app.Dialog;
import android.content.Context;

public class c0_2 extends Dialog {

    public c0_2(Context context) {
        super(context);
    }
}
