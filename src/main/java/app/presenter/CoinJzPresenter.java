/*
 * Pages a list filtered by an optional keyword and reloads it only when the keyword's effective
 * value changes. setKeyword treats null and "" as the same empty state when comparing old and new
 * values. decorateParams then sends the keyword only when it is non-empty.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CoinJzInfo;

import java.util.LinkedHashMap;

public class CoinJzPresenter extends ListPresenter<CoinJzPresenter.CoinJzView, CoinJzInfo> {
    private String keyword;

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        return params;
    }

    // 仅在关键词发生变化时刷新列表
    public void setKeyword(String keyword) {
        // The cases work out as follows. Empty to empty is no change: null followed by "" does not
        // reload and keeps the old value. Empty to "abc", or "abc" to empty, refreshes. "abc" to
        // "abd" refreshes, while equal text does not.
        boolean isChanged;
        if(TextUtils.isEmpty(keyword))
        {
            if(TextUtils.isEmpty(this.keyword))
                isChanged = false;
            else {
                this.keyword = keyword;
                isChanged = true;
            }
        }
        else{
            if(TextUtils.isEmpty(this.keyword))
            {
                this.keyword = keyword;
                isChanged = true;
            }
            else {
                if(!this.keyword.equals(keyword)) {
                    this.keyword = keyword;
                    isChanged = true;
                }
                else
                    isChanged = false;
            }
        }

        if(isChanged){
            refresh();
        }
    }

    public CoinJzPresenter(CoinJzView callback) {
        super(callback);
    }

    @Override
    protected int getCmd() {
        return 10509;
    }

    public String getKeyword() {
        return keyword;
    }

    public interface CoinJzView extends ListPresenter.ListView<CoinJzInfo>{}

}
