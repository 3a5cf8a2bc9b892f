/*
 * Paged gift list requested with command 10303 and no extra parameters; GiftTypePresenter uses the
 * same command but adds a type filter.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GiftInfo;

public class GiftListPresenter extends ListPresenter<GiftListPresenter.GiftListView, GiftInfo> {
    public interface GiftListView extends ListView<GiftInfo> {
    }

    @Override
    protected int getCmd() {
        return 10303;
    }

    public GiftListPresenter(GiftListView view) {
        super(view);
    }
}
