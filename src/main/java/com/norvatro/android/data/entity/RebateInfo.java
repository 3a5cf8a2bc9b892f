/*
 * Describes a rebate entry for one app: an app id, the nested AppInfo, an amount, texts, and a
 * date stored as an int. Keys come from c_2 annotations, list and single-object parsing go through
 * e_2, and the object is passed between components as a Parcelable. getAppName and getPayTime
 * compute display values from the stored fields instead of storing them.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import t3.e_2;

import u3.c_2;

/**
 * The only constructor declared takes a Parcel, so Java adds no implicit no-argument one. Code
 * outside the package, other than subclasses, gets instances from CREATOR or from e_2 parsing.
 */
public class RebateInfo implements Parcelable {
    @c_2("appid")
    private int appId;
    @c_2("app")
    private AppInfo app;
    @c_2("money")
    private int money;
    @c_2("updatetime")
    private String updateTime;
    @c_2("text")
    private String text;
    @c_2("date")
    private int date;
    @c_2("detail")
    private String detail;


    public int getAppId() {
        return appId;
    }

    public AppInfo getApp() {
        return app;
    }

    public int getMoney() {
        return money;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getText() {
        return text;
    }

    public int getDate() {
        return date;
    }

    public String getDetail() {
        return detail;
    }


    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * The TypeToken subclass gives e_2.j the ArrayList<RebateInfo> element type. The raw List cast
     * returns the result under the generic type.
     */
    public static List<RebateInfo> arrayChargeRecordInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<RebateInfo>>() {
        }.getType();

        return (List) new e_2().j(str, listType);
    }

    public static RebateInfo objectFromData(String str) {

        return new e_2().i(str, RebateInfo.class);
    }

    /**
     * Yields an empty string instead of null when app is absent, so a caller can display the name
     * without checking for null.
     */
    public String getAppName() {
        return app == null ? "" : app.getAppName();
    }

    /**
     * Treats date as an eight-digit yyyyMMdd number. Concatenating it with "" turns it into text,
     * SimpleDateFormat parses that text as midnight in the default time zone, and getTime gives
     * epoch milliseconds. Any exception, such as a ParseException for text that does not fit the
     * pattern, prints its stack trace and returns 0. A new formatter is built on each call.
     */
    public Long getPayTime() {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            Date d = sdf1.parse(getDate() + "");
            return d.getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0l;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes appId, app, money, updateTime, text, date and detail, the order the protected
        // constructor reads. The nested AppInfo goes through writeParcelable with the same flags
        // and is read back with AppInfo's class loader.
        dest.writeInt(this.appId);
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

    public static final Creator<RebateInfo> CREATOR = new Creator<RebateInfo>() {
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
