package adapter;

import android.view.View;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.RebateInfo;

import app.binding.RebateListItemBinding;
import app.presenter.RebatePresenter2;
import app.util.ImageLoader;

/**
 * Rebates the user can apply for: game icon and name with the amount, the time, and an apply
 * button that hands the rebate to the presenter.
 */
public class RebateAdapter extends BindingAdapter<RebateInfo, RebateListItemBinding> {
    private final RebatePresenter2 presenter;

    public RebateAdapter(RebatePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindItem(RebateListItemBinding binding, final RebateInfo item, int position) {
        ImageLoader.load(getContext(), item.getApp() != null ? item.getApp().getIcon() : null, binding.ivIcon, 8);
        binding.tvTitle.setText(item.getText() != null ? item.getText() : item.getAppName());
        binding.tvTime.setText(item.getUpdateTime());
        binding.viewLine.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.handleItemClick(item);
                }
            }
        });
    }
}
