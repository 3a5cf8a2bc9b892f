/*
 * Configures a ListPresenter to page FAQ entries with command 806 from AgreementUrls.getApiUrl,
 * tagging each request with the static opType as "optype".
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.FaqInfo;

import java.util.LinkedHashMap;

import api.AgreementUrls;

public class FaqPresenter extends ListPresenter<FaqPresenter.FaqView, FaqInfo> {
	/**
	 * Static, so a single value is shared by every instance; it is 0 until something assigns it.
	 */
	public static int opType;

	public FaqPresenter(FaqView faqView) {
		super(faqView);
	}

	@Override
	protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
		params.put("optype", opType);
		return params;
	}

	@Override
	protected int getCmd() {
		return 806;
	}

	@Override
	protected String getBaseUrl() {
		return AgreementUrls.getApiUrl();
	}

	public interface FaqView extends ListPresenter.ListView<FaqInfo> {
	}
}
