/*
 * Holds a pop-up picture's settings as Gson reads them and carries them between screens as a
 * Parcelable, with the parcel read and write kept in the same field order.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Pop-up picture of an activity (NewUserActivityInfo.pop, WelfareCenterEntranceInfo.month_pop):
 * shown at most popcount times, again after popday days.
 */
public class ActivityPopInfo implements Parcelable {

    @SerializedName("imgurl")
    private String imgUrl;
    /**
     * Where a tap on the picture leads; it may be null, and the parcel carries a null through as
     * null.
     */
    @SerializedName("actobj")
    private JumpInfo actObj;
    @SerializedName("popday")
    private int popDay;
    /**
     * A missing key leaves popDay and popCount at 0.
     */
    @SerializedName("popcount")
    private int popCount;

    public ActivityPopInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: image, target, days, count; swapping the
     * two ints would load them silently crossed.
     */
    protected ActivityPopInfo(Parcel in) {
        imgUrl = in.readString();
        actObj = in.readParcelable(JumpInfo.class.getClassLoader());
        popDay = in.readInt();
        popCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeParcelable(actObj, flags);
        dest.writeInt(popDay);
        dest.writeInt(popCount);
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<ActivityPopInfo> CREATOR = new Creator<ActivityPopInfo>() {
        @Override
        public ActivityPopInfo createFromParcel(Parcel in) {
            return new ActivityPopInfo(in);
        }

        @Override
        public ActivityPopInfo[] newArray(int size) {
            return new ActivityPopInfo[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    public int getPopDay() {
        return popDay;
    }

    public int getPopCount() {
        return popCount;
    }
}
