/*
 * Wraps the list of suggested words behind size and indexed get, so readers never touch the list
 * itself; each entry's toString gives the bare word, which is what the strip shows and commits.
 */
package com.android.inputmethod.latin;

import java.util.ArrayList;
import java.util.List;

/**
 * The words suggested for what is being typed, best first.
 */
public final class SuggestionsInfo {
    /**
     * A shared instance with no words, so code with nothing to show can pass this and size()
     * returns 0 instead of null checks.
     */
    public static final SuggestionsInfo EMPTY = new SuggestionsInfo(new ArrayList<>());

    private final List<SuggestedWordInfo> words;

    public SuggestionsInfo(List<SuggestedWordInfo> words) {
        this.words = words;
    }

    public int size() {
        return words.size();
    }

    public SuggestedWordInfo get(int index) {
        return words.get(index);
    }

    /**
     * One suggested word.
     */
    public static final class SuggestedWordInfo {
        public final String word;

        public SuggestedWordInfo(String word) {
            this.word = word;
        }

        @Override
        public String toString() {
            return word;
        }
    }
}
