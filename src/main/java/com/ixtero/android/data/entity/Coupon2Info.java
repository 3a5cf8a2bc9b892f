/*
 * Describes one deduction coupon, read from JSON by Gson through the SerializedName keys and moved
 * between Android components as a Parcelable. The Parcel constructor behind CREATOR, writeToParcel
 * and readFromParcel share one field order. Any added field has to go at the same position in all
 * three.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 抵价卷
 */
public class Coupon2Info implements Parcelable {

    @SerializedName(value = "id")
    private String id; //抵金券ID

    @SerializedName(value = "couponname")
    private String couponName; //抵金券名称

    @SerializedName(value = "money")
    private String money; //金额

    /**
     * Unlike money, which is kept as text, this condition is an int, so Gson has to read the
     * moneylevel value as a number and a non-numeric value makes parsing fail.
     */
    @SerializedName(value = "moneylevel")
    private int moneyLevel; //抵扣条件

    @SerializedName(value = "time")
    private String time;//有效时间

    @SerializedName(value = "describe")
    private String describe;//抵金卷描述

    /**
     * Travels in the parcel through its own Parcelable implementation, and a null value survives
     * the round trip as null.
     */
    @SerializedName(value = "actobj")
    private JumpInfo actObj; //点击去使用 的跳转内容
    /**
     * Has a getter but no setter; its value comes from Gson, the Parcel constructor or
     * readFromParcel.
     */
    @SerializedName("rule")
    private String rule;

    public Coupon2Info() {
    }

    /**
     * Reads in writeToParcel order: id, couponName, money, moneyLevel, time, describe, actObj, rule.
     */
    protected Coupon2Info(Parcel in) {
        id = in.readString();
        couponName = in.readString();
        money = in.readString();
        moneyLevel = in.readInt();
        time = in.readString();
        describe = in.readString();
        actObj = in.readParcelable(JumpInfo.class.getClassLoader());
        rule = in.readString();
    }

    /**
     * Lets Parcel and Intent extras rebuild instances through the protected constructor; newArray
     * only allocates the array.
     */
    public static final Creator<Coupon2Info> CREATOR = new Creator<Coupon2Info>() {
        @Override
        public Coupon2Info createFromParcel(Parcel source) {
            return new Coupon2Info(source);
        }

        @Override
        public Coupon2Info[] newArray(int size) {
            return new Coupon2Info[size];
        }
    };

    public JumpInfo getActObj() {
        return actObj;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public int getMoneyLevel() {
        return moneyLevel;
    }

    public String getTime() {
        return time;
    }

    public void setActObj(JumpInfo actObj) {
        this.actObj = actObj;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyLevel(int moneyLevel) {
        this.moneyLevel = moneyLevel;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {dest.writeString(this.id);
        dest.writeString(this.couponName);
        dest.writeString(this.money);
        dest.writeInt(this.moneyLevel);
        dest.writeString(this.time);
        dest.writeString(this.describe);
        dest.writeParcelable(this.actObj, flags);
        dest.writeString(this.rule);
    }

    /**
     * Overwrites all eight fields of this instance in place, in the same order as writeToParcel.
     */
    public void readFromParcel(android.os.Parcel source) {
        this.id = source.readString();
        this.couponName = source.readString();
        this.money = source.readString();
        this.moneyLevel = source.readInt();
        this.time = source.readString();
        this.describe = source.readString();
        this.actObj = source.readParcelable(JumpInfo.class.getClassLoader());
        this.rule = source.readString();
    }

    public String getRule() {
        return rule;
    }
}
