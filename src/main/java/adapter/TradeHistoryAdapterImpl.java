/*
 * Stores the download task list as one JSON string under the key "tasks" in the "download_history"
 * private preferences. load parses the whole list back with Gson, and save serializes it and
 * replaces the stored value.
 */
package adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtero.framework.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import downloader.DownloadTask;
import history.TradeHistoryAdapter;

/**
 * Download records as one JSON list in the app's preferences.
 */
public class TradeHistoryAdapterImpl implements TradeHistoryAdapter {
    private static final String KEY_TASKS = "tasks";

    /**
     * Looked up on each call through the application singleton, so no Context has to be held.
     */
    private SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("download_history", Context.MODE_PRIVATE);
    }

    @Override
    public List<DownloadTask> load() {
        String json = prefs().getString(KEY_TASKS, null);
        // When nothing has been saved yet, load returns a new empty list instead of null.
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so Gson builds DownloadTask objects rather than
        // maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<DownloadTask>>() {
        }.getType());
    }

    @Override
    public void save(List<DownloadTask> tasks) {
        // Rewrites the entire list each time. apply() updates the in-memory preferences at once
        // and writes to disk in the background.
        prefs().edit().putString(KEY_TASKS, new Gson().toJson(tasks)).apply();
    }
}
