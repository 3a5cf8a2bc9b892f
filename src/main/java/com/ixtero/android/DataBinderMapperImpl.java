/*
 * Maps the app's layout resources to their generated binding classes for the androidx data binding
 * runtime. A static table gives each registered R.layout id a small index from 1 to 94, and every
 * lookup starts there. getLayoutId turns a root view tag of the form "layout/<name>_0" into a
 * resource id by reflection. The two getDataBinder overloads turn a resource id and its inflated
 * root view or views into a binding object: they find the index, check the root tag against the
 * exact string expected for that layout, and construct the matching class. The single-view path
 * splits the indices into blocks of 50 handled by two private factory methods, and the view-array
 * path handles a fixed subset directly, so a layout added to the table also needs a case in the
 * right switch.
 */
package com.ixtero.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.AboutUsActivityBinding;
import app.binding.AccountCancellationActivityBinding;
import app.binding.AccountSecurityActivityBinding;
import app.binding.ApplyGameActivityBinding;
import app.binding.ApplySellRoleActivityBinding;
import app.binding.RollOutTransferBinding;
import app.binding.BindPhoneActivityBinding;
import app.binding.BuyRoleHomePageActivityBinding;
import app.binding.ChargeActivityBinding;
import app.binding.ChargeDetailActivityBinding;
import app.binding.CommonList2ActivityBinding;
import app.binding.FeedbackActivityBinding;
import app.binding.FindAccountActivityBinding;
import app.binding.FindAccountByPhoneActivityBinding;
import app.binding.FindAccountByRechargeActivityBinding;
import app.binding.FindAccountResultActivityBinding;
import app.binding.FindPwdActivityBinding;
import app.binding.GameCouponActivityBinding;
import app.binding.GameDetailActivityBinding;
import app.binding.GameWebActivityBinding;
import app.binding.GameWelfareApplyActivityBinding;
import app.binding.GameWelfareDetailActivityBinding;
import app.binding.GetSmsOnlyActivityBinding;
import app.binding.IdentityCollectActivityBinding;
import app.binding.LoginByAccountActivityBinding;
import app.binding.LoginByPhoneActivityBinding;
import app.binding.ModifyNicknameActivityBinding;
import app.binding.ModifyPwdActivityBinding;
import app.binding.ModifyPwdByPhoneActivityBinding;
import app.binding.MyBuyRoleCollectActivityBinding;
import app.binding.MyCouponActivityBinding;
import app.binding.MyGiftActivityBinding;
import app.binding.RansomResultActivityBinding;
import app.binding.RebateApplyDetailActivityBinding;
import app.binding.RebindPhoneActivityBinding;
import app.binding.RecycleResultActivityBinding;
import app.binding.ContentTabBinding;
import app.binding.RecycleSubAccountDetailActivityBinding;
import app.binding.RedeemCodeActivityBinding;
import app.binding.RegisterActivityBinding;
import app.binding.ReportDiscountActivityBinding;
import app.binding.RoleTradeHistoryActivityBinding;
import app.binding.SearchBinding;
import app.binding.SearchRoleActivityBinding;
import app.binding.SearchTransferGameActivityBinding;
import app.binding.SellRoleHomePageActivityBinding;
import app.binding.ServiceCenterActivityBinding2;
import app.binding.ServiceCenterAlternateActivityBinding;
import app.binding.SettingActivityBinding;
import app.binding.TradeDetailActivityBinding;
import app.binding.TradeResultActivityBinding;
import app.binding.TransferGameCenterActivityBinding;
import app.binding.TransferGameDetailActivityBinding;
import app.binding.CommonListBinding;
import app.binding.CommonListNoRefreshBinding;
import app.binding.BuyerNoticeDialogBinding;
import app.binding.DatePickerBinding;
import app.binding.LoginHelpDialogBinding;
import app.binding.ModifyPriceDialogBinding;
import app.binding.QiwechatCustomerServiceDialogBinding;
import app.binding.RecycleRuleDialogBinding;
import app.binding.SellerNoticeDialogBinding;
import app.binding.KnownTipBinding;
import app.binding.HomeMarketFragmentBinding;
import app.binding.HomeMineBinding;
import app.binding.FiltrationCoinDetailItemBinding;
import app.binding.GameDetailBannerNormalItemBinding;
import app.binding.VideoPlayerBinding;
import app.binding.GameSellRoleListItemBinding;
import app.binding.GameWelfareDetailItemBinding;
import app.binding.HomeMineCommentItemBinding;
import app.binding.HomeNewGameItemBinding;
import app.binding.MyGiftItemBinding;
import app.binding.RecycleOrRansomGameSubAccountItemBinding;
import app.binding.RecycleOrRansomSubAccountItemBinding;
import app.binding.AppIconNameBinding;
import app.binding.SelectTransferGameItemBinding;
import app.binding.SellRoleListItemBinding;
import app.binding.TransferGameRecordItemBinding;
import app.binding.CommentViewBinding;
import app.binding.ContentCardBinding;
import app.binding.ExclusiveActivityViewBinding;
import app.binding.GameDetailViewBinding;
import app.binding.GameDetailBannerViewBinding;
import app.binding.GameDetailPageEntryViewBinding;
import app.binding.HomeClassViewBinding;
import app.binding.HomeMineMyGameViewBinding;
import app.binding.HomeNewUserCouponViewBinding;
import app.binding.HomeNewUserCouponFloatViewBinding;
import app.binding.OthersPlayingViewBinding;
import app.binding.SearchEntryBinding;
import app.binding.SearchAppEditViewBinding;
import app.binding.TopUpRebateViewBinding;
import app.binding.TradingViewBinding;

