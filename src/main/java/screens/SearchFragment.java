/*
 * Builds the search screen's list from the search history saved as JSON in the shared settings,
 * and shows the list only while it has entries.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.search.QueryListener;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.adapter.KeywordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen: the saved search history (setting "keyword") is listed, and hidden while empty.
 */
public class SearchFragment extends Fragment {
    public KeywordAdapter keywordAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The setting holds a JSON array, and a missing setting falls back to "[]", so a first run
        // gives an empty list and the screen starts hidden.
        List<String> saved = App.instance.gson.fromJson(QueryListener.prefs().getString("keyword", "[]"), List.class);
        ListView list = new ListView(inflater.getContext());
        keywordAdapter = new KeywordAdapter(inflater.getContext(), new ArrayList<>(saved), this);
        list.setAdapter(keywordAdapter);
        mView = list;
        // Must come after mView is set, because onKeywordCountChanged reads it.
        onKeywordCountChanged(saved.size());
        return list;
    }

    public void onKeywordCountChanged(int count) {
        mView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
