/*
 * Maps the views of app_activity_service_center3 into the fields of ServiceCenterBinding; the
 * layout binds no data. mapBindings scans the tree once and places each view with an id from
 * sViewsWithIds in its slot. The private constructor then passes those slots, cast to their widget
 * types, to the superclass in slot order. From then on the binding tracks only a dirty flag:
 * invalidateAll raises it and requests a rebind, and executeBindings lowers it without changing
 * any view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds ServiceCenterBinding from the root of app_activity_service_center3, with each view found by its id.
 */
public class ServiceCenterAlternateActivityBinding extends ServiceCenterBinding {

    /**
     * Pairs 37 view ids with slots 1 to 37, leaving slot 0 for the root. Slot order matches the
     * superclass parameter order. For example, cl_title is slot 37 and so becomes the last
     * argument, cast to ConstraintLayout. Ids listed here are resolved by mapBindings. A view
     * whose id is missing from the table gets no slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.cl_body, 2);
        sViewsWithIds.put(R.id.cl_footer, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.scroll_content, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_subtitle, 8);
        sViewsWithIds.put(R.id.tv_item1, 9);
        sViewsWithIds.put(R.id.tv_item2, 10);
        sViewsWithIds.put(R.id.tv_item3, 11);
        sViewsWithIds.put(R.id.tv_item4, 12);
        sViewsWithIds.put(R.id.view_divider1, 13);
        sViewsWithIds.put(R.id.view_divider2, 14);
        sViewsWithIds.put(R.id.view_divider3, 15);
        sViewsWithIds.put(R.id.view_divider4, 16);
        sViewsWithIds.put(R.id.content_layout, 17);
        sViewsWithIds.put(R.id.layout_online_customer_service, 18);
        sViewsWithIds.put(R.id.layout_faq, 19);
        sViewsWithIds.put(R.id.layout_feedback, 20);
        sViewsWithIds.put(R.id.btn_call_service_phone, 21);
        sViewsWithIds.put(R.id.btn_company_service_wechat, 22);
        sViewsWithIds.put(R.id.btn_copy_wechat_info, 23);
        sViewsWithIds.put(R.id.btn_join_qq_group, 24);
        sViewsWithIds.put(R.id.btn_save_wechat_qrcode_img, 25);
        sViewsWithIds.put(R.id.qrcode_image, 26);
        sViewsWithIds.put(R.id.phone_online_text, 27);
        sViewsWithIds.put(R.id.phone_tip_text, 28);
        sViewsWithIds.put(R.id.phone_text, 29);
        sViewsWithIds.put(R.id.qq_group_layout, 30);
        sViewsWithIds.put(R.id.qq_group_tip_text, 31);
        sViewsWithIds.put(R.id.qq_group_text, 32);
        sViewsWithIds.put(R.id.qi_wei_name_text, 33);
        sViewsWithIds.put(R.id.wechat_layout, 34);
        sViewsWithIds.put(R.id.wechat_tip_text, 35);
        sViewsWithIds.put(R.id.wechat_text, 36);
        sViewsWithIds.put(R.id.cl_title, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ServiceCenterAlternateActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots are needed: slot 0 for the root and slots 1 to 37 from the table. Adding an id
        // to the table without raising this count leaves its slot outside the array. The null
        // argument means no included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    private ServiceCenterAlternateActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches what the layout holds at that slot. For example, slot 26
        // (qrcode_image) is cast to ImageView and slot 30 (qq_group_layout) to ConstraintLayout. A
        // mismatch between the layout and a cast throws ClassCastException when the binding is
        // built. The leading 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            );
        // The root ConstraintLayout sits in slot 0 and is kept in mboundView0. Its tag is cleared,
        // and setRootTag then records this binding on root so the binding can be found again from
        // the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It lowers the dirty flag from its all-bits initial value
        // to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lowest bit is the only one used here, because the layout has neither
                // variables nor observed fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use. It
            // answers true from construction or invalidation until the next pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every notification. With a local field count of 0 there is nothing to
        // observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flag to 0, and
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
