/*
 * Shows MessageInfo items in SimpleRowHolder rows: the title in the title view, the content in
 * desc, and the time string in the option view.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.MessageInfo;

import app.adapter.SimpleRowHolder;

/**
 * System messages: title, content and time.
 */
public class ListAdapter extends BaseListAdapter<MessageInfo, SimpleRowHolder> {

    @Override
    protected SimpleRowHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return SimpleRowHolder.create(context, parent);
    }

    @Override
    protected void onBindItem(SimpleRowHolder holder, MessageInfo item, int position) {
        // The icon is hidden on every bind and never shown by this adapter.
        holder.icon.setVisibility(View.GONE);
        holder.title.setText(item.getTitle());
        // Content and time go through SimpleRowHolder.setText, while the title is set directly on
        // its TextView.
        SimpleRowHolder.setText(holder.desc, item.getContent());
        SimpleRowHolder.setText(holder.option, item.getTimeStr());
    }
}
