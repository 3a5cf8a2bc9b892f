/*
 * Lists the welfare entries for one app and opens an entry's detail page by its id when it is
 * tapped.
 */
package app.ui.fragment;

import android.os.Bundle;

import app.presenter.GameWelfarePresenter;
import app.adapter.GameWelfareAdapter;

import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.GameWelfareInfo;

import app.dialog.JumpHelper;

public class GameWelfareFragment extends BaseListFragment<GameWelfarePresenter, GameWelfareInfo> implements GameWelfarePresenter.GameWelfareView {

    private String appId;

    public static GameWelfareFragment newInstance(String appId) {
        GameWelfareFragment fragment = new GameWelfareFragment();
        Bundle args = new Bundle();
        // Stored under "app_id", the same key that readArguments reads back.
        args.putString("app_id", appId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void readArguments() {
        if (getArguments() != null) {
            appId = getArguments().getString("app_id");
        }
    }

    @Override
    public GameWelfarePresenter createPresenter() {
        // Uses appId as it stands when the presenter is built, so readArguments must already have
        // run; without arguments it is null.
        return new GameWelfarePresenter(this, appId);
    }

    @Override
    protected GameWelfareAdapter createAdapter() {
        return new GameWelfareAdapter(false);
    }

    @Override
    public String getHeaderText() {
        return "暂无福利哦！";
    }

    @Override
    public void onItemChanged(int position, GameWelfareInfo info) {
        JumpHelper.openGameWelfareDetail(info.getId());
    }
}
