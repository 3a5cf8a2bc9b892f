/*
 * Pages a coupon list with command 10703, filtered by a type that is fixed at construction.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CouponInfo;

import java.util.LinkedHashMap;

public class CouponPresenter2 extends ListPresenter<CouponPresenter2.CouponView, CouponInfo> {
    private int type;

    public CouponPresenter2(CouponView view, int type) {
        super(view);
        this.type = type;
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // type never changes after the constructor, so every page request carries the same value;
        // a different type needs a new presenter.
        params.put("type", type);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10703;
    }

    public interface CouponView extends ListPresenter.ListView<CouponInfo> {
    }
}
