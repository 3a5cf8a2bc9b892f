/*
 * Binds reply messages into the shared simple row: the avatar and nickname come from the nested
 * user info, and the message text and creation time fill the description and option slots.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.CommentMsgInfo;

import app.util.ImageLoader;

/**
 * Replies to the user's comments: who replied (avatar, nickname), the reply and its time.
 */
public class CommentMsgAdapter extends BaseListAdapter<CommentMsgInfo, SimpleRowHolder> {

    @Override
    protected SimpleRowHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return SimpleRowHolder.create(context, parent);
    }

    @Override
    protected void onBindItem(SimpleRowHolder holder, CommentMsgInfo item, int position) {
        // Without user info, the loader gets a null URL and the title is set empty.
        ImageLoader.load(getContext(), item.getUserInfo() != null ? item.getUserInfo().getUserHeadUrl() : null, holder.icon, 20);
        holder.title.setText(item.getUserInfo() != null ? item.getUserInfo().getNickName() : "");
        // Reply content wins whenever it is non-null; only a null reply falls back to the content,
        // so an empty reply hides the description.
        SimpleRowHolder.setText(holder.desc, item.getReplycontent() != null ? item.getReplycontent() : item.getContent());
        SimpleRowHolder.setText(holder.option, item.getCreateTime());
    }
}
