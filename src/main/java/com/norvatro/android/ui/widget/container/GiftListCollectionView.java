/*
 * Lists gifts with a per-row action button whose label, enabled state and extra views depend on
 * the gift's type and state, and handles taps on that button. Binding and click handling follow
 * the same rules. Type 3 is a customer-service entry; for other types, state 1 is claimable, 2 is
 * already claimed with a copyable code, and 3 is used up. Claiming itself is not done here: for a
 * logged-in user the tap is handed to the ActionCallback set by the host, which receives this view
 * and the gift.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import user.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.GiftInfo;

import manager.AppRouter;

import helper.AppUtils;

import databinding.ItemGiftBinding;

import util.ToastUtils;

public class GiftListCollectionView extends ItemCollectionView<GiftInfo, BindingHolder<ItemGiftBinding>> {

    /**
     * Each constructor registers the button listener once; they do not chain to each other, so an
     * instance never registers it twice.
     */
    public GiftListCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindClickListener();
    }

    public GiftListCollectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindClickListener();
    }

    /**
     * Type 3 opens customer service whatever the state. Otherwise, state 2 copies the gift code
     * and shows a toast, state 1 calls actionCallback only for a logged-in user, and any other
     * state does nothing.
     */
    private void handleGetClick(View view, int position, GiftInfo item) {
        if (item == null) {
            return;
        }
        if (item.getType() == 3) { // 联系客服
            AppRouter.openCustomerService();
        } else {
            if (item.getState() == 2) { // 复制
                AppUtils.copyText(item.getGiftCode());
                ToastUtils.show("\u5df2\u590d\u5236");
            } else if (item.getState() == 1) {
                // Without a login, the user is sent to the login screen, a toast is shown and the
                // callback is skipped, so the tap has to be repeated after logging in.
                if (!UserSession.isLoggedIn()) {
                    AppRouter.openLogin();
                    ToastUtils.show("\u8bf7\u5148\u767b\u5f55");
                    return;
                }
                if (actionCallback != null) {
                    actionCallback.onAction(this, item);
                }
            }
        }
    }

    private void bindClickListener() {
        adapter.addChildClickListener(R.id.btn_get, this::handleGetClick);
    }

    @Override
    protected BaseItemAdapter<GiftInfo, BindingHolder<ItemGiftBinding>> createAdapter() {
        return new BindingAdapter<GiftInfo, ItemGiftBinding>() {
            @Override
            public void bind(ItemGiftBinding b, GiftInfo item, int index) {
                if (item != null) {
                    b.tvGiftName.setText(item.getGiftName());
                    b.tvGiftContent.setText(item.getGiftContent());
                    // The type-3 layout hides both the code and progress areas and shows the
                    // description; the button stays enabled so support can be contacted.
                    if (item.getType() == 3) {
                        // 联系客服
                        b.layoutGiftCode.setVisibility(GONE);
                        b.layoutProgress.setVisibility(GONE);
                        b.tvDesc.setVisibility(VISIBLE);
                        b.tvDesc.setText(item.getDesc());
                        b.btnGet.setEnabled(true);
                        b.btnGet.setText("\u8054\u7cfb\u5ba2\u670d");
                    } else {
                        b.tvDesc.setVisibility(GONE);
                        // Any other state value changes neither the button nor the code and
                        // progress layouts.
                        switch (item.getState()) { /* 1:可领取 2:已领取 3:已抢完 */
                            case 1:
                                b.btnGet.setEnabled(true);
                                b.btnGet.setText("\u9886\u53d6");
                                b.layoutGiftCode.setVisibility(GONE);
                                b.layoutProgress.setVisibility(VISIBLE);
                                // The percentage is remain times 100 over count, truncated: remain
                                // 30 and count 120 give 25.0, shown as 25 and "25%". Because this
                                // is float division, a count of 0 does not throw. It yields
                                // infinity for a positive remain or NaN for zero, which the int
                                // cast turns into Integer.MAX_VALUE or 0.
                                int percent = (int) (item.getRemain() * 100.0F / item.getCount());
                                b.progressBar.setProgress(percent);
                                b.tvProgress.setText(String.format("%d%%", percent));
                                break;
                            case 2:
                                b.btnGet.setEnabled(true);
                                b.btnGet.setText("\u590d\u5236");
                                b.layoutGiftCode.setVisibility(VISIBLE);
                                b.layoutProgress.setVisibility(GONE);
                                b.tvGiftCode.setText(item.getGiftCode());
                                break;
                            case 3:
                                // The used-up state disables the button but still shows the same
                                // remain-over-count progress.
                                b.btnGet.setEnabled(false);
                                b.btnGet.setText("\u5df2\u9886\u5b8c");
                                b.layoutGiftCode.setVisibility(GONE);
                                b.layoutProgress.setVisibility(VISIBLE);
                                int percent1 = (int) (item.getRemain() * 100.0F / item.getCount());
                                b.progressBar.setProgress(percent1);
                                b.tvProgress.setText(String.format("%d%%", percent1));
                                break;
                        }
                    }
                    // With 4 items, lastIndex is 3, so rows 0 to 2 show a divider and row 3 hides
                    // it.
                    int lastIndex = getItemCount() - 1;
                    if (index < lastIndex) {
                        b.divider.setVisibility(VISIBLE);
                    } else {
                        b.divider.setVisibility(GONE);
                    }
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, GiftInfo item) {
    }

    /**
     * Set by the host; while it is null, claim taps by logged-in users are ignored.
     */
    private ActionCallback actionCallback;

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public interface ActionCallback {
        void onAction(GiftListCollectionView view, GiftInfo item);
    }

}
