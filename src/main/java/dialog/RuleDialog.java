/*
 * Shows trading rules in a WebView with a title and optional extra text. The title, content and
 * listener are read only in onCreate, so their setters must run before the dialog is first shown.
 * The confirm button closes the dialog before it calls the listener, if one is set.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtero.android.R;

/**
 * 交易须知弹窗 (type 1 buyer, 2 seller): the rule page (a web address or HTML text), an optional
 * extra text, and a confirm button that closes it and tells the confirm listener.
 */
public class RuleDialog extends Dialog {
    private final String rule;
    private final int type;
    private String title;
    private String content;
    private ConfirmListener confirmListener;

    public RuleDialog(Context context, String rule, int type) {
        super(context, R.style.AppTheme_GeneralDialog);
        this.rule = rule;
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_rule);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView contentView = findViewById(R.id.tv_content);
        contentView.setText(content);
        // Hides the extra text view when content is null or empty, so it takes no space.
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        WebView webView = findViewById(R.id.web_view);
        // A rule starting with "http" is loaded as a page address, and any other non-null text,
        // such as "<p>rules</p>", is rendered as UTF-8 HTML with no base URL. A null rule leaves
        // the WebView blank.
        if (rule != null && rule.startsWith("http")) {
            webView.loadUrl(rule);
        } else if (rule != null) {
            webView.loadDataWithBaseURL(null, rule, "text/html", "utf-8", null);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
