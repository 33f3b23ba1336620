/*
 * Contract for reading a single parsed element out of a char buffer at the position held by a
 * parser cursor.
 */
package http.header;

import buffer.CharArrayBuffer;

public interface HeaderElementParser {
    ParsedElement parse(CharArrayBuffer charArrayBuffer, ParserCursor parserCursor);
}
