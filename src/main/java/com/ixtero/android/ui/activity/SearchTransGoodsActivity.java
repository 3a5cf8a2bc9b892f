/*
 * Goods search screen that keeps a keyword history of at most ten entries, newest first, stored
 * through MessageStore and shown as tags on the default panel. historyKeywords and historyTags are
 * parallel lists kept index-aligned: each add, move or removal is applied to both, then the
 * keywords are saved and the tags redrawn. A search from the icon records the keyword and passes
 * it to the presenter, while the IME search action passes it without recording it. Results appear
 * in refreshLayout, and emptying the field returns to the history panel.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.GoodsAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.data.entity.TagInfo;

import app.dialog.JumpHelper;
import app.dialog.MessageStore;

import java.util.ArrayList;
import java.util.List;

import app.binding.SearchTransGoodsBinding;

import app.presenter.GoodsSearchPresenter;

public class SearchTransGoodsActivity extends BaseListActivity<GoodsSearchPresenter, GoodsInfo> implements GoodsSearchPresenter.GoodsSearchView, View.OnClickListener {

    /**
     * Fetched when the activity is constructed and changed in place afterwards, then written back
     * on every change.
     */
    List<String> historyKeywords = MessageStore.getInstance().getHistoryKeywords();
    /**
     * One tag per keyword at the same index; initViews fills it from historyKeywords.
     */
    List<TagInfo> historyTags = new ArrayList<>(historyKeywords.size());

    private SearchTransGoodsBinding binding;

    @Override
    protected View createContentView() {
        binding = SearchTransGoodsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    // 添加搜索关键字
    private void saveSearchKeyword(String keyword) {
        // Empty keywords are not recorded, though the caller still passes them on to the
        // presenter.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // A repeated keyword moves to the front together with its tag, and nothing is dropped. For
        // example, "b" on [a, b, c] gives [b, a, c].
        for (int i = 0; i < historyKeywords.size(); i++) {
            if (keyword.equals(historyKeywords.get(i))) {
                historyKeywords.remove(i);
                historyKeywords.add(0, keyword);
                TagInfo tagInfo = historyTags.remove(i);
                historyTags.add(0, tagInfo);
                // 保存搜索记录
                MessageStore.getInstance().saveHistoryKeywords(historyKeywords);
                // 更新数据
                binding.tagLayoutHistory.setTags(historyTags);
                return;
            }
        }
        // A new keyword on a list of ten or more drops the last (oldest) entry from both lists
        // before adding at the front.
        if (historyKeywords.size() >= 10) {
            int index = historyKeywords.size() - 1;
            historyKeywords.remove(index);
            historyTags.remove(index);
        }
        historyKeywords.add(0, keyword);
        historyTags.add(0, createHistoryTag(keyword));
        // 保存搜索记录
        MessageStore.getInstance().saveHistoryKeywords(historyKeywords);
        // 更新数据
        binding.tagLayoutHistory.setTags(historyTags);
    }


    /**
     * Every history tag gets the same fixed background and text colour.
     */
    private TagInfo createHistoryTag(String tag) {
        TagInfo details = new TagInfo();
        details.setTag(tag);
        details.setColor("#F4F4F4");
        details.setTextColor("#999999");
        return details;
    }

    private void onHistoryTagClick(TagInfo tag) {
        // The click goes through the search icon's path, so the keyword is moved to the front of
        // history and searched.
        binding.etSearch.setText(tag.getTag());
        binding.ivSearch.performClick();
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field only swaps panels; the history tags are not reloaded.
                if (TextUtils.isEmpty(s)) {
                    binding.layoutSearchDefault.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The IME action searches without calling saveSearchKeyword, so the keyword is not
                // added to history.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.setKeyword(binding.etSearch.getText().toString());
                }
                return false;
            }
        });
        binding.tagLayoutHistory.setOnTagClickListener(tag -> onHistoryTagClick(tag));
        binding.layoutSearchDefault.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        // Tags are rebuilt from the loaded keywords so both lists start with the same length and
        // order.
        historyTags.clear();
        for (String keyword : historyKeywords) {
            historyTags.add(createHistoryTag(keyword));
        }
        binding.tagLayoutHistory.setTags(historyTags);
        binding.btnBack.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
    }

    @Override
    public void onFirstPageRequestStart() {
        super.onFirstPageRequestStart();
        // Shows the result list as soon as the first-page request starts.
        binding.layoutSearchDefault.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<GoodsInfo> data, boolean isInitialLoad) {
        super.onRefreshSuccess(data, isInitialLoad);
        // Unlike the app search, an empty result and a failure both keep the result list showing
        // instead of returning to history.
        binding.layoutSearchDefault.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            // The cast requires the base list's layout manager to be a LinearLayoutManager or a
            // subclass of it.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    @Override
    public void onRefreshFailed() {
        super.onRefreshFailed();
        binding.layoutSearchDefault.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                hideKeyboard();
                onBackPressed();
                break;
            case R.id.iv_search:
                // Focus is cleared and the keyboard hidden before the keyword is recorded and
                // searched.
                binding.etSearch.clearFocus();
                hideKeyboard();
                String keyword = binding.etSearch.getText().toString();
                saveSearchKeyword(keyword);
                presenter.setKeyword(keyword);
                break;
        }
    }

    @Override
    public void onItemChanged(int position, GoodsInfo data) {
        if (data != null) {
            // A result tap opens the trade detail page for the goods id; null data is ignored.
            JumpHelper.openTradeDetail(data.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(binding.layoutTitle)
                .init();
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected GoodsAdapter createAdapter() {
        return new GoodsAdapter();
    }

    @Override
    public GoodsSearchPresenter createPresenter() {
        return new GoodsSearchPresenter(this);
    }

    @Override
    public String getEmptyText() {
        return "暂无相关内容";
    }
}
