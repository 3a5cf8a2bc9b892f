/*
 * WeChat launches this activity to deliver results. onCreate and onNewIntent hand the incoming
 * intent to the IWXAPI held by AuthManager, and that API calls back onReq or onResp on this
 * activity. onResp forwards login results to AuthManager and then finishes the activity. A message
 * request from WeChat starts the app's own launch activity.
 */
package com.norvatro.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import k4.AuthManager;

import l5.Logger;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 微信授权登录- 这里需要使用activity接收返回结果
        if ((wxApi = AuthManager.getInstance().getWxApi()) != null) {
            // Exceptions thrown while handling the intent are printed and swallowed, so creation
            // still completes.
            try {
                Intent intent = getIntent();
                wxApi.handleIntent(intent, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            //自动跳转到app
            Intent iLaunchMyself = getPackageManager().
                    getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // first created the activity.
        setIntent(intent);
        // The intent is handled again only when onCreate obtained an API, and the instance is
        // fetched again so that AuthManager's current one is used.
        if (wxApi != null) {
            //重新调用getWxApi
            wxApi = AuthManager.getInstance().getWxApi();
            if (wxApi != null) {
                wxApi.handleIntent(intent, this);
            }
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    // 从微信获取回应
    @Override
    public void onResp(BaseResp resp) {
        Logger.info("wx---微信回调：errCode=" + resp.errCode);
        // Type 1 is treated as the login response. With ERR_OK, the response is cast to
        // SendAuth.Resp and its code is passed on; any other errCode is reported as a failure.
        if (resp.getType() == 1) { //微信登录
            //微信返回登录成功
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) resp).code;
                AuthManager.getInstance().onWxAuthSuccess(code);
            } else {
                AuthManager.getInstance().onWxAuthFailed(resp.errCode);
            }
        }
        // Runs for every response, login or not, so the activity closes once WeChat's reply has
        // been handled.
        finish();
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            if (msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
                WXAppExtendObject appdata = (WXAppExtendObject) msg.mediaObject;
            }
        }
    }


}
