/*
 * Tracks open activities through soft references kept in push order, for finding, finishing and
 * picking the top one. push and remove are expected as activities start and end, since the set
 * only knows what was pushed. finishAll records the hash code of each activity it finishes and
 * sets the finishing flag. Each later remove of such an activity drops its id, and when none are
 * left the set is cleared and the StackEmptyListener, if set, is told. finishAllSafely records ids
 * the same way but leaves the flag as it is.
 */
package app.config;

import android.app.Activity;

import com.ixtero.android.common.base.BaseActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ActivityStack {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static ActivityStack instance;
    public final String tag = "ActivityHolder";
    /**
     * LinkedHashSet keeps push order, so the last element is the newest activity; entries are
     * matched by the activity's hash code.
     */
    private Set<ActivityRef> activities;
    // Hash codes of activities asked to finish that have not been removed yet
    private Set<Integer> finishedIds;
    /**
     * True from finishAll until every tracked activity has been removed; it decides which branch
     * remove takes.
     */
    private boolean finishing = false;

    private StackEmptyListener listener;

    /**
     * Creates the instance on first use; later calls return the same object.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack();
            }
        }
        return instance;
    }

    public ActivityStack() {
        activities = new LinkedHashSet<>();
        finishedIds = new HashSet<>();
    }

    private void notifyEmpty() {
        if (listener != null) listener.onEmpty();
    }

    /**
     * Counts down the ids recorded by finishAll. Example: finishAll finishes A and B, so the ids
     * are {a, b}; remove(A) leaves {b}; remove(B) leaves {}, which resets the flag, clears the
     * remaining references and notifies the listener.
     */
    private void removeFinished(Activity activity) {
        if (activity == null) return;
        boolean isFinish = isFinishTracked(activity);
        if (isFinish) {
            finishedIds.remove(activity.hashCode());
            if (finishedIds.size() <= 0) {
                finishing = false;
                activities.clear();
                notifyEmpty();
            }
        }
    }

    public void push(Activity activity) {
        if (activities != null) {
            activities.add(new ActivityRef(activity));
        }
    }

    /**
     * Activities already finishing are skipped, so their ids are not recorded and their removal
     * does not hold up the empty notification. A BaseActivity gets onPostCreate2 before finish.
     */
    public void finishAll() {
        if (activities == null || activities.size() <= 0) return;

        finishing = true;

        for (ActivityRef activityRef : activities) {
            if (activityRef != null) {
                final Activity activity = activityRef.get();
                if (activity != null && !activity.isFinishing()) {
                    finishedIds.add(activity.hashCode());
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).onPostCreate2();
                    }
                    activity.finish();
                }
            }
        }
    }

    /**
     * Loops over a copy, so changes to the set during the loop do not disturb it. Only activities
     * both finishing and destroyed are skipped. The finishing flag is not set here, so unless
     * finishAll set it, remove drops each id without clearing the set or notifying.
     */
    public void finishAllSafely() {
        if (activities == null || activities.size() <= 0) return;
        Set<ActivityRef> activitiesTemp = new LinkedHashSet<>(activities);
        for (ActivityRef activityRef : activitiesTemp) {
            if (activityRef != null) {
                final Activity activity = activityRef.get();
                if (activity != null) {
                    if (activity.isFinishing() && activity.isDestroyed()) {
                        continue;
                    }
                    finishedIds.add(activity.hashCode());
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).onPostCreate2();
                    }
                    activity.finish();
                }
            }
        }
    }

    /**
     * Copies into a list so it can walk from the newest entry back; it returns the first activity
     * that is neither finishing nor destroyed, or null when none is.
     */
    public Activity getTopActivity() {
        if (activities == null || activities.size() <= 0) return null;
        ArrayList<ActivityRef> copy = new ArrayList(activities);
        for (int i = copy.size() - 1; i >= 0; i--) {
            ActivityRef ref = copy.get(i);
            if (ref != null && ref.get() != null) {
                Activity activity = ref.get();
                if (!activity.isFinishing()
                        && !activity.isDestroyed()) {
                    return ref.get();
                }
            }
        }
        return null;
    }

    /**
     * Finishes every live activity of the given classes; the others stay.
     */
    public void finishActivities(Class<?>... classes) {
        for (Activity activity : findActivities(classes)) {
            activity.finish();
        }
    }

    /**
     * Live activities (neither finishing nor destroyed) of the given classes, in push order.
     */
    public List<Activity> findActivities(Class<?>... classes) {
        List<Activity> result = new ArrayList<>();
        if (activities == null || classes == null) return result;
        // Iterates a copy of the set. Matching uses exact class equality, so subclasses of a
        // requested class are not returned.
        for (ActivityRef ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity != null && isAlive(activity)) {
                for (Class<?> clazz : classes) {
                    if (clazz == activity.getClass()) {
                        result.add(activity);
                        break;
                    }
                }
            }
        }
        return result;
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * A new ActivityRef built from the same activity equals the stored one, so it finds the entry.
     * During finishAll the id counts toward emptying; otherwise any recorded id is simply
     * forgotten.
     */
    public void remove(Activity activity) {
        if (activity == null) return;
        if (activities != null) {
            activities.remove(new ActivityRef(activity));
        }
        if (finishing) {
            removeFinished(activity);
        } else {
            finishedIds.remove(activity.hashCode());
        }
    }

    private boolean isFinishTracked(Activity activity) {
        return finishedIds.contains(activity.hashCode());
    }

    // Equality is based on the referenced activity's hash code, so a fresh reference matches a stored one
    static class ActivityRef extends SoftReference<Activity> {
        /**
         * Captured at construction, so equality and hashing still work after the soft reference
         * has been cleared.
         */
        private final int hash;

        public ActivityRef(Activity activity) {
            super(activity);
            hash = activity.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Any object whose hashCode matches the stored hash counts as equal.
            return hash == o.hashCode();
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }

    /**
     * Called once the set of activities being finished has drained.
     */
    public interface StackEmptyListener {
        void onEmpty();
    }
}
