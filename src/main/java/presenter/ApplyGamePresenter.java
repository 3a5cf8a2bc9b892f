/*
 * Presenter that sends one request with the game name and reports the outcome to its view; the
 * request is tagged with the presenter's tag.
 */
package presenter;

import api.RequestBuilder;
import callback.ResponseCallback;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;

/**
 * Asks for a game to be added to the store (10012).
 */
public class ApplyGamePresenter extends BasePresenter<ApplyGamePresenter.ApplyGameView> {

    public ApplyGamePresenter(ApplyGameView view) {
        super(view);
    }

    /**
     * gameName is sent as given, with no check for null or empty.
     */
    public void submitApply(String gameName) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10012)
                        .put("gamename", gameName)
                        .build())
                .addCallback(10012, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // The view may be gone when the response arrives, so each callback checks
                        // it first; the data string of a success is ignored.
                        if (view != null) {
                            view.onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.onSubmitFailed(message);
                        }
                    }
                })
                .build());
    }

    public interface ApplyGameView {
        void hideLoading();

        void onSubmitSuccess();

        void onSubmitFailed(String message);
    }
}
