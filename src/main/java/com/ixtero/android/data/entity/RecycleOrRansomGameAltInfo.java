/*
 * Groups the recyclable or redeemable alts of one app. It holds the app's id, name and icon plus
 * the list under the JSON "alt" key, whose elements are RecycleOrRansomAltInfo. Parcelling writes
 * the three strings and then the list. Each element is written and read by
 * RecycleOrRansomAltInfo's own methods, so a change to that class's parcel order carries into this
 * one.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecycleOrRansomGameAltInfo implements Parcelable {

    @SerializedName("appid")
    private String appId;

    @SerializedName("appname")
    private String appName;

    @SerializedName("icon")
    private String icon;

    /**
     * Stays null when the JSON has no "alt" key.
     */
    @SerializedName("alt")
    private List<RecycleOrRansomAltInfo> altList;

    public RecycleOrRansomGameAltInfo() {
    }

    public List<RecycleOrRansomAltInfo> getAltList() {
        return altList;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setAltList(List<RecycleOrRansomAltInfo> altList) {
        this.altList = altList;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.icon);
        // Writes the element count and then each element; a null list becomes a -1 count and reads
        // back as null.
        dest.writeTypedList(this.altList);
    }

    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.appName = source.readString();
        this.icon = source.readString();
        // The element class's CREATOR is used so each entry is rebuilt through its own Parcel
        // constructor.
        this.altList = source.createTypedArrayList(RecycleOrRansomAltInfo.CREATOR);
    }

    protected RecycleOrRansomGameAltInfo(Parcel in) {
        this.appId = in.readString();
        this.appName = in.readString();
        this.icon = in.readString();
        this.altList = in.createTypedArrayList(RecycleOrRansomAltInfo.CREATOR);
    }

    public static final Creator<RecycleOrRansomGameAltInfo> CREATOR = new Creator<RecycleOrRansomGameAltInfo>() {
        @Override
        public RecycleOrRansomGameAltInfo createFromParcel(Parcel source) {
            return new RecycleOrRansomGameAltInfo(source);
        }

        @Override
        public RecycleOrRansomGameAltInfo[] newArray(int size) {
            return new RecycleOrRansomGameAltInfo[size];
        }
    };
}
