/*
 * Wraps one private SharedPreferences file behind typed getters and setters, with one fixed key
 * per value. The exception is the per-update show counts, whose key carries the update id. Lists
 * are stored as a JSON string written by Gson and read back as an ArrayList. Writes use apply(),
 * so the in-memory value changes at once and the disk write happens in the background; a read
 * right after a write sees the new value.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtero.framework.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's key/value store on this device: consent, histories, cached configs, message read
 * marks and one-off flags.
 */
public class MessageStore {

    private static final String NAME = "app_store";

    private static MessageStore instance;

    /**
     * Synchronized so two threads calling it for the first time at once still share one instance.
     */
    public static synchronized MessageStore getInstance() {
        if (instance == null) {
            instance = new MessageStore();
        }
        return instance;
    }

    private MessageStore() {
    }

    private SharedPreferences prefs() {
        // The file is looked up on each call; Android caches the SharedPreferences object per file
        // name, so repeated calls don't reload it.
        return BaseApplication.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        return prefs().getString(key, null);
    }

    private void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * null when nothing was stored under the key; otherwise a list the caller may change.
     */
    private List<String> getList(String key) {
        String json = getString(key);
        // isEmpty covers both a missing key and an empty stored string.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A null list saved through putList is stored as the JSON text "null", which parses back
        // to null, so null round-trips.
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    private void putList(String key, List<String> list) {
        // The list is serialized at the time of the call; later changes to it aren't stored until
        // it is saved again.
        putString(key, new Gson().toJson(list));
    }

    // ---------- privacy ----------

    public void setPrivacyAgreed(boolean agreed) {
        prefs().edit().putBoolean("privacy_agreed", agreed).apply();
    }

    public boolean isPrivacyAgreed() {
        return prefs().getBoolean("privacy_agreed", false);
    }

    // ---------- histories ----------

    public List<String> getSearchHistory() {
        return getList("search_history");
    }

    public void setSearchHistory(List<String> history) {
        putList("search_history", history);
    }

    public void saveSearchHistory(List<String> history) {
        // Same key as setSearchHistory; either name writes the same value.
        setSearchHistory(history);
    }

    public List<String> getHistory() {
        return getList("goods_history");
    }

    public void saveHistory(List<String> history) {
        putList("goods_history", history);
    }

    public List<String> getFavoriteHistory() {
        return getList("favorite_history");
    }

    public void saveFavoriteHistory(List<String> history) {
        putList("favorite_history", history);
    }

    /**
     * Never null: an empty list when nothing was stored.
     */
    public List<String> getHistoryKeywords() {
        List<String> list = getList("history_keywords");
        // The empty list is not written back; the key stays absent until saveHistoryKeywords is
        // called.
        return list != null ? list : new ArrayList<String>();
    }

    public void saveHistoryKeywords(List<String> keywords) {
        putList("history_keywords", keywords);
    }

    // ---------- cached configs ----------

    public String getServerConfig() {
        return getString("server_config");
    }

    public void saveServerConfig(String config) {
        putString("server_config", config);
    }

    public String getRemoteConfig() {
        return getString("remote_config");
    }

    public void saveRemoteConfig(String config) {
        putString("remote_config", config);
    }

    public String getUmAppKey() {
        return getString("um_app_key");
    }

    public void setUmAppKey(String appKey) {
        putString("um_app_key", appKey);
    }

    // ---------- one-off flags ----------

    public boolean isAlreadyInvokeAutoLoginFollowGame() {
        return prefs().getBoolean("auto_login_follow_game", false);
    }

    /**
     * Only ever sets true here; removeMessage("auto_login_follow_game") is the one way in this
     * class to clear it.
     */
    public void setAlreadyInvokeAutoLoginFollowGame() {
        prefs().edit().putBoolean("auto_login_follow_game", true).apply();
    }

    /**
     * Comma-separated ids of the apps already opened for automatic download.
     */
    public String getAutoDownloadIds() {
        return getString("auto_download_ids");
    }

    public void setAutoDownloadIds(String appIds) {
        putString("auto_download_ids", appIds);
    }

    public boolean isNoRemind() {
        return prefs().getBoolean("no_remind", false);
    }

    public void setNoRemind(boolean noRemind) {
        prefs().edit().putBoolean("no_remind", noRemind).apply();
    }

    /**
     * How often the update dialog of that update was shown.
     */
    public int getShowCount(String updateId) {
        // Each update id has its own key, so counts of different updates don't mix; a null id uses
        // the key "show_count_null".
        return prefs().getInt("show_count_" + updateId, 0);
    }

    public void setShowCount(String updateId, int count) {
        prefs().edit().putInt("show_count_" + updateId, count).apply();
    }

    // ---------- messages ----------

    public long getLastSysMsgTime() {
        // 0 when no time was saved yet.
        return prefs().getLong("sys_msg_time", 0);
    }

    public void saveSysMsgTime(long time) {
        prefs().edit().putLong("sys_msg_time", time).apply();
    }

    public void saveReadTime(long time) {
        prefs().edit().putLong("read_time", time).apply();
    }

    public void markLatestRead(String msgId) {
        putString("latest_read_msg", msgId);
    }

    /**
     * Takes the raw preference key, so it can remove any value of this file, e.g. "read_time" or
     * "show_count_" plus an id.
     */
    public void removeMessage(String key) {
        prefs().edit().remove(key).apply();
    }
}
