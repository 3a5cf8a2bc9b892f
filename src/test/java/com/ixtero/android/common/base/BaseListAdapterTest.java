/*
 * Drives a BaseListAdapter subclass by hand, binding rows without a RecyclerView, and counts the
 * load-more calls and the page each call saw. First, two rows and a bind of the last row ask for
 * page 2 once. Next, a third row with setHasMore(false) asks for nothing more. Last, resetLoadMore
 * with setNewData lets the next bind of the last row ask for page 2 again.
 */
package com.ixtero.android.common.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * Paging rests on the adapter: reaching the last row asks for the page to load next, once, and
 * never after the last page (setHasMore(false)).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    static class TextAdapter extends BaseListAdapter<String, RecyclerView.ViewHolder> {
        @Override
        protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(context)) {
            };
        }

        @Override
        protected void onBindItem(RecyclerView.ViewHolder holder, String item, int position) {
        }
    }

    private int requests;
    private int requestedPage;

    @Test
    public void lastRowAsksForTheNextPageUntilTheLastPage() {
        final TextAdapter adapter = new TextAdapter();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter.setOnLoadMoreListener(new BaseListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requests++;
                // This is read inside the callback, so it is the page being asked for at that
                // moment and not the page after later data arrives.
                requestedPage = adapter.getPageInfo().getPage();
            }
        });
        assertEquals(1, adapter.getPageInfo().getPage());

        adapter.addData(Arrays.asList("a", "b"));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        // Position 1 is the last of two rows, and the second bind of it must not add a request.
        adapter.onBindViewHolder(holder, 1);
        // Idling the main looper lets a request that is posted, and not made inside the bind,
        // reach the listener before the count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests);
        assertEquals(2, requestedPage);

        adapter.addData(Arrays.asList("c"));
        adapter.setHasMore(false);
        adapter.onBindViewHolder(holder, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests);
        // Adding the third row moved the page from 2 to 3 without calling the listener.
        assertEquals(3, adapter.getPageInfo().getPage());

        adapter.resetLoadMore();
        adapter.setNewData(Arrays.asList("x", "y"));
        adapter.onBindViewHolder(holder, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(2, requests);
        // After the reset the page starts over, so binding the last of the two new rows asks for
        // page 2 again.
        assertEquals(2, requestedPage);
    }
}
