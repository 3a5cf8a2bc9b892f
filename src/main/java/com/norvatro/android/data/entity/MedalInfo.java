/*
 * Holds a medal's level, title and two icon strings, which Gson decodes from JSON and which are
 * carried between components as a Parcelable. objectFromData decodes one object and
 * objectListFromData decodes an array. writeToParcel and the Parcel constructor move the four
 * fields in one fixed order.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MedalInfo implements Parcelable {

    /**
     * If the JSON has no "level" key, this stays 0.
     */
    @SerializedName("level")
    private int level;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("smallicon")
    private String smallIcon;

    public MedalInfo() {
    }

    public static MedalInfo objectFromData(String str) {
        return new Gson().fromJson(str, MedalInfo.class);
    }

    /**
     * The anonymous TypeToken keeps the ArrayList<MedalInfo> element type at runtime, so Gson
     * builds MedalInfo objects. A null string gives null, not an empty list.
     */
    public static List<MedalInfo> objectListFromData(String str) {
        Type listType = new TypeToken<ArrayList<MedalInfo>>() {
        }.getType();
        return (List) new Gson().fromJson(str, listType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public int getLevel() {
        return level;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public String getTitle() {
        return title;
    }


    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes level, title, icon and smallIcon, in that order. The Parcel constructor reads exactly these
        // four at the same positions. Any field added here must be read there at the matching
        // position.
        dest.writeInt(this.level);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.smallIcon);
    }


    /**
     * CREATOR calls this. It reads the int first, then the three strings, matching writeToParcel.
     */
    protected MedalInfo(Parcel in) {
        level = in.readInt();
        title = in.readString();
        icon = in.readString();
        smallIcon = in.readString();
    }

    /**
     * Android looks up this exact public static name when it rebuilds a MedalInfo from a Parcel,
     * so renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<MedalInfo> CREATOR = new Parcelable.Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel source) {
            return new MedalInfo(source);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new MedalInfo[size];
        }
    };
}
