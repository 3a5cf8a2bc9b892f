/*
 * Binds each CommentInfo to a row inflated from app_item_comment. createViewHolder builds a Holder
 * that looks up the row's five views once, and onBindItem fills them on every bind. The game views
 * are shown or hidden according to whether the comment carries an AppInfo. getItemKey gives the
 * base adapter the comment id as each row's key.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommentInfo;

import app.util.ImageLoader;

/**
 * Comment rows (app_item_comment): the game (icon and name) when the comment has one, the
 * writer's nickname, the text and the time.
 */
public class CommentAdapter extends BaseListAdapter<CommentInfo, CommentAdapter.Holder> {

    @Override
    protected Holder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.app_item_comment, parent, false));
    }

    @Override
    protected void onBindItem(Holder holder, CommentInfo item, int position) {
        AppInfo appInfo = item.getAppInfo();
        // Visibility is set on every bind, not only when hiding, because a recycled holder may
        // come from a row that hid the game views. Without the VISIBLE branch, a comment with a
        // game could show none.
        holder.appIcon.setVisibility(appInfo != null ? View.VISIBLE : View.GONE);
        holder.gameName.setVisibility(appInfo != null ? View.VISIBLE : View.GONE);
        if (appInfo != null) {
            ImageLoader.load(getContext(), appInfo.getIcon(), holder.appIcon, 8);
            holder.gameName.setText(appInfo.getAppName());
        }
        // A comment with no UserInfo gets an empty nickname instead of keeping the nickname of the
        // row this holder last showed.
        holder.nickname.setText(item.getUserInfo() != null ? item.getUserInfo().getNickName() : "");
        holder.content.setText(item.getContent());
        holder.time.setText(item.getCreateTime());
    }

    @Override
    public String getItemKey(CommentInfo item) {
        // The comment id is the key the base adapter gets for this row, so two comments with the
        // same id give the same key.
        return item.getCommentId();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled once in the constructor, so onBindItem does no findViewById
         * lookups.
         */
        final ImageView appIcon;
        final TextView gameName;
        final TextView nickname;
        final TextView content;
        final TextView time;

        public Holder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.iv_app_icon);
            gameName = itemView.findViewById(R.id.tv_game_name);
            nickname = itemView.findViewById(R.id.tv_nickname);
            content = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
