/*
 * Models a category parsed from JSON, with an id, a display name and two colour values, all kept
 * as strings, and carries it between Android components as a Parcelable. arrayFromData and
 * objectFromData turn a JSON array or object into instances through Gson, matching fields by their
 * SerializedName keys. A parcel written by writeToParcel can become a new object through CREATOR,
 * or be poured into an existing object with readFromParcel. All three walk the same four strings
 * in the same order.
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
 * Category entry. Nothing in this class reads the CLASS_TYPE constants.
 */
public class ClassInfo implements Parcelable {

    public static final int CLASS_TYPE_GAME_HUB = 0;
    public static final int CLASS_TYPE_HOME = 1;

    @SerializedName("classid")
    private String classId;
    @SerializedName("classname")
    private String className;
    /**
     * color and backgroundColor are stored exactly as received, and nothing here parses or checks
     * them as colour values.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("background")
    private String backgroundColor;

    public static List<ClassInfo> arrayFromData(String str) {
        // The TypeToken subclass keeps ArrayList<ClassInfo> as the target type at runtime.
        Type listType = new TypeToken<ArrayList<ClassInfo>>() {}.getType();
        // When str is null, Gson returns null rather than an empty list. Each element is built
        // with the no-argument constructor and filled by its keys.
        return new Gson().fromJson(str, listType);

    }

    public static ClassInfo objectFromData(String str) {
        return new Gson().fromJson(str, ClassInfo.class);
    }

    public ClassInfo() {
    }

    /**
     * The order classId, className, color, backgroundColor must match writeToParcel and
     * readFromParcel exactly.
     */
    protected ClassInfo(Parcel in) {
        classId = in.readString();
        className = in.readString();
        color = in.readString();
        backgroundColor = in.readString();
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getColor() {
        return color;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classId);
        dest.writeString(className);
        dest.writeString(color);
        dest.writeString(backgroundColor);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance. Keep its order in step with the constructor and writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        classId = source.readString();
        className = source.readString();
        color = source.readString();
        backgroundColor = source.readString();
    }

    /**
     * createFromParcel always builds a fresh object through the constructor, while readFromParcel
     * is there for refilling an instance that already exists.
     */
    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel source) {
            return new ClassInfo(source);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };
}
