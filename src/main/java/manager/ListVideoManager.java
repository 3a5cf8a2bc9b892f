package manager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Auto-play of the videos in a list (the home module list): when scrolling stops, the first shown
 * video player lying wholly inside the list's visible area plays; a playing one that scrolls out
 * of that area is released.
 */
public class ListVideoManager {
    private static final ListVideoManager INSTANCE = new ListVideoManager();

    private final Map<RecyclerView, Rect> visibleAreas = new HashMap<>();
    private StandardGSYVideoPlayer playing;

    public static ListVideoManager getInstance() {
        return INSTANCE;
    }

    /**
     * visibleArea is in the coordinates of the scroll view that holds the list.
     */
    public void attach(RecyclerView list, Rect visibleArea) {
        visibleAreas.put(list, visibleArea);
    }

    public void onScrollIdle(RecyclerView list) {
        Rect area = visibleAreas.get(list);
        if (area == null) {
            return;
        }
        StandardGSYVideoPlayer player = findPlayer(list, area);
        if (player != null && player != playing) {
            release();
            playing = player;
            player.startPlayLogic();
        }
    }

    /**
     * deltaY (how far the list moved) is not needed: the player's place on screen already moved.
     */
    public void onScrolled(RecyclerView list, int deltaY) {
        Rect area = visibleAreas.get(list);
        if (area == null || playing == null) {
            return;
        }
        if (!isInside(playing, area)) {
            release();
        }
    }

    private void release() {
        if (playing != null) {
            playing.release();
            playing = null;
        }
    }

    private StandardGSYVideoPlayer findPlayer(ViewGroup group, Rect area) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer) {
                if (child.isShown() && isInside(child, area)) {
                    return (StandardGSYVideoPlayer) child;
                }
            } else if (child instanceof ViewGroup) {
                StandardGSYVideoPlayer player = findPlayer((ViewGroup) child, area);
                if (player != null) {
                    return player;
                }
            }
        }
        return null;
    }

    /**
     * The view's vertical span in the scroll view that holds it (the area's coordinates) compared
     * with the area's top and bottom.
     */
    private boolean isInside(View view, Rect area) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] origin = new int[2];
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof NestedScrollView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((View) parent).getLocationOnScreen(origin);
        }
        int top = location[1] - origin[1];
        return top >= area.top && top + view.getHeight() <= area.bottom;
    }
}
