/*
 * Shows the transfer plans passed in the intent and lets the user pick at most one.
 * beforePresenterCreate copies each entry of "INTENT_KEY_ACTIVITY_LIST" into a PlanItem,
 * preselecting the one whose id equals "INTENT_KEY_ACTIVITY_ID". setupPlanList then binds
 * planItems to the list, rendering each plan's HTML after converting rgb() colours to hex. Both
 * back paths return RESULT_OK, carrying the chosen id when there is one.
 */
package com.ixtero.android.ui2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.ExclusiveActivityInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.binding.PlanItemBinding;
import app.binding.SelectTransferPlanBinding;

import mvp.BasePresenter;

/**
 * 选择转游方案Activity
 */
public class SelectTransferGamePlanActivity extends BaseBindingTitleActivity<SelectTransferPlanBinding, BasePresenter<?>> {
    
    /**
     * 方案项数据类
     */
    public static class PlanItem extends ExclusiveActivityInfo {
        /**
         * Toggled by the select icon; at most one item is true after each tap.
         */
        private boolean selected;
        /**
         * Set for every item when more than one plan was passed, which shows the numbered "活动方案N"
         * heading.
         */
        private boolean showIndex;
        
        public boolean isSelected() {
            return selected;
        }
        
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setShowIndex(boolean showIndex) {
            this.showIndex = showIndex;
        }
    }
    
    private BindingAdapter<PlanItem, PlanItemBinding> planAdapter;
    /**
     * Stays null when the intent list is missing or empty, so the adapter then receives null.
     */
    private List<PlanItem> planItems;
    
    @Override
    protected SelectTransferPlanBinding createBinding() {
        return SelectTransferPlanBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public BasePresenter<?> createPresenter() {
        // This screen needs no presenter.
        return null;
    }

    /**
     * Rewrites each rgb(r, g, b) as #RRGGBB and copies all other text unchanged. For example,
     * "rgb(255, 0, 16)" gives Color.rgb 0xFFFF0010, masked to 0xFF0010 and formatted as "#FF0010".
     * Forms such as "rgb( 1,2,3)" or rgba() do not match the pattern and stay as they are.
     */
    private String convertRgbToHex(String htmlContent) {
        String hexContent = "";
        // 匹配 rgb(r, g, b) 形式的颜色
        Pattern pattern = Pattern.compile("rgb\\((\\d{1,3}),\\s*(\\d{1,3}),\\s*(\\d{1,3})\\)");
        Matcher matcher = pattern.matcher(htmlContent);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            // 提取RGB分量
            if (matcher.groupCount() >= 3) {
                String rStr = matcher.group(1);
                String gStr = matcher.group(2);
                String bStr = matcher.group(3);

                if (!TextUtils.isEmpty(rStr) && !TextUtils.isEmpty(gStr) && !TextUtils.isEmpty(bStr)) {
                    int r = Integer.parseInt(rStr);
                    int g = Integer.parseInt(gStr);
                    int b = Integer.parseInt(bStr);
                    int color = Color.rgb(r, g, b);
                    String format = String.format("#%06X", 0xFFFFFF & color);
                    matcher.appendReplacement(buffer, format);
                } else {
                    matcher.appendReplacement(buffer, matcher.group());
                }
            } else {
                matcher.appendReplacement(buffer, matcher.group());
            }
        }
        matcher.appendTail(buffer);
        hexContent = buffer.toString();
        return hexContent;
    }
    
    /**
     * 获取选中的方案ID
     */
    private String getSelectedPlanId() {
        if (planItems != null) {
            for (PlanItem item : planItems) {
                if (item != null && item.isSelected()) {
                    return item.getId();
                }
            }
        }
        return null;
    }
    
    /**
     * 获取选中的方案索引
     */
    private int getSelectedPlanIndex() {
        if (planItems != null) {
            for (PlanItem item : planItems) {
                if (item != null && item.isSelected()) {
                    return planItems.indexOf(item);
                }
            }
        }
        return -1;
    }
    
