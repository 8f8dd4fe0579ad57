/*
 * Fragment whose whole view is one TextView built in code, set to the string resource given to the
 * constructor. Subclasses only choose that resource.
 */
package pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A tab page that shows its title.
 */
public class TextTabFragment extends Fragment {
    public final int title;

    /**
     * title holds a string resource id, not text; setText(int) resolves it.
     */
    public TextTabFragment(int title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(title);
        return view;
    }
}
