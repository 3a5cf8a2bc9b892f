package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

/**
 * File helpers for downloads and images: paths, directories, copies, apk checks and install.
 */
public class ApkUtil {

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Makes the directory and its parents; with clear, an existing one is emptied first.
     */
    public static boolean createDirectory(String path, boolean clear) {
        File dir = new File(path);
        if (clear && dir.exists()) {
            delete(path);
        }
        return dir.mkdirs() || dir.isDirectory();
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) return false;
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    public static boolean copyFile(String from, String to) {
        ensureParentDir(to);
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Makes the folder the file will be written to.
     */
    public static void ensureParentDir(String filePath) {
        File parent = new File(filePath).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * Makes the folder and removes an older file of that path, so the file can be written anew.
     */
    public static void prepareFile(String filePath) {
        ensureParentDir(filePath);
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * "a/b/c.jpg" gives "c.jpg".
     */
    public static String getFileName(String path) {
        if (path == null) return null;
        int i = path.lastIndexOf('/');
        return i >= 0 ? path.substring(i + 1) : path;
    }

    /**
     * "a/b/c.jpg" gives "jpg"; "" when the name has no dot.
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        if (name == null) return "";
        int i = name.lastIndexOf('.');
        return i >= 0 ? name.substring(i + 1) : "";
    }

    public static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(path).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    /**
     * True when the file is there and opens as an apk (a zip that holds AndroidManifest.xml).
     */
    public static boolean isValidApk(String path) {
        if (!exists(path)) return false;
        try (ZipFile zip = new ZipFile(path)) {
            return zip.getEntry("AndroidManifest.xml") != null;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opens the system installer for the apk.
     */
    public static void install(Context context, String apkPath) {
        try {
            File file = new File(apkPath);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
