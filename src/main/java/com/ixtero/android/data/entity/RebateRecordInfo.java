/*
 * Holds one rebate record decoded by Gson, whose @SerializedName keys map lower-case JSON names
 * such as "rechargeymd" onto camel-case fields and decode the nested "app" object into an AppInfo.
 * The static helpers parse either a JSON array or a single object. The Parcelable half lets a
 * record travel between Android components. writeToParcel and the Parcel constructor share one
 * field order that differs from the declaration order, so a field added to one must be added at
 * the same position in the other.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RebateRecordInfo implements Parcelable {
    @SerializedName("money")
    private int money;

    @SerializedName("userid")
    private int userId;

    @SerializedName("appid")
    private int appId;

    @SerializedName("rechargeymd")
    private String rechargeYmd;

    @SerializedName("app")
    private AppInfo app;

    @SerializedName("servername")
    private String serverName;

    @SerializedName("state")
    private int state;

    @SerializedName("role")
    private String role;

    @SerializedName("remark")
    private String remark;

    @SerializedName("type")
    private int type;

    @SerializedName("rolename")
    private String roleName;

    @SerializedName("innerremark")
    private String innerRemark;

    @SerializedName("statedesc")
    private String stateDesc;

    @SerializedName("inserttime")
    private String insertTime;

    /**
     * Parses a JSON array into a list of records. The anonymous TypeToken subclass keeps the
     * element type, which erasure would otherwise drop, so Gson builds RebateRecordInfo objects
     * rather than generic maps. A null or empty string yields null rather than an empty list, and
     * malformed JSON throws Gson's JsonSyntaxException.
     */
    public static List<RebateRecordInfo> arrayRebateRecordInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<RebateRecordInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Parses a single JSON object and returns null for null or empty input.
     */
    public static RebateRecordInfo objectFromData(String str) {

        return new Gson().fromJson(str, RebateRecordInfo.class);
    }

    /**
     * Ints stay 0 and references stay null until Gson or the setters fill them.
     */
    public RebateRecordInfo() {
    }

    public AppInfo getApp() {
        return app;
    }

    /**
     * Null-safe shortcut to the nested app's name: a record whose "app" key was absent or null
     * gives an empty string instead of throwing.
     */
    public String getAppName() {
        if (app != null) {
            return app.getAppName();
        }

        return "";
    }


    public int getAppId() {
        return appId;
    }

    public String getInnerRemark() {
        return innerRemark;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public int getMoney() {
        return money;
    }

    public String getRechargeYmd() {
        return rechargeYmd;
    }


    public String getRemark() {
        return remark;
    }

    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setInnerRemark(String innerRemark) {
        this.innerRemark = innerRemark;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }


    public void setMoney(int money) {
        this.money = money;
    }

    public void setRechargeYmd(String rechargeYmd) {
        this.rechargeYmd = rechargeYmd;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor below: appId, userId, app and
        // money, then strings with state and type placed among them. Reading in any other order
        // would shift every later value into the wrong field.
        dest.writeInt(this.appId);
        dest.writeInt(this.userId);
        // A null app is written as a null marker and comes back as null rather than failing.
        dest.writeParcelable(this.app, flags);
        dest.writeInt(this.money);
        dest.writeString(this.rechargeYmd);
        dest.writeString(this.insertTime);
        dest.writeString(this.innerRemark);
        dest.writeString(this.remark);
        dest.writeString(this.role);
        dest.writeString(this.roleName);
        dest.writeString(this.serverName);
        dest.writeInt(this.state);
        dest.writeString(this.stateDesc);
        dest.writeInt(this.type);
    }

    protected RebateRecordInfo(Parcel in) {
        this.appId = in.readInt();
        this.userId = in.readInt();
        // AppInfo's class loader is passed so the nested object's CREATOR can be found when the
        // parcel is unpacked.
        this.app = in.readParcelable(AppInfo.class.getClassLoader());
        this.money = in.readInt();
        this.rechargeYmd = in.readString();
        this.insertTime = in.readString();
        this.innerRemark = in.readString();
        this.remark = in.readString();
        this.role = in.readString();
        this.roleName = in.readString();
        this.serverName = in.readString();
        this.state = in.readInt();
        this.stateDesc = in.readString();
        this.type = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild records from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<RebateRecordInfo> CREATOR = new Creator<RebateRecordInfo>() {
        @Override
        public RebateRecordInfo createFromParcel(Parcel source) {
            return new RebateRecordInfo(source);
        }

        @Override
        public RebateRecordInfo[] newArray(int size) {
            return new RebateRecordInfo[size];
        }
    };
}
