/*
 * Shows a vertical list of comments on an app: each row has the author's avatar and name, a self
 * tag when the author is the logged-in user, a featured tag, HTML content, an image grid and a
 * praise count. Tapping praise sends request 10204. Once the server confirms, markPraised updates
 * the cached CommentInfo in place and redraws the list, so the row turns praised without a reload.
 * Tapping reply opens the send-comment screen and tapping a row opens the detail screen, and both
 * pass appId, which comes from setAppId.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.UserSession;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.framework.base.BaseApplication;

import app.dialog.JumpHelper;

import java.util.LinkedHashMap;

import constant.CommentConstants;

import app.binding.CommentItemBinding;

import api.RequestBuilder;

import callback.ResponseCallback;

import util.BroadcastUtils;
import util.ToastUtils;

import network.RequestManager;
import network.RequestParams;

public class CommentView extends ItemCollectionView<CommentInfo, BindingViewHolder<CommentItemBinding>> {
    /**
     * App id passed to the reply and detail screens; it stays null until setAppId is called.
     */
    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs only after the server accepts a praise. The item is found by the key that getItemKey
     * returns, which is the comment id.
     */
    private void markPraised(String commentId) {
        if (adapter != null) {
            CommentInfo commentInfo = adapter.findItemByKey(commentId);
            if (commentInfo != null) {
                // The object is changed in place, so a praise count of 4 becomes 5 and the click
                // handler's next isPraise check sees 1.
                commentInfo.setIsPraise(1);
                commentInfo.setPraiseNum(commentInfo.getPraiseNum() + 1);
                refreshItems();
            }
            // Sent even when the comment is no longer in the list, but only when an adapter
            // exists.
            BroadcastUtils.sendBroadcast(new Intent("com.ixtero.android.GET_MINE_INFO"));
        }
    }

    /**
     * 点赞
     */
    private void praiseComment(final String commentId) {
        // A null id is sent as an empty string rather than left out.
        LinkedHashMap<String, Object> params = new RequestParams()
                .put("cmd", 10204)
                .put("id", commentId == null ? "" : commentId)
                .build();
        // The callback is registered under the same command code as the request, 10204.
        RequestManager.getInstance().send(new RequestBuilder()
                .context(getContext())
                .addRequest(params)
                .callback(10204, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        // Shows the server's failure message, and the item is left unpraised.
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(String response, String msg) {
                        // The local state changes only on success, so a failed request leaves the
                        // row as it was.
                        markPraised(commentId);
                    }
                })
                .build());
    }

    @Override
    protected BaseListAdapter<CommentInfo, BindingViewHolder<CommentItemBinding>> createAdapter() {
        return new BindingAdapter<CommentInfo, CommentItemBinding>() {
            @Override
            public String getItemKey(CommentInfo data) {
                // The comment id is the key that markPraised uses to look up items.
                return data.getCommentId();
            }

            @Override
            public void bindItem(CommentItemBinding binding, CommentInfo data, int position) {
                if (data != null) {
                    UserInfo userInfo = data.getUserInfo();
                    // Without user info, the avatar and name are cleared and the self tag is
                    // hidden.
                    if (userInfo != null) {
                        // Drawn as an oval (circle-cropped).
                        Glide.with(BaseApplication.getAppContext()).load(userInfo.getUserHeadUrl()).circleCrop().into(binding.avatarView);
                        // Falls back to the user name when the nickname is empty.
                        String userName = TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUserName() : userInfo.getNickName();
                        binding.nameText.setText(userName);
                        // The self tag shows only when a session user id exists and equals the
                        // author's id.
                        if (TextUtils.isEmpty(UserSession.getUserId()) || !UserSession.getUserId().equals(userInfo.getUserId())) {
                            binding.selfTag.setVisibility(View.GONE);
                        } else {
                            binding.selfTag.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Clears the Glide load, so a recycled row does not keep the avatar of an
                        // earlier comment.
                        Glide.with(BaseApplication.getAppContext()).clear(binding.avatarView);
                        binding.nameText.setText("");
                        binding.selfTag.setVisibility(View.GONE);
                    }

                    // Only the value 1 marks a featured comment, and any other value hides the
                    // tag.
                    if (data.getIsGreat() == 1) {
                        binding.greatTag.setVisibility(View.VISIBLE);
                    } else {
                        binding.greatTag.setVisibility(View.GONE);
                    }

                    binding.timeText.setText(data.getCreateTime());

                    // 内容
                    if (!TextUtils.isEmpty(data.getContent())) {
                        // The expand toggle is set up before the text is set, and the content is
                        // parsed as HTML.
                        binding.contentView.setupExpandButtons(10, binding.expandToggle, null);
                        binding.contentView.setText(Html.fromHtml(data.getContent()));
                    } else {
                        binding.contentView.setText("");
                    }

                    // 图片
                    if (data.getImageList() != null && data.getImageList().size() > 0) {
                        // The grid shows only for a non-null, non-empty image list.
                        binding.imageGrid.setVisibility(View.VISIBLE);
                        binding.imageGrid.setImagesData(data.getImageList());
                    } else {
                        binding.imageGrid.setVisibility(View.GONE);
                    }

                    // 已点赞/未点赞
                    binding.praiseIcon.setImageResource(data.getIsPraise() == 1 ? R.drawable.app_ic_praise_pressed : R.drawable.app_ic_praise);
                    Context context = binding.praiseCountText.getContext();
                    // The same isPraise == 1 test that picks the icon also picks the count color.
                    binding.praiseCountText.setTextColor(context.getResources().getColor(data.getIsPraise() == 1 ? R.color.common_w4 : R.color.common_w3));
                    // Wraps the count in full-width parentheses, so 5 shows as "（5）".
                    binding.praiseCountText.setText(String.format("（%s）", data.getPraiseNum()));

                    // 点赞
                    binding.praiseLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Signed-out users get a toast and a login prompt, and no request is
                            // sent.
                            if (!UserSession.isLoggedIn()) {
                                ToastUtils.show("请先登录");
                                JumpHelper.promptLogin();
                                return;
                            }
                            // Only the value 0 sends a praise, and any other value shows the
                            // already-praised toast.
                            if (data.getIsPraise() == 0) {
                                praiseComment(data.getCommentId());
                            } else {
                                ToastUtils.show("你已赞过该评论啦");
                            }
                        }
                    });

                    // 回复
                    binding.replyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserSession.isLoggedIn()) {
                                JumpHelper.promptLogin();
                                ToastUtils.show("请先登录");
                                return;
                            }
                            UserInfo userInfo = data.getUserInfo();
                            // Uses the same nickname-then-username fallback as the name label, or
                            // an empty name when there is no user info.
                            String name = userInfo == null ? "" : (TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUserName() : userInfo.getNickName());
                            String hint = "回复 " + name;
                            // Opens the composer as a reply to this comment, with the hint built
                            // from the reply prefix and the author's name.
                            JumpHelper.openSendComment(appId, CommentConstants.TYPE_REPLY, data.getCommentId(), hint);
                        }
                    });
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public void onItemClick(int position, CommentInfo item) {
        // A null item is ignored, and any other item opens its detail screen.
        if (item != null) {
            JumpHelper.openCommentDetail(appId, item.getCommentId());
        }
    }

}
