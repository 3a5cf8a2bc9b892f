package util;

/**
 * Names for files cached from URLs.
 */
public class UrlUtils {

    /**
     * The MD5 of the URL: one name per URL, safe in any file system.
     */
    public static String toFileName(String url) {
        return HashUtils.md5(url);
    }
}
