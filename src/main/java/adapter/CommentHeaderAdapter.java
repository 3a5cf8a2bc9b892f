/*
 * Shows a single CommentInfo in the shared app_item_comment layout. setComment replaces the whole
 * data set with a one-item list, and onBindItem fills the nickname, text and time of that row by
 * looking the views up on each bind.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.UserInfo;
import java.util.Collections;

/**
 * The one comment at the top of the comment detail screen (author, text, time).
 */
public class CommentHeaderAdapter extends BaseListAdapter<CommentInfo, RecyclerView.ViewHolder> {
    public static final int TYPE_DETAIL = 2;

    private final int type;
    private final String appId;

    public CommentHeaderAdapter(int type, String appId) {
        this.type = type;
        this.appId = appId;
    }

    public void setComment(CommentInfo comment) {
        // Each call replaces the data with a list holding just this comment, so calling it again
        // swaps the row instead of adding one.
        setNewData(Collections.singletonList(comment));
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created around
        // the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_comment, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, CommentInfo item, int position) {
        // A missing UserInfo shows an empty nickname. The game icon and name views of the shared
        // layout are not touched here.
        UserInfo user = item.getUserInfo();
        ((TextView) holder.itemView.findViewById(R.id.tv_nickname)).setText(user != null ? user.getNickName() : "");
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(item.getCreateTime());
    }
}
