/*
 * Describes one album entry in a game's detail: a type code; a video URL with width, height,
 * videoThumbH and videoThumbL; an image URL with its thumbnail; and two ints, w and h. Gson builds
 * instances through arrayFromData and objectFromData. The Parcelable members copy all ten fields:
 * the type int, seven strings, then w and h. The protected constructor, readFromParcel and
 * writeToParcel must list them in the same sequence.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏详情中相册详情
 */

public class GameImageInfo implements Parcelable {
    /**
     * These JSON-mapped fields are package-private rather than private, so other classes in this
     * package can read and write them without the getters and setters.
     */
    @SerializedName("type")
    int type;
    @SerializedName("videourl")
    String videoUrl;
    /**
     * Video dimensions arrive from the JSON as strings and are kept as strings; unlike w and h,
     * they are not numbers.
     */
    @SerializedName("videowidth")
    String videoWidth;
    @SerializedName("videoheight")
    String videoHeight;
    @SerializedName("videothumbh")
    String videoThumbH;
    @SerializedName("videothumbl")
    String videoThumbL;
    @SerializedName("imgurl")
    String imgUrl;
    @SerializedName("imgurlthumb")
    String imgUrlThumb;

    /**
     * w and h carry no SerializedName, so Gson fills them only from JSON keys literally named w
     * and h. Otherwise they stay 0 unless setW or setH is called.
     */
    private int w;
    private int h;


    public GameImageInfo() {
    }

    protected GameImageInfo(Parcel in) {
        type = in.readInt();
        videoUrl = in.readString();
        videoWidth = in.readString();
        videoHeight = in.readString();
        videoThumbH = in.readString();
        videoThumbL = in.readString();
        imgUrl = in.readString();
        imgUrlThumb = in.readString();
        w = in.readInt();
        h = in.readInt();
    }

    public static final Creator<GameImageInfo> CREATOR = new Creator<GameImageInfo>() {
        @Override
        public GameImageInfo createFromParcel(Parcel in) {
            return new GameImageInfo(in);
        }

        @Override
        public GameImageInfo[] newArray(int size) {
            return new GameImageInfo[size];
        }
    };

    /**
     * Uses a TypeToken subclass so Gson keeps the list's element type. Null or empty input gives
     * null.
     */
    public static List<GameImageInfo> arrayFromData(String str) {
        Type listType = new com.google.gson.reflect.TypeToken<ArrayList<GameImageInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Parses one JSON object. Absent keys leave type, w and h at 0 and the strings null.
     */
    public static GameImageInfo objectFromData(String str) {
        return new Gson().fromJson(str, GameImageInfo.class);
    }

    public int getH() {
        return h;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlThumb() {
        return imgUrlThumb;
    }

    public int getType() {
        return type;
    }

    public String getVideoHeight() {
        return videoHeight;
    }

    public String getVideoThumbH() {
        return videoThumbH;
    }

    public String getVideoThumbL() {
        return videoThumbL;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoWidth() {
        return videoWidth;
    }

    public int getW() {
        return w;
    }

    /**
     * 反序列化
     */
    public void readFromParcel(Parcel in) {
        // Refills this instance with the same ten reads as the protected constructor, in the same
        // sequence.
        this.type = in.readInt();
        this.videoUrl = in.readString();
        this.videoWidth = in.readString();
        this.videoHeight = in.readString();
        this.videoThumbH = in.readString();
        this.videoThumbL = in.readString();
        this.imgUrl = in.readString();
        this.imgUrlThumb = in.readString();
        this.w = in.readInt();
        this.h = in.readInt();
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlThumb(String imgUrlThumb) {
        this.imgUrlThumb = imgUrlThumb;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoHeight(String videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoThumbH(String videoThumbH) {
        this.videoThumbH = videoThumbH;
    }

    public void setVideoThumbL(String videoThumbL) {
        this.videoThumbL = videoThumbL;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoWidth(String videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setW(int w) {
        this.w = w;
    }

    /**
     * 返回当前对象的内容从描述。图纸的对象的特殊对象封送表示
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 执行序列化对象的将其写入外包装
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(videoUrl);
        dest.writeString(videoWidth);
        dest.writeString(videoHeight);
        dest.writeString(videoThumbH);
        dest.writeString(videoThumbL);
        dest.writeString(imgUrl);
        dest.writeString(imgUrlThumb);
        dest.writeInt(w);
        dest.writeInt(h);
    }
}
