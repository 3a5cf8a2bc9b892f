/*
 * Describes one game in the transfer flow: its id, its name, the alt accounts under it as
 * TransferGameAltInfo items, and a RoleInfo list, all filled by Gson from appid, appname, alt and
 * role. Each alt's own writeToParcel runs nested inside this object's stream. Because of that, the
 * alt list must be read with TransferGameAltInfo.CREATOR before the role list is read with
 * RoleInfo.CREATOR, matching the write order.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏转接 游戏信息
 */
public class TransferGameAppInfo implements Parcelable {

    @SerializedName("appid")
    private String appId;
    @SerializedName("appname")
    private String appName;
    @SerializedName("alt")
    private List<TransferGameAltInfo> altList;
    @SerializedName("role")
    private List<RoleInfo> roleList;

    public TransferGameAppInfo() {
    }

    /**
     * Refills this instance in place and repeats the Parcel constructor's reads, so keep both in
     * step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        appId = source.readString();
        appName = source.readString();
        altList = source.createTypedArrayList(TransferGameAltInfo.CREATOR);
        roleList = source.createTypedArrayList(RoleInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appName);
        // writeTypedList calls each alt's writeToParcel in turn. Each alt's nested role list
        // therefore sits inside this stream ahead of the game-level role list written next.
        dest.writeTypedList(this.altList);
        dest.writeTypedList(this.roleList);
    }

    /**
     * Reads appId, appName, the alt list and then the role list, the same sequence writeToParcel
     * uses. Swapping the two list reads would parse role data as alt data.
     */
    protected TransferGameAppInfo(Parcel in) {
        this.appId = in.readString();
        this.appName = in.readString();
        this.altList = in.createTypedArrayList(TransferGameAltInfo.CREATOR);
        this.roleList = in.createTypedArrayList(RoleInfo.CREATOR);
    }

    public static final Parcelable.Creator<TransferGameAppInfo> CREATOR = new Parcelable.Creator<TransferGameAppInfo>() {
        @Override
        public TransferGameAppInfo createFromParcel( Parcel source) {
            return new TransferGameAppInfo(source);
        }

        @Override
        public TransferGameAppInfo[] newArray(int size) {
            return new TransferGameAppInfo[size];
        }
    };

    public List<TransferGameAltInfo> getAltList() {
        return altList;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public List<RoleInfo> getRoleList() {
        return roleList;
    }

    public void setAltList(List<TransferGameAltInfo> altList) {
        this.altList = altList;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setRoleList(List<RoleInfo> roleList) {
        this.roleList = roleList;
    }
}
