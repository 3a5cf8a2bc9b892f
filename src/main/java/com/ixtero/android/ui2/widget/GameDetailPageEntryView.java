/*
 * Forwards taps on four sections (coupon, gift, save money, notice) to one OptionClickListener,
 * using this view as the shared click handler and switching on the clicked view's id.
 */
package com.ixtero.android.ui2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseConstraintLayout;

import app.binding.GameDetailPageEntryBinding;

public class GameDetailPageEntryView extends BaseConstraintLayout<GameDetailPageEntryBinding> implements View.OnClickListener {
    private OptionClickListener optionClickListener;

    public GameDetailPageEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameDetailPageEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindClickListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_view_game_detail_page_entry;
    }

    /**
     * Called once from the constructor. Every section shares this view as its listener, so onClick
     * must tell the sections apart by id.
     */
    private void bindClickListeners() {
        contentBinding.clCoupon.setOnClickListener(this);
        contentBinding.clGift.setOnClickListener(this);
        contentBinding.clSaveMoney.setOnClickListener(this);
        contentBinding.clNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps made before setOnOptionClickListener, or after it is set to null, are ignored. Ids
        // other than the four sections fall through with no action.
        switch (v.getId()) {
            case R.id.cl_save_money: {
                if (optionClickListener != null) {
                    optionClickListener.onSaveMoneyClick();
                }
                break;
            }
            case R.id.cl_notice: {
                if (optionClickListener != null) {
                    optionClickListener.onNoticeClick();
                }
                break;
            }
            case R.id.cl_coupon: {
                if (optionClickListener != null) {
                    optionClickListener.onCouponClick();
                }
                break;
            }
            case R.id.cl_gift: {
                if (optionClickListener != null) {
                    optionClickListener.onGiftClick();
                }
                break;
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    public interface OptionClickListener {
        void onSaveMoneyClick();

        void onNoticeClick();

        void onCouponClick();

        void onGiftClick();
    }
}
