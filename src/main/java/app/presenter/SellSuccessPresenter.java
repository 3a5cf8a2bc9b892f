/*
 * List presenter for SellRoleInfo2 items loaded with command 10518. It also listens for the
 * APPLY_SELL_SUCCESS broadcast and passes the app id and altId from its extras to the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.SellRoleInfo2;

import java.util.ArrayList;

public class SellSuccessPresenter extends ListPresenter<SellSuccessPresenter.SellSuccessView, SellRoleInfo2> {
    public interface SellSuccessView extends ListPresenter.ListView<SellRoleInfo2> {
        void onSellApplied(String appId, String altId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // The view is notified only while it is attached. Extras missing from the intent arrive as
        // null ids.
        if (TextUtils.equals("com.ixtero.android.APPLY_SELL_SUCCESS", intent.getAction()) && view != null) {
            String appId = intent.getStringExtra("toAppId");
            String altId = intent.getStringExtra("altId");
            view.onSellApplied(appId, altId);
        }
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);

        // Added on top of the base actions so this broadcast reaches onReceive.
        actions.add("com.ixtero.android.APPLY_SELL_SUCCESS");
    }

    public SellSuccessPresenter(SellSuccessView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10518;
    }

}
