/*
 * Saves twelve keywords through the presenter and then one of them again, and reads the history
 * back from the MessageStore singleton instead of from the presenter, so the check is on what was
 * stored. NoView fills the view interface with empty methods, so the presenter can run with no
 * screen.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;

import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.MessageStore;

/**
 * The search screen's recent keywords: the newest first, no repeats, at most 10 while the switch
 * is off.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSearchPresenterTest {

    @Test
    public void recentKeywordsKeepTheNewestTenWithoutRepeats() {
        AppSearchPresenter presenter = new AppSearchPresenter(new NoView());
        for (int i = 1; i <= 12; i++) {
            presenter.saveRecentKeyword("k" + i);
        }
        // After k1 to k12 the ten newest are k12 down to k3, and k1 and k2 are dropped. Saving k5
        // again moves it from its place to the front and adds no second copy, so the list stays at
        // ten and k3 is kept.
        presenter.saveRecentKeyword("k5");

        List<String> keywords = MessageStore.getInstance().getSearchHistory();
        assertEquals(Arrays.asList("k5", "k12", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3"), keywords);
    }

    private static class NoView implements AppSearchPresenter.AppSearchView {
        @Override public void showLoading() { }
        @Override public void showApps(List<AppInfo> data) { }
        @Override public void showRecentKeywords(List<String> recentKeywords) { }
        @Override public void onFirstPageRequestStart() { }
        @Override public void onRefreshFailed() { }
        @Override public void onLoadMoreSuccess(CommonListInfo<AppInfo> info, boolean hasMore) { }
        @Override public void onRefreshSuccess(CommonListInfo<AppInfo> info, boolean hasMore) { }
        @Override public void onLoadFailed(int page) { }
        @Override public void onItemChanged(int position, AppInfo model) { }
    }
}
