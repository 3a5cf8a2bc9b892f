/*
 * Describes one record that Gson reads from lower-case keys: a nested AppInfo, an int money value
 * and an int date in yyyyMMdd form, among other fields. It passes between components as a
 * Parcelable. getAppName and getPayTime derive display values from the nested app and the date
 * number. Two static helpers parse a JSON array or a single object. Parceling places the nested
 * app second, after appId and before money, and the protected constructor used by CREATOR reads it
 * at that same position.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RebateInfo implements Parcelable {

    @SerializedName(value = "appid")
    private int appId;
    @SerializedName(value = "money")
    private int money;
    @SerializedName(value = "updatetime")
    private String updateTime;
    @SerializedName(value = "text")
    private String text;
    @SerializedName(value = "app")
    private AppInfo app;
    @SerializedName(value = "date")
    private int date;
    @SerializedName(value = "detail")
    private String detail;

    public String getAppName() {
        // A missing nested app yields an empty string, so callers can show the name without a null
        // check.
        if (app == null) {
            return "";
        }
        return app.getAppName();
    }

    public AppInfo getApp() {
        return app;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getMoney() {
        return money;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getDate() {
        return date;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    // The date field holds a yyyyMMdd number; returns it as epoch millis, 0 if it can't be parsed
    public Long getPayTime() {
        try {
            // The formatter uses the device's default time zone, so the result is local midnight
            // of that day; a new formatter is made on each call.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            // The int is first turned into its decimal digits: an eight-digit value is read as a
            // four-digit year, a two-digit month and a two-digit day.
            Date payDate = dateFormat.parse(String.valueOf(getDate()));
            return payDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static List<RebateInfo> arrayChargeRecordInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<RebateInfo>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public static RebateInfo objectFromData(String str) {
        return new Gson().fromJson(str, RebateInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appId);
        // The nested AppInfo is written in its own Parcelable form; a null app is written as a
        // marker and reads back as null.
        dest.writeParcelable(this.app, flags);
        dest.writeInt(this.money);
        dest.writeString(this.updateTime);
        dest.writeString(this.text);
        dest.writeInt(this.date);
        dest.writeString(this.detail);
    }

    protected RebateInfo(Parcel in) {
        this.appId = in.readInt();
        this.app = in.readParcelable(AppInfo.class.getClassLoader());
        this.money = in.readInt();
        this.updateTime = in.readString();
        this.text = in.readString();
        this.date = in.readInt();
        this.detail = in.readString();
    }

    public static final Parcelable.Creator<RebateInfo> CREATOR = new Parcelable.Creator<RebateInfo>() {
        @Override
        public RebateInfo createFromParcel(Parcel source) {
            return new RebateInfo(source);
        }

        @Override
        public RebateInfo[] newArray(int size) {
            return new RebateInfo[size];
        }
    };
}
