/*
 * Robolectric tests of ActivityStack using two empty BaseActivity subclasses. The first test
 * creates and destroys screens and checks getTopActivity after each step. The second calls
 * finishActivities with one class, then checks that only that screen is finishing and that the
 * other one is the top again.
 */
package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixtero.android.common.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * JumpHelper opens every screen from ActivityStack.getTopActivity(): each BaseActivity pushes
 * itself when created and leaves when destroyed, so the top is the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    /**
     * The two classes differ only in name, which lets finishActivities pick one screen by class.
     * All of their behaviour comes from BaseActivity.
     */
    public static class FirstScreen extends BaseActivity {
    }

    public static class SecondScreen extends BaseActivity {
    }

    @Test
    public void topActivityIsTheScreenInFront() {
        ActivityController<FirstScreen> first = Robolectric.buildActivity(FirstScreen.class).setup();
        assertSame(first.get(), ActivityStack.getInstance().getTopActivity());

        ActivityController<SecondScreen> second = Robolectric.buildActivity(SecondScreen.class).setup();
        assertSame(second.get(), ActivityStack.getInstance().getTopActivity());

        // Only destroying the second screen takes it off the stack, and the first screen is then
        // expected to be on top again.
        second.pause().stop().destroy();
        assertSame(first.get(), ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void finishActivitiesClosesOnlyTheNamedScreens() {
        ActivityController<FirstScreen> first = Robolectric.buildActivity(FirstScreen.class).setup();
        ActivityController<SecondScreen> second = Robolectric.buildActivity(SecondScreen.class).setup();

        // After this call the second screen is only finishing, not destroyed. The test still
        // expects the first screen on top, so finishActivities itself must drop the entry it
        // finishes.
        ActivityStack.getInstance().finishActivities(SecondScreen.class);

        assertTrue(second.get().isFinishing());
        assertFalse(first.get().isFinishing());
        assertSame(first.get(), ActivityStack.getInstance().getTopActivity());
    }
}
