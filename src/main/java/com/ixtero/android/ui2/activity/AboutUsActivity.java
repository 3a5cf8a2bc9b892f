package com.ixtero.android.ui2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.CopyrightInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.AboutUsBinding;
import app.dialog.JumpHelper;
import app.presenter.CopyrightPresenter;

import java.util.Calendar;

import util.SpannableTextUtils;

import api.AgreementUrls;

public class AboutUsActivity extends BaseBindingTitleActivity<AboutUsBinding, CopyrightPresenter> implements CopyrightPresenter.CopyrightView {

    /**
     * Returns a range starting at 2010 when the current year is later than 2010, and otherwise
     * just the current year; the result fills the year slot of app_copyright.
     */
    private String getCopyrightYear(){
        int year = Calendar.getInstance().get(Calendar.YEAR);
        if(year > 2010){
            return String.format("2010-%s", year);
        }else{
            return String.valueOf(year);
        }
    }

    private void initViews(){
        setTitleTextWithGravity("关于我们", Gravity.LEFT);
        binding.tvWebsite.setText(String.format("版本：%s", "1.7.1"));

        // The two link items carry the same bracketed titles that appear in the text, one on each
        // side of the | separator.
        SpannableTextUtils.setSpannableText(new SpannableTextUtils.SpannableTextCallback<TextView>() {
            @Override
            public SpannableTextUtils.SpannableTextItem[] getItems() {
                return new SpannableTextUtils.SpannableTextItem[]{
                        createAgreementLink("《用户协议》"),
                        createAgreementLink("《隐私政策》")
                };
            }

            @org.jetbrains.annotations.Nullable
            @Override
            public String getText() {
                return "《用户协议》|《隐私政策》";
            }

            @Override
            public TextView getTextView() {
                return binding.tvSlogan;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        presenter.loadCopyright();
    }

    @Override
    public void showCopyright(CopyrightInfo copyrightInfo) {
        if(isActivityAlive()) {
            // app_copyright receives the year string and then the app name.
            String copyright = String.format(getString(R.string.app_copyright), getCopyrightYear(), getString(R.string.app_name));
            if(copyrightInfo == null) {
                binding.tvVersion.setText(copyright);
            }
            else{
                String record = !TextUtils.isEmpty(copyrightInfo.getRecord()) ? String.format("\n备案号：%s", copyrightInfo.getRecord()) : "";
                String sequence = !TextUtils.isEmpty(copyrightInfo.getSequence()) ? String.format("\n序列号：%s", copyrightInfo.getSequence()) : "";
                binding.tvVersion.setText(String.format("%s%s%s", copyright, record, sequence));
            }
        }
    }

    /**
     * The link target is chosen from the title text, so a title that contains neither keyword
     * opens nothing when tapped.
     */
    private SpannableTextUtils.SpannableTextItem createAgreementLink(final String title) {
        return new SpannableTextUtils.SpannableTextItem() {
            @Override
            public void onClick() {
                if(title.contains("用户协议")){
                    JumpHelper.openUrlLink(AgreementUrls.getUserAgreementUrl());
                }else if(title.contains("隐私政策")){
                    JumpHelper.openUrlLink(AgreementUrls.getPrivacyPolicyUrl());
                }
            }

            @Override
            public String getText() {
                return title;
            }

            @Override
            public int getColor() {
                return getResources().getColor(R.color.color_44bdFF);
            }
        };
    }

    @Override
    protected AboutUsBinding createBinding() {
        return AboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public CopyrightPresenter createPresenter() {
        return new CopyrightPresenter(this);
    }
}
