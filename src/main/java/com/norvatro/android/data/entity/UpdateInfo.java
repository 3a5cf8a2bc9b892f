/*
 * Holds eight values parsed from JSON: four strings, three ints and a nested AppInfo, which it
 * carries through Android parcels. Parsing goes through GsonHelper, with keys given by
 * JsonFieldName annotations, and Gson's TypeToken supplies the list type. writeToParcel and the
 * Parcel constructor share one order that mixes strings, ints and the nested Parcelable, so any
 * change must be made in both places.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jsonparser.GsonHelper;

import jsonannotation.JsonFieldName;

/**
 * 升级
 */

public class UpdateInfo implements Parcelable {


    /**
     * No code in this class compares downloadType with these values, so parsing or setDownloadType
     * keeps whatever int arrives.
     */
    public static final int DOWNLOAD_TYPE_INAPP = 0;
    public static final int DOWNLOAD_TYPE_EXTERNAL = 1;

    @JsonFieldName("title")
    private String title;
    @JsonFieldName("id")
    private String id;
    @JsonFieldName("tipsnum")
    private int tipsNum;
    /**
     * Stored as an int, not a boolean, and returned unchanged by getIsForce; this class gives its
     * values no meaning.
     */
    @JsonFieldName("isforce")
    private int isForce;
    @JsonFieldName("content")
    private String content;
    @JsonFieldName("downtype")
    private int downloadType;
    @JsonFieldName("appinfo")
    private AppInfo appInfo;
    @JsonFieldName("downloadurl")
    private String downloadUrl;

    /**
     * The TypeToken subclass keeps ArrayList<UpdateInfo> as the target type at runtime for
     * GsonHelper's fromJson.
     */
    public static List<UpdateInfo> arrayUpdateInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<UpdateInfo>>() {
        }.getType();

        return new GsonHelper().fromJson(str, listType);
    }

    public static UpdateInfo objectFromData(String str) {

        return new GsonHelper().fromJson(str, UpdateInfo.class);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getContent() {
        return content;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsForce() {
        return isForce;
    }

    public int getTipsNum() {
        return tipsNum;
    }

    public String getTitle() {
        return title;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setTipsNum(int tipsNum) {
        this.tipsNum = tipsNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeInt(this.tipsNum);
        dest.writeInt(this.isForce);
        dest.writeString(this.content);
        dest.writeInt(this.downloadType);
        // writeParcelable records the concrete class name ahead of the AppInfo data and accepts
        // null, which the reader turns back into null; the same flags are passed on to the nested
        // object.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeString(this.downloadUrl);
    }

    public UpdateInfo() {
    }

    protected UpdateInfo(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
        this.tipsNum = in.readInt();
        this.isForce = in.readInt();
        this.content = in.readString();
        this.downloadType = in.readInt();
        // AppInfo's class loader is passed so the nested object can be created from the class name
        // written with it; without it, app classes may not be found.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.downloadUrl = in.readString();
    }

    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }

        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}
