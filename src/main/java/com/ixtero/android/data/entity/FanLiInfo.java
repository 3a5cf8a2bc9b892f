/*
 * Holds a rebate amount and its text as two plain strings, with no Gson annotations, and passes
 * them between Android components as a Parcelable. writeToParcel writes money and then content,
 * and the Parcel constructor used by CREATOR reads them back in that order.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返利信息
 */

public class FanLiInfo implements Parcelable {
    private String money;
    private String content;

    public FanLiInfo(){}

    /**
     * Assigns both fields directly without any check, so a null argument is kept as null.
     */
    public FanLiInfo(String money, String content) {
        this.money = money;
        this.content = content;
    }

    protected FanLiInfo(Parcel in) {
        this.money = in.readString();
        this.content = in.readString();
    }

    public String getContent() {
        return this.content;
    }

    public String getMoney() {
        return this.money;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {dest.writeString(this.money);
        dest.writeString(this.content);
    }

    public static final Creator<FanLiInfo> CREATOR = new Creator<FanLiInfo>() {
        @Override
        public FanLiInfo createFromParcel(android.os.Parcel source) {
            return new FanLiInfo(source);
        }

        @Override
        public FanLiInfo[] newArray(int size) {
            return new FanLiInfo[size];
        }
    };
}
