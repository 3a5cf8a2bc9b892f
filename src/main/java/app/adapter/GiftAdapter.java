/*
 * Binds gift items into rows whose button label and visible section depend on the gift's type and
 * state, and handles the button tap. bindItem chooses between the service note, the progress bar
 * and the code section, and showProgress fills the bar from the remain and count values. The click
 * listener registered in the boolean constructor either asks the presenter for an open gift or
 * copies a received code.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.banma.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GiftInfo;

import app.binding.GiftItemBinding;
import app.presenter.GiftPresenter;
import util.DimenUtils;
import util.ToastUtils;

/**
 * Gift rows: name and content, then the code (received), the remaining share (open or gone), or
 * the service note (type 3). The button of a received gift copies its code. Rows are keyed by
 * gift id.
 */
public class GiftAdapter extends BindingAdapter<GiftInfo, GiftItemBinding> {
    private final boolean needsDivider;
    /**
     * Not final: the presenter constructor sets it after this(false) has run, and the click lambda
     * reads the field at tap time, so it sees that assignment.
     */
    private GiftPresenter presenter;

    /**
     * A game's gifts: the button of an open gift asks the presenter for it (cmd 10302).
     */
    public GiftAdapter(Context context, GiftPresenter presenter) {
        this(false);
        this.presenter = presenter;
    }

    public GiftAdapter(boolean needsDivider) {
        this.needsDivider = needsDivider;
        setChildClickListener(R.id.btn_get, (view, position, item) -> {
            // A request needs a presenter, so lists built with the boolean constructor never
            // request; type 3 items match neither branch.
            if (presenter != null && item != null && item.getType() != 3 && item.getState() == 1) {
                presenter.requestGift(item.getId());
            } else if (item != null && item.getType() != 3 && item.getState() == 2) {
                DimenUtils.copyToClipboard(item.getGiftCode());
                ToastUtils.show("已复制");
            }
        });
    }

    @Override
    public String getItemKey(GiftInfo item) {
        return item.getId();
    }

    @Override
    public void bindItem(@NonNull GiftItemBinding binding, GiftInfo giftInfo, int position) {
        if (giftInfo == null) {
            return;
        }
        binding.tvGiftName.setText(giftInfo.getGiftName());
        binding.tvGiftContent.setText(giftInfo.getGiftContent());
        // Type 3 takes priority over state: the note replaces both the code and the progress
        // sections, and the button stays enabled.
        if (giftInfo.getType() == 3) {
            binding.layoutCode.setVisibility(View.GONE);
            binding.layoutProgress.setVisibility(View.GONE);
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.tvDesc.setText(giftInfo.getDesc());
            binding.btnGet.setEnabled(true);
            binding.btnGet.setText("联系客服");
        } else {
            binding.tvDesc.setVisibility(View.GONE);
            switch (giftInfo.getState()) {
                case 1:
                    binding.btnGet.setEnabled(true);
                    binding.btnGet.setText("领取");
                    showProgress(binding, giftInfo);
                    break;
                case 2:
                    binding.btnGet.setEnabled(true);
                    binding.btnGet.setText("复制");
                    binding.layoutCode.setVisibility(View.VISIBLE);
                    binding.layoutProgress.setVisibility(View.GONE);
                    binding.tvCode.setText(giftInfo.getGiftCode());
                    break;
                case 3:
                    binding.btnGet.setEnabled(false);
                    binding.btnGet.setText("已领完");
                    showProgress(binding, giftInfo);
                    break;
            }
        }
        // The divider shows under every row but the last; for example, with 5 items, positions 0
        // to 3 get one.
        binding.divider.setVisibility(needsDivider && position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    private void showProgress(GiftItemBinding binding, GiftInfo giftInfo) {
        binding.layoutCode.setVisibility(View.GONE);
        binding.layoutProgress.setVisibility(View.VISIBLE);
        // Multiplying by 100f first keeps the division in float; for example, remain 37 of count
        // 120 gives 30.83, which is cut to 30 and shown as "30%".
        int progress = (int) (giftInfo.getRemain() * 100f / giftInfo.getCount());
        binding.progressBar.setProgress(progress);
        binding.tvProgress.setText(String.format("%d%%", progress));
    }
}
