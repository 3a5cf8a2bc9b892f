/*
 * Shows a list of GoodsInfoAndDate items that the caller hands in. newInstance stores the list in
 * the fragment arguments, readArguments restores it into goodsList, and createPresenter passes
 * that list on to GoodsPresenter2 along with this fragment as its view.
 */
package app.ui.fragment;

import android.os.Bundle;

import adapter.GoodsAdapter2;
import app.presenter.GoodsPresenter2;
import com.ixtero.android.data.entity.GoodsInfoAndDate;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends com.ixtero.android.common.base.BaseListFragment<GoodsPresenter2, GoodsInfoAndDate> implements GoodsPresenter2.GoodsView {

    private List<GoodsInfoAndDate> goodsList;

    @Override
    protected GoodsAdapter2 createAdapter() {
        return new GoodsAdapter2();
    }

    public static GoodsListFragment newInstance(ArrayList<GoodsInfoAndDate> list) {
        GoodsListFragment fragment = new GoodsListFragment();

        Bundle args = new Bundle();
        // The key "goodsList" must match the key that readArguments reads back.
        args.putParcelableArrayList("goodsList", list);
        fragment.setArguments(args);
        //这里返回fragment对象
        return fragment;
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            goodsList = args.getParcelableArrayList("goodsList");
        } else {
            // With no arguments the presenter gets an empty list instead of null.
            goodsList = new ArrayList<>();
        }
        // goodsList is already set before the base class's own argument handling runs.
        super.readArguments();
    }

    @Override
    public String getEmptyText() {
        return super.getEmptyText();
    }

    /**
     * The request-start, empty and request-end callbacks are empty, so these events change nothing
     * extra in this fragment.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public GoodsPresenter2 createPresenter() {
        return new GoodsPresenter2(this, goodsList);
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public String getHeaderText() {
        return "暂无交易信息";
    }
}