    private void setupPlanList() {
        setTitleText("转游方案");

        binding.confirmButton.setEnabled(false);

        // 设置RecyclerView
        binding.planRecycler.setLayoutManager(new LinearLayoutManager(this));
        
        // 初始化Adapter
        planAdapter = new BindingAdapter<PlanItem, PlanItemBinding>() {
            @Override
            public void bindItem(PlanItemBinding itemBinding, PlanItem item, int position) {
                if (item != null) {
                    // 设置标题
                    if (item.showIndex) {
                        itemBinding.activityTitle.setVisibility(View.VISIBLE);
                        // Positions are zero-based, so the first row reads "活动方案1".
                        itemBinding.activityTitle.setText(String.format("活动方案%s", position + 1));
                    } else {
                        itemBinding.activityTitle.setVisibility(View.GONE);
                    }

                    // 设置选中状态
                    itemBinding.selectIcon.setImageResource(item.selected
                            ? R.drawable.app_ic_transfer_game_activity_selected
                            : R.drawable.app_ic_transfer_game_activity_unselected);

                    // 设置方案内容，将rgb颜色转换为十六进制后解析HTML，并在表格行前换行
                    CharSequence content = "";
                    if (!TextUtils.isEmpty(item.getContent())) {
                        // Html.fromHtml reads hex colours but not rgb() values, hence the
                        // conversion. It also does not lay out tables, so the inserted breaks stop
                        // table rows from running together.
                        content = Html.fromHtml(convertRgbToHex(item.getContent()).replace("<tr>", "<br><tr>"));
                    }
                    itemBinding.contentText.setText(content);
                }
            }
        };
        
        // 设置点击监听器
        planAdapter.setChildClickListener(R.id.iv_select, new BaseListAdapter.ItemClickListener<PlanItem>() {
            @Override
            public void onItemClick(View v, int position, PlanItem data) {
                // Single-choice toggle. With item 2 selected, tapping item 0 unselects and redraws
                // item 2, then selects item 0. Tapping an already selected item clears it and
                // leaves nothing chosen.
                if (data != null) {
                    int oldIndex = getSelectedPlanIndex();
                    boolean newSelect = !data.isSelected();
                    if (newSelect && oldIndex != -1) {
                        PlanItem oldItem = planAdapter.getItem(oldIndex);
                        if (oldItem != null) {
                            oldItem.setSelected(!newSelect);
                            planAdapter.notifyItemChanged(oldIndex);
                        }
                    }
                    data.setSelected(newSelect);
                    planAdapter.notifyItemChanged(position);
                }
            }
        });
        
        // 设置创建的适配器
        binding.planRecycler.setAdapter(planAdapter);
        
        // 添加数据
        planAdapter.setNewData(planItems);
    }

    @Override
    protected void onBackClick() {
        // 点击返回操作按钮的处理
        Intent intent = new Intent();
        // The result is set before super.onBackClick so it is in place when the screen closes.
        // With no selection the intent carries no id but still reports RESULT_OK.
        String selectedId = getSelectedPlanId();
        if (!TextUtils.isEmpty(selectedId)) {
            intent.putExtra("INTENT_KEY_ACTIVITY_ID", selectedId);
        }
        setResult(Activity.RESULT_OK, intent);
        super.onBackClick();
    }

    @Override
    public void onBackPressed() {
        // 点击系统返回键的处理
        Intent intent = new Intent();
        // Same result as onBackClick, so the system back key and the title bar back button report
        // the same choice.
        String selectedId = getSelectedPlanId();
        if (!TextUtils.isEmpty(selectedId)) {
            intent.putExtra("INTENT_KEY_ACTIVITY_ID", selectedId);
        }
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPlanList();
    }

    /**
     * Only id, title and content are copied. An empty id never matches, so a plan without an id
     * cannot be preselected.
     */
    @Override
    protected void beforePresenterCreate() {
        // 从Intent中获取活动列表数据
        ArrayList<ExclusiveActivityInfo> extraList = getIntent().getParcelableArrayListExtra("INTENT_KEY_ACTIVITY_LIST");
        String extraId = getIntent().getStringExtra("INTENT_KEY_ACTIVITY_ID");
        if (extraList != null && extraList.size() > 0) {
            for (ExclusiveActivityInfo item : extraList) {
                PlanItem planItem = new PlanItem();
                planItem.setId(item.getId());
                planItem.setTitle(item.getTitle());
                planItem.setContent(item.getContent());
                if (!TextUtils.isEmpty(item.getId()) && !TextUtils.isEmpty(extraId) && extraId.equals(item.getId())) {
                    planItem.setSelected(true);
                }
                planItem.setShowIndex(extraList.size() > 1);
                // Created lazily, so planItems stays null rather than empty when there is no data.
                if (planItems == null) {
                    planItems = new ArrayList<PlanItem>();
                }
                planItems.add(planItem);
            }
        }
    }
}
