// Stand-in for the Ipaynow payment plugin (com.ipaynow.plugin.api.IpaynowPlugin; a vendor download, not on Maven Central): a billing service
// that takes no money here: every payment comes back cancelled (respCode "02"), so an order paid through it stays unpaid.
package com.ipaynow.plugin.api;

import android.content.Context;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

public class IpaynowPlugin {

    private static final IpaynowPlugin instance = new IpaynowPlugin();
    private Context context;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return instance;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    public IpaynowLoading getDefaultLoading() {
        return new IpaynowLoading(context);
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String preSign) {
        ResponseParams params = new ResponseParams();
        params.respCode = "02";
        params.errorCode = "";
        params.respMsg = "支付取消";
        if (receiver != null) {
            receiver.onIpaynowTransResult(params);
        }
    }
}
