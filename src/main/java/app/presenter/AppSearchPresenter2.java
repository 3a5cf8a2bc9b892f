/*
 * Drives a paged app list for a keyword search: search stores the keyword, and decorateParams adds
 * it to every list request made under command 10120.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import java.util.LinkedHashMap;

public class AppSearchPresenter2 extends ListPresenter<AppSearchPresenter2.AppSearchView, AppInfo> {
    private String keyword;

    public interface AppSearchView extends ListView<AppInfo> {
    }

    @Override
    protected int getCmd() {
        return 10120;
    }

    public AppSearchPresenter2(AppSearchView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // The stored keyword is sent as it stands, so a request made before any search carries
        // null, and one made after an empty search carries that empty string.
        params.put("keyword", keyword);
        return params;
    }

    /**
     * keyword is stored even when empty. Only a non-empty one calls onFirstPageRequestStart and reloads the
     * list.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            view.onFirstPageRequestStart();
            refresh();
        }
    }
}
