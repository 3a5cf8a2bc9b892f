/*
 * A list presenter for FaqInfo items fetched with command 806. It overrides the base URL with the
 * agreement URL and adds the static optType as optype to every request.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.FaqInfo;

import java.util.LinkedHashMap;

import api.AgreementUrls;

public class FaqListPresenter extends ListPresenter<FaqListPresenter.FaqView, FaqInfo> {
    /**
     * Static, so one value is shared by all instances. It is read each time decorateParams runs.
     */
    public static int optType = 1;

    public FaqListPresenter(FaqView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("optype", optType);
        return params;
    }

    @Override
    protected int getCmd() {
        return 806;
    }

    @Override
    protected String getBaseUrl() {
        return AgreementUrls.getUrl();
    }

    public interface FaqView extends ListPresenter.ListView<FaqInfo> {
    }
}
