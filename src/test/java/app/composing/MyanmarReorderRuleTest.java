package app.composing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MyanmarReorderRuleTest {

    private static InputEvent typed(int codePoint) {
        return InputEvent.createCodePointEvent(codePoint, 0, -1, -1, false);
    }

    @Test
    public void aMedialTypedAfterALoneEVowelIsKept() {
        MyanmarReorderRule rule = new MyanmarReorderRule();
        rule.apply(typed(MyanmarReorderRule.MY_E_VOWEL));
        // No letter precedes the E, so the E is output and the medial waits for what follows.
        assertEquals("\u1031", rule.apply(typed(0x103B)).getOutputText().toString());
        assertEquals("\u103B", rule.getBuffer().toString());
    }
}
