package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files.
 */
public class ImageUtils {

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null) return false;
        ApkUtil.ensureParentDir(path);
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Re-encodes the image file into destPath and returns destPath; when the file is no
     * readable image, its own path comes back.
     */
    public static String compressImage(String srcPath, String destPath, Bitmap.CompressFormat format) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) return srcPath;
        ApkUtil.ensureParentDir(destPath);
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(format, 80, out);
            return destPath;
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            bitmap.recycle();
        }
    }
}
