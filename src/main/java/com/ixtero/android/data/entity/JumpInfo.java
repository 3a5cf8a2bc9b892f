/*
 * Parses jump-target JSON into a six-field record with Gson, either one object through
 * objectFromData or a list through arrayFromData, and passes it between components as a
 * Parcelable. The parcel layout is the int type followed by five strings. writeToParcel and the
 * Parcel constructor share that layout, and CREATOR reaches the constructor.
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
 * Jump target. Besides its own parsed value, content is overwritten by MessageInfo.getActObj with
 * the owning message's content.
 */
public class JumpInfo implements Parcelable {

    /**
     * The JSON key actid fills the int field type, so a non-numeric actid value makes Gson throw
     * instead of yielding a string.
     */
    @SerializedName("actid")
    private int type;

    @SerializedName("dataid")
    private String dataId;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    /**
     * Filled from the key actdata, while the field and its getter are named data.
     */
    @SerializedName("actdata")
    private String data;

    @SerializedName("content")
    private String content;

    public JumpInfo() {
    }

    /**
     * Returns the parsed ArrayList through a raw cast, so no element check happens here. A null
     * input string gives null instead of an empty list.
     */
    public static List<JumpInfo> arrayFromData(String str) {

        // TypeToken keeps the ArrayList<JumpInfo> element type across erasure.
        Type listType = new TypeToken<ArrayList<JumpInfo>>() {
        }.getType();

        return (List) new Gson().fromJson(str, listType);
    }

    public static JumpInfo objectFromData(String str) {


        return new Gson().fromJson(str, JumpInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }


    public String getData() {
        return data;
    }

    public String getDataId() {
        return dataId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }



    public String getUrl() {
        return url;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Reads the int type first, then five strings, matching writeToParcel.
     */
    protected JumpInfo(Parcel in) {
        type = in.readInt();
        dataId = in.readString();
        title = in.readString();
        url = in.readString();
        data = in.readString();
        // content holds whatever was set when this object was written. After MessageInfo.getActObj
        // that is the message's content, not the parsed value.
        content = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR, including when MessageInfo reads the
     * nested object with readParcelable.
     */
    public static final Parcelable.Creator<JumpInfo> CREATOR = new Parcelable.Creator<JumpInfo>() {
        @Override
        public JumpInfo createFromParcel(Parcel source) {
            return new JumpInfo(source);
        }

        @Override
        public JumpInfo[] newArray(int size) {
            return new JumpInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // MessageInfo nests this object through writeParcelable, so changing this layout also
        // changes how parcelled messages are read back.
        dest.writeInt(this.type);
        dest.writeString(this.dataId);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.data);
        dest.writeString(this.content);
    }
}
