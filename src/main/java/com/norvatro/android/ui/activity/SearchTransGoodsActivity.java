/*
 * Runs a goods search screen with a local keyword history of at most 10 entries, stored through
 * SettingsStore and shown as tags. historyKeywords and historyTags are parallel lists: index i of
 * each always refers to the same keyword, and saveSearchHistory changes both in step. Tapping a
 * tag writes its keyword into the box and clicks the search icon. That click saves the keyword to
 * history before calling presenter.search. Presenter callbacks switch the view from the home panel
 * to the results list.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.CommonListInfo;
import com.norvatro.android.data.entity.GoodsInfo;
import com.norvatro.android.data.entity.TagInfo;

import d4.AppRouter;
import d4.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import o4.ActivitySearchTransGoodsBinding;

import r4.SearchTransGoodsPresenter;

import t4.GoodsListPageConfig;

public class SearchTransGoodsActivity extends BaseListActivity<SearchTransGoodsPresenter, GoodsInfo> implements SearchTransGoodsPresenter.SearchView, View.OnClickListener {
    private ActivitySearchTransGoodsBinding binding;

    /**
     * Loaded when the activity object is constructed, before onCreate. saveSearchHistory changes
     * this list in place and writes it back.
     */
    List<String> historyKeywords = SettingsStore.getInstance().getSearchHistory();
    /**
     * Starts empty with room for one tag per keyword, and is filled in initListViews.
     */
    List<TagInfo> historyTags = new ArrayList<>(historyKeywords.size());

    @Override
    protected View createContentView() {
        binding = ActivitySearchTransGoodsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListViews() {
        super.initListViews();

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty box changes the view, and typing never starts a search on its own.
                if (TextUtils.isEmpty(s)) {
                    binding.layoutSearchHome.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searching from the keyboard action does not add the keyword to history. Only the
                // search icon path through onClick saves it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索按钮被点击
                    presenter.search(binding.etSearch.getText().toString());
                }
                // Returning false leaves the action unconsumed, so default handling still runs.
                return false;
            }
        });

        binding.tagLayoutHistory.setOnTagClickListener(this::searchByTag);
        binding.layoutSearchHome.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        // Clearing first keeps the tag list matched one-to-one with historyKeywords if this runs
        // more than once.
        historyTags.clear();
        for (String historyKeyword : historyKeywords) {
            historyTags.add(createTagInfo(historyKeyword));
        }
        binding.tagLayoutHistory.setTags(historyTags);

        binding.btnBack.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
    }

    @Override
    protected GoodsListPageConfig createAdapter() {
        return new GoodsListPageConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.k0(binding.layoutTitleBar).F();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void onStartRefresh() {
        super.onStartRefresh();

        binding.layoutSearchHome.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(int position, GoodsInfo item) {
        if (item != null) {
            AppRouter.openGoodsDetail(item.getId());
        }
    }

    @Override
    public void onMoreDataLoaded(CommonListInfo<GoodsInfo> data, boolean append) {
        super.onMoreDataLoaded(data, append);

        // Any loaded page shows the results list, even an empty one. Only a non-empty page scrolls
        // back to the top.
        binding.layoutSearchHome.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Assumes the base list uses a LinearLayoutManager or a subclass of it. This shows new
            // results from the first item.
            layoutManager.scrollToPositionWithOffset(0, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    @Override
    public void onEmptyData() {
        super.onEmptyData();

        // Keeps the results list visible for an empty result instead of returning to the home
        // panel.
        binding.layoutSearchHome.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public SearchTransGoodsPresenter createPresenter() {
        return new SearchTransGoodsPresenter(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {  // 返回按钮
            hideKeyboard();
            onBackPressed();
        } else if (id == R.id.iv_search) {  // 搜索按钮
            // Clears focus and hides the keyboard, then saves the keyword before searching, so
            // history is updated even if the search fails.
            binding.etSearch.clearFocus();
            hideKeyboard();

            final String keyword = binding.etSearch.getText().toString();
            saveSearchHistory(keyword);
            presenter.search(keyword);
        }
    }

    @Override
    public String getEmptyText() {
        return "暂无相关内容";
    }

    private void saveSearchHistory(String keyword) {
        // Empty keywords are never stored in history.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        int i = 0;
        TagInfo tagInfo;
        // A keyword already in history moves to the front of both lists. For example,
        // ["a","b","c"] becomes ["b","a","c"] after searching "b". The break leaves i below the
        // size, which skips the insert branch below.
        for (; i < historyKeywords.size(); i++) {
            if (keyword.equals(historyKeywords.get(i))) {
                historyKeywords.remove(i);
                historyKeywords.add(0, keyword);
                tagInfo = historyTags.remove(i);
                historyTags.add(0, tagInfo);
                break;
            }
        }
        // i only reaches the size when no match was found. When 10 entries already exist, the last
        // one is dropped from both lists before the new keyword goes to the front, so the size
        // stays at 10.
        if (i >= historyKeywords.size()) {
            if (historyKeywords.size() >= 10) {
                int endIndex = historyKeywords.size() - 1;
                historyKeywords.remove(endIndex);
                historyTags.remove(endIndex);
            }
            historyKeywords.add(0, keyword);
            tagInfo = createTagInfo(keyword);
            historyTags.add(0, tagInfo);
        }
        // Persists the new order and redraws the tags from historyTags.
        SettingsStore.getInstance().saveSearchHistory(historyKeywords);
        binding.tagLayoutHistory.setTags(historyTags);
    }

    private TagInfo createTagInfo(String keyword) {
        TagInfo tagInfo = new TagInfo();
        tagInfo.setTag(keyword);
        // Every history tag uses the same fixed background and text colors.
        tagInfo.setColor("#F4F4F4");
        tagInfo.setTextColor("#999999");
        return tagInfo;
    }

    private void searchByTag(TagInfo tagInfo) {
        binding.etSearch.setText(tagInfo.getTag());
        // Going through performClick runs onClick. The tapped keyword therefore moves to the front
        // of history and is searched like a typed one.
        binding.ivSearch.performClick();
    }
}
