/*
 * Lists coin consumption records under a fixed header and binds each row through an inline
 * BindingAdapter that fills the name, amount, pay type, time and state. App names that are cut off
 * become tappable and show the full name in a toast. The empty view reuses the shared empty layout
 * with the text from getHeaderText.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.CoinConsumeHeaderBinding;
import app.binding.CoinConsumeItemBinding;
import app.presenter.CoinConsumePresenter;
import util.ToastUtils;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.CoinConsumeInfo;
import com.ixtero.framework.base.BaseApplication;

public class CoinConsumeFragment extends BaseListFragment<CoinConsumePresenter, CoinConsumeInfo> implements CoinConsumePresenter.CoinConsumeView {

    public static CoinConsumeFragment newInstance() {
        return new CoinConsumeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CoinConsumeHeaderBinding headerBinding = CoinConsumeHeaderBinding.inflate(getLayoutInflater());
        headerLayout.addView(headerBinding.getRoot());
    }

    @Override
    protected BindingAdapter<CoinConsumeInfo, CoinConsumeItemBinding> createAdapter() {
        return new BindingAdapter<CoinConsumeInfo, CoinConsumeItemBinding>(false) {
            @Override
            public void bindItem(CoinConsumeItemBinding binding, CoinConsumeInfo consumeInfo, int position) {
                // A null record leaves the row showing whatever it was last bound to.
                if (consumeInfo != null) {
                    binding.tvAppName.setText(consumeInfo.getAppName());
                    binding.tvMoneyOrder.setText(consumeInfo.getMoneyOrder());
                    binding.tvPayType.setText(consumeInfo.getPayType());
                    binding.tvTime.setText(consumeInfo.getTime());
                    binding.tvState.setText(consumeInfo.getState());

                    // 名称显示不全时，点击可查看完整名称
                    binding.tvAppName.post(new Runnable() {
                        @Override
                        public void run() {
                            // A name counts as truncated when the first line has at least one
                            // ellipsized character, or when more lines were produced than maxLines
                            // allows.
                            if ((binding.tvAppName.getLayout() != null && binding.tvAppName.getLayout().getEllipsisCount(0) >= 1) ||
                                    binding.tvAppName.getLineCount() > binding.tvAppName.getMaxLines()) {
                                binding.tvAppName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToastUtils.showText(binding.tvAppName.getText().toString());
                                    }
                                });
                            } else {
                                // Rows are recycled, so a listener left by a previously bound long
                                // name must be removed when this name fits.
                                binding.tvAppName.setOnClickListener(null);
                            }
                        }
                    });
                }
            }
        };
    }


    @Override
    public CoinConsumePresenter createPresenter() {
        return new CoinConsumePresenter(this);
    }

    @Override
    public View getEmptyView() {
        // Same empty layout as the other coin lists; the tip is replaced only when getHeaderText
        // returns non-empty text.
        LinearLayout view = (LinearLayout) LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        String headerText = getHeaderText();
        if (!TextUtils.isEmpty(headerText)) {
            tvTips.setText(headerText);
        }
        return view;
    }

    @Override
    public String getHeaderText() {
        return "暂无信息！！！";
    }

}
