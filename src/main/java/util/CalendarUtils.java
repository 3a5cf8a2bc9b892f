/*
 * Writes reminder events to the phone's calendar provider, under a local calendar of the app's own
 * that calendarId makes on first use. addEvent inserts an event and then its alert reminder.
 * hasEvent and deleteEvent look events up by exact title across every calendar the provider
 * returns, not only this one. Every call goes through the ContentResolver and needs the calendar
 * permissions granted.
 */
package util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.TimeZone;

/**
 * Reminder events in the phone's calendar, found again by their title.
 */
public class CalendarUtils {

    private static final String ACCOUNT_NAME = "game_reserve";

    /**
     * The id of the app's local calendar, made on first use; -1 when it cannot be had.
     */
    private static long calendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=?", new String[]{ACCOUNT_NAME}, null)) {
            // The first calendar with that account name wins; a null cursor or no row falls
            // through to creating one.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The provider accepts a new calendar only from a sync adapter, so the uri carries
        // CALLER_IS_SYNCADAPTER with the same account name and local type as the values.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = context.getContentResolver().insert(uri, values);
        // parseId reads the new row id from the end of the returned uri; a null insert gives -1,
        // which addEvent treats as failure.
        return created != null ? ContentUris.parseId(created) : -1;
    }

    /**
     * Adds an event of one hour at startMillis with a reminder remindMinutes before it.
     */
    public static boolean addEvent(Context context, String title, String description, long startMillis, int remindMinutes) {
        long calendarId = calendarId(context);
        if (calendarId < 0) return false;
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        // One hour in milliseconds: a start of 1,000,000 ends at 4,600,000.
        event.put(CalendarContract.Events.DTEND, startMillis + 60 * 60 * 1000L);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) return false;
        ContentValues reminder = new ContentValues();
        // The reminder links to the event by the id parsed from the event's uri, so it must be
        // inserted after the event. Its insert result is not checked, and true is returned once
        // the event exists.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
        reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        return true;
    }

    /**
     * An event titled so, starting now.
     */
    public static boolean addEvent(Context context, String title) {
        // The title doubles as the description, and 0 minutes puts the alert at the start time.
        return addEvent(context, title, title, System.currentTimeMillis(), 0);
    }

    public static boolean hasEvent(Context context, String title) {
        if (TextUtils.isEmpty(title)) return false;
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.TITLE + "=?",
                new String[]{title}, null)) {
            // Any count above zero is enough, so one event of that title in any calendar makes
            // this true.
            return cursor != null && cursor.getCount() > 0;
        }
    }

    /**
     * Deletes every event of that title.
     */
    public static void deleteEvent(Context context, String title) {
        if (TextUtils.isEmpty(title)) return;
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{title});
    }
}
