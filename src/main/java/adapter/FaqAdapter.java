/*
 * Uses SimpleRowHolder rows with the icon and option hidden. The title is shown, and the HTML
 * answer is shown only on the row whose position matches expandedPosition. A tap on a title
 * changes that field and rebinds the whole list.
 */
package adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.FaqInfo;

import app.adapter.SimpleRowHolder;

/**
 * Questions and answers of customer service: the title, and its answer (HTML) shown after a tap
 * on the row, hidden after the next.
 */
public class FaqAdapter extends BaseListAdapter<FaqInfo, SimpleRowHolder> {
    /**
     * Position of the one open answer, or -1 when all are closed, so at most one answer is open at
     * a time.
     */
    private int expandedPosition = -1;

    @Override
    protected SimpleRowHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return SimpleRowHolder.create(context, parent);
    }

    @Override
    protected void onBindItem(final SimpleRowHolder holder, FaqInfo item, final int position) {
        holder.icon.setVisibility(View.GONE);
        holder.option.setVisibility(View.GONE);
        holder.title.setText(item.getTitle());
        // A null answer becomes empty text. The answer is set on every row even while it is
        // hidden.
        holder.desc.setText(item.getContent() != null ? Html.fromHtml(item.getContent()) : "");
        holder.desc.setVisibility(position == expandedPosition ? View.VISIBLE : View.GONE);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the open row closes it, and a tap on any other row opens that one
                // instead. For example, with 2 open, tapping 5 gives 5, and tapping 5 again gives
                // -1.
                expandedPosition = expandedPosition == position ? -1 : position;
                // The whole list is rebound so the row that was open before also hides its answer.
                notifyDataSetChanged();
            }
        });
    }
}
