/*
 * Ties the generic list presenter to command 10511, so its requests use that code and its items
 * are typed as CoinConsumeInfo for a CoinConsumeView.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CoinConsumeInfo;

public class CoinConsumePresenter extends ListPresenter<CoinConsumePresenter.CoinConsumeView, CoinConsumeInfo> {

    public CoinConsumePresenter(CoinConsumeView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10511;
    }

    public interface CoinConsumeView extends ListView<CoinConsumeInfo> {
    }
}
