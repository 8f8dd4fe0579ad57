// Stand-in for androidx.core's accessibility view command, as ViewPager2's page-back action uses it.
package accessibility;

import android.view.View;

public interface ViewCommand {

    boolean onClickPrevious(View v);
}
