package app.composing;

/**
 * A rule that transforms input events while composing.
 */
public interface ComposingRule {
    /**
     * @return a StringBuilder with the text pending in this rule
     */
    StringBuilder getBuffer();

    /**
     * Applies the input event and returns the event that is expected to be processed next,
     * which may be a copy of the input event.
     */
    public InputEvent apply(InputEvent input);
    
    /**
     * clear up
     */
    public void reset();
}
