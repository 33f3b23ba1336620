/*
 * Holds one raw HTTP header line, such as "Content-Type: text/html", in a char buffer and reads it
 * lazily. The constructor only finds the first colon, storing the text before it as the name and
 * the index just after it as the value position. The value string and its parsed elements are cut
 * from the buffer only when requested. The buffer reference is kept rather than copied, so later
 * changes to it show through here.
 */
package http.header;

import java.io.Serializable;

import buffer.CharArrayBuffer;
import app.ui.handlers.StringBuilders;
import http.FormattedHeader;
import http.HeaderElement;
import http.ParseException;
import parser.ValueParser;
import app.util.AppUtils;

public final class BufferedHeader implements FormattedHeader, Cloneable, Serializable {
    public final CharArrayBuffer buffer;
    public final String name;
    public final int valuePos;

    @Override
    public final CharArrayBuffer getBuffer() {
        return this.buffer;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final HeaderElement[] getElements() {
        // The cursor covers the whole buffer and then moves to just past the colon, so only the
        // value is parsed. Example: "Accept: a, b" has its colon at index 6, so parsing starts at
        // 7.
        ParserCursor parserCursor = new ParserCursor(0, this.buffer.len);
        parserCursor.updatePos(this.valuePos);
        return ValueParser.INSTANCE.parseElements(this.buffer, parserCursor);
    }

    @Override
    public final String getValue() {
        CharArrayBuffer charArrayBuffer = this.buffer;
        return charArrayBuffer.h(this.valuePos, charArrayBuffer.len);
    }

    @Override
    public final int getValuePos() {
        return this.valuePos;
    }

    @Override
    public final String toString() {
        return this.buffer.toString();
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same buffer. Any
            // throwable is rethrown unchecked.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public BufferedHeader(CharArrayBuffer charArrayBuffer) {
        AppUtils.checkNotNull(charArrayBuffer, "Char array buffer");
        // 58 is ':'
        int colonPos = charArrayBuffer.indexOf(58, 0, charArrayBuffer.len);
        // A line with no colon, or with the colon at index 0 (an empty name), is rejected with a
        // ParseException quoting the whole line. Example: "Host:x" has its colon at 4, so valuePos
        // becomes 5.
        if (colonPos != -1) {
            String headerName = charArrayBuffer.h(0, colonPos);
            if (headerName.length() != 0) {
                this.buffer = charArrayBuffer;
                this.name = headerName;
                this.valuePos = colonPos + 1;
                return;
            }
            throw new ParseException(StringBuilders.startBuilder("Invalid header: ").append(charArrayBuffer.toString()).toString());
        }
        throw new ParseException(StringBuilders.startBuilder("Invalid header: ").append(charArrayBuffer.toString()).toString());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at runtime and the original throwable escapes
        // unchanged. The RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
