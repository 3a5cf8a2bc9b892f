/*
 * Maps a JSON object onto integer flags and prompt texts through Gson, and carries the result
 * between Android components as a Parcelable. objectFromData builds an instance from a JSON
 * string, matching keys by the @SerializedName values, so a key that is absent leaves its field at
 * the initializer value. The getters and setters read and write the fields directly with no
 * checks. writeToParcel and the Parcel constructor share one fixed field order, and CREATOR sends
 * unparcelling through that constructor.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * Holds integer state values and four prompt texts. The int fields start at 0 and the texts start
 * with the built-in defaults below until a parsed or unparcelled value replaces them.
 */
public class IdConfigInfo implements Parcelable {

    /**
     * Gson matches the JSON key in the annotation, not the Java name. Renaming the field leaves
     * parsing unchanged, but changing the key string stops this field from being filled.
     */
    @SerializedName("bindphonestate_pay")
    public int bindPhoneStatePay;

    /**
     * A parsed object keeps this built-in text when the key is absent, because Gson builds the
     * object with the no-argument constructor, which runs these initializers.
     */
    @SerializedName("phonebindtip")
    public String phoneBindTip = "为保障您的资金安全，请务必绑定手机号";

    @SerializedName("realnameauth_regbeforetip")
    public String realNameAuthRegBeforeTip = "根据《网络游戏管理暂行办法》规定，网游用户需使用实名注册，请填写实名信息";

    @SerializedName("realnameauth_loginaftertip")
    public String realNameAuthLoginAfterTip = "根据有关部门规定，网络游戏用户需进行实名登记，请尽快完善个人信息";

    @SerializedName("realnameauth_paybeforetip")
    public String realNameAuthPayBeforeTip = "根据《网络游戏管理暂行办法》规定，网络游戏用户需使用有效身份证进行实名，充值前请务必填写有效实名信息";

    @SerializedName("phoneregstate")
    public int phoneRegState;

    @SerializedName("realnameauth_regbefore")
    public int realNameAuthRegBefore;

    @SerializedName("realnameauth_loginafter")
    public int realNameAuthLoginAfter;

    @SerializedName("realnameauth_pay")
    public int realNameAuthPay;

    @SerializedName("fcminterval")
    public int fcmInterval;

    @SerializedName("realnameauth_reg")
    public int realNameAuthReg;

    @SerializedName("fcmstate")
    public int fcmState;

    /**
     * This int is filled from the key realnameauth_login_tip even though the field name differs.
     * Search by that key, not by the field name, when tracing where the value comes from.
     */
    @SerializedName("realnameauth_login_tip")
    public int realNameAuthAfterAllotAccount;

    public static IdConfigInfo objectFromData(String str) {

        // Each call creates a new Gson. A null input string yields null, and text that is not
        // valid JSON for this shape makes Gson throw a JsonSyntaxException. Int fields whose keys
        // are absent stay 0.
        return new Gson().fromJson(str, IdConfigInfo.class);
    }

    public int getBindPhoneStatePay() {
        return bindPhoneStatePay;
    }

    public int getFcmInterval() {
        return fcmInterval;
    }


    public int getFcmState() {
        return fcmState;
    }


    public String getPhoneBindTip() {
        return phoneBindTip;
    }


    public int getPhoneRegState() {
        return phoneRegState;
    }


    public int getRealNameAuthAfterAllotAccount() {
        return realNameAuthAfterAllotAccount;
    }


    public int getRealNameAuthLoginAfter() {
        return realNameAuthLoginAfter;
    }


    public String getRealNameAuthLoginAfterTip() {
        return realNameAuthLoginAfterTip;
    }


    public int getRealNameAuthPay() {
        return realNameAuthPay;
    }


    public String getRealNameAuthPayBeforeTip() {
        return realNameAuthPayBeforeTip;
    }


    public int getRealNameAuthReg() {
        return realNameAuthReg;
    }


    public int getRealNameAuthRegBefore() {
        return realNameAuthRegBefore;
    }


    public String getRealNameAuthRegBeforeTip() {
        return realNameAuthRegBeforeTip;
    }


    public void setBindPhoneStatePay(int bindPhoneStatePay) {
        this.bindPhoneStatePay = bindPhoneStatePay;
    }

    public void setFcmInterval(int fcmInterval) {
        this.fcmInterval = fcmInterval;
    }


    public void setFcmState(int fcmState) {
        this.fcmState = fcmState;
    }


    public void setPhoneBindTip(String phoneBindTip) {
        this.phoneBindTip = phoneBindTip;
    }

