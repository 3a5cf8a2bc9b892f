/*
 * Runs a gallery pick through the top activity's startActivityForResult, followed by a square crop
 * when crop is set, and turns the result into a file path for the callback. The request codes tie
 * the steps together, so the screen must feed its results to handleActivityResult. A pick result
 * either goes straight to toFilePath or starts the crop, whose output file is kept in cropFile
 * until the crop result arrives. Results that are not OK end the flow without a callback.
 */
package app.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.config.ActivityStack;

/**
 * 选图: opens the gallery from the top screen and hands the picked image, as a file path, to the
 * callback; the screen passes its activity results on through handleActivityResult. With crop set
 * (avatars) the picked image goes through the system crop to a square first.
 */
public class ImageUploader {
    /**
     * The two codes must differ from each other so handleActivityResult can tell a pick result
     * from a crop result.
     */
    private static final int REQUEST_PICK = 0x6a1;
    private static final int REQUEST_CROP = 0x6a2;
    private final boolean crop;
    private final ImageUploadCallback callback;
    /**
     * Set by startCrop and read when the crop result arrives. A later crop replaces it.
     */
    private File cropFile;

    public ImageUploader(boolean crop, ImageUploadCallback callback) {
        this.crop = crop;
        this.callback = callback;
    }

    public void pickImage() {
        // With no screen on top, the pick does not start and nothing is reported.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The activity is looked up again because the one that started the pick may no longer be
        // on top. Only the pick branch needs it.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (requestCode == REQUEST_PICK && data != null && data.getData() != null && activity != null) {
            if (crop) {
                startCrop(activity, data.getData());
            } else {
                String path = toFilePath(activity, data.getData());
                if (path != null && callback != null) {
                    callback.onImageSelected(path);
                }
            }
        } else if (requestCode == REQUEST_CROP && cropFile != null && cropFile.exists() && callback != null) {
            // Called only when the crop wrote its file. An OK result without the file reports
            // nothing.
            callback.onImageSelected(cropFile.getAbsolutePath());
        }
    }

    private void startCrop(Activity activity, Uri uri) {
        // The crop app writes through the app's file provider, which shares the external files folder.
        cropFile = new File(activity.getExternalFilesDir(null), "crop_" + System.currentTimeMillis() + ".jpg");
        // getUriForFile throws if the authority is not a declared file provider or if the file's
        // folder is not among the provider's shared paths.
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The grant flags also cover URIs in the clip data, so placing the output URI there lets
        // the crop app write to it, not just read the source.
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Equal aspect values ask for a square crop, 1:1.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Together with EXTRA_OUTPUT, this asks for the crop to be written to the output file.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * The file path of a picked image: the media column when the provider gives one, else a copy
     * in the cache folder.
     */
    private static String toFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path that the column names but that does not exist or cannot be reached falls
                // through to the copy below.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The copy gets a timestamped name in the cache folder, so earlier copies are not
        // overwritten.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // The loop copies 8 KB at a time and ends when read returns -1 at the end of the
            // stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or write failure gives null, so handleActivityResult does not call the
            // callback.
            return null;
        }
    }

    public interface ImageUploadCallback {
        void onImageSelected(String path);
    }
}
