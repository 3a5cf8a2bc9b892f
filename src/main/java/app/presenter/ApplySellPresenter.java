/*
 * Collects a sell application from the view: it turns the view's photo paths into remote image
 * URLs, then submits every form field in one request keyed by cmd 10403. It also loads a role list
 * for an alt id. submit drives the flow, and uploadImages runs an AsyncTaskBatch whose steps each
 * call uploadImage for one path. Only when that batch reports success is the form request built,
 * carrying the collected URLs as a JSON array. Loading is opened by view.onRequestStart and closed
 * by hideLoading, either directly on upload failure or when the form request finishes.
 */
package app.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.ImageInfo;
import com.ixtero.android.data.entity.RoleInfo;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import task.AsyncTaskBatch;
import callback.ResponseCallback;
import listener.RequestFinishListener;
import listener.RequestStateListener;
import util.BroadcastUtils;
import api.RequestBuilder;
import request.RequestBodies;
import net.HttpMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public class ApplySellPresenter extends BasePresenter<ApplySellPresenter.ApplySellView> {

    /**
     * Wraps photoPaths in an AsyncTaskBatch. onPrepare hands it the inputs, an empty output list
     * and the step count, each onStep resolves the path at its index, and onComplete forwards the
     * batch outcome to callback.
     */
    private void uploadImages(List<String> photoPaths, ResponseCallback<List<String>>callback) {
        new AsyncTaskBatch<List<String>, List<String>>(){
            @Override
            protected void onPrepare() {

                inputs = photoPaths;
                outputs = new ArrayList<>();
                // A null path list becomes a count of 0 here rather than being dereferenced.
                count = inputs != null ? inputs.size() : 0;

            }

            @Override
            protected void onComplete(boolean isSuccess, List<String> value, String error) {
                // value is what the batch reports as its output, and the message argument passed
                // to onSuccess is always null.
                if(isSuccess){
                    callback.onSuccess(value,null);
                }else{
                    callback.onFailure(error);
                }
            }

            @Override
            protected void onStep(Step controller, int index, List<String> photoPaths, List<String> result) {
                // Each step signals the controller only from inside uploadImage's callback, so the
                // step stays open while that upload request is in flight.
                uploadImage(photoPaths.get(index), new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // The URL is added to result before controller.complete, so the step's
                        // output is in place by the time it is marked done.
                        result.add(data);
                        controller.complete();
                    }
                    @Override
                    public void onFailure(String errorMsg) {
                        // A failed upload fails the step with that upload's message instead of
                        // adding a URL.
                        controller.fail(errorMsg);
                    }
                });
            }
        }.start();

    }

    /**
     * Resolves one photo path to a URL through callback. An empty path fails at once and a path
     * starting with http is returned unchanged. Anything else is posted as a file body under cmd
     * 10014 and answered with the big-image URL from the returned ImageInfo.
     */
    private void uploadImage(String photoPath,ResponseCallback<String> callback) {
        if(TextUtils.isEmpty(photoPath)){
            callback.onFailure("图片不能为null");
            return;
        }
        // The prefix test also matches https, so such a path goes back as-is without a request,
        // while a local file path is uploaded; a list mixing both uploads only the local entries.
        if(photoPath.startsWith("http")){
            callback.onSuccess(photoPath,null);
            return;
        }
        RequestManager.getInstance().execute(new RequestBuilder()
                .withTag(tag)
                .setMethod(HttpMethod.POST)
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 10014)
                        .build()
                )
                .setBody(RequestBodies.buildFileBody(photoPath))
                .addCallback(10014, new ResponseCallback<ImageInfo>() {
                    @Override
                    public void onSuccess(ImageInfo data, String message) {
                        // When the view is no longer attached, this upload's result is dropped and
                        // callback is not called.
                        if (isViewAttached()) {

                            // A response with no ImageInfo, or with an empty big-image URL, counts
                            // as a failure, so this path passes only a non-empty URL to onSuccess.
                            if(data!=null&&!TextUtils.isEmpty(data.getBigImageUrl())){
                                callback.onSuccess(data.getBigImageUrl(),null);
                            }else{
                                callback.onFailure("上传图片异常");
                            }

                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (isViewAttached()) {
                            callback.onFailure(errorMsg);
                        }

                    }
                })
                .build()
        );

    }

    /**
     * Opens the loading state, uploads the photos, then sends the form with smsCode. The view
     * getters are read inside the upload callback, so they reflect the view at the moment the
     * uploads finish.
     */
    public void submit(String smsCode) {
        // With no attached view nothing starts, so no loading state is opened that would later
        // need closing.
        if (!isViewAttached()) {
            return;
        }
        view.onRequestStart();

        uploadImages(view.getPhotoPaths(), new ResponseCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data, String message) {
                if (isViewAttached()) {
                    // photoList stays null for a null or empty upload result, and the putIf for
                    // photolist then leaves that key out of the request.
                    String photoList = null;
                    if(data!=null&&data.size()>0){
                        JSONArray jsonArray = new JSONArray();
                        for(String uri:data){
                            jsonArray.put(uri);
                        }
                        // Example: uploads returning the two URLs u1 and u2 give the text
                        // ["u1","u2"].
                        photoList = jsonArray.toString();
                    }

                    // secretinfo, photolist and remark are added only when non-empty; the other
                    // fields are added with put whatever their value.
                    RequestManager.getInstance().execute(new RequestBuilder()
                            .withTag(tag)
                            .addParams((LinkedHashMap) new RequestParams()
                                    .put("cmd", 10403)
                                    .put("toappid",view.getToAppId())
                                    .put("altid",view.getAltId())
                                    .put("rolename",view.getRoleName())
                                    .put("goodstitle", view.getGoodsTitle())
                                    .put("servername", view.getServerName())
                                    .put("goodsprice", view.getGoodsPrice())
                                    .putIf(!TextUtils.isEmpty(view.getSecretInfo()),"secretinfo",view.getSecretInfo())
                                    .putIf(!TextUtils.isEmpty(photoList),"photolist",photoList)
                                    .put("smscode",smsCode)
                                    .put("reason",view.getReason())
                                    .putIf(!TextUtils.isEmpty(view.getRemark()),"remark",view.getRemark())
                                    .build()
                            )
                            .setRequestListener(new RequestFinishListener() {
                                // Closes the loading state opened in submit once the form request
                                // finishes; this listener checks only that view is non-null, not
                                // whether it is attached.
                                @Override
                                public void onRequestFinish() {
                                    if (view != null) {
                                        view.hideLoading();
                                    }
                                }
                            })
                            .addCallback(10403, new ResponseCallback<String>() {
                                @Override
                                public void onSuccess(String data, String message) {
                                    if (isViewAttached()) {
                                        // A non-empty server message takes precedence over the
                                        // fixed success text.
                                        if(!TextUtils.isEmpty(message)){
                                            showToast(message);
                                        }else {
                                            showToast("提交成功");
                                        }
                                        // The broadcast carries toAppId and altId as extras, read
                                        // again from the view, and is sent before onApplySuccess
                                        // notifies the view.
                                        Intent intent = new Intent("com.ixtero.android.APPLY_SELL_SUCCESS");
                                        intent.putExtra("toAppId",view.getToAppId());
                                        intent.putExtra("altId",view.getAltId());
                                        BroadcastUtils.send(intent);
                                        view.onApplySuccess();

                                    }
                                }
                                @Override
                                public void onFailure(String errorMsg) {
                                    if (isViewAttached()) {
                                        showToast(errorMsg);
                                    }
                                }
                            })
                            .build()
                    );

                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Upload failure ends the flow before the form request exists, so hideLoading must
                // be called here directly; the request's finish listener never runs in this case.
                if (isViewAttached()) {
                    showToast(errorMsg);
                    view.hideLoading();
                }
            }
        });
    }



    /**
     * Requests the roles for altId under cmd 10413. Loading is opened and closed by the request's
     * own start and finish events, and a successful response hands its list straight to
     * showRoleList.
     */
    public void loadRoleList(final String altId) {

        RequestManager.getInstance().execute(new RequestBuilder()
                .withTag(tag)
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 10413)
                        .put("altid", altId)
                        .build())
                .setRequestListener(new RequestStateListener() {
                    @Override
                    public void onRequestFinish() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.onRequestStart();
                        }
                    }
                })
                .addCallback(10413, new ResponseCallback<CommonListInfo<RoleInfo>>() {
                    @Override
                    public void onSuccess(CommonListInfo<RoleInfo> data, String message) {
                        if (view != null) {
                            view.showRoleList(data.getList());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Failure only shows a toast, so whatever role list the view already shows
                        // is left as it was.
                        showToast(errorMsg);
                    }
                })
                .build()
        );

    }


    /**
     * True only when a view is set and it reports itself attached; this is the guard used in
     * submit and uploadImage.
     */
    public boolean isViewAttached() {
        return view != null && view.isAttached();
    }



    public ApplySellPresenter(ApplySellView view) {
        super(view);

    }

    /**
     * Supplies the form fields read by submit and receives loading, role-list and success
     * notifications. getPhotoPaths may hold local file paths or http URLs, and a null list gives a
     * step count of 0 in onPrepare.
     */
    public interface ApplySellView {
        void onRequestStart();
        void hideLoading();
        boolean isAttached();
        void showRoleList(List<RoleInfo> list);
        void onApplySuccess();
        String getToAppId();
        String getAltId();
        String getRoleName();
        String getGoodsPrice();
        String getServerName();
        String getGoodsTitle();
        String getSecretInfo();
        String getReason();
        List<String> getPhotoPaths();
        String getRemark();
    }
}
