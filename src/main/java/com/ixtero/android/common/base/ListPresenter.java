/*
 * Loads a paged list for one API command. refresh always asks for page 1 with lastid "0", while
 * loadPage asks for a given page and, after page 1, sends the last id from the previous result. A
 * single loading flag allows only one request at a time, and every response callback clears it.
 * Each result is parsed as CommonListInfo of the model type taken from the subclass's generic
 * arguments, passed through processResult, stored as lastInfo and reported to the ListView. Items
 * added with addRequestParam travel with every list request until clearRequestParams runs.
 */
package com.ixtero.android.common.base;

import android.text.TextUtils;

import com.ixtero.android.data.entity.CommonListInfo;

import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import model.RequestItem;
import callback.ResponseCallback;
import listener.JsonResultListener;
import listener.RequestStartListener;
import api.AgreementUrls;
import api.RequestBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public abstract class ListPresenter<V extends ListPresenter.ListView, M> extends BaseHandlerPresenter<V> {
    /**
     * Extra command items sent with each list request; null when none were added or after
     * clearRequestParams.
     */
    private ArrayList<RequestItem> requestParams;
    /**
     * Set only by onError, and cleared when the next request starts.
     */
    private boolean hasError = false;
    /**
     * Stays null unless the direct superclass is a parameterized type with at least two arguments;
     * getType then builds CommonListInfo with no type arguments.
     */
    private Type modelType;
    /**
     * Guards both loadPage and refresh, so a call made while a request is pending is ignored
     * rather than queued.
     */
    private boolean loading;
    /**
     * Last processed result; loadPage reads its lastId for pages after the first.
     */
    private CommonListInfo<M> lastInfo;

    /**
     * Creates the list on first use; adding the same cmd twice sends two items.
     */
    protected void addRequestParam(int cmd, LinkedHashMap<String, Object> params, ResponseCallback<?> callback) {
        if (requestParams == null) {
            requestParams = new ArrayList<>();
        }

        RequestItem requestItem = new RequestItem(cmd, params, callback);
        requestParams.add(requestItem);
    }

    protected void clearRequestParams() {
        if (requestParams != null) {
            requestParams.clear();
            requestParams = null;
        }
    }

    public ListPresenter() {
        this(null);
    }

    public ListPresenter(V view) {
        super(view);

        // Example: FooPresenter extends ListPresenter<FooView, Foo> gives Foo. A subclass of
        // FooPresenter sees the plain FooPresenter as its superclass, so modelType stays null.
        Type genericSuperclass = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = genericSuperclass instanceof ParameterizedType ? (ParameterizedType) genericSuperclass : null;
        if (parameterizedType != null && parameterizedType.getActualTypeArguments().length > 1) {
            this.modelType = parameterizedType.getActualTypeArguments()[1];
        }
    }

    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        return params;
    }

    protected CommonListInfo<M> processResult(CommonListInfo<M> unitCommonListInfo) {
        return unitCommonListInfo;
    }

    public void loadPage(final int page) {
        if (loading) {
            return;
        }
        loading = true;

        // Page 1 always sends "0"; later pages also fall back to "0" when there is no earlier
        // result or its lastId is empty.
        String lastId = "0";

        if (page != 1) {
            if (lastInfo != null && !TextUtils.isEmpty(lastInfo.getLastId())) {
                lastId = lastInfo.getLastId();
            }
        }

        RequestParams params = new RequestParams()
                .put("cmd", getCmd())
                .put("page", page)
                .put("lastid", lastId)
                .put("pagesize", getPageSize());

        RequestManager.getInstance()
                .execute(new RequestBuilder().setContext(context)
                        .setUrl(getBaseUrl())
                        .setParams(decorateParams((LinkedHashMap) params.build()))
                        .setRequestItems(requestParams)
                        .addCallback(getCmd(), new ResponseCallback<CommonListInfo<M>>() {
                            @Override
                            public void onSuccess(CommonListInfo<M> res, String message) {
                                // When the view is gone, the result is dropped and lastInfo is not
                                // updated.
                                if (view != null) {
                                    if (res != null) {
                                        CommonListInfo<M> info = processResult(res);

                                        // processResult must return non-null, since getHasNext is
                                        // read on it; any non-zero hasNext counts as more pages.
                                        lastInfo = info;
                                        ((ListView) view).onLoadMoreSuccess(info, info.getHasNext() != 0);
                                    } else {
                                        ((ListView) view).onLoadFailed(page);
                                    }
                                }
                                // Cleared even when the view is gone, so the presenter can load
                                // again later.
                                loading = false;
                            }

                            @Override
                            public void onFailure(String code) {
                                if (view != null) {
                                    ((ListView) view).onLoadFailed(page);
                                }
                                loading = false;
                            }

                            @Override
                            public void onError(String message) {
                                // Only onError sets hasError; onFailure reports the failed page
                                // without setting it.
                                hasError = true;
                                if (view != null) {
                                    ((ListView) view).onLoadFailed(page);
                                }
                                loading = false;
                            }

                            @Override
                            protected Type getType() {
                                // Describes CommonListInfo<modelType> so the callback can parse
                                // the list items as the model class.
                                return new ParameterizedType() {
                                    @Override
                                    public Type[] getActualTypeArguments() {
                                        if (modelType != null) {
                                            return new Type[]{modelType};
                                        } else {
                                            return new Type[]{};
                                        }
                                    }

                                    @Override
                                    public Type getOwnerType() {
                                        return null;
                                    }

                                    @Override
                                    public Type getRawType() {
                                        return CommonListInfo.class;
                                    }
                                };
                            }
                        })
                        .setOnRequestStartListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                // Cleared as each request starts, so hasError reflects only the
                                // latest request.
                                hasError = false;

                                // Only loadPage(1) asks the view for the first-page placeholder;
                                // refresh does not.
                                if (page == 1) {
                                    if (view != null) {
                                        ((ListView) view).onFirstPageRequestStart();
                                    }
                                }
                            }
                        })
                        .setOnResultListener(new JsonResultListener() {
                            @Override
                            public void onResult(int cmd, JSONObject json) {
                                if (view != null) {
                                    // Passes the raw result JSON to the onBizError hook, but only
                                    // while a view is attached.
                                    onBizError(cmd, json);
                                }
                            }
                        })
                        .build());
    }

    /**
     * Unlike loadPage, an empty result or onFailure reports onRefreshFailed, while onError reports
     * onLoadFailed(1).
     */
    public void refresh() {
        if (loading) {
            return;
        }

        loading = true;

        RequestParams params = new RequestParams()
                .put("cmd", getCmd())
                .put("page", 1)
                .put("lastid", "0")
                .put("pagesize", getPageSize());

        RequestManager.getInstance()
                .execute(new RequestBuilder().setContext(context)
                        .setUrl(getBaseUrl())
                        .setParams(decorateParams((LinkedHashMap) params.build()))
                        .setRequestItems(requestParams)
                        .addCallback(getCmd(), new ResponseCallback<CommonListInfo<M>>() {
                            @Override
                            public void onSuccess(CommonListInfo<M> res, String message) {
                                if (view != null) {
                                    if (res != null) {
                                        CommonListInfo<M> info = processResult(res);

                                        lastInfo = info;
                                        ((ListView) view).onRefreshSuccess(info, info.getHasNext() != 0);
                                    } else {
                                        ((ListView) view).onRefreshFailed();
                                    }
                                }
                                loading = false;
                            }

                            @Override
                            public void onFailure(String code) {
                                if (view != null) {
                                    ((ListView) view).onRefreshFailed();
                                }
                                loading = false;
                            }

                            @Override
                            public void onError(String message) {
                                hasError = true;
                                if (view != null) {
                                    ((ListView) view).onLoadFailed(1);
                                }
                                loading = false;
                            }

                            @Override
                            protected Type getType() {
                                return new ParameterizedType() {
                                    @Override
                                    public Type[] getActualTypeArguments() {
                                        if (modelType != null) {
                                            return new Type[]{modelType};
                                        } else {
                                            return new Type[]{};
                                        }
                                    }

                                    @Override
                                    public Type getOwnerType() {
                                        return null;
                                    }

                                    @Override
                                    public Type getRawType() {
                                        return CommonListInfo.class;
                                    }
                                };
                            }
                        })
                        .setOnRequestStartListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                hasError = false;
                            }
                        })
                        .setOnResultListener(new JsonResultListener() {
                            @Override
                            public void onResult(int cmd, JSONObject json) {
                                if (view != null) {
                                    onBizError(cmd, json);
                                }
                            }
                        })
                        .build());
    }

    /**
     * Sent as "cmd" and used to match the list callback; subclasses override the default 0.
     */
    protected int getCmd() {
        return 0;
    }

    public int getPageSize() {
        return 10;
    }

    protected String getBaseUrl() {
        return AgreementUrls.getApiUrl();
    }

    public boolean hasError() {
        return hasError;
    }

    /**
     * Ends the loading state, so the next loadPage or refresh is sent.
     */
    protected void stopLoading() {
        loading = false;
    }

    protected void onBizError(int cmd, JSONObject obj) {

    }

    /**
     * Posts to RequestManager's handler; if a load is still pending when the delay ends, that
     * refresh is skipped.
     */
    public void refreshDelayed(long delayMillis) {
        RequestManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ListPresenter.this.refresh();
            }
        }, delayMillis);
    }

    /**
     * Callbacks the presenter calls with list results; each hasMore is true when the result's
     * hasNext is non-zero.
     */
    public interface ListView<M> {
        void onFirstPageRequestStart();

        void onRefreshFailed();

        void onLoadMoreSuccess(CommonListInfo<M> info, boolean hasMore);

        void onRefreshSuccess(CommonListInfo<M> info, boolean hasMore);

        void onLoadFailed( int page);

        void onItemChanged(int position, M model);
    }
}
