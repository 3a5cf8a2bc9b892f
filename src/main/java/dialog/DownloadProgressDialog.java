/*
 * Shows an app icon and name in a dialog. setAppInfo stores the values and pushes them into the
 * views right away if the layout exists, and onCreate pushes them again once it does, so
 * setAppInfo may be called before or after show.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtero.android.R;

import app.util.ImageLoader;

/**
 * 下载中弹窗: the icon and name of the game being downloaded, with a spinning progress bar, while
 * the download starts.
 */
public class DownloadProgressDialog extends Dialog {
    private String icon;
    private String name;

    public DownloadProgressDialog(Context context) {
        super(context, R.style.AppTheme_GeneralDialog);
    }

    public void setAppInfo(String icon, String name) {
        this.icon = icon;
        this.name = name;
        bindViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_download_progress);
        bindViews();
    }

    /**
     * Returns early while no layout is set, because findViewById then finds no icon view; onCreate
     * calls it again after inflating the layout.
     */
    private void bindViews() {
        ImageView iconView = findViewById(R.id.iv_icon);
        if (iconView == null) {
            return;
        }
        ImageLoader.load(getContext(), icon, iconView);
        ((TextView) findViewById(R.id.tv_name)).setText(name);
    }
}
