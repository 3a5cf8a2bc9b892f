/*
 * Shows transfer details for one app id, taken from the intent, and acts as the view for
 * TransferGamePresenter. In onCreate, initView first styles the layouts and fills the rule and
 * note text from RemoteConfig; then loadDetail asks the presenter for the game detail. Each
 * show/hide/on callback below first checks isActivityAlive and returns early if the screen is
 * gone. showGameDetail fills the banner, icon, name, class chips, tags and discount layout, and
 * builds the detail bottom sheet once. The apply button asks for the transfer status, and
 * onTransferStateLoaded opens the apply screen only when the state is 0. HTML strings pass through
 * convertRgbToHex before Html.fromHtml renders them.
 */
package com.ixtero.android.ui2.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixtero.android.R;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.ExclusiveActivityInfo;
import com.ixtero.android.data.entity.GameDetailInfo;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.data.entity.TagInfo;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui.widget.game.GameDetailLayout;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.TransferGameDetailBinding;
import app.config.RemoteConfig;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.ProgressDialogHelper;
import app.dialog2.CustomDialog;
import app.presenter.TransferGamePresenter;
import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransferGameDetailActivity extends BaseBindingTitleActivity<TransferGameDetailBinding, TransferGamePresenter>
        implements View.OnClickListener, TransferGamePresenter.TransferGameView {

    /**
     * This is the number of lines tvName shows while collapsed. The tv_toggle view lifts the
     * limit.
     */
    private final int maxLines = 4;

    /**
     * Set in beforePresenterCreate from the intent extra. It is passed to loadGameDetail,
     * queryTransferStatus and openApplyTransferGame.
     */
    private String appId;
    /**
     * Filled only when a loaded detail contains an AppInfo. Otherwise it stays null and is passed
     * as null to the apply screen.
     */
    private String appName;
    private LoadingHelper loadingDialog;
    /**
     * Null until the first showGameDetail call. showDetailDialog shows a toast in place of the
     * sheet while it is null, and onDestroy clears it.
     */
    private CustomDialog detailDialog;

    /**
     * Replaces each CSS rgb(r, g, b) in the text with #RRGGBB and leaves all other text as it is.
     * For example, "rgb(255, 40, 40)" becomes Color.rgb = 0xFFFF2828, which is masked to 0xFF2828
     * and formatted as "#FF2828".
     */
    private String convertRgbToHex(String htmlText) {
        Pattern pattern = Pattern.compile("rgb\\((\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3})\\)");
        Matcher matcher = pattern.matcher(htmlText);
        // appendReplacement and appendTail are used here in their StringBuffer form.
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            if (matcher.groupCount() >= 3) {
                String r = matcher.group(1);
                String g = matcher.group(2);
                String b = matcher.group(3);

                if (!TextUtils.isEmpty(r) && !TextUtils.isEmpty(g) && !TextUtils.isEmpty(b)) {
                    int color = Color.rgb(Integer.parseInt(r), Integer.parseInt(g), Integer.parseInt(b));
                    // Masking with 0xFFFFFF removes the alpha byte that Color.rgb sets. The %06X
                    // format then always gives exactly six uppercase hex digits, zero-padded.
                    String hexColor = String.format("#%06X", (0xFFFFFF & color));
                    // The replacement holds only '#' and hex digits, with no '$' or '\\', so
                    // appendReplacement inserts it literally.
                    matcher.appendReplacement(sb, hexColor);
                } else {
                    matcher.appendReplacement(sb, matcher.group());
                }
            } else {
                matcher.appendReplacement(sb, matcher.group());
            }
        }
        // Copies the text after the last match. If nothing matched, the result equals the input.
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Rebuilds tagsLayout. Non-empty tag strings are joined with "·" into one red 10dp TextView,
     * and a "view details" link that opens the detail sheet is appended. If appInfo is null, the
     * layout is only cleared.
     */
    private void addTagViews(final AppInfo appInfo) {
        // 标签
        if (binding.tagsLayout.getChildCount() > 0) {
            binding.tagsLayout.removeAllViews();
        }

        if (appInfo == null) {
            return;
        }

        if (appInfo.getTagList() != null && appInfo.getTagList().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (TagInfo tagInfo : appInfo.getTagList()) {
                if (!TextUtils.isEmpty(tagInfo.getTag())) {
                    // The separator is added only between items that were kept. Tags ["A", "",
                    // "B"] therefore give "A·B", not "A··B".
                    if (sb.length() > 0) {
                        sb.append("·");
                    }
                    sb.append(tagInfo.getTag());
                }
            }
            if (sb.length() > 0) {
                TextView tagItem = new TextView(this);
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                tagItem.setLayoutParams(lp);
                tagItem.setGravity(Gravity.CENTER);
                tagItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tagItem.setTextColor(getResources().getColor(R.color.color_FF2828));
                tagItem.setText(sb.toString());
                binding.tagsLayout.addView(tagItem);
            }
        }

        // This link is added whenever appInfo is non-null, even when there are no tags to show.
        final TextView viewDetail = new TextView(this);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        viewDetail.setLayoutParams(lp);
        viewDetail.setGravity(Gravity.CENTER);
        viewDetail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        viewDetail.setTextColor(getResources().getColor(R.color.common_w3));
        viewDetail.setText("查看详情");

        viewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailDialog();
            }
        });

        binding.tagsLayout.addView(viewDetail);
    }

    /**
     * Rebuilds labelsLayout with up to three children, in order: the primary class chip, the
     * secondary class chip and the month-card badge. If none applies, the layout is hidden.
     */
    private void addClassViews(final AppInfo appInfo) {
        if (binding.labelsLayout.getChildCount() > 0) {
            binding.labelsLayout.removeAllViews();
        }

        if (appInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(appInfo.getClassName())) {
            TextView tagClass = new TextView(this);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            tagClass.setLayoutParams(lp);
            tagClass.setGravity(Gravity.CENTER);
            tagClass.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tagClass.setTextColor(getResources().getColor(R.color.common_w5));
            tagClass.setBackground(DrawableUtils.createRoundRectDrawable(
                    getResources().getColor(R.color.color_F5F6F7),
                    DimenUtils.dp(5f)
            ));
            // The padding is 6.5dp horizontally and 2.5dp vertically, converted to pixels.
            int padding_h = DimenUtils.dp(2.5f);
            int padding_w = DimenUtils.dp(6.5f);
            tagClass.setPadding(padding_w, padding_h, padding_w, padding_h);
            tagClass.setText(appInfo.getClassName());

            tagClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailDialog();
                }
            });

            binding.labelsLayout.addView(tagClass);
        }

        if (!TextUtils.isEmpty(appInfo.getSecondClassName())) {
            TextView tagClass2 = new TextView(this);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            tagClass2.setLayoutParams(lp);
            tagClass2.setGravity(Gravity.CENTER);
            tagClass2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tagClass2.setTextColor(getResources().getColor(R.color.common_w5));
            tagClass2.setBackground(DrawableUtils.createRoundRectDrawable(
                    getResources().getColor(R.color.color_F5F6F7),
                    DimenUtils.dp(5f)
            ));
            int padding_h = DimenUtils.dp(2.5f);
            int padding_w = DimenUtils.dp(6.5f);
            tagClass2.setPadding(padding_w, padding_h, padding_w, padding_h);
            tagClass2.setText(appInfo.getSecondClassName());

            tagClass2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailDialog();
                }
            });

            binding.labelsLayout.addView(tagClass2);
        }

        // Any non-empty value shows the badge. Only the exact string "1" selects the month-card
        // image; every other value, such as "0", selects the not-month-card image.
        if (!TextUtils.isEmpty(appInfo.getIsMonthlyCard())) {
            AlphaImageView ivMonth = new AlphaImageView(this);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                    DimenUtils.dp(34f), DimenUtils.dp(14f));
            ivMonth.setLayoutParams(lp);
            ivMonth.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivMonth.setImageResource(appInfo.getIsMonthlyCard().equals("1") ?
                    R.drawable.app_ic_is_month_card : R.drawable.app_ic_is_not_month_card);

            ivMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the badge sends the app's month-activity object to
                    // JumpHelper.dispatchJumpSimple. It does not open the detail sheet.
                    JumpHelper.dispatchJumpSimple(appInfo.getMonthActObj());
                }
            });

            binding.labelsLayout.addView(ivMonth);
        }

        // The layout is hidden when no chip or badge was added, so it takes no space.
        binding.labelsLayout.setVisibility(binding.labelsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showDetailDialog() {
        if (detailDialog != null) {
            detailDialog.show();
        } else {
            showToast("暂无内容");
        }
    }

    /**
     * Builds the bottom sheet only if none exists yet. A later detail load does not rebuild it, so
     * the sheet keeps the gameDetail it was first built with. It spans the full width, and its
     * height is getScreenSize()[1] minus the status bar height.
     */
    private void buildDetailDialog(GameDetailInfo gameDetail) {
        if (detailDialog == null) {
            detailDialog = new CustomDialog.Builder()
                    .setCustomView(new GameDetailLayout(this))
                    .setStyle(R.style.AppTheme_GeneralDialog)
                    .setAnimationResId(R.style.GeneralDialogAnimation)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHeight(DimenUtils.getScreenSize()[1] - DimenUtils.getStatusBarHeight(this))
                    .setGravity(Gravity.BOTTOM)
                    .setOnViewCreatedListener(new CustomDialog.OnViewCreatedListener() {
                        @Override
                        public void onViewCreated(DialogInterface dialog, final View contentView) {
                            if (contentView instanceof GameDetailLayout) {
                                // The data is set when the content view attaches to a window, not
                                // when it is created.
                                contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                    @Override
                                    public void onViewAttachedToWindow(View v) {
                                        if (v instanceof GameDetailLayout) {
                                            ((GameDetailLayout) v).setData(gameDetail);
                                            // The cl_guess_like section inside the detail layout
                                            // is hidden whenever that view exists.
                                            View clGuessLike = v.findViewById(R.id.cl_guess_like);
                                            if (clGuessLike != null) {
                                                clGuessLike.setVisibility(View.GONE);
                                            }
                                            // The listener removes itself, so setData and the
                                            // hiding run only on the first attach.
                                            v.removeOnAttachStateChangeListener(this);
                                        }
                                    }

                                    @Override
                                    public void onViewDetachedFromWindow(View v) {

                                    }
                                });
                            }
                        }
                    })
                    .setDismissViewId(R.id.v_top)
                    .setOnDialogDismissListener(new CustomDialog.OnDialogDismissListener() {
                        @Override
                        public void onDialogDismiss(View cancelView, DialogInterface dialog) {
                            // Only a tap on the v_top view, which was registered as the dismiss
                            // view, closes the sheet.
                            if (cancelView.getId() == R.id.v_top) {
                                dialog.dismiss();
                            }
                        }
                    })
                    .create(this);
        }
    }

    private void initView() {
        setTitleText("转游详情");
        // Starts collapsed at maxLines, before any activities text arrives.
        binding.tvName.setMaxLines(maxLines);

        binding.labelsLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        binding.tagsLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);

        // Transparent 10dp dividers drawn with SHOW_DIVIDER_MIDDLE act as 10dp gaps between
        // neighbouring children. Each layout gets its own drawable instance.
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setColor(getResources().getColor(R.color.common_transparent));
        dividerDrawable.setSize(DimenUtils.dp(10f), DimenUtils.dp(10f));
        binding.labelsLayout.setDividerDrawable(dividerDrawable);

        GradientDrawable dividerDrawable2 = new GradientDrawable();
        dividerDrawable2.setColor(getResources().getColor(R.color.common_transparent));
        dividerDrawable2.setSize(DimenUtils.dp(10f), DimenUtils.dp(10f));
        binding.tagsLayout.setDividerDrawable(dividerDrawable2);

        int[] colors = new int[2];
        colors[0] = getResources().getColor(R.color.color_FF5F44);
        colors[1] = getResources().getColor(R.color.color_F93E3E);
        binding.btnAction.setBackground(
                DrawableUtils.createGradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        colors,
                        DimenUtils.dp(21f)
                )
        );

        // Attached to the root view, this shows the page's loading and error states for the detail
        // request.
        loadingDialog = new LoadingHelper(binding.getRoot());

        // These four views share this activity's onClick, which chooses the action by view id.
        binding.ivIcon.setOnClickListener(this);
        binding.tvSize.setOnClickListener(this);
        binding.btnAction.setOnClickListener(this);
        binding.tvSizeDrawable.setOnClickListener(this);

        String zyRule = RemoteConfig.zyRule;
        String zyNote = RemoteConfig.zyNote;

        if (!TextUtils.isEmpty(zyRule)) {
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.tvTag.setVisibility(View.VISIBLE);
            // Inserting <br> before each <tr> makes every table row start on a new line in the
            // rendered text. For example, "<tr>a</tr><tr>b</tr>" becomes
            // "<br><tr>a</tr><br><tr>b</tr>". tvDesc and tvTag are always shown or hidden
            // together.
            binding.tvTag.setText(Html.fromHtml(convertRgbToHex(zyRule).replace("<tr>", "<br><tr>")));
        } else {
            binding.tvDesc.setVisibility(View.GONE);
            binding.tvTag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(zyNote)) {
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.tvDiscount.setVisibility(View.VISIBLE);
            // The note goes through the same rgb and row handling as the rule, and tvTime and
            // tvDiscount are shown or hidden together.
            binding.tvDiscount.setText(Html.fromHtml(convertRgbToHex(zyNote).replace("<tr>", "<br><tr>")));
        } else {
            binding.tvTime.setVisibility(View.GONE);
            binding.tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGameLoading() {
        if (!isActivityAlive()) {
            return;
        }

        if (loadingDialog != null) {
            // Has no effect if initView has not yet created the helper. This is why onCreate calls
            // initView before loadDetail.
            loadingDialog.show("正在加载中...");
        }
    }

    @Override
    public void showGameDetail(GameDetailInfo gameDetail) {
        if (!isActivityAlive()) {
            return;
        }

        List<GameImageInfo> photos = null;
        if (gameDetail != null) {
            // A null detail leaves photos null, so the banner is hidden below.
            photos = binding.bannerLayout.filterValidImages(gameDetail.getPhotoList());
        }
        if (photos != null && photos.size() > 0) {
            binding.bannerLayout.setVisibility(View.VISIBLE);
            binding.bannerLayout.setData(photos);
        } else {
            binding.bannerLayout.setVisibility(View.GONE);
        }

        AppInfo appInfo = null;
        if (gameDetail != null) {
            appInfo = gameDetail.getApp();
        }

        if (appInfo != null) {
            // Kept so onTransferStateLoaded can pass the name to the apply screen.
            appName = appInfo.getAppName();

            ImageLoader.load(this, appInfo.getIcon(), binding.ivIcon, 14);
            binding.tvSize.setText(appInfo.getAppName() != null ? appInfo.getAppName() : "");
            binding.tvSize.setSelected(true);
        }
        // These run even when appInfo is null, so both layouts are cleared of earlier content.
        addClassViews(appInfo);
        addTagViews(appInfo);

        binding.discountLayout.setAppInfo(appInfo);

        // Runs on every detail load, but the sheet is created only the first time.
        buildDetailDialog(gameDetail);
    }

    @Override
    public void hideTransferLoading() {
        if (!isActivityAlive()) {
            return;
        }

        // Transfer status requests use the shared ProgressDialogHelper, not the page's
        // loadingDialog.
        ProgressDialogHelper.getInstance().dismiss();
    }

    @Override
    public void showExclusiveActivities(ArrayList<ExclusiveActivityInfo> activities) {
        if (!isActivityAlive()) {
            return;
        }

        // Non-empty activity contents are joined with "\n" and rendered as HTML, using the same
        // rgb and row handling as the rule text.
        if (activities != null && activities.size() > 0) {
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.tvName.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder();
            for (ExclusiveActivityInfo activityInfo : activities) {
                if (!TextUtils.isEmpty(activityInfo.getContent())) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append(activityInfo.getContent());
                }
            }
            binding.tvName.setText(Html.fromHtml(convertRgbToHex(sb.toString()).replace("<tr>", "<br><tr>")));
            // More than maxLines lines keeps the text clamped to 4 and shows the expand toggle.
            // Otherwise the limit is lifted and the toggle is hidden.
            if (binding.tvName.getLineCount() > maxLines) {
                binding.tvName.setMaxLines(maxLines);
                binding.tvSizeDrawable.setVisibility(View.VISIBLE);
            } else {
                binding.tvName.setMaxLines(Integer.MAX_VALUE);
                binding.tvSizeDrawable.setVisibility(View.GONE);
            }
        } else {
            // Without activities, the heading, the text and the toggle are all hidden.
            binding.tvPrice.setVisibility(View.GONE);
            binding.tvName.setVisibility(View.GONE);
            binding.tvSizeDrawable.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTransferLoading() {
        if (!isActivityAlive()) {
            return;
        }

        ProgressDialogHelper.getInstance().show("正在请求服务器");
    }

    @Override
    public void onTransferStateLoaded(int state) {
        if (!isActivityAlive()) {
            return;
        }

        // State 0 opens the apply screen with appId and appName. Any other value only shows a
        // toast.
        if (state == 0) {
            JumpHelper.openApplyTransferGame(appId, appName);
        } else {
            showToast("对应条件未满足");
        }
    }

    @Override
    public void onClick(View v) {
        // The icon and name open the detail sheet. Apply asks the presenter for the transfer
        // status of appId. The toggle lifts the line limit and hides itself.
        switch (v.getId()) {
            case R.id.iv_game_icon:
            case R.id.tv_game_name:
                showDetailDialog();
                break;
            case R.id.btn_apply:
                presenter.queryTransferStatus(appId);
                break;
            case R.id.tv_toggle:
                binding.tvName.setMaxLines(Integer.MAX_VALUE);
                binding.tvSizeDrawable.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected TransferGameDetailBinding createBinding() {
        return TransferGameDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void beforePresenterCreate() {
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // every presenter call.
        appId = getIntent().getStringExtra("INTENT_KEY_APP_ID");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Must come after initView, so that loadingDialog exists when the presenter reports
        // loading.
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The sheet is dismissed so its window does not outlive the activity. The reference is
        // then dropped.
        if (detailDialog != null) {
            detailDialog.dismiss();
            detailDialog = null;
        }
    }

    @Override
    public void hideGameLoading() {
        if (!isActivityAlive()) {
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    @Override
    public TransferGamePresenter createPresenter() {
        // The presenter receives this activity as its TransferGameView.
        return new TransferGamePresenter(this);
    }

    @Override
    public void showLoadError() {
        if (!isActivityAlive()) {
            return;
        }

        if (loadingDialog != null) {
            // Tapping the error view retries by calling loadDetail again with the same appId.
            loadingDialog.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDetail();
                }
            });
        }
    }

    /**
     * Asks the presenter for the detail of appId. onCreate and the error retry both call this.
     */
    private void loadDetail() {
        presenter.loadGameDetail(appId);
    }
}
