/*
 * A thin wrapper over one private SharedPreferences file, chosen by name at construction; reads
 * return the default the caller gives.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file.
 */
public class PrefsBase {
    private final SharedPreferences sp;

    public PrefsBase(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean putInt(String key, int value) {
        // commit writes synchronously and returns whether the write reached storage.
        return sp.edit().putInt(key, value).commit();
    }

    public boolean putLong(String key, long value) {
        return sp.edit().putLong(key, value).commit();
    }
}
