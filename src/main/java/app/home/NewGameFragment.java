/*
 * Builds the new-games tab: a featured banner for one upcoming game, then a list of modules, each
 * grouping apps under a label. SubscribePresenter does the loading. loadSubscriptions is started
 * from loadData, pull-to-refresh, login and logout, and the presenter replies through showLoading,
 * showSubscribeRec, showSubscribeApps and hideLoading. Each of these callbacks checks
 * DimenUtils.isAlive before touching views, because replies and image loads can arrive after the
 * view is gone. The refresh layout's top margin follows the home navigation bar through an
 * EventCenter listener that lives from onViewCreated to onDestroyView.
 */
package app.home;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.banma.android.R;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.NewGameModuleListInfo;
import com.ixtero.android.data.entity.SubscribeRecInfo;
import com.ixtero.android.ui2.widget.LayoutChangeListener;
import com.ixtero.framework.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.NewGameModuleAdapter;
import app.base.BaseFragment;
import app.binding.NewGameBinding;
import app.event.EventCenter;
import app.dialog.JumpHelper;
import app.dialog.ListPresenter;
import app.dialog.LoadingHelper;
import app.presenter.SubscribePresenter;
import app.transform.BlurTransformation;
import app.transform.ScaleTypeTransformation;
import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;

public class NewGameFragment extends BaseFragment<SubscribePresenter> implements SubscribePresenter.SubscribeView {

    /**
     * Created in createContentView. initViews and every callback dereference it, so
     * createContentView has to run before them.
     */
    private NewGameBinding binding;
    /**
     * Holds the module list; hideLoading checks its size to decide whether to show the empty
     * state.
     */
    private NewGameModuleAdapter adapter;
    /**
     * Loading and empty overlay for the refresh layout. It is created in initViews, which
     * therefore has to run before showLoading or hideLoading.
     */
    private LoadingHelper stateView;
    private LayoutChangeListener navigationListener;

    @Override
    protected boolean shouldAutoLoad() {
        return true;
    }
    
