/*
 * Holds one question-and-answer pair, title and content, parsed from JSON by Gson through its
 * SerializedName keys or carried between Android components as a Parcelable. objectFromData reads
 * one JSON object and arrayFaqInfoFromData reads a JSON array of them, each with a fresh Gson.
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
 * 常见问题
 */

public class FaqInfo implements Parcelable {
    /**
     * 根据json生成对应的实体
     * @param response json格式字符串
     */
    public static FaqInfo objectFromData(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, FaqInfo.class);
    }

    /**
     * 根据json生成对应的实体
     * @param response json格式字符串
     */
    public static List<FaqInfo> arrayFaqInfoFromData(String response) {
        // The TypeToken subclass keeps ArrayList<FaqInfo> at run time, so Gson builds each array
        // element as a FaqInfo rather than a map.
        Type type = new TypeToken<ArrayList<FaqInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(response, type);
    }

    @SerializedName(value = "title")
    private String title;  //标题
    @SerializedName(value = "content")
    private String content;  //内容

    public FaqInfo(){}

    public String getContent() {
        return this.content;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {dest.writeString(this.title);
        dest.writeString(this.content);
    }

    protected FaqInfo(android.os.Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    /**
     * Lets Parcel and Intent extras rebuild instances through the protected constructor.
     */
    public static final Creator<FaqInfo> CREATOR = new Creator<FaqInfo>() {
        @Override
        public FaqInfo createFromParcel(android.os.Parcel source) {
            return new FaqInfo(source);
        }

        @Override
        public FaqInfo[] newArray(int size) {
            return new FaqInfo[size];
        }
    };
}
