/*
 * Lists coupons for one app through ListPresenter, using command 10701. decorateParams adds the
 * app id as "toappid" to the list request parameters. Login and logout broadcasts trigger refresh
 * so the list follows the current account. receiveCoupon claims one coupon with command 10702,
 * then shows the server message, notifies the view and refreshes the list.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CouponInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import util.DimenUtils;
import api.RequestBuilder;

/**
 * 优惠券页面Presenter
 */
public class CouponPresenter extends ListPresenter<CouponPresenter.CouponView, CouponInfo> {
    /**
     * Fixed at construction and added as "toappid" by decorateParams; a null value is put into the
     * map as null.
     */
    private String appId;

    public CouponPresenter(CouponView couponView, String appId) {
        super(couponView);
        this.appId = appId;
    }

    @Override
    protected int getCmd() {
        return 10701;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A null intent is ignored before its action is read.
        if (intent != null) {
            if (TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGOUT_SUCCESS")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGIN_SUCCESS")) {
                refresh();
            }
        }
    }

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券ID
     */
    public void receiveCoupon(final String couponId) {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10702)
                                .put("id", couponId)
                                .build())
                        .addCallback(10702, new ResponseCallback<Object>() {
                            @Override
                            public void onSuccess(Object data, String msg) {
                                // Both callbacks stop when DimenUtils.isValid(view) is false, so
                                // neither the toast nor the view is touched then.
                                if (!DimenUtils.isValid(view)) {
                                    return;
                                }
                                showToast(msg);
                                view.onCouponReceived(couponId);
                                // Reloads the list after the view has marked the claimed coupon,
                                // so the list data also reflects the claim.
                                CouponPresenter.this.refresh();
                            }

                            @Override
                            public void onFailure(String msg) {
                                if (!DimenUtils.isValid(view)) {
                                    return;
                                }
                                showToast(msg);
                            }
                        })
                        .build());
    }

    @Override
    protected void addActions(ArrayList<String> actionList) {
        super.addActions(actionList);
        actionList.add("com.ixtero.android.LOGOUT_SUCCESS");
        actionList.add("com.ixtero.android.LOGIN_SUCCESS");
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("toappid", appId);
        return params;
    }

    public interface CouponView extends ListPresenter.ListView<CouponInfo> {

        void onCouponReceived(String couponId);
    }
}
