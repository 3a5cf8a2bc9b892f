/*
 * Shows gift packages of one type inside the shared list screen from BaseListFragment. newInstance
 * puts the type into the fragment arguments, readArguments copies it into giftType, and
 * GiftTypePresenter is built with that value to load the data. GiftAdapter takes its divider flag
 * from isNeedsDivider. Selecting a gift opens the detail page of the game it belongs to. As in the
 * coupon list, the refresh layout background is cleared, a custom empty view shows the header
 * text, and items are spaced 15dp apart.
 */
package app.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.GiftInfo;
import com.ixtero.framework.base.BaseApplication;

import app.adapter.GiftAdapter;
import app.dialog.JumpHelper;
import app.presenter.GiftTypePresenter;
import util.DimenUtils;

public class GiftFragment extends BaseListFragment<GiftTypePresenter, GiftInfo> implements GiftTypePresenter.GiftTypeView {

    /**
     * Gift type for the presenter; it is 0 when the arguments are missing or lack the key, or
     * before readArguments runs.
     */
    private int giftType;
    public static GiftFragment newInstance(int giftType) {
        GiftFragment fragment = new GiftFragment();
        Bundle argument = new Bundle();
        // Stored in the arguments so the type survives re-creation through the empty constructor.
        argument.putInt("KEY_GIFT_TYPE", giftType);
        fragment.setArguments(argument);

        return fragment;
    }
    public GiftFragment() {
    }

    @Override
    protected void readArguments() {
        Bundle argument = getArguments();
        if(argument != null) {
            giftType = argument.getInt("KEY_GIFT_TYPE");
        }
    }

    @Override
    protected GiftAdapter createAdapter() {
        // The divider flag comes from isNeedsDivider, so a subclass can turn dividers on without
        // replacing this factory.
        return new GiftAdapter(isNeedsDivider());
    }

    @Override
    public GiftTypePresenter createPresenter() {
        return new GiftTypePresenter(this, giftType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the refresh layout background so the parent's background shows; skipped when no
        // refresh layout exists.
        ViewGroup layout = refreshLayout;
        if (layout != null) {
            layout.setBackground(null);
        }
    }
    @Override
    public View getEmptyView() {
        // Inflated with recyclerView as the parent for layout params only; it is not attached
        // here.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tvTips = layout.findViewById(R.id.tv_tips);
        String header = getHeaderText();
        if (!TextUtils.isEmpty(header)) {
            tvTips.setText(header);
        }
        return layout;
    }

    /**
     * Public and overridable; it returns false here, so this list is built without dividers.
     */
    public boolean isNeedsDivider() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            private final int vertical = DimenUtils.dpToPx(15);
            private final int horizontal = DimenUtils.dpToPx(15);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // Only the first row gets the extra 15dp top inset; the others get sides and
                // bottom only, so row gaps stay at 15dp.
                if (position == 0) {
                    outRect.set(horizontal, vertical, horizontal, vertical);
                } else {
                    outRect.set(horizontal, 0, horizontal, vertical);
                }
            }
        };
    }

    @Override
    public void onItemChanged(int position, GiftInfo gift) {
        // Null items are ignored. The page opened belongs to the gift's app id, not to the gift
        // itself.
        if (gift != null) {
            JumpHelper.openGameDetail(gift.getAppId());
        }
    }

    @Override
    public String getHeaderText() {
        return "暂无礼包！！！";
    }
}
