/*
 * Holds five strings, keyed title, intro, img, url and qrCode in JSON, builds them from JSON text
 * with Gson and carries them through Android parcels. writeToParcel and the Parcel constructor use
 * the same order of title, intro, img, url and qrUrl, so a change to one must be made in the other
 * as well.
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
 * 分享
 */

public class ShareInfo implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("intro")
    private String intro;
    @SerializedName("img")
    private String img;
    @SerializedName("url")
    private String url;
    /**
     * The JSON key is qrCode while the field and its accessors use qrUrl; renaming the field is
     * harmless, but the key must match the incoming JSON.
     */
    @SerializedName("qrCode")
    private String qrUrl;

    /**
     * Builds a fresh Gson on each call. Null input yields null and malformed JSON throws
     * JsonSyntaxException, so callers must handle both.
     */
    public static List<ShareInfo> arrayShareInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<ShareInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static ShareInfo objectFromData(String str) {

        return new Gson().fromJson(str, ShareInfo.class);
    }

    public String getImg() {
        return img;
    }

    public String getIntro() {
        return intro;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.img);
        dest.writeString(this.url);
        dest.writeString(this.qrUrl);
    }

    public ShareInfo() {
    }

    protected ShareInfo(Parcel in) {
        this.title = in.readString();
        this.intro = in.readString();
        this.img = in.readString();
        this.url = in.readString();
        this.qrUrl = in.readString();
    }

    /**
     * Android finds this public static field by name when it reads a ShareInfo from a parcel; the
     * field hands the work to the protected constructor.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
