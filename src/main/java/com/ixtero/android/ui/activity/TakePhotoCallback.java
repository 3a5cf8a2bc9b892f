/*
 * Handles the camera-permission answer: when granted, it builds a timestamped jpg path under
 * StoragePaths.imageDir and stores it in the activity's tempImagePath. It then starts the camera
 * with request code 1 to write to that file. If anything throws, the path is reset to null and a
 * toast shown; a denied permission does nothing.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import dialog.ImagePickDialog;

import app.config.StoragePaths;

import app.dialog.ReserveManager;

import java.io.File;

class TakePhotoCallback implements ReserveManager.PermissionCallback{
    final SendCommentActivity activity;
    final ImagePickDialog dialog;

    @Override
    public void onResult(boolean granted) {
        if (!granted) {
            return;
        }
        try {
            // The path takes the form imageDir + "img_" + current milliseconds + ".jpg", so each
            // capture gets a new file name.
            activity.tempImagePath = StoragePaths.imageDir + "img_" + System.currentTimeMillis() + ".jpg";
            File destFile = new File(activity.tempImagePath);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.tempImagePath)));
            // From Android N the output URI comes from the app's FileProvider under the authority
            // package name + ".fileprovider"; earlier versions use a file URI. Either branch
            // replaces the EXTRA_OUTPUT put just above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", destFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(destFile));
            }
            activity.startActivityForResult(intent, 1);
            // The dialog closes only after the camera launches; on an exception it stays open.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            activity.tempImagePath = null;
            activity.showToast("无法打开相机");
        }
    }

    TakePhotoCallback(SendCommentActivity activity, ImagePickDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
