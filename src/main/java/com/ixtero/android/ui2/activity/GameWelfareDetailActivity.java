/*
 * Shows one welfare's details and lets the user go on to apply for it. beforePresenterCreate reads
 * the welfare id from the launching intent, and createPresenter passes it to the presenter.
 * onCreate builds the views and calls presenter.loadDetail, and the presenter reports back through
 * showLoading, showDetail and showError. showDetail fills the header, dates, send info, rebate
 * list and remark. It also keeps the info, so a tap on the apply button can open the apply screen
 * through JumpHelper.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.FanLiInfo;
import com.ixtero.android.data.entity.GameWelfareDetailInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.adapter.WelfareDetailAdapter;
import app.binding.ActivityWelfareDetailBinding;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.GameWelfareDetailPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

public class GameWelfareDetailActivity extends BaseBindingTitleActivity<ActivityWelfareDetailBinding, GameWelfareDetailPresenter>
        implements GameWelfareDetailPresenter.GameWelfareDetailView, View.OnClickListener {
    /**
     * Taken from the "KEY_WELFARE_ID" intent extra. It stays null when the intent or the extra is
     * missing, and createPresenter passes it on as it is.
     */
    private String welfareId;
    private WelfareDetailAdapter adapter;
    /**
     * Holds the last non-null detail given to showDetail; while it is null, taps on the apply
     * button are ignored.
     */
    private GameWelfareDetailInfo welfareInfo;

    private LoadingHelper loadingHelper;

    private void initView() {
        setTitleTextWithGravity("福利详情", Gravity.LEFT);
        loadingHelper = new LoadingHelper(binding.getRoot());
        binding.btnApply.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp2px(22.5f)));
        binding.viewTitleMark.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp2px(10)));
        binding.layoutTable.setBackground(DrawableUtils.createStrokeRoundDrawable(getResources().getColor(R.color.common_transparent), DimenUtils.dp2px(10), DimenUtils.dp2px(1), getResources().getColor(R.color.color_FF9700)));
        binding.rvFanLi.setNestedScrollingEnabled(false);
        binding.rvFanLi.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFanLi.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int dividerHeight = DimenUtils.dp2px(1);
            private final int horizontalInset = DimenUtils.dp2px(1);
            private Paint dividerPaint;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reserves a 1dp gap on the left and right of each row and a 1dp strip below it,
                // and onDraw paints into that bottom strip; this replaces whatever the super call
                // set.
                outRect.set(horizontalInset, 0, horizontalInset, dividerHeight);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // The paint is built once on the first draw and reused for every later frame.
                if (dividerPaint == null) {
                    dividerPaint = new Paint();
                    dividerPaint.setColor(getResources().getColor(R.color.color_FF9700));
                }
                // getChildCount counts only the rows currently attached, so only those rows get a
                // line.
                int itemCount = parent.getChildCount();
                // Draw a divider line below each item
                for (int i = 0; i < itemCount; i++) {
                    View child = parent.getChildAt(i);
                    final float top = child.getBottom();
                    final float right = child.getWidth() + horizontalInset;
                    final float bottom = child.getBottom() + dividerHeight;
                    // Worked example: if dp2px(1) is 3px, a child whose bottom is 120 and width is
                    // 300 gets a rect from (3,120) to (303,123), which fills exactly the strip
                    // reserved by getItemOffsets.
                    c.drawRect(horizontalInset, top, right, bottom, dividerPaint);
                }
            }
        });
        binding.rvFanLi.setAdapter(adapter = new WelfareDetailAdapter());
        binding.btnApply.setOnClickListener(this);
    }

    @Override
    public void showDetail(GameWelfareDetailInfo info) {
        // Callbacks are dropped when isActivityAlive returns false, so no view is touched then.
        if (isActivityAlive()) {
            // A null detail shows the empty state and leaves welfareInfo and the views as they
            // were.
            if (info == null) {
                loadingHelper.showEmpty(null);
                return;
            }
            loadingHelper.hide();
            welfareInfo = info;
            // Only the exact string "1" shows the apply button; null or any other value hides it.
            if ("1".equals(info.getApply())) {
                binding.btnApply.setVisibility(View.VISIBLE);
            } else {
                binding.btnApply.setVisibility(View.GONE);
            }
            AppInfo app = info.getApp();
            // Without app info the icon is not loaded, so the image view keeps whatever it showed
            // before.
            if (app != null) {
                ImageLoader.loadImage(app.getIcon(), binding.ivIcon);
            }
            binding.tvFanLiName.setText(info.getFanLiName() != null ? info.getFanLiName() : "");
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
                // insertTime is read as seconds and multiplied by 1000 for Date, so "60" becomes
                // 60000 ms. It is then formatted as yyyy.MM.dd HH:mm in the device's default time
                // zone.
                binding.tvInsertTime.setText(dateFormat.format(new Date(Long.parseLong(info.getInsertTime()) * 1000)));
            } catch (Exception e) {
                e.printStackTrace();
                binding.tvInsertTime.setText("");
            }

            // Builds the validity range. Start "A" and end "B" give "A~B", only one of them gives
            // that value alone with no tilde, and neither gives an empty string.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(info.getStartTime())) {
                sb.append(info.getStartTime());
            }
            if (!TextUtils.isEmpty(info.getEndTime())) {
                if (sb.length() > 0) {
                    sb.append("~");
                }
                sb.append(info.getEndTime());
            }
            binding.tvTime.setText(sb.toString());
            binding.tvSendType.setText(info.getSendType() != null ? info.getSendType() : "");
            binding.tvSendTime.setText(info.getSendTime() != null ? info.getSendTime() : "");
            List<FanLiInfo> fanLis = info.getFanLiList();
            // A null or empty list hides the whole section, and the adapter keeps any rows it held
            // before.
            if (fanLis != null && fanLis.size() > 0) {
                binding.layoutFanLiList.setVisibility(View.VISIBLE);
                adapter.setNewData(fanLis);
            } else {
                binding.layoutFanLiList.setVisibility(View.GONE);
            }

            binding.tvRemark.setText(info.getRemark() != null ? info.getRemark() : "");
        }
    }

    @Override
    public void showError() {
        if (isActivityAlive()) {
            // Only hides the loading view; no message or empty state is shown here.
            loadingHelper.hide();
        }
    }

    @Override
    public void showLoading() {
        if (isActivityAlive()) {
            loadingHelper.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_apply) {
            if (welfareInfo != null) {
                JumpHelper.openGameWelfareApply(welfareInfo);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before loadDetail, because the callbacks use loadingHelper and
        // adapter, which it creates.
        initView();
        presenter.loadDetail();
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_white);
    }

    @Override
    protected void beforePresenterCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            welfareId = intent.getStringExtra("KEY_WELFARE_ID");
        }
    }

    @Override
    protected ActivityWelfareDetailBinding createBinding() {
        return ActivityWelfareDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public GameWelfareDetailPresenter createPresenter() {
        return new GameWelfareDetailPresenter(this, welfareId);
    }
}