/**
 * Callers only ever get back resource ids, names or binding objects. The 1-to-94 index is an
 * internal key shared by layoutIndexes and the case labels below, so each number has to mean the
 * same layout in every place it appears.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are indices from 1 to 94. SparseIntArray.get
     * returns 0 for a key that was never put, so 0 is reserved to mean "not registered" and every
     * method below tests for a value above 0. The constructor argument is only an initial
     * capacity; the array still grows if more entries are put.
     */
    private static final SparseIntArray layoutIndexes = new SparseIntArray(94);

    static {
        // Numbering starts at 1 so that no registered layout can be confused with the 0 returned
        // for an unknown id. This index, 1, is the case label that builds the binding for this
        // layout in createBindingsForFirstGroup.
        layoutIndexes.put(R.layout.app_activity_about_us, 1);
        layoutIndexes.put(R.layout.app_activity_account_cancellation, 2);
        layoutIndexes.put(R.layout.app_activity_account_security, 3);
        layoutIndexes.put(R.layout.app_activity_apply_game, 4);
        // Several layout names end in a digit such as 2 or 3. The digit is part of the R.layout
        // field name and of the tag string each case compares against, so the two spellings must
        // stay identical or the tag check throws.
        layoutIndexes.put(R.layout.app_activity_apply_sell_role2, 5);
        layoutIndexes.put(R.layout.app_activity_apply_transfer_game, 6);
        layoutIndexes.put(R.layout.app_activity_bind_phone, 7);
        layoutIndexes.put(R.layout.app_activity_buy_role_home_page, 8);
        layoutIndexes.put(R.layout.app_activity_charge, 9);
        layoutIndexes.put(R.layout.app_activity_charge_detail, 10);
        layoutIndexes.put(R.layout.app_activity_common_list2, 11);
        layoutIndexes.put(R.layout.app_activity_feedback, 12);
        layoutIndexes.put(R.layout.app_activity_find_account, 13);
        layoutIndexes.put(R.layout.app_activity_find_account_by_phone, 14);
        layoutIndexes.put(R.layout.app_activity_find_account_by_recharge, 15);
        layoutIndexes.put(R.layout.app_activity_find_account_result, 16);
        layoutIndexes.put(R.layout.app_activity_find_pwd2, 17);
        layoutIndexes.put(R.layout.app_activity_game_coupon2, 18);
        layoutIndexes.put(R.layout.app_activity_game_detail3, 19);
        layoutIndexes.put(R.layout.app_activity_game_web, 20);
        layoutIndexes.put(R.layout.app_activity_game_welfare_apply2, 21);
        layoutIndexes.put(R.layout.app_activity_game_welfare_detail2, 22);
        layoutIndexes.put(R.layout.app_activity_get_sms_only, 23);
        layoutIndexes.put(R.layout.app_activity_identity_collect2, 24);
        layoutIndexes.put(R.layout.app_activity_login_by_account2, 25);
        layoutIndexes.put(R.layout.app_activity_login_by_phone2, 26);
        layoutIndexes.put(R.layout.app_activity_modify_nickname, 27);
        layoutIndexes.put(R.layout.app_activity_modify_pwd, 28);
        layoutIndexes.put(R.layout.app_activity_modify_pwd_by_phone, 29);
        layoutIndexes.put(R.layout.app_activity_my_buy_role_collect, 30);
        layoutIndexes.put(R.layout.app_activity_my_coupon, 31);
        layoutIndexes.put(R.layout.app_activity_my_gift, 32);
        layoutIndexes.put(R.layout.app_activity_ransom_result, 33);
        layoutIndexes.put(R.layout.app_activity_rebate_apply_detail, 34);
        layoutIndexes.put(R.layout.app_activity_rebind_phone, 35);
        layoutIndexes.put(R.layout.app_activity_recycle_result, 36);
        layoutIndexes.put(R.layout.app_activity_recycle_sub_account, 37);
        layoutIndexes.put(R.layout.app_activity_recycle_sub_account_detail, 38);
        layoutIndexes.put(R.layout.app_activity_redeem_code, 39);
        layoutIndexes.put(R.layout.app_activity_register2, 40);
        layoutIndexes.put(R.layout.app_activity_report_discount2, 41);
        layoutIndexes.put(R.layout.app_activity_role_trade_history, 42);
        layoutIndexes.put(R.layout.app_activity_search_app2, 43);
        layoutIndexes.put(R.layout.app_activity_search_role, 44);
        layoutIndexes.put(R.layout.app_activity_search_transfer_game, 45);
        layoutIndexes.put(R.layout.app_activity_sell_role_home_page, 46);
        layoutIndexes.put(R.layout.app_activity_service_center2, 47);
        layoutIndexes.put(R.layout.app_activity_service_center3, 48);
        layoutIndexes.put(R.layout.app_activity_setting2, 49);
        layoutIndexes.put(R.layout.app_activity_trade_detail2, 50);
        // Index 50 is the last one that (index - 1) / 50 sends to createBindingsForFirstGroup,
        // since 49 / 50 is 0.
        layoutIndexes.put(R.layout.app_activity_trade_result, 51);
        // Index 51 opens the second block: (51 - 1) / 50 is 1, so it and every later index up to
        // 94 are built by createBindingsForSecondGroup.
        layoutIndexes.put(R.layout.app_activity_transfer_game_center, 52);
        layoutIndexes.put(R.layout.app_activity_transfer_game_detail, 53);
        // Entries are listed in layout-name order and the indices follow that order; only the
        // pairing of each id with its case number matters when the code runs, and inserting a name
        // in the middle would mean renumbering every later entry and its case labels.
        layoutIndexes.put(R.layout.app_common_list, 54);
        layoutIndexes.put(R.layout.app_common_list_no_refresh, 55);
        layoutIndexes.put(R.layout.app_dialog_buyer_notice, 56);
        layoutIndexes.put(R.layout.app_dialog_game_order_tip, 57);
        layoutIndexes.put(R.layout.app_dialog_login_help2, 58);
        layoutIndexes.put(R.layout.app_dialog_modify_price_for_role_trade, 59);
        layoutIndexes.put(R.layout.app_dialog_qiwechat_customer_service, 60);
        layoutIndexes.put(R.layout.app_dialog_recycle_rule, 61);
        layoutIndexes.put(R.layout.app_dialog_seller_notice, 62);
        layoutIndexes.put(R.layout.app_dialog_seller_notice_only, 63);
        layoutIndexes.put(R.layout.app_fragment_home_market2, 64);
        layoutIndexes.put(R.layout.app_fragment_home_mine2, 65);
        layoutIndexes.put(R.layout.app_item_filtration_coin_detail, 66);
        layoutIndexes.put(R.layout.app_item_game_detail_banner_normal, 67);
        layoutIndexes.put(R.layout.app_item_game_detail_banner_video, 68);
        layoutIndexes.put(R.layout.app_item_game_sell_role_list, 69);
        layoutIndexes.put(R.layout.app_item_game_welfare_detail, 70);
        layoutIndexes.put(R.layout.app_item_home_mine_comment, 71);
        layoutIndexes.put(R.layout.app_item_home_new_game, 72);
        layoutIndexes.put(R.layout.app_item_my_gift2, 73);
        layoutIndexes.put(R.layout.app_item_recycle_or_ransom_game_sub_account_list, 74);
        layoutIndexes.put(R.layout.app_item_recycle_or_ransom_sub_account_list, 75);
        layoutIndexes.put(R.layout.app_item_search_preview, 76);
        layoutIndexes.put(R.layout.app_item_select_transfer_game_activity, 77);
        layoutIndexes.put(R.layout.app_item_sell_role_list2, 78);
        layoutIndexes.put(R.layout.app_item_transfer_game_record, 79);
        // Index 80 is the first of the twelve layouts, 80, 82 to 90, 93 and 94, that the View[]
        // overload of getDataBinder can build. Their binding constructors take an array of root
        // views, and the single-view path wraps its one view in an array for them.
        layoutIndexes.put(R.layout.app_view_comment, 80);
        // Index 81 sits between array-based entries, but its binding is constructed from a single
        // View, so the View[] overload has no case for it and returns null.
        layoutIndexes.put(R.layout.app_view_common_popup_option_list, 81);
        layoutIndexes.put(R.layout.app_view_exclusive_activity, 82);
        layoutIndexes.put(R.layout.app_view_game_detail, 83);
        layoutIndexes.put(R.layout.app_view_game_detail_banner, 84);
        layoutIndexes.put(R.layout.app_view_game_detail_page_entry, 85);
        layoutIndexes.put(R.layout.app_view_home_class, 86);
        layoutIndexes.put(R.layout.app_view_home_mine_my_game, 87);
        layoutIndexes.put(R.layout.app_view_home_new_user_coupon, 88);
        layoutIndexes.put(R.layout.app_view_home_new_user_coupon_float, 89);
        layoutIndexes.put(R.layout.app_view_others_playing, 90);
        // Indices 91 and 92 likewise are only built from a single view; the View[] overload
        // returns null for them.
        layoutIndexes.put(R.layout.app_view_search, 91);
        layoutIndexes.put(R.layout.app_view_search_app_edit, 92);
        layoutIndexes.put(R.layout.app_view_top_up_rebate, 93);
        // 94 is the highest registered index. A new entry needs a case in the factory method that
        // (index - 1) / 50 selects; without one that method's default branch returns null instead
        // of a binding.
        layoutIndexes.put(R.layout.app_view_trading, 94);
    }

    /**
     * The data binding runtime also consults the mappers returned here, so layouts from those
     * modules can be bound even though their ids are absent from layoutIndexes.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        // New mapper instances are created on every call; this method reads and keeps no state of
        // its own.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The order of the list has no effect on which layouts this class itself binds.
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the R.layout id named by a root view tag, or 0 when the tag has the wrong shape,
     * names no R.layout field, or names a layout with no index in layoutIndexes. Both checks are
     * needed, because the field lookup alone would accept any layout the R class exposes.
     */
    @Override
    public int getLayoutId(String tag) {
        // The tag is "layout/<name>_0". Only the layouts registered above are known here.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // The prefix ends in "/" and the suffix starts with "_", so they cannot overlap; any
            // tag passing this test is at least nine characters long, and the substring range
            // below is never negative.
            return 0;
        }
        int id;
        // Reflection lets one line resolve any layout name instead of keeping a separate table of
        // tag strings; the registration check at the end then narrows the result to the layouts
        // this class binds.
        try {
            // The field name is the tag with its 7-character prefix and 2-character suffix
            // removed. For "layout/app_common_list_0" that leaves "app_common_list", and
            // getInt(null) reads that static field's int value, the resource id.
            id = R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // An empty name, from the tag "layout/_0", or a name with no public R.layout field
            // ends here with NoSuchFieldException, and the caller gets 0.
            return 0;
        }
        // A name that resolves to a real R.layout field still yields 0 unless that id was put in
        // layoutIndexes. For "layout/app_view_trading_0" the id maps to 94, which is above 0, so
        // the id itself is returned, not the index.
        return layoutIndexes.get(id) > 0 ? id : 0;
    }

    /**
     * The answer depends on localId alone; no table of names is kept, so a negative id or any
     * other nonzero id returns null just as an unknown one does.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No layout declares a variable, so only id 0 ("_all") has a name.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Builds the binding for a layout inflated with a single root view. An id missing from
     * layoutIndexes returns null before the view is touched, so an unknown layout never throws
     * here, while a known layout with a bad tag does.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.app_view_trading maps to 94 and R.layout.app_activity_about_us
        // maps to 1, while an id never put in the table maps to 0.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        // Only registered layouts have a positive index; 0 is SparseIntArray's value for a missing
        // key.
        if (localizedLayoutId > 0) {
            // The tag is read only once the layout is known, because it serves solely to confirm
            // that this view really is the root of that layout. A null view fails here with
            // NullPointerException.
            Object tag = view.getTag();
            if (tag == null) {
                // A registered layout whose root carries no tag cannot be verified, so the call
                // fails with an exception instead of quietly returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50 per factory method
            switch ((localizedLayoutId - 1) / 50) {
                // Block 0 covers indices 1 to 50; for example index 19 gives (19 - 1) / 50 = 0.
                case 0:
                    return createBindingsForFirstGroup(bindingComponent, view, localizedLayoutId, tag);
                // Block 1 covers indices 51 to 100; index 94 gives 93 / 50 = 1. Indices 95 to 100
                // would also land here but have no case yet, so they would come back null.
                case 1:
                    return createBindingsForSecondGroup(bindingComponent, view, localizedLayoutId, tag);
                // A quotient of 2 or more needs an index above 100; no registered layout has one,
                // and such an index would return null.
                default:
                    return null;
            }
        }
        // Reached for every layout id that is not in layoutIndexes.
        return null;
    }

    /**
     * Handles indices 1 to 50. Each case accepts the view only when its tag equals the exact
     * string for that layout and then constructs the binding with the view as its root; any other
     * tag throws IllegalArgumentException naming the layout and the tag that was received.
     */
    private final ViewDataBinding createBindingsForFirstGroup(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // The binding class for each case is written out here and does not always follow the
        // layout name, so adding or renaming a layout means editing this switch as well as
        // layoutIndexes.
        switch (localizedLayoutId) {
            case 1:
                // equals is called on the string literal, so the Object tag is never cast; a tag
                // that is not an equal String, whatever its type, takes the throw branch below.
                if ("layout/app_activity_about_us_0".equals(tag)) {
                    // bindingComponent is passed unchanged into every binding constructor; this
                    // class never reads it.
                    return new AboutUsActivityBinding(bindingComponent, view);
                }
                // A mismatch means the view's tag names a different layout than the layoutId given
                // by the caller; the message quotes the received tag so the two can be compared.
                throw new IllegalArgumentException("The tag for app_activity_about_us is invalid. Received: " + tag);
            case 2:
                if ("layout/app_activity_account_cancellation_0".equals(tag)) {
                    return new AccountCancellationActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_account_cancellation is invalid. Received: " + tag);
            case 3:
                if ("layout/app_activity_account_security_0".equals(tag)) {
                    return new AccountSecurityActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_account_security is invalid. Received: " + tag);
            case 4:
                if ("layout/app_activity_apply_game_0".equals(tag)) {
                    return new ApplyGameActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_apply_game is invalid. Received: " + tag);
            case 5:
                if ("layout/app_activity_apply_sell_role2_0".equals(tag)) {
                    return new ApplySellRoleActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_apply_sell_role2 is invalid. Received: " + tag);
            // This layout is built with RollOutTransferBinding; here, as in every case, the class
            // comes from the case itself and cannot be derived from the layout name.
            case 6:
                if ("layout/app_activity_apply_transfer_game_0".equals(tag)) {
                    return new RollOutTransferBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_apply_transfer_game is invalid. Received: " + tag);
            case 7:
                if ("layout/app_activity_bind_phone_0".equals(tag)) {
                    return new BindPhoneActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_bind_phone is invalid. Received: " + tag);
            case 8:
                if ("layout/app_activity_buy_role_home_page_0".equals(tag)) {
                    return new BuyRoleHomePageActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_buy_role_home_page is invalid. Received: " + tag);
            case 9:
                if ("layout/app_activity_charge_0".equals(tag)) {
                    return new ChargeActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_charge is invalid. Received: " + tag);
            case 10:
                if ("layout/app_activity_charge_detail_0".equals(tag)) {
                    return new ChargeDetailActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_charge_detail is invalid. Received: " + tag);
            case 11:
                if ("layout/app_activity_common_list2_0".equals(tag)) {
                    return new CommonList2ActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_common_list2 is invalid. Received: " + tag);
            case 12:
                if ("layout/app_activity_feedback_0".equals(tag)) {
                    return new FeedbackActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_feedback is invalid. Received: " + tag);
            case 13:
                if ("layout/app_activity_find_account_0".equals(tag)) {
                    return new FindAccountActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_find_account is invalid. Received: " + tag);
            case 14:
                if ("layout/app_activity_find_account_by_phone_0".equals(tag)) {
                    return new FindAccountByPhoneActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_find_account_by_phone is invalid. Received: " + tag);
            case 15:
                if ("layout/app_activity_find_account_by_recharge_0".equals(tag)) {
                    return new FindAccountByRechargeActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_find_account_by_recharge is invalid. Received: " + tag);
            case 16:
                if ("layout/app_activity_find_account_result_0".equals(tag)) {
                    return new FindAccountResultActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_find_account_result is invalid. Received: " + tag);
            case 17:
                if ("layout/app_activity_find_pwd2_0".equals(tag)) {
                    return new FindPwdActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_find_pwd2 is invalid. Received: " + tag);
            case 18:
                if ("layout/app_activity_game_coupon2_0".equals(tag)) {
                    return new GameCouponActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_game_coupon2 is invalid. Received: " + tag);
            case 19:
                if ("layout/app_activity_game_detail3_0".equals(tag)) {
                    return new GameDetailActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_game_detail3 is invalid. Received: " + tag);
            case 20:
                if ("layout/app_activity_game_web_0".equals(tag)) {
                    return new GameWebActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_game_web is invalid. Received: " + tag);
            case 21:
                if ("layout/app_activity_game_welfare_apply2_0".equals(tag)) {
                    return new GameWelfareApplyActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_game_welfare_apply2 is invalid. Received: " + tag);
            case 22:
                if ("layout/app_activity_game_welfare_detail2_0".equals(tag)) {
                    return new GameWelfareDetailActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_game_welfare_detail2 is invalid. Received: " + tag);
            case 23:
                if ("layout/app_activity_get_sms_only_0".equals(tag)) {
                    return new GetSmsOnlyActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_get_sms_only is invalid. Received: " + tag);
            case 24:
                if ("layout/app_activity_identity_collect2_0".equals(tag)) {
                    return new IdentityCollectActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_identity_collect2 is invalid. Received: " + tag);
            case 25:
                if ("layout/app_activity_login_by_account2_0".equals(tag)) {
                    return new LoginByAccountActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_login_by_account2 is invalid. Received: " + tag);
            case 26:
                if ("layout/app_activity_login_by_phone2_0".equals(tag)) {
                    return new LoginByPhoneActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_login_by_phone2 is invalid. Received: " + tag);
            case 27:
                if ("layout/app_activity_modify_nickname_0".equals(tag)) {
                    return new ModifyNicknameActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_modify_nickname is invalid. Received: " + tag);
            case 28:
                if ("layout/app_activity_modify_pwd_0".equals(tag)) {
                    return new ModifyPwdActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_modify_pwd is invalid. Received: " + tag);
            case 29:
                if ("layout/app_activity_modify_pwd_by_phone_0".equals(tag)) {
                    return new ModifyPwdByPhoneActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_modify_pwd_by_phone is invalid. Received: " + tag);
            case 30:
                if ("layout/app_activity_my_buy_role_collect_0".equals(tag)) {
                    return new MyBuyRoleCollectActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_my_buy_role_collect is invalid. Received: " + tag);
            case 31:
                if ("layout/app_activity_my_coupon_0".equals(tag)) {
                    return new MyCouponActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_my_coupon is invalid. Received: " + tag);
            case 32:
                if ("layout/app_activity_my_gift_0".equals(tag)) {
                    return new MyGiftActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_my_gift is invalid. Received: " + tag);
            case 33:
                if ("layout/app_activity_ransom_result_0".equals(tag)) {
                    return new RansomResultActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_ransom_result is invalid. Received: " + tag);
            case 34:
                if ("layout/app_activity_rebate_apply_detail_0".equals(tag)) {
                    return new RebateApplyDetailActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_rebate_apply_detail is invalid. Received: " + tag);
            case 35:
                if ("layout/app_activity_rebind_phone_0".equals(tag)) {
                    return new RebindPhoneActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_rebind_phone is invalid. Received: " + tag);
            case 36:
                if ("layout/app_activity_recycle_result_0".equals(tag)) {
                    return new RecycleResultActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_recycle_result is invalid. Received: " + tag);
            case 37:
                if ("layout/app_activity_recycle_sub_account_0".equals(tag)) {
                    return new ContentTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_recycle_sub_account is invalid. Received: " + tag);
            case 38:
                if ("layout/app_activity_recycle_sub_account_detail_0".equals(tag)) {
                    return new RecycleSubAccountDetailActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_recycle_sub_account_detail is invalid. Received: " + tag);
            case 39:
                if ("layout/app_activity_redeem_code_0".equals(tag)) {
                    return new RedeemCodeActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_redeem_code is invalid. Received: " + tag);
            case 40:
                if ("layout/app_activity_register2_0".equals(tag)) {
                    return new RegisterActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_register2 is invalid. Received: " + tag);
            case 41:
                if ("layout/app_activity_report_discount2_0".equals(tag)) {
                    return new ReportDiscountActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_report_discount2 is invalid. Received: " + tag);
            case 42:
                if ("layout/app_activity_role_trade_history_0".equals(tag)) {
                    return new RoleTradeHistoryActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_role_trade_history is invalid. Received: " + tag);
            case 43:
                if ("layout/app_activity_search_app2_0".equals(tag)) {
                    return new SearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_search_app2 is invalid. Received: " + tag);
            case 44:
                if ("layout/app_activity_search_role_0".equals(tag)) {
                    return new SearchRoleActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_search_role is invalid. Received: " + tag);
            case 45:
                if ("layout/app_activity_search_transfer_game_0".equals(tag)) {
                    return new SearchTransferGameActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_search_transfer_game is invalid. Received: " + tag);
            case 46:
                if ("layout/app_activity_sell_role_home_page_0".equals(tag)) {
                    return new SellRoleHomePageActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_sell_role_home_page is invalid. Received: " + tag);
            case 47:
                if ("layout/app_activity_service_center2_0".equals(tag)) {
                    return new ServiceCenterActivityBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_service_center2 is invalid. Received: " + tag);
            // The layouts app_activity_service_center2 and app_activity_service_center3 build
            // ServiceCenterActivityBinding2 and ServiceCenterAlternateActivityBinding; the class
            // names do not mirror the layout suffixes, so check this pairing before changing
            // either one.
            case 48:
                if ("layout/app_activity_service_center3_0".equals(tag)) {
                    return new ServiceCenterAlternateActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_service_center3 is invalid. Received: " + tag);
            case 49:
                if ("layout/app_activity_setting2_0".equals(tag)) {
                    return new SettingActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_setting2 is invalid. Received: " + tag);
            // Index 50 is the last this method receives; getDataBinder routes 51 onward to
            // createBindingsForSecondGroup.
            case 50:
                if ("layout/app_activity_trade_detail2_0".equals(tag)) {
                    return new TradeDetailActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_trade_detail2 is invalid. Received: " + tag);
            // Reached only for an index outside 1 to 50, which getDataBinder never passes here; it
            // returns null just as an unregistered layout does.
            default:
                return null;
        }
    }

    /**
     * Builds the binding for a layout inflated into several root views at once. It returns null
     * for a null or empty array, for an unregistered layout id, and for any registered index other
     * than the twelve listed in the switch below.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Tested before views[0] is read, so an empty array returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload; 0 means the layout has no index here.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is checked; the remaining views are passed to the
            // binding without any tag check. A null first element fails here with
            // NullPointerException.
            Object tag = views[0].getTag();
            // The tag is required on this path too, so a registered layout whose first view lacks
            // one throws rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only merge-rooted layouts are bound from several root views
            switch (localizedLayoutId) {
                // Each case matches the same index in createBindingsForSecondGroup but passes the
                // caller's whole array instead of wrapping one view. The expected tag strings are
                // identical in both switches and must be changed together.
                case 80:
                    if ("layout/app_view_comment_0".equals(tag)) {
                        return new CommentViewBinding(bindingComponent, views);
                    }
                    // A wrong tag on the first view throws, exactly as in the single-view path.
                    throw new IllegalArgumentException("The tag for app_view_comment is invalid. Received: " + tag);
                case 82:
                    if ("layout/app_view_exclusive_activity_0".equals(tag)) {
                        return new ExclusiveActivityViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_exclusive_activity is invalid. Received: " + tag);
                case 83:
                    if ("layout/app_view_game_detail_0".equals(tag)) {
                        return new GameDetailViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_game_detail is invalid. Received: " + tag);
                case 84:
                    if ("layout/app_view_game_detail_banner_0".equals(tag)) {
                        return new GameDetailBannerViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_game_detail_banner is invalid. Received: " + tag);
                case 85:
                    if ("layout/app_view_game_detail_page_entry_0".equals(tag)) {
                        return new GameDetailPageEntryViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_game_detail_page_entry is invalid. Received: " + tag);
                case 86:
                    if ("layout/app_view_home_class_0".equals(tag)) {
                        return new HomeClassViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_home_class is invalid. Received: " + tag);
                case 87:
                    if ("layout/app_view_home_mine_my_game_0".equals(tag)) {
                        return new HomeMineMyGameViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_home_mine_my_game is invalid. Received: " + tag);
                case 88:
                    if ("layout/app_view_home_new_user_coupon_0".equals(tag)) {
                        return new HomeNewUserCouponViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_home_new_user_coupon is invalid. Received: " + tag);
                case 89:
                    if ("layout/app_view_home_new_user_coupon_float_0".equals(tag)) {
                        return new HomeNewUserCouponFloatViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_home_new_user_coupon_float is invalid. Received: " + tag);
                case 90:
                    if ("layout/app_view_others_playing_0".equals(tag)) {
                        return new OthersPlayingViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_others_playing is invalid. Received: " + tag);
                // Indices 91 and 92 are skipped between 90 and 93 because their bindings are built
                // from a single view only.
                case 93:
                    if ("layout/app_view_top_up_rebate_0".equals(tag)) {
                        return new TopUpRebateViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_top_up_rebate is invalid. Received: " + tag);
                case 94:
                    if ("layout/app_view_trading_0".equals(tag)) {
                        return new TradingViewBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for app_view_trading is invalid. Received: " + tag);
                // Index 81, indices 91 and 92, and every index from 1 to 79 end up here and
                // produce null rather than an exception, even though their tag has already passed
                // the null check.
                default:
                    break;
            }
        }
        // Also the result for a layout id that is not in layoutIndexes.
        return null;
    }

    /**
     * Handles indices 51 to 94 for a single root view, with the same tag check and exception as
     * createBindingsForFirstGroup. For the twelve layouts that the View[] overload also builds,
     * the view is wrapped in a one-element array so that both paths call the same array-taking
     * constructor.
     */
    private final ViewDataBinding createBindingsForSecondGroup(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Index 51 is the first one getDataBinder routes here, because (51 - 1) / 50 is 1.
            case 51:
                if ("layout/app_activity_trade_result_0".equals(tag)) {
                    return new TradeResultActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_trade_result is invalid. Received: " + tag);
            case 52:
                if ("layout/app_activity_transfer_game_center_0".equals(tag)) {
                    return new TransferGameCenterActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_transfer_game_center is invalid. Received: " + tag);
            case 53:
                if ("layout/app_activity_transfer_game_detail_0".equals(tag)) {
                    return new TransferGameDetailActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_activity_transfer_game_detail is invalid. Received: " + tag);
            case 54:
                if ("layout/app_common_list_0".equals(tag)) {
                    return new CommonListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_common_list is invalid. Received: " + tag);
            case 55:
                if ("layout/app_common_list_no_refresh_0".equals(tag)) {
                    return new CommonListNoRefreshBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_common_list_no_refresh is invalid. Received: " + tag);
            case 56:
                if ("layout/app_dialog_buyer_notice_0".equals(tag)) {
                    return new BuyerNoticeDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_dialog_buyer_notice is invalid. Received: " + tag);
            // The layout app_dialog_game_order_tip is built with DatePickerBinding; as elsewhere,
            // the class is taken from this case and not from the layout name.
            case 57:
                if ("layout/app_dialog_game_order_tip_0".equals(tag)) {
                    return new DatePickerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_dialog_game_order_tip is invalid. Received: " + tag);
            case 58:
                if ("layout/app_dialog_login_help2_0".equals(tag)) {
                    return new LoginHelpDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_dialog_login_help2 is invalid. Received: " + tag);
            case 59:
                if ("layout/app_dialog_modify_price_for_role_trade_0".equals(tag)) {
                    return new ModifyPriceDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_dialog_modify_price_for_role_trade is invalid. Received: " + tag);
            case 60:
                if ("layout/app_dialog_qiwechat_customer_service_0".equals(tag)) {
                    return new QiwechatCustomerServiceDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_dialog_qiwechat_customer_service is invalid. Received: " + tag);
            case 61:
                if ("layout/app_dialog_recycle_rule_0".equals(tag)) {
                    return new RecycleRuleDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_dialog_recycle_rule is invalid. Received: " + tag);
            case 62:
                if ("layout/app_dialog_seller_notice_0".equals(tag)) {
                    return new SellerNoticeDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_dialog_seller_notice is invalid. Received: " + tag);
            // Indices 62 and 63 have layout names that differ only by "_only" and build different
            // binding classes; the exact tag test stops a view inflated from one from being bound
            // as the other.
            case 63:
                if ("layout/app_dialog_seller_notice_only_0".equals(tag)) {
                    return new KnownTipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_dialog_seller_notice_only is invalid. Received: " + tag);
            case 64:
                if ("layout/app_fragment_home_market2_0".equals(tag)) {
                    return new HomeMarketFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_fragment_home_market2 is invalid. Received: " + tag);
            case 65:
                if ("layout/app_fragment_home_mine2_0".equals(tag)) {
                    return new HomeMineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_fragment_home_mine2 is invalid. Received: " + tag);
            case 66:
                if ("layout/app_item_filtration_coin_detail_0".equals(tag)) {
                    return new FiltrationCoinDetailItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_filtration_coin_detail is invalid. Received: " + tag);
            case 67:
                if ("layout/app_item_game_detail_banner_normal_0".equals(tag)) {
                    return new GameDetailBannerNormalItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_game_detail_banner_normal is invalid. Received: " + tag);
            case 68:
                if ("layout/app_item_game_detail_banner_video_0".equals(tag)) {
                    return new VideoPlayerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_game_detail_banner_video is invalid. Received: " + tag);
            case 69:
                if ("layout/app_item_game_sell_role_list_0".equals(tag)) {
                    return new GameSellRoleListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_game_sell_role_list is invalid. Received: " + tag);
            case 70:
                if ("layout/app_item_game_welfare_detail_0".equals(tag)) {
                    return new GameWelfareDetailItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_game_welfare_detail is invalid. Received: " + tag);
            case 71:
                if ("layout/app_item_home_mine_comment_0".equals(tag)) {
                    return new HomeMineCommentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_home_mine_comment is invalid. Received: " + tag);
            case 72:
                if ("layout/app_item_home_new_game_0".equals(tag)) {
                    return new HomeNewGameItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_home_new_game is invalid. Received: " + tag);
            case 73:
                if ("layout/app_item_my_gift2_0".equals(tag)) {
                    return new MyGiftItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_my_gift2 is invalid. Received: " + tag);
            case 74:
                if ("layout/app_item_recycle_or_ransom_game_sub_account_list_0".equals(tag)) {
                    return new RecycleOrRansomGameSubAccountItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_recycle_or_ransom_game_sub_account_list is invalid. Received: " + tag);
            case 75:
                if ("layout/app_item_recycle_or_ransom_sub_account_list_0".equals(tag)) {
                    return new RecycleOrRansomSubAccountItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_recycle_or_ransom_sub_account_list is invalid. Received: " + tag);
            case 76:
                if ("layout/app_item_search_preview_0".equals(tag)) {
                    return new AppIconNameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_search_preview is invalid. Received: " + tag);
            case 77:
                if ("layout/app_item_select_transfer_game_activity_0".equals(tag)) {
                    return new SelectTransferGameItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_select_transfer_game_activity is invalid. Received: " + tag);
            case 78:
                if ("layout/app_item_sell_role_list2_0".equals(tag)) {
                    return new SellRoleListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_sell_role_list2 is invalid. Received: " + tag);
            case 79:
                if ("layout/app_item_transfer_game_record_0".equals(tag)) {
                    return new TransferGameRecordItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_item_transfer_game_record is invalid. Received: " + tag);
            // From here to index 94 the cases switch between two constructor shapes. A layout
            // moved from one shape to the other must also be added to or removed from the switch
            // in the View[] overload.
            case 80:
                if ("layout/app_view_comment_0".equals(tag)) {
                    // new View[]{view} lets the array-taking constructor be used with one root
                    // view; a fresh array is created for each binding.
                    return new CommentViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_comment is invalid. Received: " + tag);
            // Index 81 uses a single-View constructor although it lies among array-based entries,
            // which is why the View[] overload has no case for it.
            case 81:
                if ("layout/app_view_common_popup_option_list_0".equals(tag)) {
                    return new ContentCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_view_common_popup_option_list is invalid. Received: " + tag);
            // Indices 82 to 90 all wrap the view in an array, matching their cases in the View[]
            // overload.
            case 82:
                if ("layout/app_view_exclusive_activity_0".equals(tag)) {
                    return new ExclusiveActivityViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_exclusive_activity is invalid. Received: " + tag);
            case 83:
                if ("layout/app_view_game_detail_0".equals(tag)) {
                    return new GameDetailViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_game_detail is invalid. Received: " + tag);
            case 84:
                if ("layout/app_view_game_detail_banner_0".equals(tag)) {
                    return new GameDetailBannerViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_game_detail_banner is invalid. Received: " + tag);
            case 85:
                if ("layout/app_view_game_detail_page_entry_0".equals(tag)) {
                    return new GameDetailPageEntryViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_game_detail_page_entry is invalid. Received: " + tag);
            case 86:
                if ("layout/app_view_home_class_0".equals(tag)) {
                    return new HomeClassViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_home_class is invalid. Received: " + tag);
            case 87:
                if ("layout/app_view_home_mine_my_game_0".equals(tag)) {
                    return new HomeMineMyGameViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_home_mine_my_game is invalid. Received: " + tag);
            case 88:
                if ("layout/app_view_home_new_user_coupon_0".equals(tag)) {
                    return new HomeNewUserCouponViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_home_new_user_coupon is invalid. Received: " + tag);
            case 89:
                if ("layout/app_view_home_new_user_coupon_float_0".equals(tag)) {
                    return new HomeNewUserCouponFloatViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_home_new_user_coupon_float is invalid. Received: " + tag);
            case 90:
                if ("layout/app_view_others_playing_0".equals(tag)) {
                    return new OthersPlayingViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_others_playing is invalid. Received: " + tag);
            // Indices 91 and 92 go back to single-View constructors and have no counterpart in the
            // View[] overload.
            case 91:
                if ("layout/app_view_search_0".equals(tag)) {
                    return new SearchEntryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_view_search is invalid. Received: " + tag);
            case 92:
                if ("layout/app_view_search_app_edit_0".equals(tag)) {
                    return new SearchAppEditViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_view_search_app_edit is invalid. Received: " + tag);
            // Indices 93 and 94 wrap the view again, like their counterparts in the View[]
            // overload.
            case 93:
                if ("layout/app_view_top_up_rebate_0".equals(tag)) {
                    return new TopUpRebateViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_top_up_rebate is invalid. Received: " + tag);
            // 94 is the highest registered index; a new layout numbered 95 to 100 would need a
            // case in this switch, because getDataBinder sends those indices here.
            case 94:
                if ("layout/app_view_trading_0".equals(tag)) {
                    return new TradingViewBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for app_view_trading is invalid. Received: " + tag);
            // Reached only for an index outside 51 to 94, which no registered layout has; it
            // returns null.
            default:
                return null;
        }
    }
}
