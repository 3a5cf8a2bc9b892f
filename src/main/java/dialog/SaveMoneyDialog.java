/*
 * Dialog showing the save-money layout with a close icon, plus its own list of entries that
 * setData refills.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.GameSaveMoneyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 省钱攻略弹窗 of a game detail page; it keeps the save-money list of the last detail loaded.
 */
public class SaveMoneyDialog extends Dialog {
    private final List<GameSaveMoneyInfo> data = new ArrayList<>();

    public SaveMoneyDialog(Context context) {
        super(context, R.style.AppTheme_GeneralDialog);
    }

    /**
     * Replaces the previous entries rather than appending to them, and a null list empties them.
     * The elements are copied into the dialog's own list, so later changes to the caller's list do
     * not reach it.
     */
    public void setData(List<GameSaveMoneyInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_save_money);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
