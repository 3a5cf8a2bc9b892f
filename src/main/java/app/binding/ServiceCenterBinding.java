/*
 * Abstract data-binding base for the app_activity_service_center3 layout. It holds one public
 * final reference for each view the layout names: header, body and footer containers, a list and a
 * scroll container, item and divider views, and the phone and contact sections with their buttons
 * and a QR code image. It also provides static factories, each of which resolves to one of the two
 * deprecated overloads. Those overloads call ViewDataBinding with this layout id and cast the
 * result, so callers get whatever concrete subclass the data-binding runtime registered for the
 * layout.
 */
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

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout onlineServiceLayout;

    public final ConstraintLayout faqLayout;

    public final ConstraintLayout feedbackLayout;

    /**
     * The btn-prefixed fields are typed TextView, so callers get only TextView methods on them.
     */
    public final TextView btnCallPhone;

    public final TextView btnCompanyWechat;

    public final TextView btnCopyWechat;

    public final TextView btnJoinQq;

    public final TextView btnSaveQrcode;

    public final ImageView qrcodeImage;

    public final TextView phoneOnlineText;

    public final TextView phoneTipText;

    public final TextView phoneText;

    public final ConstraintLayout qqGroupLayout;

    public final TextView qqGroupTipText;

    public final TextView qqGroupText;

    public final TextView qiWeiNameText;

    public final ConstraintLayout wechatLayout;

    public final TextView wechatTipText;

    public final TextView wechatText;

    public final ConstraintLayout clTitle;

    /**
     * Parameter order must match the order in which the concrete subclass passes views. Adjacent
     * parameters of the same type, such as the four tvItem texts or the four dividers, would still
     * compile if swapped but would bind the wrong views.
     */
    protected ServiceCenterBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clHeader, ConstraintLayout clBody, ConstraintLayout clFooter,
            ImageView ivBack, RecyclerView rvList, NestedScrollView scrollContent,
            TextView tvTitle, TextView tvSubtitle, TextView tvItem1, TextView tvItem2,
            TextView tvItem3, TextView tvItem4, View viewDivider1, View viewDivider2,
            View viewDivider3, View viewDivider4, ConstraintLayout contentLayout,
            ConstraintLayout onlineServiceLayout, ConstraintLayout faqLayout,
            ConstraintLayout feedbackLayout, TextView btnCallPhone, TextView btnCompanyWechat,
            TextView btnCopyWechat, TextView btnJoinQq, TextView btnSaveQrcode,
            ImageView qrcodeImage, TextView phoneOnlineText, TextView phoneTipText,
            TextView phoneText, ConstraintLayout qqGroupLayout, TextView qqGroupTipText,
            TextView qqGroupText, TextView qiWeiNameText, ConstraintLayout wechatLayout,
            TextView wechatTipText, TextView wechatText, ConstraintLayout clTitle) {
        // localFieldCount goes to ViewDataBinding to size its tracking of observable fields; the
        // assignments that follow only store references.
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
        this.contentLayout = contentLayout;
        this.onlineServiceLayout = onlineServiceLayout;
        this.faqLayout = faqLayout;
        this.feedbackLayout = feedbackLayout;
        this.btnCallPhone = btnCallPhone;
        this.btnCompanyWechat = btnCompanyWechat;
        this.btnCopyWechat = btnCopyWechat;
        this.btnJoinQq = btnJoinQq;
        this.btnSaveQrcode = btnSaveQrcode;
        this.qrcodeImage = qrcodeImage;
        this.phoneOnlineText = phoneOnlineText;
        this.phoneTipText = phoneTipText;
        this.phoneText = phoneText;
        this.qqGroupLayout = qqGroupLayout;
        this.qqGroupTipText = qqGroupTipText;
        this.qqGroupText = qqGroupText;
        this.qiWeiNameText = qiWeiNameText;
        this.wechatLayout = wechatLayout;
        this.wechatTipText = wechatTipText;
        this.wechatText = wechatText;
        this.clTitle = clTitle;
    }

    public static ServiceCenterBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and forwards to the four-argument
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ServiceCenterBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so no container layout params are
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceCenterBinding inflate(LayoutInflater inflater, Object component) {
        // The runtime picks the binding class by layout id; the cast relies on that class
        // extending ServiceCenterBinding.
        return (ServiceCenterBinding) ViewDataBinding.inflateInternal(inflater,
                                                               R.layout.app_activity_service_center3, null, false, component);
    }

    public static ServiceCenterBinding bind(View view) {
        // Uses the default component; view should be the root of an app_activity_service_center3
        // inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServiceCenterBinding bind(View view, Object component) {
        // The lookup is keyed by R.layout.app_activity_service_center3, so a view from another
        // layout will not yield this binding.
        return (ServiceCenterBinding) ViewDataBinding.bind(component, view, R.layout.app_activity_service_center3);
    }

    @Deprecated
    public static ServiceCenterBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // root and attachToRoot go to the inflater unchanged; when attachToRoot is false, root
        // only supplies layout params.
        return (ServiceCenterBinding) ViewDataBinding.inflateInternal(inflater,
                                                               R.layout.app_activity_service_center3, root, attachToRoot, component);
    }
}
