/*
 * Shows a list of FaqInfo items by plugging a FaqAdapter and a FaqListPresenter into the shared
 * base list fragment, drawn on a gray-background list layout.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;

import adapter.FaqAdapter;
import app.presenter.FaqListPresenter;
import com.banma.android.R;
import com.ixtero.android.data.entity.FaqInfo;

public class FaqListFragment extends com.ixtero.android.common.base.BaseListFragment<FaqListPresenter, FaqInfo> implements FaqListPresenter.FaqView {

    @Override
    protected FaqAdapter createAdapter() {
        return new FaqAdapter();
    }

    @Override
    public FaqListPresenter createPresenter() {
        // Passes this fragment to the presenter as its FaqView.
        return new FaqListPresenter(this);
    }

    public static Fragment newInstance() {
        return new FaqListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_list_gray_bg;
    }

}
