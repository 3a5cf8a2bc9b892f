/*
 * Configures a ListPresenter to page messages with command 501 from AgreementUrls.getApiUrl,
 * sending the static opType as "optype".
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.MessageInfo;

import java.util.LinkedHashMap;

import api.AgreementUrls;

public class MessageListPresenter extends ListPresenter<MessageListPresenter.MessageListView, MessageInfo> {
	/**
	 * Static and shared by all instances; it starts at 1, and any change affects every later
	 * request from any instance.
	 */
	public static int opType = 1;

	public MessageListPresenter(MessageListView messageListView) {
		super(messageListView);
	}

	@Override
	protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
		params.put("optype", opType);
		return params;
	}

	@Override
	protected int getCmd() {
		return 501;
	}


	@Override
	protected String getBaseUrl() {
		return AgreementUrls.getApiUrl();
	}

	public interface MessageListView extends ListPresenter.ListView<MessageInfo> {

	}
}
