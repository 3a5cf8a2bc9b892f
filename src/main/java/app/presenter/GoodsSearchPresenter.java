/*
 * Paged goods search under command 10401: setKeyword stores the keyword and, when it is not empty,
 * resets to the first page and reloads, while decorateParams sends the keyword with sort fixed at
 * 2.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GoodsInfo;

import java.util.LinkedHashMap;

public class GoodsSearchPresenter extends ListPresenter<GoodsSearchPresenter.GoodsSearchView, GoodsInfo> {
    private String keyword;

    public interface GoodsSearchView extends ListView<GoodsInfo> {
    }

    @Override
    protected int getCmd() {
        return 10401;
    }

    public GoodsSearchPresenter(GoodsSearchView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("sort", 2);
        params.put("keyword", keyword);
        return params;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // An empty keyword is still stored and sent with later requests, but it starts no load by
        // itself.
        if (!TextUtils.isEmpty(keyword)) {
            view.onFirstPageRequestStart();
            refresh();
        }
    }
}
