/*
 * Holds four strings: a tag, a colour, a text colour and an icon. They are parsed from JSON with
 * Gson or set directly in code, and carried through Android parcels in the order tag, color,
 * textColor and icon.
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
 * 标签
 */
public class TagInfo implements Parcelable {

    /**
     * The JSON key name fills the field tag, and image fills icon; Gson matches on these keys, not
     * on the Java names.
     */
    @SerializedName("name")
    private String tag;
    @SerializedName("color")
    private String color;
    @SerializedName("textcolor")
    private String textColor;
    @SerializedName("image")
    private String icon;

    public static List<TagInfo> arrayTagInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<TagInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static TagInfo objectFromData(String str) {

        return new Gson().fromJson(str, TagInfo.class);
    }

    /**
     * Builds a tag in code without JSON. icon is not a parameter and stays null, and it is still
     * written to the parcel as null.
     */
    public TagInfo(String tag, String color, String textColor) {
        this.tag = tag;
        this.color = color;
        this.textColor = textColor;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        dest.writeString(this.color);
        dest.writeString(this.textColor);
        dest.writeString(this.icon);
    }

    /**
     * The no-arg constructor must stay: because the three-argument constructor exists, Java
     * supplies no default one, and Gson would then create instances without running any
     * constructor.
     */
    public TagInfo() {
    }

    protected TagInfo(Parcel in) {
        this.tag = in.readString();
        this.color = in.readString();
        this.textColor = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        public TagInfo createFromParcel(Parcel source) {
            return new TagInfo(source);
        }

        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };
}
