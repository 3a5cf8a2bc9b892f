/*
 * Fills one game page of a banner carousel from an AppInfo through view binding: icon, name, tags,
 * class name, server line, discount badge and download button. Pages are reused, so each bind
 * clears the server texts and sets the discount visibility on both branches; this keeps an earlier
 * item's values from showing on the page.
 */
package com.norvatro.android.data.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norvatro.android.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import databinding.AppItemBannerGameListBinding;
import image.ImageLoader;

public class BannerGameAdapter extends BaseBannerAdapter<AppInfo> {

    @Override
    protected void bindData(BaseViewHolder<AppInfo> holder, AppInfo item, int position, int pageSize) {
        AppItemBannerGameListBinding bind = AppItemBannerGameListBinding.bind(holder.itemView);
        Context context = holder.itemView.getContext();

        // A null item binds nothing, so the reused view keeps whatever it already shows.
        if (item != null) {
            bind.layoutExtra.setVisibility(View.GONE);
            ImageLoader.loadRoundedImage(context, item.getIcon(), bind.ivIcon, 14);

            bind.tvName.setText(item.getAppName());
            bind.tvName.setTextColor(context.getResources().getColor(R.color.common_w1));

            bind.tagLayout.setTags(item.getTagList(), true);
            bind.tvClassName.setText(item.getClassName());
            bind.tvServerName.setText("");
            bind.tvServerTime.setText("");
            ServerInfo serverInfo;
            // An isDynamic value of 1 shows the fixed label and leaves the time empty. Any other
            // value shows the name and time of the server from getNewServer, and a null server
            // leaves both texts blank.
            if (item.getIsDynamic() == 1) {
                bind.tvServerName.setText("动态开服");
            } else {
                serverInfo = item.getNewServer();
                if (serverInfo != null) {
                    bind.tvServerName.setText(serverInfo.getServerName());
                    String serverTime = serverInfo.getServerTime();
                    if (!TextUtils.isEmpty(serverTime)) {
                        // Shortens the time text; for example, "3月5日10:00" becomes "3.5 10:00".
                        serverTime = serverTime.replace("月", ".")
                                .replace("日", " ");
                    }
                    bind.tvServerTime.setText(serverTime);
                }
            }

            if (item.getDiscountShow() == 1) {
                bind.tvDiscount.setVisibility(View.VISIBLE);
                bind.tvDiscount.setText(item.getDiscount());
            } else {
                bind.tvDiscount.setVisibility(View.GONE);
            }
            // The item is stored on the button before refreshState runs, so any state the button
            // takes from its tag matches this page.
            bind.btnDownload.setTag(item);
            bind.btnDownload.refreshState();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.app_item_banner_game_list;
    }
}
