/*
 * Handles the storage-permission answer for picking a gallery image: when granted it opens the
 * image picker for SendCommentActivity and closes the pick dialog, otherwise it shows a toast.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;

import dialog.ImagePickDialog;

import app.dialog.ReserveManager;

class PickPhotoCallback implements ReserveManager.PermissionCallback {
    final SendCommentActivity activity;
    final ImagePickDialog dialog;

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 2 is the value SendCommentActivity.onActivityResult matches to read
                // the picked image's path from the returned intent.
                activity.startActivityForResult(intent, 2);
                // The dialog is dismissed only after the picker launches; if launching throws, it
                // stays open.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            activity.showToast("未得到相关权限，无法打开相册！");
        }
    }

    PickPhotoCallback(SendCommentActivity activity, ImagePickDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

}
