/*
 * Holds the profile-page payload: user info, two lists of entrances, a coin balance, four
 * counters, and a month-card flag with its jump target. Gson fills it from JSON using the keys in
 * @SerializedName. The same fields travel through an Android Parcel so the object can pass between
 * components. writeToParcel, the Parcel constructor and readFromParcel all walk one shared field
 * order. isMonthCard and monthActObj have getters but no setters, so only JSON or a Parcel fills
 * them.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MineInfo implements Parcelable {
    @SerializedName("userinfo")
    private UserInfo userInfo;
    @SerializedName("myservicelist")
    private List<EntranceInfo> myServiceList;
    @SerializedName("otherservicelist")
    private List<EntranceInfo> otherServiceList;
    private double coin;
    @SerializedName("couponnum")
    private int couponNum;
    @SerializedName("giftnum")
    private int giftNum;
    @SerializedName("warmnum")
    private int warmNum;
    @SerializedName("favoritenum")
    private int favoriteNum;
    /**
     * Kept as an int rather than a boolean; nothing here interprets its values, it is only carried
     * through JSON and the Parcel.
     */
    @SerializedName("ismonthcard")
    private int isMonthCard;
    @SerializedName("monthactobj")
    private JumpInfo monthActObj;

    /**
     * No-argument constructor, beside the protected Parcel one, so that Gson and callers can
     * create an empty instance.
     */
    public MineInfo() {
    }


    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<EntranceInfo> getMyServiceList() {
        return myServiceList;
    }

    public List<EntranceInfo> getOtherServiceList() {
        return otherServiceList;
    }

    public double getCoin() {
        return coin;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getWarmNum() {
        return warmNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setMyServiceList(List<EntranceInfo> myServiceList) {
        this.myServiceList = myServiceList;
    }

    public void setOtherServiceList(List<EntranceInfo> otherServiceList) {
        this.otherServiceList = otherServiceList;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setWarmNum(int warmNum) {
        this.warmNum = warmNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    /**
     * Reads in exactly the order writeToParcel writes: userInfo, coin, the four ints, the two
     * lists, then isMonthCard and monthActObj. Reordering either side shifts every later read.
     */
    protected MineInfo(Parcel in) {
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.coin = in.readDouble();
        this.couponNum = in.readInt();
        this.giftNum = in.readInt();
        this.warmNum = in.readInt();
        this.favoriteNum = in.readInt();
        this.myServiceList = in.createTypedArrayList(EntranceInfo.CREATOR);
        this.otherServiceList = in.createTypedArrayList(EntranceInfo.CREATOR);
        this.isMonthCard = in.readInt();
        this.monthActObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    /**
     * Android's unmarshalling uses CREATOR, which delegates to the protected constructor; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<MineInfo> CREATOR = new Creator<MineInfo>() {
        @Override
        public MineInfo createFromParcel(Parcel source) {
            return new MineInfo(source);
        }

        @Override
        public MineInfo[] newArray(int size) {
            return new MineInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on to the nested parcelables so userInfo and monthActObj are written
        // under the same context. A null userInfo is written as null and comes back null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeDouble(this.coin);
        dest.writeInt(this.couponNum);
        dest.writeInt(this.giftNum);
        dest.writeInt(this.warmNum);
        dest.writeInt(this.favoriteNum);
        // A null list is written as a marker and comes back null from createTypedArrayList, not as
        // an empty list.
        dest.writeTypedList(this.myServiceList);
        dest.writeTypedList(this.otherServiceList);
        dest.writeInt(this.isMonthCard);
        dest.writeParcelable(this.monthActObj, flags);
    }

    /**
     * Repeats the constructor's reads field for field, so an existing instance can be refilled. A
     * new field must be added here, in the constructor and in writeToParcel together.
     */
    public void readFromParcel(Parcel source) {
        this.userInfo = source.readParcelable(UserInfo.class.getClassLoader());
        this.coin = source.readDouble();
        this.couponNum = source.readInt();
        this.giftNum = source.readInt();
        this.warmNum = source.readInt();
        this.favoriteNum = source.readInt();
        this.myServiceList = source.createTypedArrayList(EntranceInfo.CREATOR);
        this.otherServiceList = source.createTypedArrayList(EntranceInfo.CREATOR);
        this.isMonthCard = source.readInt();
        this.monthActObj = source.readParcelable(JumpInfo.class.getClassLoader());
    }

    public int getIsMonthCard() {
        return isMonthCard;
    }

    public JumpInfo getMonthActObj() {
        return monthActObj;
    }
}
