/*
 * Submits user feedback with command 10011, first uploading any pending images the view supplies.
 * submitFeedback stores contact and content, validates both, and then either sends at once or
 * uploads images through an AsyncTaskBatch. Each local path is posted with command 10014 as a file
 * body and comes back as a big-image URL. Strings starting with http are passed through unchanged.
 * The collected URLs become a JSON array string in imageUrl, which sendFeedback adds only when it
 * is non-empty. Upload results that arrive after the view has detached are dropped.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.data.entity.ImageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import net.HttpMethod;
import task.AsyncTaskBatch;
import callback.ResponseCallback;
import listener.RequestStartListener;
import request.RequestBodies;
import api.RequestBuilder;

public class FeedbackPresenter extends BaseHandlerPresenter<FeedbackPresenter.FeedbackView> {
    public interface FeedbackView {
        boolean isAttached();
        List<String> getPendingImages();
        void showSubmitLoading();
        void hideSubmitLoading();
        void onFeedbackSuccess();
    }

    /**
     * Written by submitFeedback and read later by sendFeedback, so a newer submit replaces them
     * before an earlier request is built.
     */
    private String contact, content;
    /**
     * JSON array text of the uploaded image URLs, or null when there are no images; it is sent as
     * imageurl only when non-empty.
     */
    private String imageUrl;

    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    public boolean isViewAttached() {
        // True only while a view exists and reports itself attached. Upload callbacks check this
        // before going on.
        return (view != null && view.isAttached());
    }

    private void sendFeedback() {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setContext(context)
                .setParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 10011)
                        .put("contact", contact)
                        .put("content", content)
                        .putIf(!TextUtils.isEmpty(imageUrl), "imageurl", imageUrl)
                        .toMap())
                .setListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.showSubmitLoading();
                    }
                })
                .addCallback(10011, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        view.onFeedbackSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        view.hideSubmitLoading();
                        showToast(message);
                    }
                })
                .build());
    }

    private void uploadImage(String url, ResponseCallback<String> callback) {
        // A null or empty path fails at once with a fixed message.
        if (TextUtils.isEmpty(url)) {
            callback.onFailure("图片不能为null");
            return;
        }

        // Any string starting with http, https included, counts as already uploaded and is
        // returned as it is.
        if (url.startsWith("http")) {
            callback.onSuccess(url, null);
            return;
        }

        RequestManager.getInstance().execute(new RequestBuilder()
                .setContext(context)
                .setMethod(HttpMethod.POST)
                .setParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 10014)
                        .toMap())
                .setBody(RequestBodies.buildFileBody(url))
                .addCallback(10014, new ResponseCallback<ImageInfo>() {
                    @Override
                    public void onSuccess(ImageInfo data, String message) {
                        // When the view has detached, neither branch runs, so the caller's
                        // callback receives no call.
                        if (isViewAttached()) {
                            if (data != null && !TextUtils.isEmpty(data.getBigImageUrl())) {
                                callback.onSuccess(data.getBigImageUrl(), null);
                            } else {
                                callback.onFailure("上传图片异常");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (isViewAttached()) {
                            callback.onFailure(message);
                        }
                    }
                })
                .build());
    }

    private void uploadImages(List<String> imageUrlList, ResponseCallback<List<String>> callback) {
        new AsyncTaskBatch<List<String>, List<String>>() {
            @Override
            protected void onPrepare() {
                inputs = imageUrlList;
                outputs = new ArrayList<>();
                // A null list gives a count of 0.
                count = inputs != null ? inputs.size() : 0;
            }

            @Override
            protected void onStep(Step control, int index, List<String> input, List<String> results) {
                // The input at this index is uploaded. A success appends its URL to results and
                // completes the step; a failure fails the step with the server message.
                uploadImage(input.get(index), new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        results.add(data);
                        control.complete();
                    }

                    @Override
                    public void onFailure(String message) {
                        control.fail(message);
                    }
                });
            }

            @Override
            protected void onComplete(boolean isSuccess, List<String> results, String errorMessage) {
                // The batch reports overall success or the error message of the failed step.
                if (isSuccess) {
                    callback.onSuccess(results, null);
                } else {
                    callback.onFailure(errorMessage);
                }
            }
        }.start();
    }

    /**
     * The fields are stored before validation, so they keep the latest values even when validation
     * stops the submit.
     */
    public void submitFeedback(String contact, String content) {
        this.contact = contact;
        this.content = content;

        if (TextUtils.isEmpty(contact)) {
            showToast("请输入联系方式");
            return;
        }

        if (TextUtils.isEmpty(this.content)) {
            showToast("请输入反馈内容");
            return;
        }

        List<String> pendingImageList = view.getPendingImages();
        // With no pending images, any imageUrl left from an earlier submit is cleared before
        // sending.
        if (pendingImageList == null || pendingImageList.isEmpty()) {
            imageUrl = null;
            sendFeedback();
            return;
        }

        // Loading is shown here for the upload phase; sendFeedback shows it again when its own
        // request starts.
        view.showSubmitLoading();

        uploadImages(pendingImageList, new ResponseCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data, String message) {
                if (isViewAttached()) {
                    // Example: two uploaded URLs become a two-element JSON array string. An empty
                    // result leaves imageUrl as it was.
                    if (data != null && data.size() > 0) {
                        JSONArray array = new JSONArray();
                        for (String url : data) {
                            array.put(url);
                        }
                        imageUrl = array.toString();
                    }

                    sendFeedback();
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    showToast(message);
                    // An upload failure hides loading here, because sendFeedback is never reached.
                    view.hideSubmitLoading();
                }
            }
        });

    }
}
