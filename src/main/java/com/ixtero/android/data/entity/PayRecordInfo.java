/*
 * Describes one payment record, which Gson reads from the keys "orderid", "money", "paytypedesc",
 * "targetdesc", "tip", "time" and "timestring", and passes it between components as a Parcelable.
 * Two static helpers parse either a JSON array of records or a single record. writeToParcel and
 * the protected constructor used by CREATOR must agree on the order orderId, money, payTypeDesc,
 * targetDesc, tip, time, timeStr. There is no readFromParcel here to keep in step.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PayRecordInfo implements Parcelable {

    @SerializedName(value = "orderid")
    private String orderId;
    /**
     * Held as an int straight from JSON; no unit conversion happens in this class.
     */
    @SerializedName(value = "money")
    private int money;
    @SerializedName(value = "paytypedesc")
    private String payTypeDesc;
    @SerializedName(value = "targetdesc")
    private String targetDesc;
    @SerializedName(value = "tip")
    private String tip;
    /**
     * The numeric time and its preformatted text are stored separately, and neither is derived
     * from the other here.
     */
    @SerializedName(value = "time")
    private long time;
    @SerializedName(value = "timestring")
    private String timeStr;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getMoney() {
        return money;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setTargetDesc(String targetDesc) {
        this.targetDesc = targetDesc;
    }

    public String getTargetDesc() {
        return targetDesc;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    /**
     * Builds a Gson Type for ArrayList<PayRecordInfo> through an anonymous TypeToken so the
     * elements become PayRecordInfo objects; Gson returns null for null input.
     */
    public static List<PayRecordInfo> arrayAppInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<PayRecordInfo>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * Parses one JSON object; fields whose keys are absent stay at Java defaults, 0 or null.
     */
    public static PayRecordInfo objectFromData(String str) {
        return new Gson().fromJson(str, PayRecordInfo.class);
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeInt(this.money);
        dest.writeString(this.payTypeDesc);
        dest.writeString(this.targetDesc);
        dest.writeString(this.tip);
        // time is a long and goes through writeLong and readLong, so its full range is kept.
        dest.writeLong(this.time);
        dest.writeString(this.timeStr);
    }

    public PayRecordInfo() {
    }

    protected PayRecordInfo(Parcel in) {
        this.orderId = in.readString();
        this.money = in.readInt();
        this.payTypeDesc = in.readString();
        this.targetDesc = in.readString();
        this.tip = in.readString();
        this.time = in.readLong();
        this.timeStr = in.readString();
    }

    public static final Parcelable.Creator<PayRecordInfo> CREATOR = new Parcelable.Creator<PayRecordInfo>() {
        @Override
        public PayRecordInfo createFromParcel(Parcel source) {
            return new PayRecordInfo(source);
        }

        @Override
        public PayRecordInfo[] newArray(int size) {
            return new PayRecordInfo[size];
        }
    };
}
