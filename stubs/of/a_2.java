// Stand-in for Guava's Ascii (shrunk of.a_2): ASCII case conversion.
package of;

public final class a_2 {

    // toUpperCase: only a to z change.
    public static String M(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'a' && chars[i] <= 'z') chars[i] -= 32;
        }
        return new String(chars);
    }
}
