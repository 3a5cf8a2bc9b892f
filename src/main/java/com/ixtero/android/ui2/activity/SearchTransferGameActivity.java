/*
 * Runs a search screen for games to transfer. onCreate hides the title, adds a "搜索" text on the
 * right of the title bar, inserts a rounded search box into the title bar and then attaches a text
 * watcher. Submitting from the right text or the keyboard's search key goes through performSearch,
 * which hides the keyboard, syncs the box text, empties the list, shows the result container and
 * hands the keyword to the presenter. Any later edit hides the results again until the next
 * submit. Tapping a result opens that game's transfer detail by app id.
 */
package com.ixtero.android.ui2.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.ui2.base.BaseBindingListActivity;
import com.ixtero.framework.base.BaseApplication;

import app.adapter.AppListAdapter;
import app.binding.SearchLayoutBinding;
import app.binding.TransferSearchBinding;
import app.dialog.JumpHelper;
import app.presenter.AppSearchPresenter2;

import androidx.viewbinding.ViewBinding;

import util.DimenUtils;
import util.DrawableUtils;

import callback.SimpleTextWatcher;

/**
 * 转游搜索Activity
 */
public class SearchTransferGameActivity extends BaseBindingListActivity<TransferSearchBinding, AppSearchPresenter2, AppInfo>
        implements AppSearchPresenter2.AppSearchView {
    
    /**
     * Stays null until addSearchBar runs, so every handler that reads it must run after
     * setupSearchViews.
     */
    private SearchLayoutBinding searchBinding;

    /**
     * The order matters: registerTextWatcher dereferences searchBinding, so it must come after
     * addSearchBar has inflated it.
     */
    private void setupSearchViews() {
        // 初始化搜索逻辑
        // 隐藏标题
        hideTitle();
        
        // 设置右侧文字
        addTitleBarRightText("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchBinding == null) {
                    showToast("搜索发生错误，请关闭当前页面后重新进入");
                    return;
                }
                // Whitespace-only input such as "  " is not empty for TextUtils.isEmpty, so it is
                // still searched; only a truly blank box shows the prompt.
                String search = searchBinding.searchEdit.getText().toString();
                if (!TextUtils.isEmpty(search)) {
                    performSearch(search);
                } else {
                    showToast("请输入搜索词");
                }
            }
        });
        
        // 添加搜索栏
        addSearchBar();
        
        // 注册文本监听器
        registerTextWatcher();
    }

    /**
     * The binding is always inflated, but it is placed in the title bar and its clear button is
     * wired only when the title bar is a ConstraintLayout; the editor action listener is set in
     * either case.
     */
    private void addSearchBar() {
        // 添加搜索布局
        searchBinding = SearchLayoutBinding.inflate(getLayoutInflater());
        searchBinding.searchEdit.setHint("搜索转游的游戏名");
        
        // 设置容器布局
        if (getTitleBar() instanceof ConstraintLayout) {
            // A width of 0 with both horizontal constraints makes the box stretch between the back
            // button and the right container.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftToRight = getBackButtonId();
            params.rightToLeft = getRightContainerId();
            // 0 is ConstraintLayout's parent id, so top and bottom are pinned to the title bar and
            // the box is centred vertically.
            params.bottomToBottom = 0;
            params.topToTop = 0;
            params.rightMargin = DimenUtils.dp(15f);
            searchBinding.getRoot().setLayoutParams(params);
            if (searchBinding.getRoot() instanceof ConstraintLayout) {
                // The 35dp minimum height pairs with the 35/2 dp corner radius below, giving fully
                // rounded ends when the box is at its minimum height.
                searchBinding.getRoot().setMinHeight(DimenUtils.dp(35f));
            }
            searchBinding.getRoot().setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_white), DimenUtils.dp(35f / 2f)));
            ((ConstraintLayout)getTitleBar()).addView(searchBinding.getRoot());

            // Clearing the text fires the watcher, which hides both the clear button and the
            // result container.
            searchBinding.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 隐藏键盘
                    hideKeyboard();
                    // 清空搜索文本
                    clearSearchText();
                }
            });
        }

        // 设置搜索框键盘动作监听器
        searchBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 键盘搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = searchBinding.searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(search)) {
                        performSearch(search);
                    } else {
                        showToast("请输入搜索词");
                    }
                }
                // Returning false reports the action as not consumed, so the IME's default
                // handling still runs after the search.
                return false;
            }
        });
    }

    /**
     * 注册文本监听器
     */
    private void registerTextWatcher() {
        // 检查Activity是否存活
        if (!isActivityAlive()) {
            return;
        }
        
        // searchWatcher is a final field initialised when the instance is constructed, so it is
        // already set by the time onCreate reaches here.
        if (searchWatcher != null) {
            searchBinding.searchEdit.addTextChangedListener(searchWatcher);
        }
    }

    /**
     * 执行搜索操作
     * 
     * @param search 搜索关键词
     */
    private void performSearch(String search) {
        // 检查Activity是否存活或搜索词是否为空
        if (!isActivityAlive() || TextUtils.isEmpty(search)) {
            return;
        }

        // 隐藏键盘
        hideKeyboard();
        
        // 确保搜索框显示相应文本
        if (!searchBinding.searchEdit.getText().toString().equals(search)) {
            // setText fires the watcher, which hides the result container; showSearchResults
            // therefore has to run after this block. The selection then puts the cursor at the end
            // of the text.
            searchBinding.searchEdit.setText(search);
            searchBinding.searchEdit.setSelection(search.length());
        }
        
        // 显示搜索结果
        showSearchResults();
        
        // 执行搜索
        presenter.search(search);
    }

    /**
     * 显示搜索结果
     */
    private void showSearchResults() {
        // 搜索结果时清空原来的游戏列表
        if (adapter != null) {
            // Old results are removed first so a new keyword never shows the previous list while
            // the presenter works.
            adapter.clear();
        }
        
        binding.resultContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Every edit recomputes the clear button from the current text and hides the results. For
     * example, typing "a" shows the button, and deleting it hides the button.
     */
    private final SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // 检查Activity是否存活
            if (!isActivityAlive()) {
                return;
            }
            
            String search = searchBinding.searchEdit.getText().toString();
            searchBinding.clearButton.setVisibility(TextUtils.isEmpty(search) ? View.GONE : View.VISIBLE);
            binding.resultContainer.setVisibility(View.GONE);
        }
    };

    /**
     * Null items are ignored; otherwise only the item's app id is passed on to the detail screen.
     */
    @Override
    public void onItemChanged(int position, AppInfo item) {
        // 检查Activity是否存活
        if (!isActivityAlive() || item == null) {
            return;
        }
        JumpHelper.openTransferGameDetail(item.getAppId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSearchViews();
    }

    @Override
    public View getEmptyView() {
        // Inflated against recyclerView without attaching it, so that the layout params resolve.
        // The default tip is replaced only when getEmptyText returns non-empty text.
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tvTips = emptyView.findViewById(R.id.tv_tips);
        String text = getEmptyText();
        if (!TextUtils.isEmpty(text)) {
            tvTips.setText(text);
        }
        return emptyView;
    }

    @Override
    public void onRefreshFailed() {
        super.onRefreshFailed();
        if (listHelper != null) {
            listHelper.onLoadStateChanged(1);
        }
    }

    /**
     * 清空搜索文本
     */
    private void clearSearchText() {
        searchBinding.searchEdit.setText("");
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.view_bg);
    }

    @Override
    public String getEmptyText() {
        return "暂无内容";
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            // The first row gets 15dp on all four sides, and later rows get no top offset. Each
            // row's 15dp bottom then makes a single 15dp gap between cards instead of 30dp.
            private final int spacing = DimenUtils.dp(15f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.set(spacing, spacing, spacing, spacing);
                } else {
                    outRect.set(spacing, 0, spacing, spacing);
                }
            }
        };
    }

    @Override
    protected TransferSearchBinding createBinding() {
        return TransferSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AppListAdapter createAdapter() {
        return new AppListAdapter(false) {
            @Override
            public void bindItem(ViewBinding itemBinding, AppInfo data, int position) {
                // The base binding runs first. Then the row gets a white 10dp-rounded card, keeps
                // its existing left and right padding, and has its top and bottom padding set to
                // 15dp.
                super.bindItem(itemBinding, data, position);
                itemBinding.getRoot().setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_white), DimenUtils.dp(10f)));
                int paddingLeft = itemBinding.getRoot().getPaddingLeft();
                int paddingRight = itemBinding.getRoot().getPaddingRight();
                int paddingVertical = DimenUtils.dp(15f);
                itemBinding.getRoot().setPadding(paddingLeft, paddingVertical, paddingRight, paddingVertical);
            }

            @Override
            protected int getHeaderCount() {
                // No header rows are counted, so adapter positions line up with the data list.
                return 0;
            }
        };
    }

    @Override
    public AppSearchPresenter2 createPresenter() {
        return new AppSearchPresenter2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.view_bg);
    }
}
