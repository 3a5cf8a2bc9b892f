/*
 * View binding for app_activity_main: a RelativeLayout root that holds a FrameLayout page
 * container and a HomeBottomBar. inflate builds the tree and delegates to bind, which looks up
 * each required child and throws if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.banma.android.R;
import com.ixtero.android.ui.widget.bottombar.HomeBottomBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {

    private final RelativeLayout root;

    public final FrameLayout mainPager;

    public final HomeBottomBar viewBottombar;

    private MainActivityBinding(RelativeLayout root, FrameLayout mainPager, HomeBottomBar viewBottombar) {
        this.root = root;
        this.mainPager = mainPager;
        this.viewBottombar = viewBottombar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so parent only supplies layout params, then adds the view
        // itself; with attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.app_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in order, main_pager then view_bottombar; if main_pager is missing, the
     * message names it and the bottom bar is never searched.
     */
    public static MainActivityBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.main_pager;
            FrameLayout mainPager = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainPager == null) {
                break missingId;
            }

            id = R.id.view_bottombar;
            HomeBottomBar viewBottombar = (HomeBottomBar) ViewBindings.findChildViewById(rootView, id);
            if (viewBottombar == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new MainActivityBinding((RelativeLayout) rootView, mainPager, viewBottombar);
        }
        // id still holds the id that was being searched when the break happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
