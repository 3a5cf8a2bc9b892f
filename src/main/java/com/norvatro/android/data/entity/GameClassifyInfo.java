/*
 * Maps a game category from the JSON keys classid and classname to an id and a name. Gson builds
 * instances through arrayFromData or objectFromData, and the Parcelable members copy them as an
 * int followed by a string.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class GameClassifyInfo implements Parcelable {
    @SerializedName("classid")
    private int classifyId;
    @SerializedName("classname")
    private String classifyName;

    /**
     * The TypeToken subclass preserves the list's element type for Gson. A null or empty string
     * returns null rather than an empty list.
     */
    public static List<GameClassifyInfo> arrayFromData(String str) {

        Type listType = new com.google.gson.reflect.TypeToken<ArrayList<GameClassifyInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * A missing classid leaves the id at 0, which cannot be told apart from a real id of 0 here.
     */
    public static GameClassifyInfo objectFromData(String str) {

        return new Gson().fromJson(str, GameClassifyInfo.class);
    }

    public GameClassifyInfo() {
    }

    /**
     * Reads the id before the name, the same sequence writeToParcel uses; swapping the order on
     * only one side would misread both values.
     */
    protected GameClassifyInfo(Parcel in) {
        classifyId = in.readInt();
        classifyName = in.readString();
    }

    public static final Creator<GameClassifyInfo> CREATOR = new Creator<GameClassifyInfo>() {
        @Override
        public GameClassifyInfo createFromParcel(Parcel in) {
            return new GameClassifyInfo(in);
        }

        @Override
        public GameClassifyInfo[] newArray(int size) {
            return new GameClassifyInfo[size];
        }
    };

    public int getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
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
        dest.writeInt(classifyId);
        dest.writeString(classifyName);
    }
}
