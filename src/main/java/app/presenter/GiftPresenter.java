/*
 * Pages a gift list (command 10301) filtered by app id and type, and fetches a single gift on
 * demand (command 10302). decorateParams reads the filters from mutable fields each time a request
 * is built. As a result, setAppId and setType only take effect on the next load, and neither one
 * starts a load. Login and logout broadcasts reload the list.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GiftInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import callback.ResponseCallback;
import network.RequestManager;
import network.RequestParams;
import api.RequestBuilder;
import util.DimenUtils;

public class GiftPresenter extends ListPresenter<GiftPresenter.GiftView, GiftInfo> {
    /**
     * These defaults apply until the setters run: app id 0 and type 1.
     */
    private int appId = 0;
    private int type = 1;

    public GiftPresenter(GiftView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("toappid", getAppId());
        params.put("type", getType());
        return params;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A null intent is ignored, and of the subscribed actions only logout and login reload the
        // list.
        if(intent != null && (TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGOUT_SUCCESS")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGIN_SUCCESS"))){
            refresh();
        }
    }

    public void requestGift(final String id) {
        // A null or empty id is sent as "" rather than being left out.
        LinkedHashMap<String, Object> params = new RequestParams()
                .put("cmd", 10302)
                .put("id", TextUtils.isEmpty(id) ? "" : id)
                .toMap();

        RequestManager
                .getInstance()
                .send(new RequestBuilder()
                        .tag(tag)
                        .params(params)
                        .callback(10302, new ResponseCallback<GiftInfo>() {
                            @Override
                            public void onSuccess(GiftInfo data, String msg) {
                                // Both outcomes return early unless DimenUtils.isValid(view)
                                // holds, so when that check fails neither the gift nor the error
                                // toast is shown.
                                if(!DimenUtils.isValid(view))
                                    return;

                                view.onGiftLoaded(data);
                            }

                            @Override
                            public void onFailure(String error) {
                                if(!DimenUtils.isValid(view))
                                    return;

                                showToast(error);
                            }
                        })
                        .build());
    }


    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
    }

    @Override
    protected int getCmd() {
        return 10301;
    }



    public int getAppId() {
        return appId;
    }

    public int getType() {
        return type;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface GiftView extends ListPresenter.ListView<GiftInfo> {
        void onGiftLoaded(GiftInfo data);
    }
}
