/*
 * Lets a screen supply its content as a data-binding object. onCreate takes the subclass's
 * binding, or inflates one from getLayoutResId when that returns null. It then passes the
 * binding's root to the parent class's setContentView, which wraps it under the title bar.
 */
package com.ixtero.android.ui2.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mvp.BasePresenter;

public abstract class BaseBindingTitleActivity<Binding extends ViewDataBinding,
        P extends BasePresenter<?>> extends BaseTitleActivity<P> {

    protected Binding binding;

    protected abstract Binding createBinding();

    protected int getLayoutResId(){
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        // A null binding with a zero layout id leaves no content view set, and isActivityAlive
        // then reports false.
        if(binding==null){
            int layoutId = getLayoutResId();
            if(layoutId!=0){
                binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
            }
        }
        if(binding!=null)
            setContentView(binding.getRoot());
    }

    /**
     * Made final so subclasses give their layout only through the binding.
     */
    @Override
    protected final View createContentView() {
        return super.createContentView();
    }

    @Override
    protected final int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public boolean isActivityAlive() {
        return super.isActivityAlive() && binding!=null;
    }
}
