// Stand-in for the FloatingSearchView library, which no registry here serves: a search field with
// its suggestion list under it.
package com.arlib.floatingsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

public class FloatingSearchView extends LinearLayout {

    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    private final EditText queryInput;
    private final ListView suggestionList;
    /**
     * The list keeps only each suggestion's body as a plain text row, unlike the library, whose
     * suggestion list is a RecyclerView bound to the suggestion objects themselves.
     */
    private final ArrayAdapter<String> suggestionTexts;
    private OnQueryChangeListener queryChangeListener;
    private String oldQuery = "";

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        queryInput = new EditText(context);
        queryInput.setSingleLine(true);
        queryInput.setHint("Search");
        addView(queryInput, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        suggestionTexts = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        suggestionList = new ListView(context);
        suggestionList.setAdapter(suggestionTexts);
        suggestionList.setVisibility(GONE);
        addView(suggestionList, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newQuery = editable.toString();
                String previous = oldQuery;
                oldQuery = newQuery;
                if (queryChangeListener != null) {
                    queryChangeListener.onSearchTextChanged(previous, newQuery);
                }
            }
        });

        // A tap on a suggestion makes it the query and closes the list.
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String picked = suggestionTexts.getItem(position);
                queryInput.setText(picked);
                queryInput.setSelection(picked.length());
                suggestionList.setVisibility(GONE);
            }
        });
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        queryChangeListener = listener;
    }

    /**
     * Replaces the shown suggestions by the given ones; the list hides when there are none.
     */
    public void swapSuggestions(List<? extends SearchSuggestion> suggestions) {
        suggestionTexts.clear();
        for (SearchSuggestion suggestion : suggestions) {
            suggestionTexts.add(suggestion.getBody());
        }
        suggestionList.setVisibility(suggestions.isEmpty() ? GONE : VISIBLE);
    }

    public String getQuery() {
        return queryInput.getText().toString();
    }
}
