/*
 * Lists coin binding records under a fixed header, with a custom empty view whose tip text comes
 * from getHeaderText. onViewCreated tunes the item animator and adds the header only after the
 * base class has set up recyclerView and headerLayout.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapter.CoinBindAdapter;
import app.binding.CoinBindHeaderBinding;
import app.presenter.CoinBindPresenter;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CoinBindInfo;
import com.ixtero.framework.base.BaseApplication;

public class CoinBindFragment extends BaseListFragment<CoinBindPresenter, CoinBindInfo> implements CoinBindPresenter.CoinBindView {

    public static CoinBindFragment newInstance() {
        return new CoinBindFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 关闭条目变化时的动画
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
            itemAnimator.setChangeDuration(0);
        }
        CoinBindHeaderBinding headerBinding = CoinBindHeaderBinding.inflate(getLayoutInflater());
        headerLayout.addView(headerBinding.getRoot());
    }

    @Override
    protected CoinBindAdapter createAdapter() {
        return new CoinBindAdapter();


    }

    @Override
    public CoinBindPresenter createPresenter() {
        return new CoinBindPresenter(this);
    }

    @Override
    public View getEmptyView() {
        // Inflated against recyclerView without attaching, so the root gets layout params for the
        // list; the tip is replaced only when getHeaderText is non-empty, otherwise the layout's
        // own text stays.
        LinearLayout view = (LinearLayout) LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        String headerText = getHeaderText();
        if (!TextUtils.isEmpty(headerText)) {
            tvTips.setText(headerText);
        }
        return view;
    }

    @Override
    public String getHeaderText() {
        return "暂无信息！！！";
    }

}
