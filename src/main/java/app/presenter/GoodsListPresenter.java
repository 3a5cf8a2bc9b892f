/*
 * Loads the user's goods in one request keyed by cmd 10404 and hands the view two lists, or else
 * an empty state. The typed callback handles only failure. Success data is read in the JSON
 * listener, which parses the data field into a map of named lists.
 */
package app.presenter;

import com.ixtero.android.data.entity.GoodsInfoAndDate;
import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import callback.FailureCallback;
import listener.JsonResultListener;
import listener.RequestStartListener;
import api.RequestBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class GoodsListPresenter extends BaseHandlerPresenter<GoodsListPresenter.GoodsListView> {

    public void loadGoodsList() {
        RequestManager.getInstance().execute(new RequestBuilder()
                .withTag(tag)
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 10404)
                        .build())
                .addCallback(10404, new FailureCallback() {
                    // Any request failure, whatever its message, shows the empty state.
                    @Override
                    public void onFailure(String errorMsg) {
                        view.showEmptyState();
                    }

                })
                .setRequestListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.onRequestStart();
                    }
                })
                .setJsonListener(new JsonResultListener() {
                    @Override
                    public void onResult(int state, JSONObject json) {
                        // Only results for state 10404 are handled; any other state is ignored.
                        if (state == 10404) {
                            Map<String, ArrayList<GoodsInfoAndDate>> goodsInfoMap = GoodsInfoAndDate.parseFromJson(json.optString("data"));
                            // Both keys must be present, so a response with only selllist shows
                            // the empty state rather than half the data. buylist is passed first
                            // as purchaseList and selllist second.
                            if (goodsInfoMap.containsKey("selllist") && goodsInfoMap.containsKey("buylist")) {
                                ArrayList<GoodsInfoAndDate> purchaseList = goodsInfoMap.get("buylist");
                                ArrayList<GoodsInfoAndDate> salesList = goodsInfoMap.get("selllist");
                                view.showGoodsList(purchaseList, salesList);
                            } else {
                                view.showEmptyState();
                            }
                        }
                    }
                })
                .build()
        );

    }

    public GoodsListPresenter(GoodsListView view) {
        super(view);
    }

    /**
     * Receives the two parsed lists or the empty state, plus the request-start event.
     */
    public interface GoodsListView {
        void showGoodsList(ArrayList<GoodsInfoAndDate> purchaseList, ArrayList<GoodsInfoAndDate> salesList);
        void showEmptyState();
        void onRequestStart();
    }
}
