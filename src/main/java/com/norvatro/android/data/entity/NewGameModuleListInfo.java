/*
 * Groups apps under one label together with two display flags, and carries the group between
 * components as a Parcelable. parseMap hands a response and a Map<String, List<AppInfo>> type to
 * e_2.j and returns the result under that type. The fields have no serialization annotations and
 * are filled through the setters or the Parcel.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import t3.e_2;

public class NewGameModuleListInfo implements Parcelable {

    //label,是否显示边界线条,是否显示开服时间
    private String label;
    private boolean needLeftLine;
    private boolean needOpenTimeLabel;
    private List<AppInfo> appInfoList;

    public NewGameModuleListInfo() {
    }


    /**
     * The TypeToken subclass captures the full generic Map<String, List<AppInfo>> type for e_2.j.
     * The raw Map cast lets the result be returned under the declared generic type.
     */
    public static Map<String, List<AppInfo>> parseMap(String response) {
        Type type = new TypeToken<Map<String, List<AppInfo>>>() {
        }.getType();
        return (Map) new e_2().j(response, type);
    }

    public String getLabel() {
        return label;
    }


    public List<AppInfo> getAppInfoList() {
        return appInfoList;
    }

    public boolean isNeedLeftLine() {
        return needLeftLine;
    }

    public boolean isNeedOpenTimeLabel() {
        return needOpenTimeLabel;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNeedLeftLine(boolean needLeftLine) {
        this.needLeftLine = needLeftLine;
    }

    public void setNeedOpenTimeLabel(boolean needOpenTimeLabel) {
        this.needOpenTimeLabel = needOpenTimeLabel;
    }

    public void setAppInfoList(List<AppInfo> appInfoList) {
        this.appInfoList = appInfoList;
    }

    protected NewGameModuleListInfo(Parcel in) {
        this.label = in.readString();
        // Each boolean travels as one byte. writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        this.needLeftLine = in.readByte() != 0;
        this.needOpenTimeLabel = in.readByte() != 0;
        this.appInfoList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor; newArray returns an
     * array of nulls.
     */
    public static final Creator<NewGameModuleListInfo> CREATOR = new Creator<NewGameModuleListInfo>() {
        @Override
        public NewGameModuleListInfo createFromParcel(Parcel source) {
            return new NewGameModuleListInfo(source);
        }

        @Override
        public NewGameModuleListInfo[] newArray(int size) {
            return new NewGameModuleListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeByte(this.needLeftLine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needOpenTimeLabel ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.appInfoList);
    }

    /**
     * Uses the same order as the constructor and writeToParcel: label, the two flag bytes, then
     * the app list. Changing one side misaligns every later read.
     */
    public void readFromParcel(Parcel source) {
        this.label = source.readString();
        this.needLeftLine = source.readByte() != 0;
        this.needOpenTimeLabel = source.readByte() != 0;
        this.appInfoList = source.createTypedArrayList(AppInfo.CREATOR);
    }
}
