/*
 * The intent extras are read before the presenter is made, and onCreate wires the search box and
 * loads history. The keyboard's search action, the search button and the history chips all go
 * through performSearch to presenter.search. The presenter answers through the GoodsView
 * callbacks: history chips, remark changes and a progress dialog around requests. Each of these
 * callbacks first checks isActivityAlive.
 */
package com.ixtero.android.ui2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.ui2.base.BaseBindingListActivity;

import java.util.List;

import adapter.GoodsAdapter;
import app.binding.SearchRoleActivityBinding;
import app.dialog.JumpHelper;
import app.dialog.ProgressDialogHelper;
import app.presenter.GoodsFavorPresenter;
import util.DimenUtils;

/**
 * Searches roles on sale (type 1, from BuyRoleHomePageActivity) or the user's collected roles
 * (type 2, from MyBuyRoleCollectActivity) by keyword, through GoodsFavorPresenter (10412). Opened
 * by JumpHelper.openSearchRole / openSearchRoleWithKeyword with KEY_TYPE, KEY_SEARCH_HINT and
 * KEY_SEARCH_KEYWORD; a preset keyword is searched at once. Recent keywords show as chips.
 */
public class SearchRoleActivity extends BaseBindingListActivity<SearchRoleActivityBinding, GoodsFavorPresenter, GoodsInfo>
        implements GoodsFavorPresenter.GoodsView, View.OnClickListener {
    private int type;
    private String searchHint;
    private String keyword;
    private EditText searchEdit;
    private FlexboxLayout historyLayout;

    @Override
    protected void beforePresenterCreate() {
        // Runs before createPresenter, so type is already set when the presenter can ask for it
        // through getType; without KEY_TYPE it falls back to 1.
        super.beforePresenterCreate();
        type = getIntent().getIntExtra("KEY_TYPE", 1);
        searchHint = getIntent().getStringExtra("KEY_SEARCH_HINT");
        keyword = getIntent().getStringExtra("KEY_SEARCH_KEYWORD");
    }

    @Override
    public GoodsFavorPresenter createPresenter() {
        return new GoodsFavorPresenter(this);
    }

    @Override
    protected SearchRoleActivityBinding createBinding() {
        // The base inflates getLayoutResId() through the binding mapper.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_search_role;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("搜索");
        searchEdit = findViewById(R.id.et_search);
        searchEdit.setHint(searchHint);
        // Only the IME search action is consumed; other editor actions return false and keep their
        // default handling.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_clear_history).setOnClickListener(this);
        historyLayout = findViewById(R.id.flex_history);
        historyLayout.setFlexWrap(FlexWrap.WRAP);
        // History loads first. A preset keyword is then put in the box and searched at once, since
        // isAutoRefresh lists nothing by itself.
        presenter.loadHistory();
        if (!TextUtils.isEmpty(keyword)) {
            searchEdit.setText(keyword);
            performSearch(keyword);
        }
    }

    /**
     * The single path to presenter.search: null or empty text shows a toast and sends nothing,
     * while text of spaces only is not empty and is searched.
     */
    private void performSearch(String key) {
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索词");
            return;
        }
        presenter.search(key);
    }

    @Override
    public boolean isAutoRefresh() {
        // Nothing is listed before a keyword is searched.
        return false;
    }

    @Override
    protected BaseListAdapter<GoodsInfo, ?> createAdapter() {
        return new GoodsAdapter();
    }

    /**
     * Opens the trade detail of the given item's id; a null item or a finished activity does
     * nothing.
     */
    @Override
    public void onItemChanged(int position, GoodsInfo item) {
        if (!isActivityAlive() || item == null) return;
        JumpHelper.openTradeDetail(item.getId());
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void showHistory(List<String> histories) {
        if (!isActivityAlive()) return;
        // Clears the old chips first so each call shows exactly the given list; null leaves the
        // area empty.
        historyLayout.removeAllViews();
        if (histories == null) {
            return;
        }
        for (final String history : histories) {
            // Each chip is a 12 dp label with 10 dp side padding and 5 dp top and bottom padding;
            // tapping it fills the box and searches that word.
            TextView chip = new TextView(this);
            chip.setText(history);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            chip.setPadding(DimenUtils.dp(10), DimenUtils.dp(5), DimenUtils.dp(10), DimenUtils.dp(5));
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchEdit.setText(history);
                    performSearch(history);
                }
            });
            historyLayout.addView(chip);
        }
    }

    @Override
    public void onRemarkUpdated(int id, String remark) {
        if (!isActivityAlive()) return;
        // Items are looked up by the id as a string. If the item is in the list, its remark is
        // replaced and only its row is rebound; otherwise nothing happens.
        GoodsInfo item = adapter.findItemByKey(String.valueOf(id));
        if (item != null) {
            item.setRemark(remark);
            adapter.notifyItemChanged(adapter.getItemPosition(item));
        }
    }

    @Override
    public void onRequestStart() {
        if (!isActivityAlive()) return;
        // Start and end use the shared ProgressDialogHelper instance, so they are meant to come in
        // pairs.
        ProgressDialogHelper.getInstance().show("正在请求服务器");
    }

    @Override
    public void onRequestEnd() {
        if (!isActivityAlive()) return;
        ProgressDialogHelper.getInstance().dismiss();
    }

    /**
     * tv_search and tv_clear_history share this listener; clearing the history is left to the
     * presenter.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search) {
            performSearch(searchEdit.getText().toString());
        } else if (id == R.id.tv_clear_history) {
            presenter.clearHistory();
        }
    }
}
