/*
 * Runs an app search screen with stored history, hot keywords and hot apps, live suggestions, a
 * fixed page of apps and the paged result list. loadHotKeywords shows the history, then sends
 * commands 10026 and 10027 through one builder, each with its own callback. loadSuggestions asks
 * 10029 for the typed text. The constructor registers a 10107 request for one page of ten apps,
 * shown through showApps. search stores the keyword, moves it to the front of the history and
 * reloads the 10028 result list with it.
 */
package app.presenter;

import android.text.TextUtils;

import app.dialog.MessageStore;
import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.HighKeywordInfo;
import network.RequestManager;
import network.RequestParams;
import callback.ListResponseCallback;
import callback.ResponseCallback;
import api.RequestBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchPresenter extends ListPresenter<SearchPresenter.SearchView, AppInfo> {
    private String keyword;

    public interface SearchView extends ListView<AppInfo> {
        void showHistory(List<String> histories);
        void showHotKeywords(List<HighKeywordInfo> keywords);
        void showSuggestions(List<AppInfo> suggests);
        void showHotApps(List<AppInfo> suggests);
        void showApps(List<AppInfo> suggests);
    }

    /**
     * Saves an empty list rather than removing the history, while the view is given null.
     */
    public void clearHistory() {
        MessageStore.getInstance().saveSearchHistory(new ArrayList<String>());
        if (view != null) {
            view.showHistory(null);
        }
    }

    public void loadHotKeywords() {
        // History is shown from storage before the network call, so it appears even when that call
        // fails.
        List<String> histories = MessageStore.getInstance().getSearchHistory();
        if (view != null) {
            view.showHistory(histories);
        }
        LinkedHashMap<String, Object> params1 = new RequestParams()
                .put("cmd", 10026)
                .build();
        LinkedHashMap<String, Object> params2 = new RequestParams()
                .put("cmd", 10027)
                .build();
        // Both parameter sets go into one builder and one execute call; each command's callback
        // reports to its own view method, and a failure gives null only for that part.
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(params1)
                .addParams(params2)
                .addCallback(10026, new ListResponseCallback<HighKeywordInfo>() {
                    @Override
                    public void onSuccess(ArrayList<HighKeywordInfo> infos, String msg) {
                        if (view != null) {
                            view.showHotKeywords(infos);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showHotKeywords(null);
                        }
                    }
                })
                .addCallback(10027, new ListResponseCallback<AppInfo>() {
                    @Override
                    public void onSuccess(ArrayList<AppInfo> infos, String msg) {
                        if (view != null) {
                            view.showHotApps(infos);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showHotApps(null);
                        }
                    }
                })
                .build());
    }

    /**
     * Null or empty text returns before any request, so showSuggestions is not called for it.
     */
    public void loadSuggestions(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10029)
                        .put("keyword", key)
                        .build())
                .addCallback(10029, new ResponseCallback<CommonListInfo<AppInfo>>(){
                    @Override
                    public void onSuccess(CommonListInfo<AppInfo> info, String msg) {
                        if (view != null) {
                            // The list is unwrapped from CommonListInfo; a null wrapper becomes a
                            // null list.
                            view.showSuggestions(info != null ? info.getList() : null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showSuggestions(null);
                        }
                    }
                })
                .build());
    }

    /**
     * A null or empty key is stored without saving history or reloading.
     */
    public void search(String key) {
        keyword = key;
        if (!TextUtils.isEmpty(keyword)) {
            saveHistory(keyword);
            view.onFirstPageRequestStart();
            refresh();
        }
    }

    @Override
    protected int getCmd() {
        return 10028;
    }

    public SearchPresenter(SearchView view) {
        super(view);
        // Registered next to the main list request with page 1, lastid "0" and pagesize 10 fixed,
        // so it always asks for the same first page of ten apps.
        addRequestParam(10107, new RequestParams()
                .put("cmd", 10107)
                .put("page", 1)
                .put("lastid", "0")
                .put("pagesize", 10)
                .build(), new ResponseCallback<CommonListInfo<AppInfo>>() {
            @Override
            public void onSuccess(CommonListInfo<AppInfo> info, String msg) {
                if (SearchPresenter.this.view != null) {
                    SearchPresenter.this.view.showApps(info != null ? info.getList() : null);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (SearchPresenter.this.view != null) {
                    SearchPresenter.this.view.showApps(null);
                }
            }
        });
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // keyword is null until the first search and keeps the last stored value after that.
        params.put("keyword", keyword);
        return params;
    }

    /**
     * Example: history [x, y] with key y becomes [y, x], and a new key z then gives [z, y, x];
     * unlike the goods history, no size limit is applied.
     */
    private void saveHistory(String key) {
        List<String> histories = MessageStore.getInstance().getSearchHistory();
        if (histories == null) {
            histories = new ArrayList<>();
        }
        // Move the keyword to the front of the history
        histories.remove(key);
        histories.add(0, key);
        MessageStore.getInstance().saveSearchHistory(histories);
        if (view != null) {
            view.showHistory(histories);
        }
    }
}
