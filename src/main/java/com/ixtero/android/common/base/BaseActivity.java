/*
 * Base activity that records itself in ActivityStack from onCreate to onDestroy. It sets its
 * content from createContentView or else getLayoutId, then styles the status bar through
 * ImmersionBar. It also forwards permission results to one registered callback.
 */
package com.ixtero.android.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtero.android.R;

import app.config.ActivityStack;
import util.ToastUtils;

/**
 * 应用基础类
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Only one callback is held; each call to setPermissionCallback replaces the previous one.
     */
    private ActivityCompat.OnRequestPermissionsResultCallback permissionCallback;

    /**
     * 获取内容布局id
     */
    protected int getLayoutId() {
        // Zero means no layout, and onCreate then skips setContentView.
        return 0;
    }

    /**
     * A non-null view here takes precedence over getLayoutId.
     */
    protected View createContentView() {
        return null;
    }

    /**
     * True lays the title bar under a transparent status bar; false gives the status bar the
     * colour common_c1 and makes the content fit the system windows.
     */
    protected boolean isTitleBarImmersive() {
        return true;
    }

    public void onPostCreate2() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //存储当前activity
        ActivityStack.getInstance().push(this);

        //设置界面布局
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else {
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                setContentView(layoutId);
            }
        }

        // The lookup comes after setContentView, since before it findViewById finds nothing;
        // layout_titlebar is preferred, and app_view_title is the fallback.
        ViewGroup titleBar = findViewById(R.id.layout_titlebar);
        if (titleBar == null) {
            titleBar = findViewById(R.id.app_view_title);
        }
        if (isTitleBarImmersive()) {
            //设置沉浸式
            ImmersionBar.with(this)
                    .titleBar(titleBar)
                    .statusBarDarkFont(true)
                    .init();

        } else {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.common_c1)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .init();
            if (titleBar != null) {
                // Gives the title bar the same colour as the status bar so the two read as one
                // strip.
                titleBar.setBackgroundColor(getResources().getColor(R.color.common_c1));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除当前activity
        ActivityStack.getInstance().remove(this);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void setPermissionCallback(ActivityCompat.OnRequestPermissionsResultCallback callback) {
        permissionCallback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback != null) {
            permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, and the keyboard is left as it is.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
