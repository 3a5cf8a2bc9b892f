/*
 * Carries three strings that Gson fills from JSON. The Parcel constructor and writeToParcel copy
 * them in one fixed order, so a list of these can go into an intent and be rebuilt with the same
 * values.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 专属活动: an exclusive activity (transfer plan) of a game (cmds 10114, 10122).
 * Parcelled, because the list travels to the plan-selection screen in an intent.
 */
public class ExclusiveActivityInfo implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    /**
     * Empty constructor used by Gson and by callers that fill the fields through the setters.
     */
    public ExclusiveActivityInfo() {
    }

    /**
     * Reads id, title and content in the exact order writeToParcel writes them. A new field has to
     * go at the same position on both sides, or every later string shifts.
     */
    protected ExclusiveActivityInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExclusiveActivityInfo> CREATOR = new Creator<ExclusiveActivityInfo>() {
        @Override
        public ExclusiveActivityInfo createFromParcel(Parcel in) {
            return new ExclusiveActivityInfo(in);
        }

        @Override
        public ExclusiveActivityInfo[] newArray(int size) {
            return new ExclusiveActivityInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
