// Stand-in for the desugar library's j$.net.URLDecoder: decodes with a given charset.
package j$.net;

import java.nio.charset.Charset;

public final class URLDecoder {

    public static String decode(String s, Charset charset) {
        return java.net.URLDecoder.decode(s, charset);
    }
}
