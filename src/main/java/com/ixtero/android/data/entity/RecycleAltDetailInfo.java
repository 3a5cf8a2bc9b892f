/*
 * Holds the detail of one alt for an app: ids, names, an icon, a money string, an integer coin
 * count and the roles found under the JSON "role" array, each decoded as a RoleInfo. Gson fills it
 * through the @SerializedName keys. The Parcelable methods carry the same data between components
 * and hand each role to RoleInfo's own parcel code. The Parcel constructor and readFromParcel both
 * read in the order writeToParcel writes, so all three must change together.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecycleAltDetailInfo implements Parcelable {
    @SerializedName("appid")
    private String appId;

    @SerializedName("appname")
    private String appName;

    @SerializedName("icon")
    private String icon;

    @SerializedName("altid")
    private String altId;

    @SerializedName("altname")
    private String altName;

    @SerializedName("money")
    private String money;

    @SerializedName("coin")
    private int coin;

    /**
     * Stays null when the "role" key is absent from the JSON.
     */
    @SerializedName("role")
    private List<RoleInfo> roleList;


    public RecycleAltDetailInfo() {
    }

    public String getAltId() {
        return altId;
    }

    public String getAltName() {
        return altName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public int getCoin() {
        return coin;
    }

    public String getIcon() {
        return icon;
    }

    public String getMoney() {
        return money;
    }

    public List<RoleInfo> getRoleList() {
        return roleList;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public void setAltName(String altName) {
        this.altName = altName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRoleList(List<RoleInfo> roleList) {
        this.roleList = roleList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeString(this.icon);
        dest.writeString(this.altId);
        dest.writeString(this.altName);
        dest.writeString(this.money);
        dest.writeInt(this.coin);
        // Writes the list size followed by each RoleInfo's fields. A null list is written as a -1
        // size and is read back as null.
        dest.writeTypedList(this.roleList);
    }

    /**
     * Refills an existing instance from a Parcel instead of creating one, overwriting every field
     * in the same order as the constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.appId = source.readString();
        this.appName = source.readString();
        this.icon = source.readString();
        this.altId = source.readString();
        this.altName = source.readString();
        this.money = source.readString();
        this.coin = source.readInt();
        this.roleList = source.createTypedArrayList(RoleInfo.CREATOR);
    }

    protected RecycleAltDetailInfo(Parcel in) {
        this.appId = in.readString();
        this.appName = in.readString();
        this.icon = in.readString();
        this.altId = in.readString();
        this.altName = in.readString();
        this.money = in.readString();
        this.coin = in.readInt();
        this.roleList = in.createTypedArrayList(RoleInfo.CREATOR);
    }

    /**
     * Framework entry point for unparcelling; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<RecycleAltDetailInfo> CREATOR = new Creator<RecycleAltDetailInfo>() {
        @Override
        public RecycleAltDetailInfo createFromParcel(Parcel source) {
            return new RecycleAltDetailInfo(source);
        }

        @Override
        public RecycleAltDetailInfo[] newArray(int size) {
            return new RecycleAltDetailInfo[size];
        }
    };
}
