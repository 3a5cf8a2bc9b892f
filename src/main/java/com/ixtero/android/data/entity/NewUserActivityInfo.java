/*
 * Holds the data of a new-user activity, which Gson reads from the keys "isshow", "endtime",
 * "imgurl", "actobj", "pop" and "icon", and moves it between components as a Parcelable.
 * writeToParcel emits the six values in one fixed order. readFromParcel and the protected
 * constructor used by CREATOR read them back in that same order, so the three must change
 * together.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewUserActivityInfo implements Parcelable {


    /**
     * Stored as the raw int from JSON; no code here turns it into a boolean.
     */
    @SerializedName(value = "isshow")
    private int isShow;
    /**
     * It is a long and is parceled with writeLong and readLong, so values beyond the int range
     * survive a round trip.
     */
    @SerializedName(value = "endtime")
    private long endTime;
    @SerializedName(value = "imgurl")
    private String imgUrl;
    @SerializedName(value = "actobj")
    private JumpInfo actObj;
    /**
     * Maps the JSON key "pop" onto a nested ActivityPopInfo object rather than a string.
     */
    @SerializedName(value = "pop")
    private ActivityPopInfo popInfo;
    @SerializedName(value = "icon")
    private String floatIcon;


    public void readFromParcel(Parcel in) {
        this.isShow = in.readInt();
        this.endTime = in.readLong();
        this.imgUrl = in.readString();
        // Nested objects are read with their own class's loader so readParcelable can find each
        // type's CREATOR; a null written earlier reads back as null.
        this.actObj = in.readParcelable(JumpInfo.class.getClassLoader());
        this.popInfo = in.readParcelable(ActivityPopInfo.class.getClassLoader());
        this.floatIcon = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isShow);
        dest.writeLong(this.endTime);
        dest.writeString(this.imgUrl);
        dest.writeParcelable(this.actObj, flags);
        dest.writeParcelable(this.popInfo, flags);
        dest.writeString(this.floatIcon);
    }

    public NewUserActivityInfo() {
    }

    protected NewUserActivityInfo(Parcel in) {
        this.isShow = in.readInt();
        this.endTime = in.readLong();
        this.imgUrl = in.readString();
        this.actObj = in.readParcelable(JumpInfo.class.getClassLoader());
        this.popInfo = in.readParcelable(ActivityPopInfo.class.getClassLoader());
        this.floatIcon = in.readString();
    }

    public static final Parcelable.Creator<NewUserActivityInfo> CREATOR = new Parcelable.Creator<NewUserActivityInfo>() {
        public NewUserActivityInfo createFromParcel(Parcel source) {
            return new NewUserActivityInfo(source);
        }

        public NewUserActivityInfo[] newArray(int size) {
            return new NewUserActivityInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    public void setActObj(JumpInfo actObj) {
        this.actObj = actObj;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getFloatIcon() {
        return floatIcon;
    }

    public void setFloatIcon(String floatIcon) {
        this.floatIcon = floatIcon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public ActivityPopInfo getPopInfo() {
        return popInfo;
    }

    public void setPopInfo(ActivityPopInfo popInfo) {
        this.popInfo = popInfo;
    }
}
