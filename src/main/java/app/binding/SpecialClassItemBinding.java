/*
 * View binding for the app_item_special_class row: a RelativeLayout root with a LinearLayout
 * container and a class-name TextView. inflate creates the row and hands it to bind, which finds
 * both children or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.banma.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpecialClassItemBinding implements ViewBinding {

    private final RelativeLayout root;

    public final LinearLayout layoutClass;

    public final TextView tvClassName;

    private SpecialClassItemBinding(RelativeLayout root, LinearLayout layoutClass, TextView tvClassName) {
        this.root = root;
        this.layoutClass = layoutClass;
        this.tvClassName = tvClassName;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static SpecialClassItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpecialClassItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the row to parent afterwards; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.app_item_special_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * layout_class is checked before tv_class_name, so a row lacking both reports layout_class.
     */
    public static SpecialClassItemBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layout_class;
            LinearLayout layoutClass = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutClass == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            // The root view must be a RelativeLayout for this cast to succeed.
            return new SpecialClassItemBinding((RelativeLayout) rootView, layoutClass, tvClassName);
        }
        // id holds the lookup that failed, resolved here to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
