/*
 * Holds one labelled group of AppInfo entries with two display flags, and moves it between
 * components as a Parcelable. parseMap is a separate Gson entry point that turns a JSON object
 * whose values are AppInfo arrays into a map of such lists, keyed by the JSON keys. Parceling
 * writes the label, the two flags and the list in that order, and both readFromParcel and the
 * Parcel constructor consume them in the same order.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class NewGameModuleListInfo implements Parcelable {

    private List<AppInfo> appInfoList;
    private String label;
    private boolean needLeftLine;
    private boolean needOpenTimeLabel;

    /**
     * The anonymous TypeToken subclass keeps the generic Map<String, List<AppInfo>> type at
     * runtime, so Gson builds AppInfo objects rather than untyped maps.
     */
    public static Map<String,List<AppInfo>> parseMap(String json){
        return new Gson().fromJson(json, new TypeToken<Map<String,List<AppInfo>>>(){}.getType());
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isNeedLeftLine() {
        return needLeftLine;
    }

    public void setNeedLeftLine(boolean needLeftLine) {
        this.needLeftLine = needLeftLine;
    }

    public boolean isNeedOpenTimeLabel() {
        return needOpenTimeLabel;
    }

    public void setNeedOpenTimeLabel(boolean needOpenTimeLabel) {
        this.needOpenTimeLabel = needOpenTimeLabel;
    }

    public List<AppInfo> getAppInfoList() {
        return appInfoList;
    }

    public void setAppInfoList(List<AppInfo> appInfoList) {
        this.appInfoList = appInfoList;
    }

    public void readFromParcel(Parcel in) {
        this.label = in.readString();
        this.needLeftLine = in.readByte() != 0;
        this.needOpenTimeLabel = in.readByte() != 0;
        this.appInfoList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        // Each boolean travels as a single byte, 1 or 0, and the readers treat any nonzero byte as
        // true.
        dest.writeByte(this.needLeftLine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needOpenTimeLabel ? (byte) 1 : (byte) 0);
        // A null list is written as a length marker of -1 and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.appInfoList);
    }

    public NewGameModuleListInfo() {
    }

    protected NewGameModuleListInfo(Parcel in) {
        this.label = in.readString();
        this.needLeftLine = in.readByte() != 0;
        this.needOpenTimeLabel = in.readByte() != 0;
        this.appInfoList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public static final Parcelable.Creator<NewGameModuleListInfo> CREATOR = new Parcelable.Creator<NewGameModuleListInfo>() {
        public NewGameModuleListInfo createFromParcel(Parcel source) {
            return new NewGameModuleListInfo(source);
        }

        public NewGameModuleListInfo[] newArray(int size) {
            return new NewGameModuleListInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

}