    /**
     * Moves the refresh layout down by the given margin in pixels; a reported navigation bottom of
     * 180 gives a top margin of 180. It does nothing before the binding exists. The cast requires
     * the parent to supply MarginLayoutParams.
     */
    private void setMarinTop(int margin) {
        if (binding != null) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) binding.refreshLayout.getLayoutParams();
            layoutParams.topMargin = margin;
            binding.refreshLayout.setLayoutParams(layoutParams);
        }
    }

    public static NewGameFragment newInstance() {
        return new NewGameFragment();
    }

    private void initViews() {
        // Wrapping the refresh layout lets the loading and empty states cover the whole scrollable
        // content.
        stateView = new LoadingHelper(binding.refreshLayout);

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // The spinner starts at offset 0 and comes to rest 250px down. The user must drag 100px
        // before a refresh starts.
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.refreshLayout.setDistanceToTriggerSync(100);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh gesture on a fragment that is no longer alive starts no reload.
                if (DimenUtils.isAlive(NewGameFragment.this)) {
                    presenter.loadSubscriptions();
                }
            }
        });


        // Transparent 10dp dividers drawn only between children give a gap between the two
        // category tags without padding at the ends.
        binding.tagContainer.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setColor(getResources().getColor(R.color.common_transparent));
        dividerDrawable.setSize(DimenUtils.dpToPx(10), DimenUtils.dpToPx(10));
        binding.tagContainer.setDividerDrawable(dividerDrawable);
        
        // 创建渐变背景
        float topRadius = DimenUtils.dpToPx(10);
        float bottomRadius = 0;
        // GradientDrawable reads these as x/y radius pairs for top-left, top-right, bottom-right
        // and bottom-left. The top-left and bottom-right corners get 10dp; the other two stay
        // square.
        float[] radii = new float[]{
            topRadius, topRadius,  // 左上角
            bottomRadius, bottomRadius,  // 右上角
            topRadius, topRadius,  // 右下角
            bottomRadius, bottomRadius  // 左下角
        };
        
        // A top-to-bottom gradient between two colours with a 1dp border in a third colour, used
        // as the banner area's background.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        getResources().getColor(R.color.color_FF7624),
                        getResources().getColor(R.color.color_FF2828)
                });
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setStroke(DimenUtils.dpToPx(1), getResources().getColor(R.color.color_FFC398));
        
        binding.topBackground.setBackground(gradientDrawable);
        

        // Fixed size is off because the list's height depends on the loaded modules. Nested
        // scrolling is disabled, so the list does not dispatch nested scroll events to its
        // parents.
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(ListPresenter.createLinearLayoutManager(true));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int vertical = DimenUtils.dpToPx(15);
            private final int horizontal = DimenUtils.dpToPx(15);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // Only the first module gets the extra 15dp top inset, so gaps between modules
                // stay at 15dp.
                if (position == 0) {
                    outRect.set(horizontal, vertical, horizontal, vertical);
                } else {
                    outRect.set(horizontal, 0, horizontal, vertical);
                }
            }
        });
        adapter = new NewGameModuleAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected View createContentView() {
        // The binding is stored before its root is returned, so initViews, called from
        // onViewCreated, can use it.
        binding = NewGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SubscribePresenter createPresenter() {
        return new SubscribePresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are set up before the navigation listener is registered, so a margin update never
        // finds the refresh layout unconfigured.
        initViews();

        // 监听导航栏高度变化
        EventCenter.getInstance().register(
                "HomeTopNavigationScrollView",
                navigationListener = new LayoutChangeListener() {
                    @Override
                    public void onLayoutChanged(View view, boolean changed, int left, int top, int right, int bottom) {
                        // The navigation bar's bottom edge becomes the refresh layout's top
                        // margin, keeping content below the bar as its height changes.
                        setMarinTop(bottom);
                    }
                }
        );
    }

    @Override
    protected void loadData() {
        // Loading starts only while the fragment is alive; the presenter answers through the view
        // callbacks below.
        if (DimenUtils.isAlive(this)) {
            presenter.loadSubscriptions();
        }
    }

    @Override
    public void showLoading() {
        if (DimenUtils.isAlive(this)) {
            stateView.show();
        }
    }

    @Override
    public void hideLoading() {
        if (DimenUtils.isAlive(this)) {
            stateView.hide();
            // The swipe spinner is stopped here as well, because a pull-to-refresh reload ends
            // through the same callback.
            binding.refreshLayout.setRefreshing(false);

            List<NewGameModuleListInfo> data = adapter.getData();
            // Only the module list decides emptiness: a loaded banner with no modules still shows
            // the empty message.
            if (data.size() == 0) {
                stateView.showEmpty("暂时没有新游戏哦");
            }
        }
    }

    @Override
    public void showSubscribeRec(SubscribeRecInfo info) {
        if (DimenUtils.isAlive(this)) {
            // 更新显示
            binding.subscribeButton.setVisibility(info != null ? View.VISIBLE : View.GONE);
            binding.subscribeButton.setOnClickListener(info == null || info.getActObj() == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.dispatchJumpSimple(info.getActObj());
                }
            });

            if (info != null) {
                // The same image URL is loaded twice: once transformed to the banner's own scale
                // type for the banner, and once centre-cropped and blurred with radius 10 and
                // sampling 10 for the background. Both requests cache only the original data, so
                // the second can reuse the downloaded file while each applies its own
                // transformation.
                Glide.with(BaseApplication.getAppContext()).load(info.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new ScaleTypeTransformation.Builder()
                                .setScaleType(binding.bannerImage.getScaleType())
                                .build()))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Checked again on arrival, since the image can finish loading
                                // after the view has been destroyed.
                                if (DimenUtils.isAlive(NewGameFragment.this)) {
                                    binding.bannerImage.setImageDrawable(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

                Glide.with(BaseApplication.getAppContext()).load(info.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation.Builder()
                                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                                .setRadius(10)
                                .setSampling(10)
                                .build()))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Same liveness check for the blurred background, which completes
                                // on its own schedule.
                                if (DimenUtils.isAlive(NewGameFragment.this)) {
                                    binding.blurBackground.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

                // The count is hidden at zero or below, but its text is still set; for example,
                // 1200 gives "1200已预约".
                binding.subscribeCountText.setVisibility(info.getNum() > 0 ? View.VISIBLE : View.GONE);
                binding.subscribeCountText.setText(String.format("%s已预约", info.getNum()));
                // The icon is loaded with a value of 14 passed to ImageLoader.
                ImageLoader.load(getContext(), info.getIcon(), binding.iconImage, 14);

                // A null name becomes empty text, so the title left from an earlier banner does
                // not remain.
                binding.titleText.setText(info.getAppName() != null ? info.getAppName() : "");

                // Old tags are removed first because showSubscribeRec can run again after a
                // refresh or a login, and appending would duplicate them.
                if (binding.tagContainer.getChildCount() > 0) {
                    binding.tagContainer.removeAllViews();
                }

                // At most two tags are built, one per non-empty category name. Each is at least
                // 50dp wide, bold at 10dp, on a light background rounded by 5dp.
                if (!TextUtils.isEmpty(info.getClassName())) {
                    TextView mTextView = new TextView(getContext());
                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMinWidth(DimenUtils.dpToPx(50));
                    mTextView.setLayoutParams(layoutParams);
                    mTextView.setGravity(Gravity.CENTER);
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    mTextView.getPaint().setFakeBoldText(true);
                    mTextView.setTextColor(getResources().getColor(R.color.common_w5));

                    Drawable backgroundGd = DrawableUtils.createRoundedBackground(getResources().getColor(R.color.color_F5F6F7), DimenUtils.dpToPx(5));
                    mTextView.setBackground(backgroundGd);
                    int pv = DimenUtils.dpToPx(2.5f);
                    mTextView.setPadding(0, pv, 0, pv);
                    mTextView.setText(info.getClassName());

                    binding.tagContainer.addView(mTextView);
                }
                if (!TextUtils.isEmpty(info.getSecondClassName())) {
                    TextView mTextView = new TextView(getContext());
                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMinWidth(DimenUtils.dpToPx(50));
                    mTextView.setLayoutParams(layoutParams);
                    mTextView.setGravity(Gravity.CENTER);
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    mTextView.getPaint().setFakeBoldText(true);
                    mTextView.setTextColor(getResources().getColor(R.color.common_w5));

                    Drawable backgroundGd = DrawableUtils.createRoundedBackground(getResources().getColor(R.color.color_F5F6F7), DimenUtils.dpToPx(5));
                    mTextView.setBackground(backgroundGd);
                    int pv = DimenUtils.dpToPx(2.5f);
                    mTextView.setPadding(0, pv, 0, pv);
                    mTextView.setText(info.getSecondClassName());

                    binding.tagContainer.addView(mTextView);
                }

                // The tag row collapses when neither category name produced a tag.
                binding.tagContainer.setVisibility(binding.tagContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                // An empty or null time hides the launch line; otherwise the time is shown with a
                // fixed prefix.
                if (!TextUtils.isEmpty(info.getTime())) {
                    binding.timeText.setVisibility(View.VISIBLE);
                    binding.timeText.setText(String.format("首发·%s", info.getTime()));
                } else {
                    binding.timeText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showSubscribeApps(Map<String, List<AppInfo>> models) {
        if (DimenUtils.isAlive(this)) {
            // Each map entry becomes one module, in the map's key iteration order, so module order
            // depends on the Map the presenter supplies. A null or empty map clears the list.
            if (models != null && models.size() > 0) {
                List<NewGameModuleListInfo> subscribes = new ArrayList<>();
                for (String label : models.keySet()) {
                    NewGameModuleListInfo model = new NewGameModuleListInfo();
                    model.setLabel(label);
                    model.setAppInfoList(models.get(label));
                    subscribes.add(model);
                }
                adapter.setNewData(subscribes);
            } else {
                adapter.clear();
            }
        }
    }

    @Override
    public void onLogin() {
        if (DimenUtils.isAlive(this)) {
            presenter.loadSubscriptions();
        }
    }

    @Override
    public void onLogout() {
        if (DimenUtils.isAlive(this)) {
            presenter.loadSubscriptions();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the same listener object that was registered in onViewCreated, so a re-created
        // view does not leave an earlier listener registered.
        EventCenter.getInstance().unregister("HomeTopNavigationScrollView", navigationListener);
    }
}
