/*
 * List presenter for AppInfo items loaded with command 10504. It does not reload as soon as the
 * GAME_DETAIL_FAVOR broadcast arrives. Instead it sets a flag, and the next onResume turns that
 * flag into one delayed refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import java.util.ArrayList;

public class AppDetailFavorPresenter extends ListPresenter<AppDetailFavorPresenter.AppDetailFavorView, AppInfo> {
    public interface AppDetailFavorView extends ListPresenter.ListView<AppInfo> {}

    /**
     * Set by the favor broadcast and cleared in onResume. Any number of favor broadcasts before
     * the next onResume produce a single refresh.
     */
    private boolean favorPending = false;

    public AppDetailFavorPresenter(AppDetailFavorView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (TextUtils.equals(intent.getAction(), "com.ixtero.android.GAME_DETAIL_FAVOR")) {
            favorPending = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (favorPending) {
            // The refresh waits 1000 ms. The flag is then cleared, so later resumes do nothing
            // until another favor broadcast arrives.
            refreshDelayed(1000L);
            favorPending = false;
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);

        // The favor action is added on top of the base actions so that onReceive is handed this
        // broadcast.
        actions.add("com.ixtero.android.GAME_DETAIL_FAVOR");
    }

    @Override
    protected int getCmd() {
        return 10504;
    }
}
