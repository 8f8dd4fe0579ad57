/*
 * Tokenizer that reads a Reader one character at a time. It keeps a single character of lookahead
 * in peeked, where -2 means nothing is held and -1 means end of input. scan skips blanks, returns
 * one token and leaves that token's text in text. read keeps line and column current for error
 * messages. A number or literal is collected as one run of letters, digits, signs and dots, and
 * only then is the whole run checked against JSON's grammar.
 */
package json;

import java.io.IOException;
import java.io.Reader;

/**
 * Splits JSON text into tokens: the structural characters themselves, 's' for a string,
 * 'n' for a number, 'l' for true, false or null, 0 at the end of input.
 */
public class JsonLexer {

    final Reader reader;
    int peeked = -2;
    int line = 1;
    int column;
    // the last token's text, strings unescaped
    public String text;

    public JsonLexer(Reader reader) {
        this.reader = reader;
    }

    int peek() throws JsonException {
        if (peeked == -2) {
            try {
                peeked = reader.read();
            } catch (IOException e) {
                throw error(e, "Cannot read input", true);
            }
        }
        return peeked;
    }

    int read() throws JsonException {
        int c = peek();
        peeked = -2;
        // A newline starts a new line at column 0. Any other value, end of input included, moves
        // the column on by one.
        if (c == '\n') {
            line++;
            column = 0;
        } else {
            column++;
        }
        return c;
    }

    public int scan() throws JsonException {
        int c = read();
        while (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
            c = read();
        }
        if (c == -1) {
            text = "end of input";
            return 0;
        }
        StringBuilder word = new StringBuilder();
        if (c == '"') {
            for (c = read(); c != '"'; c = read()) {
                // End of input or a raw control character below space inside a string raises
                // Unterminated string.
                if (c == -1 || c < ' ') {
                    throw error(null, "Unterminated string", true);
                }
                word.append(c == '\\' ? escape() : (char) c);
            }
            text = word.toString();
            return 's';
        }
        if ("{}[]:,".indexOf(c) >= 0) {
            text = String.valueOf((char) c);
            return c;
        }
        word.append((char) c);
        // For example, "-1.5e3" is collected whole and matches the number pattern. "01" or "tru"
        // fails both checks and raises Unexpected.
        for (c = peek(); c == '-' || c == '+' || c == '.' || Character.isLetterOrDigit(c); c = peek()) {
            word.append((char) read());
        }
        text = word.toString();
        if (text.matches("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?")) {
            return 'n';
        }
        if (text.equals("true") || text.equals("false") || text.equals("null")) {
            return 'l';
        }
        throw error(null, "Unexpected '" + text + "'", true);
    }

    char escape() throws JsonException {
        int c = read();
        int at = "\"\\/bfnrt".indexOf(c);
        if (c == 'u') {
            char[] hex = new char[4];
            for (int i = 0; i < 4; i++) {
                hex[i] = (char) read();
            }
            try {
                return (char) Integer.parseInt(new String(hex), 16);
            } catch (NumberFormatException e) {
                throw error(e, "Bad unicode escape", true);
            }
        }
        if (at < 0) {
            throw error(null, "Bad escape", true);
        }
        // Both strings share their index, so 'n' at index 5 maps to the newline at index 5.
        return "\"\\/\b\f\n\r\t".charAt(at);
    }

    /**
     * The exception for a fault in the input; with the position, it says where.
     */
    public JsonException error(Throwable cause, String message, boolean withPosition) {
        return new JsonException(withPosition ? message + " at line " + line + " column " + column : message, cause);
    }
}
