/*
 * Shows new-game modules as a vertical list. The view keeps one NewGameModuleAdapter for its whole
 * life, and each setDatas call hands that adapter a new module list.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.data.entity.NewGameModuleListInfo;

import java.util.List;

import app.adapter.NewGameModuleAdapter;

/**
 * The new-game modules (today, tomorrow, later ...) one under the other, drawn by
 * NewGameModuleAdapter.
 */
public class NewGameModuleListView extends RecyclerView {
    private final NewGameModuleAdapter adapter = new NewGameModuleAdapter();

    public NewGameModuleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    /**
     * Replaces what the list shows through the adapter's setNewData; call it again whenever the
     * modules change.
     */
    public void setDatas(List<NewGameModuleListInfo> modules) {
        adapter.setNewData(modules);
    }
}
