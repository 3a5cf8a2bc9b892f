/*
 * Decides whether three home-screen popups, month card, new user and welfare, may be shown and
 * queues them on the shared DialogQueue with a priority and a DisplayCondition. Month card and new
 * user eligibility combines server fields with values kept in PopupPrefs: a show counter and a
 * day-start timestamp written by the public mark and increment methods, which callers must invoke
 * for the limits to work. The welfare popup is fetched with request command 10008, its image is
 * loaded with Glide, and only then is its dialog queued. In-memory dismissed flags suppress each
 * popup once dismissed.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import api.RequestBuilder;

import callback.SimpleCallback;

import com.banma.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.gson.factory.GsonFactory;
import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.NewUserActivityInfo;
import com.ixtero.android.data.entity.WelfareCenterEntranceInfo;
import com.ixtero.android.ui.widget.bottombar.HomeBottomBar;
import com.ixtero.framework.base.BaseApplication;

import util.DimenUtils;

import app.dialog2.MonthCardActivityDialog;
import app.dialog2.NewUserActivityDialog;

import dialogqueue.DialogCallback;
import dialogqueue.DialogHolder;
import dialogqueue.DialogQueue;
import dialogqueue.DisplayCondition;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import network.RequestManager;
import network.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsBase;

import welfare.WelfareDialog;

public class PopupManager {
    /**
     * Persistent store for the show counters and day-start timestamps; a key never written reads
     * back as 0, which the shouldShow methods treat as not set.
     */
    private final PopupPrefs prefs = new PopupPrefs(BaseApplication.getContext(), "super85_activity_pop");

    // holder 持有器
    private DialogHolder<MonthCardActivityDialog> monthCardHolder;
    private DialogHolder<NewUserActivityDialog> newUserHolder;
    private DialogHolder<WelfareDialog> welfareHolder;

    /**
     * Set to true only by the dismiss listeners below and never cleared in this class, so once a
     * popup is dismissed both its shouldShow check and its DisplayCondition reject it for as long
     * as this singleton lives.
     */
    private boolean newUserDismissed;
    private boolean monthCardDismissed;
    private boolean welfareDismissed;

    /**
     * True when today's 00:00:00 is at most 3 days after the timestamp; with a start recorded at
     * 00:00 of day 0, day 2 returns true and day 5 returns false.
     */
    private boolean isWithinShowWindow(long timestampMillis) {
        Calendar diff = Calendar.getInstance();
        diff.set(Calendar.HOUR_OF_DAY, 0);
        diff.set(Calendar.MINUTE, 0);
        diff.set(Calendar.SECOND, 0);
        return diff.getTimeInMillis() - timestampMillis <= 3L * 24L * 60L * 60L * 1000L;
    }

    /**
     * Removes the last built welfare holder from the queue, if one exists; the field keeps its
     * reference.
     */
    private void hideWelfarePop() {
        if (welfareHolder != null) {
            DialogQueue.getInstance().remove(welfareHolder);
        }
    }

    private void hideMonthCardPop() {
        if (monthCardHolder != null) {
            DialogQueue.getInstance().remove(monthCardHolder);
        }
    }

    private void hideNewUserPop() {
        if (newUserHolder != null) {
            DialogQueue.getInstance().remove(newUserHolder);
        }
    }

    /**
     * Returns the position of the first entrance with type 3, or -1 for a null or empty list or
     * when none matches; callers only compare the result with -1.
     */
    private int indexOfWelfareEntrance(List<EntranceInfo> pops) {
        if (pops == null || pops.size() == 0) {
            return -1;
        }
        for (EntranceInfo pop : pops) {
            if (pop.getType() == 3) {
                return pops.indexOf(pop);
            }
        }
        return -1;
    }

    /**
     * Checks run in order: the dismissed flag, the required server fields (non-empty list,
     * positive popDay and popCount, image URL, jump object), a type 3 entrance, the stored
     * no-longer-show start, and finally the persisted show count.
     */
    private boolean shouldShowMonthCard(WelfareCenterEntranceInfo entranceInfo) {
        boolean shouldShowMonthCard = false;
        if (monthCardDismissed) return false;
        if (entranceInfo != null && entranceInfo.getList() != null &&
                entranceInfo.getList().size() != 0 && entranceInfo.getMonthCardPop() != null &&
                entranceInfo.getMonthCardPop().getPopDay() > 0 && entranceInfo.getMonthCardPop().getPopCount() > 0
                && !TextUtils.isEmpty(entranceInfo.getMonthCardPop().getImgUrl()) &&
                entranceInfo.getMonthCardPop().getActObj() != null) {
            if (indexOfWelfareEntrance(entranceInfo.getList()) == -1) return false;
            // 引导图不再显示期限
            if (getMonthCardNoLongerShowStart() != 0 && isWithinShowWindow(getMonthCardNoLongerShowStart())) {
                return false;
            }

            // 距不再显示起始时间已超过弹窗间隔天数
            if (getMonthCardNoLongerShowStart() != 0 && isIntervalElapsed(getMonthCardNoLongerShowStart(), entranceInfo.getMonthCardPop().getPopDay())) {
                return false;
            }

            // 引导图总显示次数
            if (getMonthCardShowCount() < entranceInfo.getMonthCardPop().getPopCount()) {
                shouldShowMonthCard = true;
            }
        }
        return shouldShowMonthCard;
    }

    /**
     * Mirrors shouldShowMonthCard for the new user activity, without the entrance-list requirement
     * but with the isShow and end-time checks.
     */
    private boolean shouldShowNewUser(NewUserActivityInfo activityInfo) {
        boolean shouldShowNewUser = false;
        if (newUserDismissed) return false;
        // endTime is multiplied by 1000 before comparing with the millisecond clock, so it is read
        // as seconds; an isShow or endTime of 0 is rejected first.
        if (activityInfo != null && activityInfo.getIsShow() !=  0 &&
                activityInfo.getEndTime() != 0 && (activityInfo.getEndTime() *
                1000L) > System.currentTimeMillis() && !TextUtils.isEmpty(activityInfo.getImgUrl()) &&
                activityInfo.getActObj() != null && activityInfo.getPopInfo() != null && activityInfo.getPopInfo().getPopDay() > 0 &&
                activityInfo.getPopInfo().getPopCount() > 0 && !TextUtils.isEmpty(activityInfo.getPopInfo().getImgUrl()) &&
                activityInfo.getPopInfo().getActObj() != null) {

            // 引导图不再显示期限
            if (getNewUserNoLongerShowStart() != 0 && isWithinShowWindow(getNewUserNoLongerShowStart())) {
                return false;
            }

            // 距不再显示起始时间已超过弹窗间隔天数
            if (getNewUserNoLongerShowStart() != 0 && isIntervalElapsed(getNewUserNoLongerShowStart(), activityInfo.getPopInfo().getPopDay())) {
                return false;
            }

            // 引导图总显示次数
            if (getNewUserShowCount() < activityInfo.getPopInfo().getPopCount()) {
                shouldShowNewUser = true;
            }
        }
        return shouldShowNewUser;
    }

    /**
     * True when today's 00:00:00 is strictly more than intervalDays after startTime; the first
     * multiplication widens intervalDays to long, so large day counts do not overflow int.
     */
    private boolean isIntervalElapsed(long startTime, int intervalDays) {
        Calendar diff = Calendar.getInstance();
        diff.set(Calendar.HOUR_OF_DAY, 0);
        diff.set(Calendar.MINUTE, 0);
        diff.set(Calendar.SECOND, 0);
        return diff.getTimeInMillis() - startTime > intervalDays *
                24L * 60L * 60L * 1000L;
    }

    /**
     * Stores today's 00:00:00 only when no first-shown time exists yet, so repeated calls keep the
     * earliest day.
     */
    public void markMonthCardFirstShown() {
        if (getMonthCardFirstShownTime() != 0) return;
        if (prefs != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long time = calendar.getTimeInMillis();
            prefs.putLong("KEY_MONTH_CARD_FIRST_SHOW_COMPLETE_TIME", time);
        }
    }

    /**
     * Overwrites the start on every call with today's 00:00:00, restarting the window that
     * shouldShowMonthCard checks.
     */
    public void markMonthCardNoLongerShow() {
        if (prefs != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long time = calendar.getTimeInMillis();
            prefs.putLong("KEY_MONTH_CARD_NO_LONGER_SHOW_START_TIME", time);
        }
    }

    public void markNewUserFirstShown() {
        if (getNewUserFirstShownTime() != 0) return;
        if (prefs != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long time = calendar.getTimeInMillis();
            prefs.putLong("KEY_NEW_USER_ACTIVITY_FIRST_SHOW_COMPLETE_TIME", time);
        }
    }

    /**
     * Same as markMonthCardNoLongerShow, for the new user key read by shouldShowNewUser.
     */
    public void markNewUserNoLongerShow() {
        if (prefs != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long time = calendar.getTimeInMillis();
            prefs.putLong("KEY_NEW_USER_ACTIVITY_NO_LONGER_SHOW_START_TIME", time);
        }
    }

    /**
     * When the check fails, any month card holder already queued is removed; otherwise a fresh
     * dialog and holder replace the field.
     */
    public void showMonthCardPop(Activity activity, WelfareCenterEntranceInfo entrance) {
        if (!shouldShowMonthCard(entrance)) {
            hideMonthCardPop();
            return;
        }
        // Priority 1 here, against 2 for welfare and 3 for new user; how the numbers rank is up to
        // DialogQueue.
        monthCardHolder = new DialogHolder.Builder<MonthCardActivityDialog>()
                .setCallback(new DialogCallback<MonthCardActivityDialog>(
                        new MonthCardActivityDialog(activity, entrance.getMonthCardPop())) {
                    @Override
                    public void bindListeners(DialogHolder<MonthCardActivityDialog> holder) {
                        // Dismissing sets monthCardDismissed, which both shouldShowMonthCard and
                        // canShow read, and releases the holder.
                        holder.getDialogRef().get().addOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                monthCardDismissed = true;
                                holder.release();
                            }
                        });
                        holder.getDialogRef().get().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                holder.release();
                            }
                        });
                    }
                    @Override
                    public void showDialog(DialogHolder<MonthCardActivityDialog> holder) {
                        holder.getDialogRef().get().show();
                    }
                    @Override
                    public void dismissDialog(DialogHolder<MonthCardActivityDialog> holder) {
                        holder.getDialogRef().get().dismiss();
                    }
                }).setPriority(1)
                .setCondition(new DisplayCondition() {
                    @Override
                    public boolean canShow() {
                        // Evaluated on each call: the app must be in the foreground and
                        // view_bottombar must be a HomeBottomBar with current tab id 2; a missing
                        // view or other type fails the instanceof test and gives false.
                        return !monthCardDismissed && AppState.getInstance().isForeground() &&
                                activity.findViewById(R.id.view_bottombar) instanceof HomeBottomBar &&
                                ((HomeBottomBar) activity.findViewById(R.id.view_bottombar)).getCurrentTabId() == 2;
                    }
                }).build();
        DialogQueue.getInstance().enqueue(monthCardHolder, true);
    }

    /**
     * Adds one to the counter that shouldShowMonthCard compares with popCount; a missing key
     * starts from 0.
     */
    public void incrementMonthCardShowCount() {
        if (prefs != null) {
            int num = prefs.getInt("KEY_MONTH_CARD_TOTAL_SHOW_COMPLETE_NUM", 0);
            prefs.putInt("KEY_MONTH_CARD_TOTAL_SHOW_COMPLETE_NUM", (num + 1));
        }
    }

    /**
     * Same flow as showMonthCardPop with priority 3, and the condition requires tab id 0 instead
     * of 2.
     */
    public void showNewUserPop(Activity activity, NewUserActivityInfo activityInfo) {
        if (!shouldShowNewUser(activityInfo)) {
            hideNewUserPop();
            return;
        }
        newUserHolder = new DialogHolder.Builder<NewUserActivityDialog>()
                .setCallback(new DialogCallback<NewUserActivityDialog>(
                        new NewUserActivityDialog(activity, activityInfo.getPopInfo())) {
                    @Override
                    public void bindListeners(DialogHolder<NewUserActivityDialog> holder) {
                        // Only the flag is set here; the listener below releases the holder.
                        holder.getDialogRef().get().addOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                newUserDismissed = true;
                            }
                        });
                        holder.getDialogRef().get().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                holder.release();
                            }
                        });
                    }
                    @Override
                    public void showDialog(DialogHolder<NewUserActivityDialog> holder) {
                        holder.getDialogRef().get().show();
                    }
                    @Override
                    public void dismissDialog(DialogHolder<NewUserActivityDialog> holder) {
                        holder.getDialogRef().get().dismiss();
                    }
                }).setPriority(3)
                .setCondition(new DisplayCondition() {
                    @Override
                    public boolean canShow() {
                        return !newUserDismissed && AppState.getInstance().isForeground() &&
                                activity.findViewById(R.id.view_bottombar) instanceof HomeBottomBar &&
                                ((HomeBottomBar) activity.findViewById(R.id.view_bottombar)).getCurrentTabId() == 0;
                    }
                }).build();
        DialogQueue.getInstance().enqueue(newUserHolder, true);
    }

    public void incrementNewUserShowCount() {
        if (prefs != null) {
            int num = prefs.getInt("KEY_NEW_USER_ACTIVITY_TOTAL_SHOW_COMPLETE_NUM", 0);
            prefs.putInt("KEY_NEW_USER_ACTIVITY_TOTAL_SHOW_COMPLETE_NUM", (num + 1));
        }
    }

    /**
     * Raw body of the last command 10008 response, compared with the next one to skip rebuilding
     * an identical popup.
     */
    private String lastResponse;
    /**
     * Id of the request in flight, used to cancel it when a new fetch starts.
     */
    private String requestId;

    public void fetchAndShowWelfarePop(Activity activity) {
        // Once the welfare popup has been dismissed, no request is made and any queued holder is
        // removed.
        if (welfareDismissed) {
            hideWelfarePop();
            return;
        }
        // Cancels the previous fetch by its id before a new UUID is generated for this one.
        if (!TextUtils.isEmpty(requestId)) RequestManager.getInstance().cancel(requestId);
        requestId = UUID.randomUUID().toString();
        RequestManager.getInstance().execute(new RequestBuilder().requestId(requestId)
                .params((LinkedHashMap) new RequestParams().put("cmd", 10008).build())
                .callback(10008, new SimpleCallback<String>() {
                    @Override
                    public void onResult(String data, String code) {
                        // An identical non-empty response dismisses the queue's current dialog and
                        // builds nothing new. lastResponse is set before parsing, so a repeated
                        // body that failed to parse also ends here.
                        if (!TextUtils.isEmpty(lastResponse) && !TextUtils.isEmpty(data) && data.equals(lastResponse)) {
                            PopupManager.getInstance().resetPopQueue();
                            return;
                        }
                        lastResponse = data;
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // Both url and actobj must be non-empty (optString gives an empty
                                // string for a missing key); actobj holds a JSON string that Gson
                                // turns into JumpInfo, and any missing part ends the flow with no
                                // popup.
                                String imgUrl = jsonObject.optString("url");
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    String myMonthCard = jsonObject.optString("actobj");
                                    if (!TextUtils.isEmpty(myMonthCard)) {
                                        JumpInfo info = GsonFactory.getSingletonGson().fromJson(myMonthCard, JumpInfo.class);
                                        if (info != null) {
                                            // The image is loaded with the application context,
                                            // and the dialog is built only once the drawable is
                                            // ready, so it receives a loaded image.
                                            Glide.with(BaseApplication.getContext()).load(imgUrl).into(new CustomTarget<Drawable>() {
                                                @Override
                                                public void onLoadCleared(Drawable placeholder) {

                                                }

                                                @Override
                                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                    // The Activity may have closed while the request and
                                                    // image load ran; in that case nothing is queued.
                                                    if (!DimenUtils.isActivityAlive(activity)) return;

                                                    welfareHolder = new DialogHolder.Builder<WelfareDialog>()
                                                            .setCallback(new DialogCallback<WelfareDialog>(
                                                                    new WelfareDialog(activity, resource, info)) {
                                                                @Override
                                                                public void bindListeners(DialogHolder<WelfareDialog> holder) {
                                                                    holder.getDialogRef().get().addOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                        @Override
                                                                        public void onDismiss(DialogInterface dialog) {
                                                                            welfareDismissed = true;
                                                                        }
                                                                    });
                                                                    holder.getDialogRef().get().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                                        @Override
                                                                        public void onDismiss(DialogInterface dialog) {
                                                                            holder.release();
                                                                        }
                                                                    });
                                                                }
                                                                @Override
                                                                public void showDialog(DialogHolder<WelfareDialog> holder) {
                                                                    holder.getDialogRef().get().show();
                                                                }
                                                                @Override
                                                                public void dismissDialog(DialogHolder<WelfareDialog> holder) {
                                                                    holder.getDialogRef().get().dismiss();
                                                                }
                                                            }).setPriority(2)
                                                            .setCondition(new DisplayCondition() {
                                                                @Override
                                                                public boolean canShow() {
                                                                    // Unlike the other two popups there is no tab check:
                                                                    // being in the foreground and not dismissed is
                                                                    // enough.
                                                                    return !welfareDismissed && AppState.getInstance().isForeground();
                                                                }
                                                            }).build();
                                                    DialogQueue.getInstance().enqueue(welfareHolder, true);
                                                    PopupManager.getInstance().resetPopQueue();
                                                }
                                            });
                                        }
                                    }
                                }
                            } catch (JSONException ex) {
                                // Only JSON parse errors are caught; they are printed and no popup
                                // is built.
                                ex.printStackTrace();
                            }
                        }
                    }
                }).build());
    }

    // 单例方式
    private static final PopupManager instance = new PopupManager();

    /**
     * Private, so the eagerly created instance is the only one; prefs is built with
     * BaseApplication.getContext() during this construction, at class initialization.
     */
    private PopupManager() {

    }

    public static PopupManager getInstance() {
        return instance;
    }

    /**
     * These getters return 0 for an unset key, the sentinel the shouldShow methods test against.
     */
    private long getMonthCardFirstShownTime() {
        if (prefs != null) {
            return prefs.getLong("KEY_MONTH_CARD_FIRST_SHOW_COMPLETE_TIME", 0L);
        } else return 0L;
    }
    private long getMonthCardNoLongerShowStart() {
        if (prefs != null) {
            return prefs.getLong("KEY_MONTH_CARD_NO_LONGER_SHOW_START_TIME", 0L);
        } else return 0L;
    }
    private int getMonthCardShowCount() {
        if (prefs != null) {
            return prefs.getInt("KEY_MONTH_CARD_TOTAL_SHOW_COMPLETE_NUM", 0);
        } else return 0;
    }

    private long getNewUserFirstShownTime() {
        if (prefs != null) {
            return prefs.getLong("KEY_NEW_USER_ACTIVITY_FIRST_SHOW_COMPLETE_TIME", 0L);
        } else return 0L;
    }
    private long getNewUserNoLongerShowStart() {
        if (prefs != null) {
            return prefs.getLong("KEY_NEW_USER_ACTIVITY_NO_LONGER_SHOW_START_TIME", 0L);
        } else return 0L;
    }
    private int getNewUserShowCount() {
        if (prefs != null) {
            return prefs.getInt("KEY_NEW_USER_ACTIVITY_TOTAL_SHOW_COMPLETE_NUM", 0);
        } else return 0;
    }

    /**
     * Dismisses whatever dialog the queue currently shows; called after a new welfare popup is
     * queued and when a welfare response repeats.
     */
    public void resetPopQueue() {
        DialogQueue.getInstance().dismissCurrent();
    }

    /**
     * Each override only delegates to PrefsBase; the name passed in selects the store.
     */
    public static class PopupPrefs extends PrefsBase {
        public PopupPrefs(Context context, String spName) {
            super(context, spName);
        }

        @Override
        public int getInt(String key, int defValue) {
            return super.getInt(key, defValue);
        }

        @Override
        public long getLong(String key, long defValue) {
            return super.getLong(key, defValue);
        }

        @Override
        public boolean putInt(String key, int value) {
            return super.putInt(key, value);
        }

        @Override
        public boolean putLong(String key, long value) {
            return super.putLong(key, value);
        }
    }
}
