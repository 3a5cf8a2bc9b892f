/*
 * Shows a list of gifts whose rows change with the gift's type and state, and routes each row's
 * get button to one action. bindItem sets the button label and enabled state and chooses which of
 * the code, progress and description blocks show. handleGetClick, wired in both constructors
 * through the adapter's child-click listener on btn_get, picks its action from the same type and
 * state values. Type 3 leads to the service center. Otherwise state 1 can be claimed, state 2
 * shows a code to copy and state 3 is disabled. A claim needs a logged-in user and goes to the
 * callback set by setActionCallback.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GiftInfo;

import app.config.UserSession;

import app.dialog.JumpHelper;

import util.ToastUtils;

import util.DimenUtils;

import app.binding.GiftItemBinding;

/**
 * 礼包列表
 */

public class GiftListCollectionView extends ItemCollectionView<GiftInfo, BindingViewHolder<GiftItemBinding>> {

    /**
     * Receives claim requests for state 1 gifts; while it is null, a logged-in claim tap does
     * nothing.
     */
    private GiftListCollectionView.OnActionListener actionCallback;

    public GiftListCollectionView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors make this call after super, so every instance wires the get button.
        bindActionButton();
    }

    public GiftListCollectionView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindActionButton();
    }

    private void bindActionButton() {
        // Registers for the child with id btn_get, the button whose label and enabled state
        // bindItem sets.
        adapter.setChildClickListener(R.id.btn_get,
                (view, position, item1) -> handleGetClick(view, position, item1));
    }

    private void handleGetClick(View view, int position, GiftInfo item1) {
        if (item1 != null) {
            // Type is checked before state, as in bindItem, so a type 3 gift opens the service
            // center whatever its state.
            if (item1.getType() == 3) {
                JumpHelper.openServiceCenter();
            } else if (item1.getState() == 2) {
                // State 2 copies the gift code shown in the row and confirms with a toast.
                DimenUtils.copyToClipboard(item1.getGiftCode());
                ToastUtils.show("已复制");
            } else if (item1.getState() == 1) {
                // A logged-out user is sent to the login prompt, and the return skips the
                // callback, so the claim is not passed on for this tap.
                if (!UserSession.isLoggedIn()) {
                    JumpHelper.promptLogin();
                    ToastUtils.show("请先登录");
                    return;
                }
                if (actionCallback != null) {
                    actionCallback.onAction(this, item1);
                }

            }
        }
    }

    @Override
    protected BaseListAdapter<GiftInfo, BindingViewHolder<GiftItemBinding>> createAdapter() {
        return new BindingAdapter<GiftInfo, GiftItemBinding>() {
            @Override
            public void bindItem(GiftItemBinding itemBinding, GiftInfo giftInfo, int position) {
                if (giftInfo != null) {
                    itemBinding.tvGiftName.setText(giftInfo.getGiftName());
                    itemBinding.tvGiftContent.setText(giftInfo.getGiftContent());
                    if (giftInfo.getType() == 3) {
                        itemBinding.layoutCode.setVisibility(View.GONE);
                        itemBinding.layoutProgress.setVisibility(View.GONE);
                        itemBinding.tvDesc.setVisibility(View.VISIBLE);
                        itemBinding.tvDesc.setText(giftInfo.getDesc());
                        itemBinding.btnGet.setEnabled(true);
                        itemBinding.btnGet.setText("联系客服");
                    } else {
                        itemBinding.tvDesc.setVisibility(View.GONE);
                        switch (giftInfo.getState()) {
                            case 1:
                                itemBinding.btnGet.setEnabled(true);
                                itemBinding.btnGet.setText("领取");
                                itemBinding.layoutCode.setVisibility(View.GONE);
                                itemBinding.layoutProgress.setVisibility(View.VISIBLE);
                                // Progress is the remaining share in whole percent, truncated by
                                // the int cast. For remain 30 of count 120: 30 * 100f / 120 =
                                // 25.0, shown as 25%. The 100f makes the division float.
                                int progress = (int) (giftInfo.getRemain() * 100f / giftInfo.getCount());
                                itemBinding.progressBar.setProgress(progress);
                                itemBinding.tvProgress.setText(String.format("%d%%", progress));
                                break;
                            case 2:
                                itemBinding.btnGet.setEnabled(true);
                                itemBinding.btnGet.setText("复制");
                                itemBinding.layoutCode.setVisibility(View.VISIBLE);
                                itemBinding.layoutProgress.setVisibility(View.GONE);
                                itemBinding.tvCode.setText(giftInfo.getGiftCode());
                                break;
                            case 3:
                                // State 3 keeps the progress bar visible but disables the button,
                                // and handleGetClick has no branch for it.
                                itemBinding.btnGet.setEnabled(false);
                                itemBinding.btnGet.setText("已领完");
                                itemBinding.layoutCode.setVisibility(View.GONE);
                                itemBinding.layoutProgress.setVisibility(View.VISIBLE);
                                int progressx = (int) (giftInfo.getRemain() * 100f / giftInfo.getCount());
                                itemBinding.progressBar.setProgress(progressx);
                                itemBinding.tvProgress.setText(String.format("%d%%", progressx));
                                break;
                        }
                    }
                    // Only the last row hides its divider. With 4 gifts, positions 0 to 2 show it.
                    if (position < getItemCount() - 1) {
                        itemBinding.divider.setVisibility(View.VISIBLE);
                    } else {
                        itemBinding.divider.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, GiftInfo item) {

    }

    /**
     * The callback receives this list along with the gift, so one listener can tell apart several
     * lists.
     */
    public void setActionCallback(OnActionListener callback) {
        this.actionCallback = callback;
    }

    public interface OnActionListener {
        void onAction(GiftListCollectionView list, GiftInfo item);
    }
}
