/*
 * Holds a list of image strings and adds at most one extra "add" cell after them. getItemCount
 * decides whether that cell exists, and onBindViewHolder treats every position at or past the list
 * size as the add cell. setData and setMaxCount both rebind the whole grid.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

/**
 * Grid of picked images (file paths or addresses) followed by an "add" cell while fewer than
 * maxCount are shown. The list given to setData is used as it is, so the caller adds to it and
 * calls notifyDataSetChanged.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    private final Context context;
    private final OnAddImageListener addImageListener;
    /**
     * Starts as an empty list, so getItemCount works before setData is called.
     */
    private List<String> data = new ArrayList<>();
    /**
     * With the default maximum, the add cell is always present.
     */
    private int maxCount = Integer.MAX_VALUE;

    public ImageAdapter(Context context, OnAddImageListener addImageListener) {
        this.context = context;
        this.addImageListener = addImageListener;
    }

    public void setData(List<String> data) {
        // A null argument is replaced with a new empty list, so getData never returns null
        // afterwards.
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return data;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With maxCount 3, zero images give 1 cell (just add) and 2 images give 3 cells (two plus
        // add). Three or five images give 3 cells, with no add cell and only the first three
        // shown.
        return data.size() < maxCount ? data.size() + 1 : maxCount;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.app_item_pick_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Positions from data.size() upward are the add cell, and getItemCount allows at most one
        // of them.
        boolean isAdd = position >= data.size();
        holder.addView.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        if (isAdd) {
            // The image is cleared so a recycled add cell does not show a previous picture.
            holder.imageView.setImageDrawable(null);
            holder.itemView.setOnClickListener(v -> {
                if (addImageListener != null) {
                    addImageListener.onAddImage();
                }
            });
        } else {
            ImageLoader.load(context, data.get(position), holder.imageView);
            // The listener is removed so a holder that was an add cell does not call onAddImage
            // when tapped as an image.
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Called on a tap of the add cell. The caller picks an image, adds it to the shared list and
     * calls notifyDataSetChanged.
     */
    public interface OnAddImageListener {
        void onAddImage();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final View addView;

        ImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            addView = itemView.findViewById(R.id.tv_add);
        }
    }
}
