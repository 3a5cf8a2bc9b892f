/*
 * Ties the generic list presenter to command 10510, so its requests use that code and its items
 * are typed as CoinBindInfo for a CoinBindView.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CoinBindInfo;

public class CoinBindPresenter extends ListPresenter<CoinBindPresenter.CoinBindView, CoinBindInfo> {

    public CoinBindPresenter(CoinBindView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10510;
    }

    public interface CoinBindView extends ListView<CoinBindInfo> {
    }
}
