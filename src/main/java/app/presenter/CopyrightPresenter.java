package app.presenter;

import com.ixtero.android.data.entity.CopyrightInfo;

import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import api.RequestBuilder;

/**
 * 版权页面Presenter
 */
public class CopyrightPresenter extends BasePresenter<CopyrightPresenter.CopyrightView> {
    public CopyrightPresenter(CopyrightView copyrightView) {
        super(copyrightView);
    }

    public void loadCopyright() {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10038)
                                .build())
                        .addCallback(10038, new ResponseCallback<CopyrightInfo>() {
                            @Override
                            public void onFailure(String msg) {
                                if (view != null) {
                                    view.showCopyright(null);
                                }
                            }

                            @Override
                            public void onSuccess(CopyrightInfo data, String msg) {
                                if (view != null) {
                                    view.showCopyright(data);
                                }
                            }
                        })
                        .build());
    }

    /**
     * May receive null, on failure or on a successful reply with no body.
     */
    public interface CopyrightView {
        void showCopyright(CopyrightInfo copyrightInfo);
    }
}
