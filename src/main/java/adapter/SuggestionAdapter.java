/*
 * Shows the suggested words as a list, one text row per word. Tapping a row hands that word to the
 * input method and then closes the list so the keys come back. The word list and input view are
 * kept as given, not copied.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.inputmethod.latin.InputView;

import java.util.List;

/**
 * The full list of suggested words, shown in place of the keys; a tap types the word and puts the
 * keys back.
 */
public final class SuggestionAdapter extends BaseAdapter {
    public final List<String> words;
    public final InputView inputView;
    public final int textColor;

    public SuggestionAdapter(List<String> words, InputView inputView, int textColor) {
        this.words = words;
        this.inputView = inputView;
        this.textColor = textColor;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow places in the list rather than words.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView. Text, colour, padding (in pixels)
        // and the click handler are all set anew on each call, so a reused row never keeps an
        // earlier word.
        TextView label = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        final String word = words.get(position);
        label.setText(word);
        label.setTextColor(textColor);
        label.setPadding(32, 24, 32, 24);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word is typed first, and only then does the list close.
                inputView.latinIme.pickSuggestion(word);
                inputView.getCandidatesContainer().closeSuggestionList();
            }
        });
        return label;
    }
}
