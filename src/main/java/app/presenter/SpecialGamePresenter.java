/*
 * Loads special game data and tells the view when local app or download state changes.
 * loadSpecialGame sends one request under command 10037 and hands the single SpecialGameInfo to
 * showSpecialGames, or null on failure. addActions registers six actions for app install, remove
 * and replace, install state, download state and download service binding. onReceive maps each of
 * them to onAppChanged and leaves it to the view to update what it shows.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.SpecialGameInfo;
import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import api.RequestBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SpecialGamePresenter extends BaseHandlerPresenter<SpecialGamePresenter.SpecialGameView> {
    public interface SpecialGameView {
        void showSpecialGames(SpecialGameInfo info);
        void onAppChanged();
    }

    public SpecialGamePresenter(SpecialGameView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // This list has to match addActions: an action registered there but not checked here would
        // be received and ignored.
        if (TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_INSTALL")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REMOVE")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REPLACE")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.INSTALL_STATE_CHANGED")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED")
                || TextUtils.equals(intent.getAction(), "com.ixtero.android.DOWNLOAD_SERVICE_BIND")
                ) {
            view.onAppChanged();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // Base actions are kept; the six added below are exactly the ones onReceive checks.
        super.addActions(actions);
        actions.add("com.ixtero.android.APP_INSTALL");
        actions.add("com.ixtero.android.APP_REMOVE");
        actions.add("com.ixtero.android.APP_REPLACE");
        actions.add("com.ixtero.android.INSTALL_STATE_CHANGED");
        actions.add("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
        actions.add("com.ixtero.android.DOWNLOAD_SERVICE_BIND");
    }

    /**
     * The request carries only the command; showSpecialGames receives null on failure, so the view
     * has to accept null.
     */
    public void loadSpecialGame() {
        LinkedHashMap<String, Object> params = new RequestParams()
                .put("cmd", 10037)
                .build();
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(params)
                .addCallback(10037, new ResponseCallback<SpecialGameInfo>() {
                    @Override
                    public void onSuccess(SpecialGameInfo info, String msg) {
                        if (view != null) {
                            view.showSpecialGames(info);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showSpecialGames(null);
                        }
                    }
                })
                .build());
    }

}