    public void setPhoneRegState(int phoneRegState) {
        this.phoneRegState = phoneRegState;
    }

    public void setRealNameAuthAfterAllotAccount(int realNameAuthAfterAllotAccount) {
        this.realNameAuthAfterAllotAccount = realNameAuthAfterAllotAccount;
    }

    public void setRealNameAuthLoginAfter(int realNameAuthLoginAfter) {
        this.realNameAuthLoginAfter = realNameAuthLoginAfter;
    }

    public void setRealNameAuthLoginAfterTip(String realNameAuthLoginAfterTip) {
        this.realNameAuthLoginAfterTip = realNameAuthLoginAfterTip;
    }

    public void setRealNameAuthPay(int realNameAuthPay) {
        this.realNameAuthPay = realNameAuthPay;
    }


    public void setRealNameAuthPayBeforeTip(String realNameAuthPayBeforeTip) {
        this.realNameAuthPayBeforeTip = realNameAuthPayBeforeTip;
    }


    public void setRealNameAuthReg(int realNameAuthReg) {
        this.realNameAuthReg = realNameAuthReg;
    }


    public void setRealNameAuthRegBefore(int realNameAuthRegBefore) {
        this.realNameAuthRegBefore = realNameAuthRegBefore;
    }


    public void setRealNameAuthRegBeforeTip(String realNameAuthRegBeforeTip) {
        this.realNameAuthRegBeforeTip = realNameAuthRegBeforeTip;
    }


    @Override
    public int describeContents() {
        // Returns 0 because nothing written by this class is a file descriptor.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: four strings, then nine ints. The Parcel constructor
        // reads in exactly this sequence. Add, remove or move a field in both places together, or
        // every later value lands in the wrong field.
        dest.writeString(this.phoneBindTip);
        dest.writeString(this.realNameAuthRegBeforeTip);
        dest.writeString(this.realNameAuthLoginAfterTip);
        dest.writeString(this.realNameAuthPayBeforeTip);

        // The ints follow a different order from their declarations, for example bindPhoneStatePay
        // is declared first but written fifth. Keep this write sequence, not the declaration
        // order, when adding a field.
        dest.writeInt(this.phoneRegState);
        dest.writeInt(this.realNameAuthRegBefore);
        dest.writeInt(this.realNameAuthLoginAfter);
        dest.writeInt(this.realNameAuthPay);
        dest.writeInt(this.bindPhoneStatePay);
        dest.writeInt(this.fcmState);
        dest.writeInt(this.fcmInterval);
        dest.writeInt(this.realNameAuthReg);
        dest.writeInt(this.realNameAuthAfterAllotAccount);
    }

    /**
     * Gson uses this no-argument constructor, so the tip initializers apply to parsed objects.
     * Without it the class would have only the Parcel constructor, and Gson would allocate
     * instances without running the initializers, leaving absent tips null.
     */
    public IdConfigInfo() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. The tip fields first get
     * their defaults from the initializers and are then overwritten here.
     */
    protected IdConfigInfo(Parcel in) {

        // readString returns whatever was written, including null. A tip cleared with a setter
        // therefore comes back null rather than reverting to its default text.
        this.phoneBindTip = in.readString();
        this.realNameAuthRegBeforeTip = in.readString();
        this.realNameAuthLoginAfterTip = in.readString();
        this.realNameAuthPayBeforeTip = in.readString();

        this.phoneRegState = in.readInt();
        this.realNameAuthRegBefore = in.readInt();
        this.realNameAuthLoginAfter = in.readInt();
        this.realNameAuthPay = in.readInt();
        this.bindPhoneStatePay = in.readInt();
        this.fcmState = in.readInt();
        this.fcmInterval = in.readInt();
        this.realNameAuthReg = in.readInt();
        this.realNameAuthAfterAllotAccount = in.readInt();

    }

    /**
     * Android finds this field by the name CREATOR when it unparcels, so the name and the static
     * modifier must stay.
     */
    public static final Parcelable.Creator<IdConfigInfo> CREATOR = new Parcelable.Creator<IdConfigInfo>() {
        // Android calls this with the parcel positioned at the first string that writeToParcel
        // wrote for this object.
        @Override
        public IdConfigInfo createFromParcel(Parcel source) {
            return new IdConfigInfo(source);
        }

        // Used when a typed array of these objects is read. The returned array's slots start as
        // null until each element is created.
        @Override
        public IdConfigInfo[] newArray(int size) {
            return new IdConfigInfo[size];
        }
    };
}
