package presenter;

import mvp.BasePresenter;

/**
 * The wallet detail screen's presenter type. The screen creates none: its tabs load their own
 * lists.
 */
public class WalletDetailPresenter extends BasePresenter<Object> {

    public WalletDetailPresenter(Object view) {
        super(view);
    }
}
