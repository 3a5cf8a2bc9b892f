/*
 * A dialog whose text and buttons are set up in onCreate from fields filled earlier, so
 * setNegativeButton and setPositiveButton have to be called before the dialog is first shown to
 * take effect. The content is a spannable string with two clickable spans that open the agreement
 * URLs. Both buttons are wired through one shared routine.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ixtero.android.R;

import api.AgreementUrls;
import util.DimenUtils;

/**
 * 隐私说明弹窗 of the launcher: the user agreement and privacy policy links, a decline and an
 * accept button. A button closes the dialog, then runs its listener.
 */
public class PrivacyDialog extends Dialog {
    private String negativeText;
    private View.OnClickListener negativeListener;
    private String positiveText;
    private View.OnClickListener positiveListener;

    public PrivacyDialog(Context context) {
        super(context, R.style.AppTheme_GeneralDialog);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_privacy);
        TextView contentView = findViewById(R.id.tv_content);
        SpannableStringBuilder content = new SpannableStringBuilder("请您仔细阅读");
        appendLink(content, "《用户协议》", AgreementUrls.getUserAgreementUrl());
        content.append("和");
        appendLink(content, "《隐私政策》", AgreementUrls.getPrivacyUrl());
        content.append("，同意后开始使用。");
        contentView.setText(content);
        // LinkMovementMethod makes the spans respond to taps; without it the links would be plain
        // text.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        bindButton(R.id.btn_cancel, negativeText, negativeListener);
        bindButton(R.id.btn_confirm, positiveText, positiveListener);
    }

    private static void appendLink(SpannableStringBuilder builder, String text, String url) {
        // The span covers exactly the appended text, from the old length to the new one, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as 和, out of the link.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DimenUtils.openUrl(url);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void bindButton(int id, String text, View.OnClickListener listener) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            // Because the dialog is dismissed before the listener runs, a listener that opens
            // another screen or dialog does so with this one already closed; a null listener just
            // closes it.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
