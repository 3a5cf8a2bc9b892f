/*
 * Keeps the accounts as one Gson JSON list under a single key in a private preferences file. Every
 * read parses the stored text anew, and every change reads the list, edits it and writes all of it
 * back. Entries are matched by user id, the newest sits at index 0, and the aliases forward to
 * these methods.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.framework.base.BaseApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The accounts that logged in on this device, the last one first, one entry per user id.
 */
public class AccountStore {

    private static final String KEY = "accounts";

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("account_store", Context.MODE_PRIVATE);
    }

    /**
     * Never null.
     */
    public static synchronized ArrayList<UserInfo> getSavedAccounts() {
        String json = prefs().getString(KEY, null);
        // Nothing stored or an empty string gives an empty list; if Gson returns null, the next
        // line turns that into an empty list too.
        ArrayList<UserInfo> list = TextUtils.isEmpty(json) ? null
                : new Gson().<ArrayList<UserInfo>>fromJson(json, new TypeToken<ArrayList<UserInfo>>() {
                }.getType());
        return list != null ? list : new ArrayList<UserInfo>();
    }

    public static List<UserInfo> getAccounts() {
        return getSavedAccounts();
    }

    public static ArrayList<UserInfo> getRecentAccounts() {
        return getSavedAccounts();
    }

    private static synchronized void write(List<UserInfo> list) {
        // apply writes to disk later but updates the in-memory preferences at once, so the next
        // read already sees the new list.
        prefs().edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    /**
     * The account that logged in last, or null.
     */
    public static UserInfo getLastUser() {
        ArrayList<UserInfo> list = getSavedAccounts();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The saved account of that user id, or null.
     */
    public static UserInfo getAccount(String userId) {
        for (UserInfo info : getSavedAccounts()) {
            if (info.getUserId() != null && info.getUserId().equals(userId)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Puts the account first, in place of an older entry of the same user id. null is ignored.
     */
    public static synchronized void saveAccount(UserInfo info) {
        if (info == null) return;
        // Read, edit and write all run under the one class lock, so two saves, or a save and a
        // remove, cannot lose each other's change.
        ArrayList<UserInfo> list = getSavedAccounts();
        removeFrom(list, info);
        list.add(0, info);
        write(list);
    }

    public static void saveUser(UserInfo info) {
        saveAccount(info);
    }

    public static void save(UserInfo info) {
        saveAccount(info);
    }

    public static synchronized void removeAccount(UserInfo info) {
        if (info == null) return;
        ArrayList<UserInfo> list = getSavedAccounts();
        removeFrom(list, info);
        write(list);
    }

    public static void remove(UserInfo info) {
        removeAccount(info);
    }

    private static void removeFrom(List<UserInfo> list, UserInfo info) {
        Iterator<UserInfo> it = list.iterator();
        while (it.hasNext()) {
            String id = it.next().getUserId();
            // An entry without a user id is never removed, and an info whose id is null removes
            // nothing, so it is added beside older entries.
            if (id != null && id.equals(info.getUserId())) {
                it.remove();
            }
        }
    }
}
