/*
 * Holds one welfare config as Gson reads it: mostly strings, plus the game's AppInfo and a list of
 * FanLiInfo entries. The Parcel constructor and writeToParcel move all fourteen fields in the same
 * order, so the receiving screen rebuilds the object field for field. Values are only read through
 * getters, so none can change after parsing.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 福利详情: a rebate/welfare config of a game (cmd 10604).
 * Parcelled, because the apply screen receives it in an intent.
 */
public class GameWelfareDetailInfo implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("appid")
    private String appId;
    @SerializedName("app")
    private AppInfo app;
    @SerializedName("fanliname")
    private String fanLiName;
    /**
     * Kept as a typed list so it can be parcelled with writeTypedList and rebuilt with
     * createTypedArrayList, which both require FanLiInfo to be Parcelable.
     */
    @SerializedName("fanlilist")
    private List<FanLiInfo> fanLiList;
    /**
     * The times and amounts from here down arrive as strings and are stored unparsed; any date or
     * number handling is left to the caller.
     */
    @SerializedName("starttime")
    private String startTime;
    @SerializedName("endtime")
    private String endTime;
    @SerializedName("recharge_type")
    private String rechargeType;
    @SerializedName("rechargemoney")
    private String rechargeMoney;
    @SerializedName("sendtype")
    private String sendType;
    @SerializedName("sendtime")
    private String sendTime;
    @SerializedName("remark")
    private String remark;
    @SerializedName("apply")
    private String apply;
    @SerializedName("inserttime")
    private String insertTime;

    public GameWelfareDetailInfo() {
    }

    /**
     * Must mirror writeToParcel step for step. The nested AppInfo is read with AppInfo's class
     * loader so its own creator can be found, and the list is rebuilt through FanLiInfo.CREATOR; a
     * null app or list written on the other side comes back as null.
     */
    protected GameWelfareDetailInfo(Parcel in) {
        id = in.readString();
        appId = in.readString();
        app = in.readParcelable(AppInfo.class.getClassLoader());
        fanLiName = in.readString();
        fanLiList = in.createTypedArrayList(FanLiInfo.CREATOR);
        startTime = in.readString();
        endTime = in.readString();
        rechargeType = in.readString();
        rechargeMoney = in.readString();
        sendType = in.readString();
        sendTime = in.readString();
        remark = in.readString();
        apply = in.readString();
        insertTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(appId);
        // writeParcelable also records the runtime class name of app, which readParcelable later
        // resolves with the given class loader to pick the creator.
        dest.writeParcelable(app, flags);
        dest.writeString(fanLiName);
        dest.writeTypedList(fanLiList);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(rechargeType);
        dest.writeString(rechargeMoney);
        dest.writeString(sendType);
        dest.writeString(sendTime);
        dest.writeString(remark);
        dest.writeString(apply);
        dest.writeString(insertTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameWelfareDetailInfo> CREATOR = new Creator<GameWelfareDetailInfo>() {
        @Override
        public GameWelfareDetailInfo createFromParcel(Parcel in) {
            return new GameWelfareDetailInfo(in);
        }

        @Override
        public GameWelfareDetailInfo[] newArray(int size) {
            return new GameWelfareDetailInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public AppInfo getApp() {
        return app;
    }

    public String getFanLiName() {
        return fanLiName;
    }

    public List<FanLiInfo> getFanLiList() {
        return fanLiList;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public String getSendType() {
        return sendType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getApply() {
        return apply;
    }

    public String getInsertTime() {
        return insertTime;
    }
}
