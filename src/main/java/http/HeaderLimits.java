/*
 * Holds two fixed limits, a maximum header line length and a maximum header count, as an immutable
 * value that can be cloned and printed.
 */
package http;

public final class HeaderLimits
        implements Cloneable
{
    public final int maxLineLength;
    public final int maxHeaderCount;

    public HeaderLimits(int maxLineLength, int maxHeaderCount)
    {
        this.maxLineLength = maxLineLength;
        this.maxHeaderCount = maxHeaderCount;
    }

    @Override
    public final Object clone()
    {
        try
        {
            return super.clone();
        } catch (CloneNotSupportedException e)
        {
            // Object.clone succeeds here because this class implements Cloneable.
            throw new Error(e); // cannot happen
        }
    }

    @Override
    public final String toString()
    {
        return "[maxLineLength=" + maxLineLength + ", maxHeaderCount=" + maxHeaderCount + ']';
    }
}
