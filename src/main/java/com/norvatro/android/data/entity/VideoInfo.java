/*
 * Holds an image URL, a source string, and the width, high and size ints. It can be carried across
 * components as a Parcelable, or built from JSON through GsonHelper. The Parcel constructor and
 * writeToParcel share the order imgUrl, source, width, high, size, and CREATOR links them.
 * objectFromData parses one object and arrayFromData parses a list, while the @JsonFieldName
 * annotations keep a key name beside each field.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.GsonHelper;

import annotation.JsonFieldName;

public class VideoInfo implements Parcelable {

    @JsonFieldName("imgurl")
    private String imgUrl;
    @JsonFieldName("source")
    private String source;
    @JsonFieldName("width")
    private int width;
    @JsonFieldName("high")
    private int high;
    @JsonFieldName("size")
    private int size;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSource() {
        return source;
    }

    public int getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public VideoInfo() {
    }

    /**
     * Must read in the same order writeToParcel writes: two strings, then width, high and size as
     * ints. Swapping width and high here would silently exchange the two values.
     */
    protected VideoInfo(Parcel in) {
        this.imgUrl = in.readString();
        this.source = in.readString();
        this.width = in.readInt();
        this.high = in.readInt();
        this.size = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.source);
        dest.writeInt(this.width);
        dest.writeInt(this.high);
        dest.writeInt(this.size);
    }

    public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel source) {
            return new VideoInfo(source);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    /**
     * Parses the json string into the Class.
     *
     * @param json JSON data to be parsed
     * @return parsed data in Class
     */
    public static VideoInfo objectFromData(String json) {
        // Passes the string and the target class to GsonHelper and returns its result unchanged.
        return new GsonHelper().fromJson(json, VideoInfo.class);
    }

    /**
     * Parses the json string into the Array of Class.
     *
     * @param json JSON data to be parsed
     * @return parsed data in the Array of Class
     */
    public static List<VideoInfo> arrayFromData(String json) {
        // The anonymous TypeToken subclass records ArrayList<VideoInfo> at runtime so the element
        // type survives erasure; the raw List cast after it is unchecked.
        Type listType = new TypeToken<ArrayList<VideoInfo>>() {
        }.getType();

        return (List) new GsonHelper().fromJson(json, listType);
    }
}
