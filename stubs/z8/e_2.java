// Stand-in for Material's BottomSheetDialog (shrunk name z8.e_2).
package z8;

import android.content.Context;

public class e_2 extends androidx.appcompat.app.AppCompatDialog {

    public e_2(Context context) {
        super(context);
    }
}
