package app.util;

import java.net.URLEncoder;

/**
 * URL-encodes a value (UTF-8) for a query string. Null gives "".
 */
public class EncodeUtils {
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
