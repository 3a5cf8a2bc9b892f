// The app's wire encodings as the backend stand-in reads them (/tmp/team/wire.md of the request side):
// secrets are Base64 of their UTF-8 bytes, sign = md5hex(md5hex(appKey + appid + channelid + params)).
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

final class Wire {
    /** ThisApplication.getAppKey() of the app. */
    static final String APP_KEY = "YOUR_APP_TOKEN";

    private Wire() {
    }

    /** Decodes a value the app sends encrypted; a value that is no Base64 of text is taken as sent. */
    static String decrypt(String value) {
        try {
            byte[] bytes = Base64.getDecoder().decode(value);
            String text = new String(bytes, StandardCharsets.UTF_8);
            boolean printable = !text.isEmpty() && text.codePoints().allMatch(c -> c >= 0x20 && c != 0xFFFD);
            if (printable && Base64.getEncoder().encodeToString(bytes).equals(value)) {
                return text;
            }
        } catch (IllegalArgumentException ignored) {
            // not Base64
        }
        return value;
    }

    /** The sign over the params array: md5 twice (main path) or once (ApiRequest path). */
    static boolean signOk(Map<String, String> top) {
        String once = md5(APP_KEY + top.getOrDefault("appid", "99") + top.getOrDefault("channelid", "")
                + top.get("params"));
        String sign = top.getOrDefault("sign", "");
        return sign.equalsIgnoreCase(once) || sign.equalsIgnoreCase(md5(once));
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
