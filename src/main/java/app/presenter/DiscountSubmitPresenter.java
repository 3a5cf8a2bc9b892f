/*
 * Submits a discount request in two stages: it turns each photo path into a remote URL, then sends
 * command 10019 with the app id, the non-empty form fields and the URLs as a JSON array.
 * uploadImage resolves one path, uploadImages runs it for every path inside a batch task, and
 * submitDiscount chains the batch result into the final request. The view supplies every input and
 * receives the loading, error and success calls.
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

public class DiscountSubmitPresenter extends mvp.BasePresenter<DiscountSubmitPresenter.DiscountSubmitView> {

    public DiscountSubmitPresenter(DiscountSubmitView view) {
        super(view);
    }

    // 上传单张图片
    private void uploadImage(String path, final ResponseCallback<String> callback) {
        // An empty or null path fails at once without any request, and the message goes to the
        // caller's onFailure.
        if (TextUtils.isEmpty(path)) {
            callback.onFailure("图片不能为null");
            return;
        }
        // 可能是网络图片地址
        if (path.startsWith("http")) {
            callback.onSuccess(path, null);
            return;
        }
        // Local files go out as a POST file body with command 10014, and the same code is the
        // callback key.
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
                                        callback.onFailure(message);
                                    }

                                    @Override
                                    public void onSuccess(ImageInfo data, String message) {
                                        // A response without a big image URL counts as a failure,
                                        // so every success passed on carries a non-empty URL.
                                        if (data == null || TextUtils.isEmpty(data.getBigImageUrl())) {
                                            callback.onFailure("上传图片异常");
                                            return;
                                        }
                                        // Only the big image URL is passed on, and the message
                                        // argument is null.
                                        callback.onSuccess(data.getBigImageUrl(), null);
                                    }
                                })
                                .build()
                );
    }

    // 上传多张图片
    private void uploadImages(final List<String> paths, final ResponseCallback<List<String>> callback) {
        // onPrepare sets the inputs to the path list, a new empty output list, and the count from
        // the list size, which is 0 when paths is null instead of throwing. onStep reads the path
        // at the index it is given.
        new task.AsyncTaskBatch<List<String>, List<String>>() {

            @Override
            protected void onPrepare() {
                inputs = paths;
                outputs = new ArrayList<>();
                count = inputs != null ? inputs.size() : 0;
            }

            @Override
            protected void onComplete(boolean result, List<String> outputs, String error) {
                // On success the collected URL list is delivered; otherwise the error text is
                // passed to onFailure.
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
                        // The URL is added to outputs before step.complete is called, so the list
                        // already holds it when the step is reported done.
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
     * Shows loading, uploads the view's photo paths, and only after every upload succeeds sends
     * command 10019. A failure at either stage goes to view.showError.
     */
    public void submitDiscount() {
        view.showLoading();
        // The photo paths are read from the view once, when the upload starts.
        uploadImages(view.getPhotoPaths(), new ResponseCallback<List<String>>() {
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.showError(message);
                }
            }

            @Override
            public void onSuccess(List<String> list, String s) {
                String urlListJson = null;
                // With no URLs, urlListJson stays null and photolist is left out of the request.
                // Two URLs give a JSON array string holding those two strings.
                if (list != null && list.size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    for (String imgUrl : list) {
                        jsonArray.put(imgUrl);
                    }
                    urlListJson = jsonArray.toString();
                }

                // If the view was cleared while the photos were uploading, the submit request is
                // not sent.
                if (view == null) {
                    return;
                }
                // The app id is always sent; platform, the two charge fields, contact and
                // photolist are each added only when their value is non-empty.
                RequestManager.getInstance()
                        .enqueue(
                                new RequestBuilder()
                                        .setUrl(url)
                                        .setParams((LinkedHashMap) new RequestParams()
                                                .put("cmd", 10019)
                                                .put("toappid", view.getAppId())
                                                .putIf(!TextUtils.isEmpty(view.getPlatform()), "discount_platform", view.getPlatform())
                                                .putIf(!TextUtils.isEmpty(view.getFirstCharge()), "first_charge", view.getFirstCharge())
                                                .putIf(!TextUtils.isEmpty(view.getSecondCharge()), "second_charge", view.getSecondCharge())
                                                .putIf(!TextUtils.isEmpty(view.getContact()), "contact", view.getContact())
                                                .putIf(!TextUtils.isEmpty(urlListJson), "photolist", urlListJson)
                                                .build()
                                        )
                                        .setCallback(10019, new ResponseCallback<String>() {
                                            @Override
                                            public void onFailure(String message) {
                                                // The view is checked again here because it can be
                                                // cleared before the server answers.
                                                if (view != null) {
                                                    view.showError(message);
                                                }
                                            }

                                            @Override
                                            public void onSuccess(String s, String message) {
                                                if (view != null) {
                                                    view.onSubmitSuccess(message);
                                                }
                                            }
                                        })
                                        .build()
                        );
            }
        });
    }


    /**
     * The view supplies the app id, the optional form fields and the photo paths, and receives the
     * loading, error and success calls.
     */
    public interface DiscountSubmitView {

        void showLoading();

        String getAppId();

        String getPlatform();

        String getFirstCharge();

        String getSecondCharge();

        String getContact();

        /**
         * Entries may be local file paths or "http" URLs. A null or empty entry makes its upload
         * fail.
         */
        List<String> getPhotoPaths();

        void onSubmitSuccess(String successMessage);

        void showError(String errorMessage);
    }
}
