/*
 * Manages a searchable app list plus a keyword history that keeps the most recent keyword first.
 * search stores the keyword in a field and records it through saveRecentKeyword. When the keyword
 * is non-empty, search also starts a first-page reload, and decorateParams adds the keyword to
 * that request (command 10004). The history lives in MessageStore, and loadRecentKeywords reads it
 * back for display. requestAppList is a separate one-off request (command 10005) that sends its
 * result straight to showApps instead of going through refresh.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.dialog.ConfigSwitch;
import app.dialog.MessageStore;
import network.RequestManager;
import network.RequestParams;
import callback.ListResponseCallback;
import listener.RequestStartListener;
import api.RequestBuilder;

public class AppSearchPresenter extends ListPresenter<AppSearchPresenter.AppSearchView, AppInfo> {
    private String keyword;

    /**
     * Moves the keyword to the front of the history and trims the tail. Example with the switch
     * off and ten stored entries: saving a new word gives eleven entries, which are cut back to
     * the ten newest. Saving a word already at position 3 first removes it, so the size stays at
     * ten. remove drops only the first matching entry.
     */
    public void saveRecentKeyword(String keyword) {
        List<String> keywords = MessageStore.getInstance().getSearchHistory();
        if (keywords == null)
            keywords = new ArrayList<>();

        // 删除重复的关键词
        keywords.remove(keyword);

        // 添加最新的关键词到列表头部
        keywords.add(0, keyword);

        // 控制列表大小，开关开启时最多保留 12 条，否则 10 条
        int maxSize = ConfigSwitch.getInstance().isEnabled() ? 12 : 10;
        // On overflow only the oldest entries are lost, because subList keeps indexes 0 to maxSize
        // - 1.
        if (keywords.size() > maxSize) {
            keywords = keywords.subList(0, maxSize);
        }

        // 保存到 存储
        MessageStore.getInstance().setSearchHistory(keywords);
    }


    public void loadRecentKeywords() {
        List<String> recentKeywords = MessageStore.getInstance().getSearchHistory();

        // 更新UI
        view.showRecentKeywords(recentKeywords);
    }

    public AppSearchPresenter(AppSearchView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("keyword", keyword);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10004;
    }

    public void requestAppList() {
        LinkedHashMap<String, Object> params = new RequestParams()
                .put("cmd", 10005)
                .toMap();

        RequestManager
                .getInstance()
                .send(new RequestBuilder()
                        .tag(tag)
                        .params(params)
                        .stateListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                view.showLoading();
                            }
                        })
                        .callback(10005, new ListResponseCallback<AppInfo>() {
                            @Override
                            public void onSuccess(ArrayList<AppInfo> data, String msg) {
                                view.showApps(data);
                            }

                            @Override
                            public void onFailure(String error) {
                                // A failure is reported as showApps(null), so the view must accept
                                // null as "no result".
                                view.showApps(null);
                            }
                        })
                        .build());
    }

    public void search(String keyword) {
        this.keyword = keyword;
        saveRecentKeyword(keyword);
        if(!TextUtils.isEmpty(this.keyword)) {
            view.onFirstPageRequestStart();
            refresh();
        }
    }

    public interface AppSearchView extends ListPresenter.ListView<AppInfo> {
        void showLoading();

        void showApps(List<AppInfo> data);

        void showRecentKeywords(List<String> recentKeywords);
    }
}
