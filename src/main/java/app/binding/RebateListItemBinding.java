/*
 * View binding for the app_item_rebate_list row: a RelativeLayout root with an apply button, an
 * icon, time and title texts, and a divider view. inflate creates the row and passes it to bind.
 * bind resolves the five children in a fixed order and either returns a binding holding all of
 * them or throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.banma.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RebateListItemBinding implements ViewBinding {

    private final RelativeLayout root;

    public final Button btnApply;

    public final ImageView ivIcon;

    /**
     * Looked up by R.id.time, not by an id matching the field name.
     */
    public final TextView tvTime;

    public final TextView tvTitle;

    /**
     * Typed as plain View, so no cast is applied when it is found.
     */
    public final View viewLine;

    private RebateListItemBinding(RelativeLayout root, Button btnApply, ImageView ivIcon, TextView tvTime, TextView tvTitle, View viewLine) {
        this.root = root;
        this.btnApply = btnApply;
        this.ivIcon = ivIcon;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static RebateListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RebateListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params even when attachToParent is false; the view is added only
        // after inflation, and adding needs a non-null parent.
        View root = inflater.inflate(R.layout.app_item_rebate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is btn_apply, iv_icon, time, tv_title, view_line. For example, if the row has
     * btn_apply but lacks iv_icon, id is left at R.id.iv_icon and the exception names that
     * resource; later ids are not checked.
     */
    public static RebateListItemBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_apply;
            Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails this cast.
            return new RebateListItemBinding((RelativeLayout) rootView, btnApply, ivIcon, tvTime,
                    tvTitle, viewLine);
        }
        // Resolves the numeric id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
