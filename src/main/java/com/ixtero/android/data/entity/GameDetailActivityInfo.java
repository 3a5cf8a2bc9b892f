/*
 * Describes one activity entry shown on a game's detail page. Gson builds instances from JSON
 * through arrayFromData and objectFromData. The Parcelable members copy the same five fields: the
 * int id first, then four strings. The protected Parcel constructor, readFromParcel and
 * writeToParcel must keep that sequence in step.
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
 * APP游戏详情里的游戏活动
 */
public class GameDetailActivityInfo implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    /**
     * createtime stays the raw string from the JSON, and nothing here parses it as a date.
     */
    @SerializedName("createtime")
    private String createtime;
    @SerializedName("url")
    private String url;

    /**
     * Parses a JSON array into a list. The anonymous TypeToken subclass keeps the generic element
     * type that erasure would otherwise drop, so Gson creates GameDetailActivityInfo elements
     * instead of maps. A null or empty string gives null.
     */
    public static List<GameDetailActivityInfo> arrayFromData(String str) {

        Type listType = new com.google.gson.reflect.TypeToken<ArrayList<GameDetailActivityInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Parses a single JSON object. Unknown keys are ignored, and absent keys leave fields at their
     * defaults: 0 for id and null for the strings.
     */
    public static GameDetailActivityInfo objectFromData(String str) {

        return new Gson().fromJson(str, GameDetailActivityInfo.class);
    }


    /**
     * Reads the int id and then the four strings, in the sequence writeToParcel wrote them.
     */
    protected GameDetailActivityInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        type = in.readString();
        createtime = in.readString();
        url = in.readString();
    }

    public static final Creator<GameDetailActivityInfo> CREATOR = new Creator<GameDetailActivityInfo>() {
        @Override
        public GameDetailActivityInfo createFromParcel(Parcel in) {
            return new GameDetailActivityInfo(in);
        }

        @Override
        public GameDetailActivityInfo[] newArray(int size) {
            return new GameDetailActivityInfo[size];
        }
    };

    public String getCreatetime() {
        return createtime;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 反序列化
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.type = in.readString();
        this.createtime = in.readString();
        this.url = in.readString();
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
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
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(createtime);
        dest.writeString(url);
    }
}
