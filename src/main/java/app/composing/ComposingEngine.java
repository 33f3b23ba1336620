/*
 * Holds composing state for one input session: a list of composing rules that always begins with a
 * dead-key rule followed by any caller-supplied rules, a text buffer, and styled display text
 * rebuilt from the rules' pending buffers. A static registry maps a rule name to its rule class.
 */
package app.composing;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Composes input through a chain of composing rules.
 */
public final class ComposingEngine {
    public static final HashMap<String, Class<? extends ComposingRule>> RULE_CLASSES
            = new HashMap<String, Class<? extends ComposingRule>>();
    public StringBuilder composingText;
    public SpannableStringBuilder displayText;
    public final ArrayList<ComposingRule> rules = new ArrayList<ComposingRule>();

    static {
        RULE_CLASSES.put("MyanmarReordering", MyanmarReorderRule.class);
    }

    public ComposingEngine(String language, ComposingRule... rules) {
        this.rules.add(new DeadKeyRule());
        for(ComposingRule r : rules) {
            this.rules.add(r);
        }

        this.composingText = new StringBuilder(language);
        this.displayText = new SpannableStringBuilder();
    }

    /**
     * Clear the texts and reset all rules
     */
    public final void clearAll() {
        composingText.setLength(0);
        displayText.clear();
        for (ComposingRule r : rules) {
            r.reset();
        }
    }

    public final void rebuildDisplayText() {
        displayText.clear();
        // Walks the rules from last to first, so a later rule's pending text is shown ahead of an
        // earlier one's, and the dead-key rule's buffer comes last.
        for (int i = rules.size() - 1; i >= 0; --i) {
            ComposingRule r = rules.get(i);
            displayText.append(r.getBuffer());
        }
    }
}
