/*
 * Robolectric test of BaseFragment's automatic load. A fragment that asks to auto-load must call
 * loadData once when it is added to a running activity. It must not call it again after the
 * activity is paused, stopped, started and resumed.
 */
package app.base;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mvp.BasePresenter;

/**
 * List tabs load their first page through shouldAutoLoad/loadData: once, when first shown, and
 * not again on every resume.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * The fragment has no presenter, since createPresenter returns null. The loads field counts
     * each loadData call so the test can assert on it.
     */
    public static class AutoLoadFragment extends BaseFragment<BasePresenter<?>> {
        int loads;

        @Override
        public BasePresenter<?> createPresenter() {
            return null;
        }

        @Override
        protected boolean shouldAutoLoad() {
            return true;
        }

        @Override
        protected void loadData() {
            loads++;
        }
    }

    @Test
    public void firstPageLoadsOnceWhenTheFragmentIsFirstShown() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        AutoLoadFragment fragment = new AutoLoadFragment();
        // commitNow runs the transaction at once, so the fragment has already gone through its
        // start-up callbacks before the first assertion.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        assertEquals(1, fragment.loads);

        // This is a full trip to the background and back. loads staying at 1 shows that resuming
        // alone does not trigger another load.
        controller.pause().stop().start().resume();
        assertEquals(1, fragment.loads);
    }
}
