/*
 * Lists RebateInfo entries under a header that holds an HTML intro and a tips view, both filled by
 * RebatePresenter2 callbacks. Login state and the presenter's error flag decide the error text and
 * the reload action: when logged out or in error, the error text asks the user to log in and a
 * reload opens the login prompt instead of fetching. After each refresh, and after loads whose
 * page counter reads 1, the pay time of the first item is stored in the static lastPayTime.
 */
package app.ui.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import adapter.RebateAdapter;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.presenter.RebatePresenter2;
import com.banma.android.R;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.RebateInfo;
import com.ixtero.android.ui.widget.container.RebateTipsCollectionView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RebateListFragment extends com.ixtero.android.common.base.BaseListFragment<RebatePresenter2, RebateInfo>
        implements RebatePresenter2.RebateView {

    private TextView introView;
    private RebateTipsCollectionView tipsView;
    private View divider;
    /**
     * Static, so it is shared by all instances and outlives this fragment; null until a non-empty
     * list arrives.
     */
    public static Long lastPayTime;

    private void saveLastPayTime(List<RebateInfo> list) {
        if (list != null && list.size() > 0) {
            // Only the first item's pay time is kept; a null or empty list leaves the previous
            // value.
            lastPayTime = list.get(0).getPayTime();
        }
    }

    @Override
    protected RebateAdapter createAdapter() {
        // presenter must already be set when this runs, since the adapter receives it here.
        return new RebateAdapter(presenter);
    }

    @Override
    public RebatePresenter2 createPresenter() {
        return new RebatePresenter2(this);
    }

    @Override
    public void handleItemClick(RebateInfo item) {
        JumpHelper.openApplyRebate(item, 1);
    }

    @Override
    public String getErrorText() {

        // Same condition as reloadData, so the login message and the login prompt always appear
        // together.
        if (!UserSession.isLoggedIn() || getPresenter().hasError()) {
            return "请登录后查看返利信息";
        }
        return super.getErrorText();
    }

    @Override
    public void showIntro(String intro) {
        if (!TextUtils.isEmpty(intro)) {
            introView.setVisibility(View.VISIBLE);
            // intro is parsed as HTML, so tags in it render as formatting.
            introView.setText(Html.fromHtml(intro));
        } else {
            introView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getHeaderText() {
        return "暂无可申请的返利\n如有疑问，请联系客服";
    }

    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.app_view_header_rebate_list, null);
        // The header views are kept in fields because showIntro, showTips and clearData change
        // them later.
        introView = (TextView) headerView.findViewById(R.id.tv_rebate_intro);
        tipsView = (RebateTipsCollectionView) headerView.findViewById(R.id.collection_rebate_tips);
        divider = headerView.findViewById(R.id.view_line);
        return headerView;
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<RebateInfo> data, boolean hasMore) {
        super.onLoadMoreSuccess(data, hasMore);
        // The page counter is read after the base class has handled the new page.
        if (dataAdapter.getPageInfo().getPage() == 1) {
            saveLastPayTime(data.getList());
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<RebateInfo> data, boolean hasMore) {
        super.onRefreshSuccess(data, hasMore);
        saveLastPayTime(data.getList());
    }

    @Override
    public void showTips(List<String> tips) {
        // Tips and divider show only for a non-empty list; otherwise both are hidden.
        if (tipsView != null && tips != null && tips.size() > 0) {
            tipsView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tipsView.setDatas(tips);
        } else {
            if (tipsView != null) {
                tipsView.setVisibility(View.GONE);
            }
            divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshFailed() {
        if (getPresenter().hasError()) {
            // With a presenter error the list adapter is set to load state 1 before the base class
            // handles the failure.
            listAdapter.onLoadStateChanged(1);
        }
        super.onRefreshFailed();
    }

    @Override
    public void clearData() {
        // Resets the list and header to an empty state; lastPayTime keeps its last value.
        listAdapter.onLoadStateChanged(1);
        tipsView.setDatas(new ArrayList<>());
        dataAdapter.clear();
        introView.setVisibility(View.GONE);
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
        divider.setVisibility(View.GONE);
    }

    @Override
    public void reloadData() {
        // Logged out or in error, a reload opens the login prompt instead of fetching.
        if (!UserSession.isLoggedIn() || getPresenter().hasError()) {
            JumpHelper.promptLogin();
        } else {
            super.reloadData();
        }
    }

    public static RebateListFragment newInstance() {
        return new RebateListFragment();
    }
}
