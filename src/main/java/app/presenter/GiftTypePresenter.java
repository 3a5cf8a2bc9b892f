/*
 * Paged gift list for one type: it uses command 10303 like GiftListPresenter, and decorateParams
 * adds the type fixed at construction to every request.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GiftInfo;

import java.util.LinkedHashMap;

public class GiftTypePresenter extends ListPresenter<GiftTypePresenter.GiftTypeView, GiftInfo> {
    /**
     * Final, so one presenter serves a single type for its whole life; showing another type needs
     * a new presenter.
     */
    private final int type;

    public interface GiftTypeView extends ListView<GiftInfo> {
    }

    @Override
    protected int getCmd() {
        return 10303;
    }

    public GiftTypePresenter(GiftTypeView view, int type) {
        super(view);
        this.type = type;
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("type", this.type);
        return params;
    }
}
