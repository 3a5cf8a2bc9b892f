/*
 * Loads a TransferGameRecordInfo list through ListPresenter with command code 10125, adding no
 * parameters or result handling of its own.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.TransferGameRecordInfo;

public class TransferRecordPresenter extends ListPresenter<TransferRecordPresenter.TransferRecordView, TransferGameRecordInfo> {
    public TransferRecordPresenter(TransferRecordView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10125;
    }

    public interface TransferRecordView extends ListPresenter.ListView<TransferGameRecordInfo> {

    }
}
