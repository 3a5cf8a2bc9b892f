/*
 * Holds one message that Gson decodes from JSON, with a nested JumpInfo read from "actobj", and
 * carries it between components as a Parcelable. The static helpers decode a JSON object or an
 * array. writeToParcel and the Parcel constructor move the seven fields in one fixed order.
 * getActObj is the one accessor with a side effect: it copies content into the nested JumpInfo
 * before returning it.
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

public class MessageInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("time")
    private long time;

    @SerializedName("timestring")
    private String timeStr;

    @SerializedName("content")
    private String content;

    @SerializedName("buttontxt")
    private String buttonTxt;

    @SerializedName("actobj")
    private JumpInfo actObj;

    public MessageInfo() {
    }

    /**
     * Uses the TypeToken pattern to decode a JSON array. A null string gives null, not an empty
     * list.
     */
    public static List<MessageInfo> arrayMessageInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<MessageInfo>>() {
        }.getType();

        return (List) new Gson().fromJson(str, listType);

    }

    public static MessageInfo objectFromData(String str) {


        return new Gson().fromJson(str, MessageInfo.class);
    }

    // Hands the message content over to the jump target before returning it.
    public JumpInfo getActObj() {
        // This changes the stored instance in place, not a copy, so every holder sees the content
        // from the latest call. If actObj is not set, null is returned.
        if (actObj != null) {
            actObj.setContent(content);
        }
        return actObj;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }


    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }



    public void setActObj(JumpInfo actObj) {
        this.actObj = actObj;
    }

    public void setButtonTxt(String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        // time is a long, so it is written and read as a long. Using an int at either end would
        // misalign every later field.
        dest.writeLong(this.time);
        dest.writeString(this.timeStr);
        dest.writeString(this.content);
        dest.writeString(this.buttonTxt);
        // This writes the field directly, not through getActObj, so the nested object carries
        // content only if content was set on it earlier, for instance by a previous getActObj
        // call. A null actObj is written as a null marker and read back as null.
        dest.writeParcelable(this.actObj, flags);
    }

    protected MessageInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.time = in.readLong();
        this.timeStr = in.readString();
        this.content = in.readString();
        this.buttonTxt = in.readString();
        // The JumpInfo class loader lets the Parcel find the nested class named in the data.
        this.actObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<MessageInfo> CREATOR = new Parcelable.Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel source) {
            return new MessageInfo(source);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };
}
