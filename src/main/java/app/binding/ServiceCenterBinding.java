package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;

/**
 * Abstract holder for R.layout.app_activity_service_center3. All sixteen public view fields are
 * final and assigned once in the constructor.
 */
public abstract class ServiceCenterBinding extends ViewDataBinding {

    public final ConstraintLayout clHeader;

    public final ConstraintLayout clBody;

    public final ConstraintLayout clFooter;

    public final ImageView ivBack;

    public final RecyclerView rvList;

    public final NestedScrollView scrollContent;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final TextView tvItem1;

    public final TextView tvItem2;

    public final TextView tvItem3;

    public final TextView tvItem4;

    public final View viewDivider1;

    public final View viewDivider2;

    public final View viewDivider3;

    public final View viewDivider4;

    /**
     * Views are passed by position. Callers must keep this order: containers, back icon, list,
     * scroll view, texts, then dividers.
     */
    protected ServiceCenterBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clHeader, ConstraintLayout clBody, ConstraintLayout clFooter,
            ImageView ivBack, RecyclerView rvList, NestedScrollView scrollContent,
            TextView tvTitle, TextView tvSubtitle, TextView tvItem1, TextView tvItem2,
            TextView tvItem3, TextView tvItem4, View viewDivider1, View viewDivider2,
            View viewDivider3, View viewDivider4) {
        super(bindingComponent, root, localFieldCount);
        this.clHeader = clHeader;
        this.clBody = clBody;
        this.clFooter = clFooter;
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.scrollContent = scrollContent;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvItem4 = tvItem4;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
    }

    public static ServiceCenterBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ServiceCenterBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceCenterBinding inflate(LayoutInflater inflater, Object component) {
        return (ServiceCenterBinding) ViewDataBinding.inflateInternal(inflater,
                                                               R.layout.app_activity_service_center3, null, false, component);
    }

    public static ServiceCenterBinding bind(View view) {
        // Binds a view inflated elsewhere. It must come from app_activity_service_center3 for the
        // cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceCenterBinding bind(View view, Object component) {
        return (ServiceCenterBinding) ViewDataBinding.bind(component, view, R.layout.app_activity_service_center3);
    }

    @Deprecated
    public static ServiceCenterBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Every inflate path ends here with the fixed layout id.
        return (ServiceCenterBinding) ViewDataBinding.inflateInternal(inflater,
                                                               R.layout.app_activity_service_center3, root, attachToRoot, component);
    }
}
