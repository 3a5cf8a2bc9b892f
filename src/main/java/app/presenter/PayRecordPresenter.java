/*
 * Pages payment records with command 207, sending the requests to AgreementUrls.getSdkBaseUrl()
 * through the getBaseUrl override.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.PayRecordInfo;

import api.AgreementUrls;

public class PayRecordPresenter extends ListPresenter<PayRecordPresenter.PayRecordView, PayRecordInfo> {
    public PayRecordPresenter(PayRecordView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 207;
    }

    @Override
    protected String getBaseUrl() {
        return AgreementUrls.getSdkBaseUrl();
    }

    public interface PayRecordView extends ListPresenter.ListView<PayRecordInfo> {
    }
}
