/*
 * Holds one activity item: an id, a tag parsed from the label key, a date string, a title, and a
 * jump target parsed from the actobj key. TagInfo and JumpInfo come from the com.ixtero entity
 * package. Gson builds the item from JSON through arrayFromData and objectFromData. The Parcelable
 * members copy the five fields in the sequence id, tag, date, title, jump target, which the
 * protected constructor, readFromParcel and writeToParcel must all share.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.TagInfo;

/**
 * Activity entry read from JSON and passed between components as a Parcelable. The JSON keys come
 * from the SerializedName annotations, not from the field names.
 */
public class GameActivityInfo implements Parcelable {
    @SerializedName("id")
    private int id;
    /**
     * TagInfo is parcelled with writeParcelable, so it is written with its class name and read
     * back using TagInfo's class loader. A null tag round-trips as null.
     */
    @SerializedName("label")
    private TagInfo tagInfo;
    @SerializedName("date")
    private String date;
    @SerializedName("title")
    private String title;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * Parses a JSON array into a list of GameActivityInfo through a TypeToken that keeps the
     * generic element type. Null or empty input yields null.
     */
    public static List<GameActivityInfo> arrayFromData(String str) {

        Type listType = new com.google.gson.reflect.TypeToken<ArrayList<GameActivityInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static GameActivityInfo objectFromData(String str) {

        return new Gson().fromJson(str, GameActivityInfo.class);
    }

    public GameActivityInfo() {
    }

    /**
     * The class loaders of TagInfo and JumpInfo are passed so that readParcelable can locate those
     * classes when rebuilding the nested objects.
     */
    protected GameActivityInfo(Parcel in) {
        id = in.readInt();
        tagInfo = in.readParcelable(TagInfo.class.getClassLoader());
        date = in.readString();
        title = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<GameActivityInfo> CREATOR = new Creator<GameActivityInfo>() {
        @Override
        public GameActivityInfo createFromParcel(Parcel in) {
            return new GameActivityInfo(in);
        }

        @Override
        public GameActivityInfo[] newArray(int size) {
            return new GameActivityInfo[size];
        }
    };

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 反序列化
     */
    public void readFromParcel(Parcel in) {
        // Performs the same five reads as the constructor, applied to an existing instance.
        this.id = in.readInt();
        this.tagInfo = in.readParcelable(TagInfo.class.getClassLoader());
        this.date = in.readString();
        this.title = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void setTitle(String title) {
        this.title = title;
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
        dest.writeParcelable(tagInfo, flags);
        dest.writeString(date);
        dest.writeString(title);
        dest.writeParcelable(jumpInfo, flags);
    }
}
