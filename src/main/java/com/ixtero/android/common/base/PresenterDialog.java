/*
 * A dialog that owns a presenter while it is shown. show creates one through createPresenter and
 * calls its onCreate, and dismiss calls onDestroy before closing.
 */
package com.ixtero.android.common.base;

import android.app.Dialog;
import android.content.Context;

import mvp.BasePresenter;

public abstract class PresenterDialog<P extends BasePresenter> extends Dialog {
    protected P presenter;

    @Override
    public void dismiss() {
        if (presenter != null) {
            presenter.onDestroy();
        }

        super.dismiss();
    }

    @Override
    public void show() {
        super.show();

        // Created after super.show, so every show gets a new presenter; the default null means no
        // presenter.
        presenter = createPresenter();

        if (presenter != null) {
            presenter.onCreate();
        }
    }

    protected P createPresenter(){
        return null;
    }

    public PresenterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
