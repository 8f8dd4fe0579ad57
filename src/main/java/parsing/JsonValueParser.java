package parsing;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import json.JsonException;
import json.JsonLexer;

/**
 * Reads JSON values from a lexer: objects as LinkedHashMap, arrays as ArrayList, whole numbers
 * as Long, other numbers as Double.
 */
public class JsonValueParser {

    public JsonLexer lexer;
    public int kind;
    // the current token's text
    public String token;

    /**
     * Moves to the next token. A name must be a string; a separator must be ',' or a closing
     * bracket.
     */
    public int nextToken(boolean nameExpected, boolean separatorExpected) throws JsonException {
        kind = lexer.scan();
        token = lexer.text;
        expect(!nameExpected || kind == 's', "a name");
        expect(!separatorExpected || kind == ',' || kind == ']' || kind == '}', "',' or a closing bracket");
        return kind;
    }

    void expect(boolean ok, String what) throws JsonException {
        if (!ok) {
            throw lexer.error(null, "Expected " + what + ", got " + token, true);
        }
    }

    /**
     * Reads the value that starts at the current token.
     */
    public Object readValue() throws JsonException {
        switch (kind) {
            case 's':
                return token;
            case 'n':
                return token.matches("-?\\d{1,18}") ? (Object) Long.valueOf(token) : (Object) Double.valueOf(token);
            case 'l':
                return token.equals("null") ? null : Boolean.valueOf(token);
            case '[':
                ArrayList list = new ArrayList();
                if (nextToken(false, false) != ']') {
                    do {
                        list.add(readValue());
                    } while (nextToken(false, true) == ',' && nextToken(false, false) != 0);
                    expect(kind == ']', "']'");
                }
                return list;
            case '{':
                LinkedHashMap map = new LinkedHashMap();
                if (nextToken(false, false) != '}') {
                    expect(kind == 's', "a name");
                    do {
                        String name = token;
                        expect(nextToken(false, false) == ':', "':'");
                        nextToken(false, false);
                        map.put(name, readValue());
                    } while (nextToken(false, true) == ',' && nextToken(true, false) != 0);
                    expect(kind == '}', "'}'");
                }
                return map;
            default:
                throw lexer.error(null, "Unexpected " + token, true);
        }
    }
}
