/*
 * Base MVP activity that creates its presenter once BaseActivity's onCreate has set the content
 * view. It then forwards the lifecycle calls and activity results to the presenter. Each forward
 * checks for null, so createPresenter may return null.
 */
package com.ixtero.android.common.base;

import android.content.Intent;
import android.os.Bundle;

import mvp.BasePresenter;

/**
 * 基础MVP界面
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This hook runs before createPresenter so a subclass can prepare state the presenter
        // reads.
        beforePresenterCreate();

        presenter = createPresenter();
        if (presenter != null) {
            // The presenter's own onCreate runs only after the field is assigned, so getPresenter
            // is already valid inside it.
            presenter.onCreate();
        }
    }

    /**
     * 创建Presenter
     */
    public abstract P createPresenter();

    protected void beforePresenterCreate() {

    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy, while the activity is still in
        // ActivityStack.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

}
