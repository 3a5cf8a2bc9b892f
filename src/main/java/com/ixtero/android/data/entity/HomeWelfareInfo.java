/*
 * Holds one welfare item for the home screen, mapped by Gson from the JSON keys appid, imgurl and
 * actobj, and built either as a list or as a single object from a JSON string. It also moves
 * through Parcels as three strings in a fixed order that writeToParcel, the Parcel constructor and
 * readFromParcel all share.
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

public class HomeWelfareInfo implements Parcelable {

    @SerializedName("appid")
    private String appId;
    @SerializedName("imgurl")
    private String imageUrl;
    @SerializedName("actobj")
    private String jumpData;

    public static List<HomeWelfareInfo> arrayFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds HomeWelfareInfo elements instead of generic maps.
        Type listType = new TypeToken<ArrayList<HomeWelfareInfo>>() {
        }.getType();

        return (List<HomeWelfareInfo>) (new Gson()).fromJson(str, listType);
    }

    /**
     * Parses a single JSON object into a new instance with a fresh Gson.
     */
    public static HomeWelfareInfo objectFromData(String str) {

        return (new Gson()).fromJson(str, HomeWelfareInfo.class);
    }

    public HomeWelfareInfo() {
    }

    protected HomeWelfareInfo(Parcel in) {
        this.appId = in.readString();
        this.imageUrl = in.readString();
        this.jumpData = in.readString();
    }

    public static final Creator<HomeWelfareInfo> CREATOR = new Creator<HomeWelfareInfo>() {
        @Override
        public HomeWelfareInfo createFromParcel(Parcel source) {
            return new HomeWelfareInfo(source);
        }

        @Override
        public HomeWelfareInfo[] newArray(int size) {
            return new HomeWelfareInfo[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpData() {
        return jumpData;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpData(String jumpData) {
        this.jumpData = jumpData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order appId, imageUrl, jumpData must stay the same as in both read paths, or the
        // strings land in the wrong fields.
        dest.writeString(this.appId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.jumpData);
    }

    /**
     * Refills this existing instance from a parcel instead of creating a new one, reading in the
     * same order that writeToParcel writes.
     */
    public void readFromParcel(Parcel in) {
        this.appId = in.readString();
        this.imageUrl = in.readString();
        this.jumpData = in.readString();
    }
}
