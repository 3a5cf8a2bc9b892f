package app.listener;

import android.view.View;

/**
 * A click on a view inside a list row, with the row's item.
 */
public interface ViewItemClickListener<T> {
    void onItemClick(View view, T item);
}
