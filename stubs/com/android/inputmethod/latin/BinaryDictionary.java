/*
 * Stand-in for the keyboard's native suggestion engine (libjni_latinime, not part of this build):
 * it suggests the words of the installed main dictionary, a word list, that start with what is
 * being typed.
 */
package com.android.inputmethod.latin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class BinaryDictionary {
    private final List<String> words = new ArrayList<>();

    /** Reads the word list; a missing file gives an empty dictionary. */
    public BinaryDictionary(File file) {
        if (!file.isFile()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
                StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String word = line.trim();
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        } catch (IOException e) {
            words.clear();
        }
    }

    /**
     * The words offered after a word: the list has no word pairs, so these are its first words
     * other than that word.
     */
    public SuggestionsInfo getNextWords(String previous, int max) {
        List<SuggestionsInfo.SuggestedWordInfo> found = new ArrayList<>();
        for (String word : words) {
            if (found.size() >= max) {
                break;
            }
            if (!word.equalsIgnoreCase(previous)) {
                found.add(new SuggestionsInfo.SuggestedWordInfo(word));
            }
        }
        return new SuggestionsInfo(found);
    }

    /** Up to max words that start with the typed text, ignoring case, in the list's order. */
    public SuggestionsInfo getSuggestions(String typed, int max) {
        List<SuggestionsInfo.SuggestedWordInfo> found = new ArrayList<>();
        String prefix = typed.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (found.size() >= max) {
                break;
            }
            if (!prefix.isEmpty() && word.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                found.add(new SuggestionsInfo.SuggestedWordInfo(word));
            }
        }
        return new SuggestionsInfo(found);
    }
}
