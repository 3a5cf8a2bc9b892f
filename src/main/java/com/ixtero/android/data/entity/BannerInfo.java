/*
 * Holds one banner entry (app id, title, image URL and a nested JumpInfo), read by Gson from the
 * JSON keys in the annotations, and passes it between Android components as a Parcelable. The
 * parcel layout is set by the order of writes in writeToParcel: three strings, then the JumpInfo.
 * The Parcel constructor and readFromParcel both read back in that same order, so all three must
 * change together.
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

public class BannerInfo implements Parcelable {

    @SerializedName("appid")
    private String appId;
    @SerializedName("title")
    private String title;
    @SerializedName("imgurl")
    private String imageUrl;
    @SerializedName("actobj")
    private JumpInfo jumpData;

    /**
     * Parses a JSON array into a list of banners; the anonymous TypeToken subclass keeps the
     * generic element type at runtime, so Gson builds BannerInfo objects rather than maps, and
     * null or empty input gives null.
     */
    public static List<BannerInfo> arrayFromData(String str) {
        Type listType = new TypeToken<ArrayList<BannerInfo>>() {}.getType();
        return new Gson().fromJson(str, listType);

    }

    public static BannerInfo objectFromData(String str) {

        return new Gson().fromJson(str, BannerInfo.class);
    }

    public BannerInfo() {
    }

    protected BannerInfo(Parcel in) {
        appId = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        // A null jumpData written by writeParcelable reads back here as null.
        jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeParcelable(jumpData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in place, in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        appId = source.readString();
        title = source.readString();
        imageUrl = source.readString();

        jumpData = source.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel source) {
            return new BannerInfo(source);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    public String getTitle() {
        return title;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpData(JumpInfo jumpData) {
        this.jumpData = jumpData;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
