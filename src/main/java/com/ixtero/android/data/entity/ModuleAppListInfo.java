/*
 * Describes one module of apps, with a title, a banner image URL and its app list, parsed from
 * JSON with Gson and passed between components as a Parcelable. Two JSON keys differ from the
 * field names: imgurl fills bannerImg and appList fills appInfos.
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

public class ModuleAppListInfo implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("imgurl")
    private String bannerImg;
    @SerializedName("appList")
    private List<AppInfo> appInfos;

    public ModuleAppListInfo(){
    }



    /**
     * The anonymous TypeToken subclass keeps ArrayList<ModuleAppListInfo> at runtime, so Gson
     * builds ModuleAppListInfo elements rather than generic maps. The raw List cast only adapts
     * the return type.
     */
    public static List<ModuleAppListInfo> arrayFromData(String str) {
        Type listType = new TypeToken<ArrayList<ModuleAppListInfo>>() {
        }.getType();

        return (List) new Gson().fromJson(str, listType);
    }

    /**
     * Creates a new Gson on each call; the input must be a single JSON object, not an array.
     */
    public static ModuleAppListInfo objectFromData(String str) {

        return new Gson().fromJson(str, ModuleAppListInfo.class);
    }

    public String getTitle() {
        return title;
    }

    public List<AppInfo> getAppInfos() {
        return appInfos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAppInfos(List<AppInfo> appInfos) {
        this.appInfos = appInfos;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    /**
     * Reads title, bannerImg and then the list, matching writeToParcel; readFromParcel keeps the
     * same order for refilling an existing instance.
     */
    protected ModuleAppListInfo(Parcel in) {
        this.title = in.readString();
        this.bannerImg = in.readString();
        this.appInfos = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public static final Creator<ModuleAppListInfo> CREATOR = new Creator<ModuleAppListInfo>() {
        @Override
        public ModuleAppListInfo createFromParcel(Parcel source) {
            return new ModuleAppListInfo(source);
        }

        @Override
        public ModuleAppListInfo[] newArray(int size) {
            return new ModuleAppListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.bannerImg);
        // Each AppInfo is flattened through its own writeToParcel, and a null appInfos comes back
        // null.
        dest.writeTypedList(this.appInfos);
    }

    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.bannerImg = source.readString();
        this.appInfos = source.createTypedArrayList(AppInfo.CREATOR);
    }
}
