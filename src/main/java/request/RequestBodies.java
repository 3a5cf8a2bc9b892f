/*
 * Builds multipart form bodies for an image upload after it is compressed to JPEG at
 * StoragePaths.tempImageFile; buildFileBody sends the bytes as a file part, buildFormBody sends
 * extension and stream as text fields.
 */
package request;

import android.graphics.Bitmap;

import util.DimenUtils;

import app.config.StoragePaths;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import util.ApkUtil;
import util.ImageUtils;

public class RequestBodies {
	public static RequestBody buildFileBody(String fileName) {
		// The File wraps the path returned by compressImage, so MIME type and name come from the
		// compressed output.
		File file = new File(ImageUtils.compressImage(fileName, StoragePaths.tempImageFile, Bitmap.CompressFormat.JPEG));
		RequestBody requestFile = RequestBody.create(MediaType.parse(ApkUtil.getMimeType(file.getAbsolutePath())), file);
		return new MultipartBody.Builder().setType(MultipartBody.FORM)
						.addFormDataPart("file", ApkUtil.getFileName(file.getAbsolutePath()), requestFile).build();
	}

	public static RequestBody buildFormBody(String fileName) {
		File file = new File(ImageUtils.compressImage(fileName, StoragePaths.tempImageFile, Bitmap.CompressFormat.JPEG));
		return new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("fileext", ApkUtil.getFileExtension(file.getAbsolutePath()))
				.addFormDataPart("filestream", DimenUtils.toFileStream(file.getAbsolutePath()))
				.build();
	}
}
