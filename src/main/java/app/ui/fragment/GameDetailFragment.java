/*
 * Renders the detail tab of a game page: screenshots and video, an expandable summary, version
 * notes, activities, VIP info and related games. Data comes in through postDetail, which sets a
 * LiveData observed with the view lifecycle; the observer drops photos of type 1 and calls
 * bindGameDetail, which fills each section and hides the ones with no data. createContentView must
 * inflate binding before onViewCreated reads appId and setupViews creates the three adapters, and
 * bindGameDetail needs both to have run.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.GameActivityAdapter;
import app.adapter.GameImageAdapter;
import app.adapter.GameVipAdapter;
import app.binding.GameDetailBinding;
import app.config.ActivityStack;
import app.dialog.JumpHelper;
import app.presenter.NoOpPresenter;
import utils.NetworkUtils;
import app.base.BaseFragment;
import decoration.GridSpacingDecoration;
import dialog.CommonDialog;
import util.DimenUtils;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.GameDetailActivityInfo;
import com.ixtero.android.data.entity.GameDetailInfo;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.ui.widget.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailFragment extends BaseFragment<NoOpPresenter> implements NoOpPresenter.NoOpView, View.OnClickListener {

    /**
     * Read from arguments in onViewCreated; detail data for a different app id is not bound.
     */
    private String appId;
    private AppInfo app;
    private List<AppInfo> relatedApps;

    private GameImageAdapter imageAdapter;
    private GameActivityAdapter activityAdapter;
    private GameVipAdapter vipAdapter;

    private GameDetailBinding binding;


    /**
     * LiveData keeps the latest value, so a detail posted before observeData registers is still
     * delivered once it is observed.
     */
    private MutableLiveData<GameDetailInfo> detailLiveData = new MutableLiveData<>();

    public static GameDetailFragment newInstance(String appId) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing for a null entry or one without a URL.
     */
    private static void openActivityUrl(int position, GameDetailActivityInfo activityInfo) {
        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.getUrl())) {
            JumpHelper.openUrlLink(activityInfo.getUrl());
        }
    }

    private void updateActivityList(List<GameDetailActivityInfo> list) {
        // A null or empty list hides the whole activity section instead of showing an empty list.
        if (list == null || list.size() == 0) {
            binding.llActivity.setVisibility(View.GONE);
        } else {
            binding.llActivity.setVisibility(View.VISIBLE);
            activityAdapter.setNewData(list);
        }
    }

    // 更新描述
    private void bindGameIntroduction() {
        // Example: version name "1.2" gives "版本号：1.2\n版本内容：\n" followed by the introduction; with
        // no version name only the content part appears. toString() on the parsed HTML keeps only
        // its plain text, and an empty introduction hides the section.
        if (!TextUtils.isEmpty(app.getGameIntroduction())) {
            binding.llVersion.setVisibility(View.VISIBLE);
            String versionText = "";
            if (!TextUtils.isEmpty(app.getVersionName())) {
                String versionLine = "版本号：" + app.getVersionName() + "\n";
                versionText = versionText + versionLine;
                String contentLine = "版本内容：\n" + Html.fromHtml("" + app.getGameIntroduction()).toString();
                versionText = versionText + contentLine;
            } else {
                String contentLine = "版本内容：\n" + Html.fromHtml("" + app.getGameIntroduction()).toString();
                versionText = versionText + contentLine;
            }
            binding.tvVersionContent.setText(versionText);
        } else {
            binding.llVersion.setVisibility(View.GONE);
        }
    }

    // 游戏描述
    private void bindSummary() {

        binding.tvSummary.setOnExpandStateListener(new ExpandTextView.OnExpandHeightListener() {
            @Override
            public void onStateChanged(int state) {

            }

            @Override
            public void onHeightChanged(boolean isExpand, int height) {

            }
        });
        binding.tvSummary.setupExpandButtons(4, binding.summaryExpand, binding.summaryCollapse);
        // A null summary is shown as empty text; HTML markup is rendered through Html.fromHtml.
        binding.tvSummary.setText(Html.fromHtml(app.getSummary() == null ? "" : app.getSummary()));
    }

    //相关游戏
    private void bindRelatedApps() {
        // A null or empty related list hides the related section.
        if (relatedApps != null && relatedApps.size() > 0) {
            vipAdapter.setNewData(relatedApps);
            binding.llRelated.setVisibility(View.VISIBLE);
        } else {
            binding.llRelated.setVisibility(View.GONE);
        }
    }

    private void bindImages(List<GameImageInfo> list) {
        // A null or empty list returns early, so images from an earlier bind stay in the adapter.
        if (list == null || list.size() == 0) {
            return;
        }
        imageAdapter.setNewData(list);
    }

    private void setupViews() {
        imageAdapter = new GameImageAdapter();
        imageAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<GameImageInfo>() {
            @Override
            public void onItemClick(int position, GameImageInfo imageInfo) {
                if (imageInfo == null) {
                    return;
                }
                // The tapped item is non-null, so the adapter holds data and index 0 exists; a
                // non-empty video URL there means the first slot is the video.
                GameImageInfo firstItem = imageAdapter.getData().get(0);
                boolean hasVideo = !TextUtils.isEmpty(firstItem.getVideoUrl());
                if (position == 0 && hasVideo) {
                    // 没有在wifi环境下
                    if (!"wifi".equalsIgnoreCase(NetworkUtils.getNetworkType())) {
                        CommonDialog commonDialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "检测到您在移动网络环境下，是否播放视频");
                        commonDialog.setCancelText("关闭");
                        commonDialog.setConfirmButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumpHelper.openMp4Player(firstItem);
                            }
                        });
                        commonDialog.show();
                    } else {
                        JumpHelper.openMp4Player(firstItem);
                    }
                } else {
                    // 有视频时，首项为视频，不参与图片预览
                    List<GameImageInfo> imageList = imageAdapter.getData();
                    // Example: four items with a video first; tapping position 2 previews a
                    // three-image list at index 1.
                    if (hasVideo) {
                        imageList = imageList.subList(1, imageList.size());
                        position = position - 1;
                    }
                    JumpHelper.openImagePreview(imageList, position);
                }
            }
        });
        binding.rvImages.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvImages.setAdapter(imageAdapter);


        binding.rvActivity.setLayoutManager(new LinearLayoutManager(getActivity()));
        activityAdapter = new GameActivityAdapter();
        activityAdapter.setOnItemClickListener((position, item) -> openActivityUrl(position, item));
        binding.rvActivity.setAdapter(activityAdapter);

        vipAdapter = new GameVipAdapter();
        // Related games show in a three-column grid with 10 dp spacing both ways.
        binding.rvRelated.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvRelated.addItemDecoration(new GridSpacingDecoration(DimenUtils.dp(10), DimenUtils.dp(10)));
        binding.rvRelated.setAdapter(vipAdapter);


        // Both lists opt out of nested scrolling and are not treated as fixed size, so their
        // height can follow their content.
        binding.rvActivity.setHasFixedSize(false);
        binding.rvActivity.setNestedScrollingEnabled(false);
        binding.rvRelated.setHasFixedSize(false);
        binding.rvRelated.setNestedScrollingEnabled(false);

        binding.rlActivity.setOnClickListener(this);
        binding.btnVipViewMore.setOnClickListener(this);

    }

    public void bindGameDetail(AppInfo appInfo, List<AppInfo> appInfoList, List<GameDetailActivityInfo> actList, List<GameImageInfo> images) {
        // Returns early unless DimenUtils reports the fragment as attached.
        if (!DimenUtils.isFragmentAttached(this)) {
            return;
        }
        // app is assigned before the id check, so an app with a different id still replaces the
        // field though nothing is bound.
        this.app = appInfo;

        if (app != null) {
            if (!TextUtils.equals(appId, app.getAppId())) {
                return;
            }
            this.relatedApps = appInfoList;
            bindImages(images);
            bindSummary(); // 游戏描述
            bindGameIntroduction(); // 游戏介绍
            updateActivityList(actList); // 活动列表
            bindRelatedApps(); // 关联游戏
            // The VIP section is shown only for a non-empty VIP list.
            if (appInfo.getVipList() != null && !appInfo.getVipList().isEmpty()) {
                binding.llVip.setVisibility(View.VISIBLE);
                binding.vipView.setDatas(appInfo.getVipList());
            } else {
                binding.llVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be present; newInstance always sets them.
        appId = getArguments().getString("appId");
        setupViews();
    }

    @Override
    protected View createContentView() {
        binding = GameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public NoOpPresenter createPresenter() {
        return new NoOpPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_vip_view_more: {
                // Expanding is one-way: the button hides, the content's max height is lifted and
                // the bottom fade is turned off, and nothing here collapses it again.
                binding.btnVipViewMore.setVisibility(View.GONE);
                binding.vipContent.setMaxHeight(Integer.MAX_VALUE);
                binding.vipContent.setBottomFadeEnable(false);
            }
            break;
            case R.id.rl_activity:// 打开活动列表
                JumpHelper.openGameAct(appId);
                break;

        }
    }

    public void postDetail(GameDetailInfo detail) {
        // setValue must be called on the main thread.
        detailLiveData.setValue(detail);
    }

    @Override
    protected void observeData() {
        detailLiveData.observe(getViewLifecycleOwner(), new Observer<GameDetailInfo>() {
            @Override
            public void onChanged(GameDetailInfo gameDetailInfo) {
                List<GameImageInfo> images = new ArrayList<>();
                // Photos of type 1 are left out; a null photo list gives an empty image list,
                // which bindImages ignores.
                if (gameDetailInfo.getPhotoList() != null) {
                    int length = gameDetailInfo.getPhotoList().size();
                    for (int i = 0; i < length; i++) {
                        if (gameDetailInfo.getPhotoList().get(i).getType() != 1) {
                            images.add(gameDetailInfo.getPhotoList().get(i));
                        }
                    }
                }
                // 通知Fragment更新UI
                bindGameDetail(
                        gameDetailInfo.getApp(),
                        gameDetailInfo.getRelateList(),
                        gameDetailInfo.getActivityList(),
                        images
                );
            }
        });
    }

}
