/*
 * Describes one alt that can be recycled or redeemed: ids and names, a description, a money
 * string, an integer status and a redeem amount held as a double. Gson fills the annotated fields
 * from their lower-case keys. Parcelling writes appId first, ahead of the declared order, and both
 * the constructor and readFromParcel follow that same order.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecycleOrRansomAltInfo implements Parcelable {

    @SerializedName("altid")
    private String altId;

    @SerializedName("altname")
    private String altName;

    @SerializedName("describe")
    private String describe;

    @SerializedName("money")
    private String money;

    @SerializedName("status")
    private int status;

    /**
     * Decoded as a double from "redeem_money", unlike money, which is kept as text.
     */
    @SerializedName("redeem_money")
    private double redeemMoney;

    private String appId;


    public RecycleOrRansomAltInfo() {
    }

    public String getAltId() {
        return altId;
    }

    public String getAltName() {
        return altName;
    }

    public String getAppId() {
        return appId;
    }

    public String getDescribe() {
        return describe;
    }

    public String getMoney() {
        return money;
    }

    public double getRedeemMoney() {
        return redeemMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public void setAltName(String altName) {
        this.altName = altName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRedeemMoney(double redeemMoney) {
        this.redeemMoney = redeemMoney;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // appId comes first here. Reordering any line without changing both the Parcel constructor
        // and readFromParcel would read values into the wrong fields.
        dest.writeString(this.appId);
        dest.writeString(this.altId);
        dest.writeString(this.altName);
        dest.writeString(this.money);
        dest.writeInt(this.status);
        dest.writeString(this.describe);
        dest.writeDouble(this.redeemMoney);
    }

    /**
     * Overwrites this instance's fields from a Parcel in the write order, so an existing object
     * can be reused.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.altId = source.readString();
        this.altName = source.readString();
        this.money = source.readString();
        this.status = source.readInt();
        this.describe = source.readString();
        this.redeemMoney = source.readDouble();
    }

    /**
     * Same sequence as readFromParcel, used when the framework creates a fresh instance through
     * CREATOR.
     */
    protected RecycleOrRansomAltInfo(Parcel in) {
        this.appId = in.readString();
        this.altId = in.readString();
        this.altName = in.readString();
        this.money = in.readString();
        this.status = in.readInt();
        this.describe = in.readString();
        this.redeemMoney = in.readDouble();
    }

    public static final Creator<RecycleOrRansomAltInfo> CREATOR = new Creator<RecycleOrRansomAltInfo>() {
        @Override
        public RecycleOrRansomAltInfo createFromParcel(Parcel source) {
            return new RecycleOrRansomAltInfo(source);
        }

        @Override
        public RecycleOrRansomAltInfo[] newArray(int size) {
            return new RecycleOrRansomAltInfo[size];
        }
    };
}
