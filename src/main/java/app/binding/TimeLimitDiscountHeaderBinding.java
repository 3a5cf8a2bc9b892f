/*
 * View binding for the app_view_header_time_limit_discount header: a LinearLayout root with a
 * content LinearLayout, a countdown text and a description text. inflate builds the header and
 * passes it to bind. bind requires all three children and throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.banma.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeLimitDiscountHeaderBinding implements ViewBinding {

    private final LinearLayout root;

    /**
     * Same type as root but a separate view, found by id under root.
     */
    public final LinearLayout llContent;

    public final TextView tvCountDown;

    public final TextView tvDiscountDesc;

    private TimeLimitDiscountHeaderBinding(LinearLayout root, LinearLayout llContent, TextView tvCountDown, TextView tvDiscountDesc) {
        this.root = root;
        this.llContent = llContent;
        this.tvCountDown = tvCountDown;
        this.tvDiscountDesc = tvDiscountDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TimeLimitDiscountHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimeLimitDiscountHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; the view is added afterwards when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.app_view_header_time_limit_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is ll_content, tv_count_down, tv_discount_desc. For example, if only
     * tv_discount_desc is absent, the first two lookups succeed, id ends at R.id.tv_discount_desc
     * and the exception message carries that resource name.
     */
    public static TimeLimitDiscountHeaderBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_discount_desc;
            TextView tvDiscountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountDesc == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new TimeLimitDiscountHeaderBinding((LinearLayout) rootView, llContent, tvCountDown,
                    tvDiscountDesc);
        }
        // getResourceName turns the numeric id left by the failed lookup into a readable name for
        // the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
