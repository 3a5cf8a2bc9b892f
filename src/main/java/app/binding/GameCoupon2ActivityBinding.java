/*
 * Abstract data-binding base for the app_activity_game_coupon2 layout. It exposes the layout's
 * coupon containers, refresh container, coupon views and text views as public final fields, and it
 * offers static factories. Every inflate and bind overload ends in one of the two deprecated
 * methods, which call ViewDataBinding with this layout id and cast the result. Callers therefore
 * receive whatever concrete subclass the data-binding runtime registered for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.banma.android.R;
import com.ixtero.android.ui.widget.container.GameCoupon2View;
import com.ixtero.android.ui.widget.container.GameCoupon3View;
import com.ixtero.android.ui.widget.container.GameCouponView;

public abstract class GameCoupon2ActivityBinding extends ViewDataBinding {

    public final ConstraintLayout clCoupon1;

    public final ConstraintLayout clCoupon2;

    public final ConstraintLayout clCoupon3;

    public final ConstraintLayout clCoupon4;

    public final SwipeRefreshLayout swipeRefresh;

    public final GameCouponView gameCouponView;

    public final GameCoupon2View gameCoupon2View;

    /**
     * Same type as gameCoupon2View but a separate field, set independently by the constructor.
     */
    public final GameCoupon2View gameCoupon2ViewAlt;

    public final GameCoupon3View gameCoupon3View;

    public final TextView tvCouponTitle;

    public final TextView tvCouponDesc;

    public final TextView tvCouponTime;

    public final TextView tvCouponAmount;

    /**
     * Subclasses pass in the views they mapped; localFieldCount goes to ViewDataBinding, which
     * sizes its observable-field tracking from it.
     */
    protected GameCoupon2ActivityBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clCoupon1, ConstraintLayout clCoupon2, ConstraintLayout clCoupon3,
            ConstraintLayout clCoupon4, SwipeRefreshLayout swipeRefresh,
            GameCouponView gameCouponView, GameCoupon2View gameCoupon2View,
            GameCoupon2View gameCoupon2ViewAlt, GameCoupon3View gameCoupon3View,
            TextView tvCouponTitle, TextView tvCouponDesc, TextView tvCouponTime,
            TextView tvCouponAmount) {
        super(bindingComponent, root, localFieldCount);
        this.clCoupon1 = clCoupon1;
        this.clCoupon2 = clCoupon2;
        this.clCoupon3 = clCoupon3;
        this.clCoupon4 = clCoupon4;
        this.swipeRefresh = swipeRefresh;
        this.gameCouponView = gameCouponView;
        this.gameCoupon2View = gameCoupon2View;
        this.gameCoupon2ViewAlt = gameCoupon2ViewAlt;
        this.gameCoupon3View = gameCoupon3View;
        this.tvCouponTitle = tvCouponTitle;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponTime = tvCouponTime;
        this.tvCouponAmount = tvCouponAmount;
    }

    public static GameCoupon2ActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GameCoupon2ActivityBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameCoupon2ActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and attachToRoot false; the cast relies on the class registered for
        // this layout id extending this one.
        return (GameCoupon2ActivityBinding) ViewDataBinding.inflateInternal(inflater,
                                                               R.layout.app_activity_game_coupon2, null, false, component);
    }

    public static GameCoupon2ActivityBinding bind(View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameCoupon2ActivityBinding bind(View view, Object component) {
        // The lookup is keyed by R.layout.app_activity_game_coupon2, so view is expected to be the
        // root of that layout.
        return (GameCoupon2ActivityBinding) ViewDataBinding.bind(component, view, R.layout.app_activity_game_coupon2);
    }

    @Deprecated
    public static GameCoupon2ActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // root and attachToRoot go to the inflater unchanged; when attachToRoot is false, root
        // only supplies layout params.
        return (GameCoupon2ActivityBinding) ViewDataBinding.inflateInternal(inflater,
                                                               R.layout.app_activity_game_coupon2, root, attachToRoot, component);
    }
}
