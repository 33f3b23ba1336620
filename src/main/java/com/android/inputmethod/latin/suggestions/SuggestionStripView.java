package com.android.inputmethod.latin.suggestions;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.SuggestionsInfo;

/**
 * The row of suggested words over the keys; a tap on a word commits it.
 */
public final class SuggestionStripView extends LinearLayout {
    public LatinIME latinIME;
    public SuggestionsInfo suggestedWords = SuggestionsInfo.EMPTY;
    /** The panel of further suggestions; this strip has none open. */
    public final MoreSuggestionsView moreSuggestionsView = new MoreSuggestionsView();
    /** As many words as the strip's width shows. */
    public static final int SHOWN_WORDS = 3;

    public SuggestionStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLatinIME(LatinIME latinIME) {
        this.latinIME = latinIME;
    }

    public SuggestionsInfo getSuggestedWords() {
        return suggestedWords;
    }

    public void setSuggestions(SuggestionsInfo words) {
        suggestedWords = words;
        ViewGroup row = findViewById(R.id.suggestion_words);
        if (row == null) {
            row = this;
        }
        row.removeAllViews();
        // The strip shows the first words; the arrow's list shows them all.
        for (int i = 0; i < Math.min(words.size(), SHOWN_WORDS); i++) {
            final String word = words.get(i).toString();
            TextView label = new TextView(getContext());
            label.setText(word);
            label.setTextColor(latinIME.getInputView().getSuggestedColor());
            label.setGravity(Gravity.CENTER);
            label.setPadding(24, 0, 24, 0);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    latinIME.pickSuggestion(word);
                }
            });
            row.addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismissMoreSuggestionsPanel() {
    }

    /**
     * The panel of further suggestions.
     */
    public static final class MoreSuggestionsView {
        public boolean isShowingInParent() {
            return false;
        }
    }
}
