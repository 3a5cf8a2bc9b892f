/*
 * Lists coin records filtered by a type chosen from a dropdown popup in the list header. The popup
 * is built once in initPopup: tapping a type sends its text to the presenter as the keyword and
 * dismisses the popup, the update listener highlights the entry that matches the current keyword,
 * and the header arrow turns to 180 degrees while the popup shows and back to 0 on dismiss.
 * initPopup runs before the header binding exists, so the show and dismiss callbacks check that
 * binding is non-null.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.CoinTypeAdapter;
import app.binding.CoinHeaderBinding;
import app.binding.CoinTypePopupBinding;
import app.presenter.CoinJzPresenter;
import util.DimenUtils;
import util.DrawableUtils;
import popup.PopupBuilder;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CoinJzInfo;
import com.ixtero.framework.base.BaseApplication;

public class CoinTypeFragment extends BaseListFragment<CoinJzPresenter, CoinJzInfo> implements CoinJzPresenter.CoinJzView {
    /**
     * Header binding holding the type selector, the tvType label and the ivExpand arrow; null
     * until onViewCreated inflates it.
     */
    private CoinHeaderBinding binding;


    public static CoinTypeFragment newInstance() {
        return new CoinTypeFragment();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPopup();
        binding = CoinHeaderBinding.inflate(getLayoutInflater());
        binding.clType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    // 浮层右上角对齐到类型文字下方
                    int[] location = new int[2];
                    binding.tvType.getLocationOnScreen(location);
                    // With Gravity.RIGHT the x offset counts from the right screen edge. Example:
                    // screen width 1080, label left 800, label width 100, arrow width 40 gives x =
                    // 140, so the popup's right edge sits at 940, just past the label end by the
                    // arrow's width.
                    int x = DimenUtils.getScreenSize()[0] - location[0] - binding.tvType.getWidth() - binding.ivExpand.getWidth();
                    // The popup's top goes right under the label's bottom, in screen coordinates.
                    int y = location[1] + binding.tvType.getHeight();
                    popup.showAtLocation(binding.clType, Gravity.TOP | Gravity.RIGHT, x, y);
                }
            }
        });
        headerLayout.addView(binding.getRoot());
    }

    @Override
    protected CoinTypeAdapter createAdapter() {
        return new CoinTypeAdapter();
    }


    @Override
    public CoinJzPresenter createPresenter() {
        return new CoinJzPresenter(this);
    }

    @Override
    public View getEmptyView() {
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

    private void initPopup() {
        // Fixed at 82 dp wide and as tall as its content; focusable and outside-touchable so a tap
        // outside closes it, with clipping off so it may reach past the screen edge.
        popup = new PopupBuilder.Builder<CoinTypePopupBinding>().setWidth(DimenUtils.dp(82)).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setFocusable(true).setOutsideTouchable(true).setClippingEnabled(false)
                .setBinding(CoinTypePopupBinding.inflate(getLayoutInflater())).setOnInflateListener(new PopupBuilder.OnPopupInflate<CoinTypePopupBinding>() {
                    @Override
                    public void onInflate(PopupBuilder<?, ?> builder, CoinTypePopupBinding binding) {
                        // Dividers go only between entries, drawn in the highlight colour at half
                        // a dp thick.
                        binding.llTypes.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                        binding.llTypes.setDividerDrawable(DrawableUtils.createDivider(getResources().getColor(R.color.common_g1), DimenUtils.dp(0.5f)));
                        int childCount = binding.llTypes.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            // Only TextView children act as type options; any other child gets no
                            // listener.
                            if (binding.llTypes.getChildAt(i) instanceof TextView) {
                                TextView a = (TextView) binding.llTypes.getChildAt(i);
                                a.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The keyword is the option's visible text, so the layout
                                        // text must match what the presenter takes as a type.
                                        presenter.setKeyword(a.getText().toString());
                                        builder.dismiss();
                                    }
                                });
                            }
                        }
                    }
                }).setOnUpdateListener(new PopupBuilder.OnPopupUpdate<CoinTypePopupBinding>() {
                    @Override
                    public void onUpdate(PopupBuilder<?, ?> builder, CoinTypePopupBinding binding) {
                        String keyword = null;
                        if (presenter != null) {
                            keyword = presenter.getKeyword();
                        }
                        int childCount = binding.llTypes.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (binding.llTypes.getChildAt(i) instanceof TextView) {
                                TextView a = (TextView) binding.llTypes.getChildAt(i);
                                // Matching is by exact text; a null or empty keyword, including
                                // when there is no presenter yet, leaves every option in the
                                // normal white style.
                                if (!TextUtils.isEmpty(keyword) && a.getText().toString().equals(keyword)) {
                                    a.setBackgroundColor(getResources().getColor(R.color.common_g1));
                                    a.setTextColor(getResources().getColor(R.color.common_w1));
                                } else {
                                    a.setBackgroundColor(getResources().getColor(R.color.common_white));
                                    a.setTextColor(getResources().getColor(R.color.common_w3));
                                }
                            }
                        }
                    }
                }).setOnShowListener(new PopupBuilder.OnPopupShow<CoinTypePopupBinding>() {
                    @Override
                    public void onShow(PopupBuilder<?, ?> builder, CoinTypePopupBinding binding) {
                        // This is the header binding, not the popup binding passed in.
                        if (CoinTypeFragment.this.binding != null) {
                            CoinTypeFragment.this.binding.ivExpand.setRotation(180);
                        }
                    }
                }).setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (CoinTypeFragment.this.binding != null) {
                            CoinTypeFragment.this.binding.ivExpand.setRotation(0);
                        }
                    }
                }).build(getContext());
    }

    /**
     * Created by initPopup in onViewCreated; the header click handler checks it for null.
     */
    private PopupBuilder<?, CoinTypePopupBinding> popup;
}
