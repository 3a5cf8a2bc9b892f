package app.ui.fragment;

import androidx.fragment.app.Fragment;

import adapter.FaqAdapter;
import app.presenter.FaqListPresenter;
import com.banma.android.R;
import com.ixtero.android.data.entity.FaqInfo;

public class FaqListFragment extends com.ixtero.android.common.base.BaseListFragment<FaqListPresenter, FaqInfo> implements FaqListPresenter.FaqView {

    @Override
    protected FaqAdapter createAdapter() {
        FaqAdapter adapter = new FaqAdapter();
        return adapter;
    }

    @Override
    public FaqListPresenter createPresenter() {
        return new FaqListPresenter(this);
    }

    /**
     * Declared to return Fragment rather than FaqListFragment.
     */
    public static Fragment newInstance() {
        FaqListFragment fragment = new FaqListFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_list_gray_bg;
    }

}
