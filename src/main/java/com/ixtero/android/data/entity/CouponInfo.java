/*
 * Models a voucher, with its amount, usage condition, validity, claim state and remaining count,
 * as delivered in JSON, and passes it between Android components as a Parcelable. objectFromData
 * parses a single JSON object and arrayListFromData parses a JSON array. Both create a fresh Gson
 * and map keys through the SerializedName annotations. The Parcel constructor behind CREATOR,
 * writeToParcel and readFromParcel walk the same sixteen values in one order and must be changed
 * together.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 代金券 实体类
 */
public class CouponInfo implements Parcelable {
    /**
     * 根据json生成对应的实体
     *
     * @param response json格式字符串
     */
    public static CouponInfo objectFromData(String response) {
        // Keys with no matching field are ignored, and missing keys leave the defaults of 0 or
        // null. Malformed JSON makes Gson throw JsonSyntaxException.
        Gson gson = new Gson();
        return gson.fromJson(response, CouponInfo.class);
    }

    /**
     * 根据json生成对应的实体
     *
     * @param response json格式字符串
     */
    public static List<CouponInfo> arrayListFromData(String response) {
        // The anonymous TypeToken subclass keeps the generic argument at run time, so Gson builds
        // CouponInfo elements instead of maps. The input must be a JSON array; an array of two
        // objects with ids 1 and 2 yields two items with couponId 1 and 2.
        Type type = new TypeToken<ArrayList<CouponInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(response, type);
    }

    /**
     * The JSON key id maps to couponId, which is an int here, while Coupon2Info keeps its id as a
     * String.
     */
    @SerializedName(value = "id")
    private int couponId; //代金券id
    @SerializedName(value = "couponname")
    private String couponName; //代金券名称
    @SerializedName(value = "money")
    private String money; //面额
    /**
     * Kept as text, not a number, so any comparison against an amount requires the caller to parse
     * it first.
     */
    @SerializedName(value = "moneylevel")
    private String moneyLevel; //抵扣条件
    @SerializedName(value = "moneyleveldesc")
    private String moneyLevelDesc; //抵扣条件描述
    @SerializedName(value = "endtime")
    private String endTime; //截止时间
    /**
     * period and endTime keep the server's strings as they are; no date parsing happens here.
     */
    @SerializedName(value = "period")
    private String period; //有效时间
    @SerializedName(value = "desc1")
    private String desc1;
    @SerializedName(value = "desc2")
    private String desc2; //描述
    /**
     * A numeric claim state; stateDesc carries the matching text from the statedesc key.
     */
    @SerializedName(value = "state")
    private int state; //领取状态
    @SerializedName(value = "statedesc")
    private String stateDesc; //状态描述
    @SerializedName(value = "totalnum")
    private int totalNum; //代金券总数
    /**
     * leftNum and totalNum are independent ints from the JSON, and nothing here keeps leftNum at
     * or below totalNum.
     */
    @SerializedName(value = "leftnum")
    private int leftNum; //剩余数量
    @SerializedName(value = "leftdesc")
    private String leftDesc; //可使用数量描述
    @SerializedName(value = "appid")
    private String appid;
    @SerializedName(value = "actobj")
    private JumpInfo jumpInfo; //跳转对象

    public CouponInfo() {
    }

    /**
     * Reads in writeToParcel order. The ints sit at positions 1, 10, 12 and 13 of the sixteen
     * values, and jumpInfo comes last through its own class loader.
     */
    protected CouponInfo(Parcel in) {
        this.couponId = in.readInt();
        this.couponName = in.readString();
        this.money = in.readString();
        this.moneyLevel = in.readString();
        this.moneyLevelDesc = in.readString();
        this.endTime = in.readString();
        this.period = in.readString();
        this.desc1 = in.readString();
        this.desc2 = in.readString();
        this.state = in.readInt();
        this.stateDesc = in.readString();
        this.totalNum = in.readInt();
        this.leftNum = in.readInt();
        this.leftDesc = in.readString();
        this.appid = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public String getAppid() {
        return this.appid;
    }

    public int getCouponId() {
        return this.couponId;
    }

    public String getCouponName() {
        return this.couponName;
    }

    public String getDesc1() {
        return this.desc1;
    }

    public String getDesc2() {
        return this.desc2;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public JumpInfo getJumpInfo() {
        return this.jumpInfo;
    }

    public String getLeftDesc() {
        return this.leftDesc;
    }

    public int getLeftNum() {
        return this.leftNum;
    }

    public String getMoney() {
        return this.money;
    }

    public String getMoneyLevel() {
        return this.moneyLevel;
    }

    public String getMoneyLevelDesc() {
        return this.moneyLevelDesc;
    }

    public String getPeriod() {
        return this.period;
    }

    public int getState() {
        return this.state;
    }

    public String getStateDesc() {
        return this.stateDesc;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setLeftDesc(String leftDesc) {
        this.leftDesc = leftDesc;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyLevel(String moneyLevel) {
        this.moneyLevel = moneyLevel;
    }

    public void setMoneyLevelDesc(String moneyLevelDesc) {
        this.moneyLevelDesc = moneyLevelDesc;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {dest.writeInt(this.couponId);
        dest.writeString(this.couponName);
        dest.writeString(this.money);
        dest.writeString(this.moneyLevel);
        dest.writeString(this.moneyLevelDesc);
        dest.writeString(this.endTime);
        dest.writeString(this.period);
        dest.writeString(this.desc1);
        dest.writeString(this.desc2);
        dest.writeInt(this.state);
        dest.writeString(this.stateDesc);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.leftNum);
        dest.writeString(this.leftDesc);
        dest.writeString(this.appid);
        dest.writeParcelable(this.jumpInfo, flags);
    }

    /**
     * Refills this existing instance in place and overwrites all sixteen fields; CREATOR uses the
     * constructor instead.
     */
    public void readFromParcel(android.os.Parcel source) {
        this.couponId = source.readInt();
        this.couponName = source.readString();
        this.money = source.readString();
        this.moneyLevel = source.readString();
        this.moneyLevelDesc = source.readString();
        this.endTime = source.readString();
        this.period = source.readString();
        this.desc1 = source.readString();
        this.desc2 = source.readString();
        this.state = source.readInt();
        this.stateDesc = source.readString();
        this.totalNum = source.readInt();
        this.leftNum = source.readInt();
        this.leftDesc = source.readString();
        this.appid = source.readString();
        this.jumpInfo = source.readParcelable(JumpInfo.class.getClassLoader());
    }

    /**
     * Used by Parcel and Intent extras to rebuild instances; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(android.os.Parcel source) {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };
}
