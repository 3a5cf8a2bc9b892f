/*
 * Binds each DownloadTask to an app_item_download row. Icon, title, progress bar, percent, file
 * size and speed are all filled on each bind, with DownloadProgressFormatter deriving the numbers
 * from the task.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.util.ImageLoader;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.download.DownloadProgressFormatter;
import downloader.DownloadTask;

/**
 * Download task rows: icon, name, progress, size and speed. Each row is tagged with its task tag, so the download screen can find it and update the progress in place.
 */
public class DownloadListAdapter extends BaseListAdapter<DownloadTask, RecyclerView.ViewHolder> {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_download, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, DownloadTask item, int position) {
        // The tag is set on every bind, so a recycled view carries the tag of the task it now
        // shows. A lookup by tag would otherwise find a view that displays a different task.
        holder.itemView.setTag(item.getTaskTag());
        ImageLoader.load(getContext(), item.getIcon(), (ImageView) holder.itemView.findViewById(R.id.iv_icon), 10);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getTitle());
        // Progress is read once and used for both the bar and the label, so the two agree. For
        // example, 42 calls setProgress(42) and shows "42%".
        int progress = DownloadProgressFormatter.getProgress(item);
        ((ProgressBar) holder.itemView.findViewById(R.id.app_downloading_progressbar)).setProgress(progress);
        ((TextView) holder.itemView.findViewById(R.id.app_tv_progress)).setText(progress + "%");
        ((TextView) holder.itemView.findViewById(R.id.app_tv_file_size)).setText(DownloadProgressFormatter.getFileSize(item));
        ((TextView) holder.itemView.findViewById(R.id.app_tv_speed)).setText(DownloadProgressFormatter.getSpeed(item));
    }
}
