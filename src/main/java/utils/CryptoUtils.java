package utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding that passwords, SMS codes and tokens are sent in: Base64 of the UTF-8 bytes,
 * one line. The server decodes it the same way.
 */
public class CryptoUtils {
    /**
     * Null gives "".
     */
    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
