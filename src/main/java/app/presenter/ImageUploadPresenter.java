/*
 * Uploads photos and submits them with an optional image URL under command 10019, gating every
 * step on isViewAttached. uploadImage resolves one path (an empty path fails, an "http" path
 * passes through unchanged, anything else is uploaded with command 10014), uploadImages runs it
 * for each path inside a batch task, and submitPhotos sends the app id, the optional "url" and the
 * JSON array of URLs. Failures show the message as a toast and hide loading.
 */
package app.presenter;

import android.text.TextUtils;

import api.RequestBuilder;
import callback.ResponseCallback;
import network.RequestManager;
import network.RequestParams;
import net.HttpMethod;

import com.ixtero.android.data.entity.ImageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public class ImageUploadPresenter extends mvp.BasePresenter<ImageUploadPresenter.ImageUploadView> {

    public ImageUploadPresenter(ImageUploadView view) {
        super(view);
    }

    /**
     * True only when the presenter still holds a view and that view reports itself attached. Every
     * callback below uses it as the guard before it touches the view or passes a result on.
     */
    public boolean isViewAttached() {
        return view != null && view.isViewAttached();
    }

    // 上传单张图片
    private void uploadImage(String path, final ResponseCallback<String> callback) {
        // An empty or null path fails at once without any request.
        if (TextUtils.isEmpty(path)) {
            callback.onFailure("图片不能为null");
            return;
        }
        // 可能是网络图片地址
        if (path.startsWith("http")) {
            callback.onSuccess(path, null);
            return;
        }
        RequestManager.getInstance()
                .enqueue(
                        new RequestBuilder()
                                .setUrl(url)
                                .setMethod(HttpMethod.POST)
                                .setParams((LinkedHashMap) new RequestParams()
                                        .put("cmd", 10014)
                                        .build()
                                )
                                .setBody(request.RequestBodies.buildFileBody(path))
                                .setCallback(10014, new ResponseCallback<ImageInfo>() {

                                    @Override
                                    public void onFailure(String message) {
                                        // When the view is detached, the upload result is dropped
                                        // and the step's callback is not called at all, so neither
                                        // step.complete nor step.fail runs for that path.
                                        if (isViewAttached()) {
                                            callback.onFailure(message);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(ImageInfo data, String message) {
                                        if (isViewAttached()) {
                                            // A response without a big image URL counts as a
                                            // failure, so successes always carry a non-empty URL.
                                            if (data == null || TextUtils.isEmpty(data.getBigImageUrl())) {
                                                callback.onFailure("上传图片异常");
                                                return;
                                            }
                                            callback.onSuccess(data.getBigImageUrl(), null);
                                        }
                                    }
                                })
                                .build()
                );
    }

    // 上传多张图片
    private void uploadImages(final List<String> paths, final ResponseCallback<List<String>> callback) {
        new task.AsyncTaskBatch<List<String>, List<String>>() {
            @Override
            protected void onPrepare() {
                // The count comes from the path list's size, or 0 when the list is null. onStep
                // reads the path at the index it is given.
                inputs = paths;
                outputs = new ArrayList<>();
                count = inputs != null ? inputs.size() : 0;
            }

            @Override
            protected void onComplete(boolean result, List<String> outputs, String error) {
                // On success the collected URLs are delivered; otherwise the error text is passed
                // on.
                if (result) {
                    callback.onSuccess(outputs, null);
                } else {
                    callback.onFailure(error);
                }
            }

            @Override
            protected void onStep(final Step step, final int index, List<String> inputs, final List<String> outputs) {
                uploadImage(inputs.get(index), new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // The URL is stored before step.complete, so outputs already holds it when
                        // the step is reported done.
                        outputs.add(data);
                        step.complete();
                    }

                    @Override
                    public void onFailure(String message) {
                        step.fail(message);
                    }
                });
            }
        }.start();
    }

    /**
     * Does nothing, and shows no loading, when the view is detached.
     */
    public void submitPhotos() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // The photo paths are read from the view once, when the upload starts.
        uploadImages(view.getPhotoPaths(), new ResponseCallback<List<String>>() {
            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    // A failed upload shows the message and hides loading. On the success path
                    // only onSubmitSuccess is called.
                    showToast(message);
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(List<String> urlList, String message) {
                if (!isViewAttached()) {
                    return;
                }
                String urlListJson = null;
                // With no URLs, photolist is left out. Two URLs are sent as one JSON array string
                // holding both.
                if (urlList != null && urlList.size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    for (String imgUrl : urlList) {
                        jsonArray.put(imgUrl);
                    }
                    urlListJson = jsonArray.toString();
                }
                // The app id is always sent; "url" is added only when the view's image URL is
                // non-empty.
                RequestManager.getInstance()
                        .enqueue(
                                new RequestBuilder()
                                        .setUrl(url)
                                        .setParams((LinkedHashMap) new RequestParams()
                                                .put("cmd", 10019)
                                                .put("toappid", view.getAppId())
                                                .putIf(!TextUtils.isEmpty(view.getImageUrl()), "url", view.getImageUrl())
                                                .putIf(!TextUtils.isEmpty(urlListJson), "photolist", urlListJson)
                                                .build()
                                        )
                                        .setCallback(10019, new ResponseCallback<String>() {
                                            @Override
                                            public void onFailure(String message) {
                                                if (isViewAttached()) {
                                                    showToast(message);
                                                    view.hideLoading();
                                                }
                                            }

                                            @Override
                                            public void onSuccess(String s, String message) {
                                                if (isViewAttached()) {
                                                    view.onSubmitSuccess(message);
                                                }
                                            }
                                        })
                                        .build()
                        );
            }
        });
    }

    public interface ImageUploadView {

        void showLoading();

        void hideLoading();

        String getAppId();

        String getImageUrl();

        /**
         * Entries may be local file paths or "http" URLs.
         */
        List<String> getPhotoPaths();

        void onSubmitSuccess(String successMessage);

        /**
         * The view's own attachment flag, which the presenter combines with its own null check.
         */
        boolean isViewAttached();
    }
}
