/*
 * Describes one entry point with its icon, name, jump target, module id and visibility. It is
 * parsed from JSON by Gson or passed between Android components as a Parcelable. objectFromData
 * reads one JSON object and arrayEntranceInfoFromData reads a JSON array, each with a new Gson.
 * Besides the JSON fields, defaultDrawableId and unReadNum are also carried through the parcel.
 * writeToParcel, readFromParcel and the Parcel constructor share one order, which differs from the
 * declaration order.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 入口信息
 */

public class EntranceInfo implements Parcelable {
    /**
     * 根据json生成对应的实体
     * @param response json格式字符串
     */
    public static EntranceInfo objectFromData(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, EntranceInfo.class);
    }

    /**
     * 根据json生成对应的实体
     * @param response json格式字符串
     */
    public static List<EntranceInfo> arrayEntranceInfoFromData(String response) {
        // The TypeToken keeps the element type, so the array elements become EntranceInfo objects;
        // the input must be a JSON array.
        Type type = new TypeToken<ArrayList<EntranceInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(response, type);
    }

    @SerializedName(value = "icon")
    private String icon; //icon
    /**
     * The JSON key name lands in title and is read back with getTitle.
     */
    @SerializedName(value = "name")
    private String title; //名称
    @SerializedName(value = "actobj")
    private JumpInfo actobj; //跳转对象
    @SerializedName(value = "modid")
    private int modId; //模块ID
    /**
     * An int flag exactly as the server sends it, not a boolean.
     */
    @SerializedName(value = "isshow")
    private int isShow; // 是否显示
    @SerializedName(value = "desc")
    private String desc;
    /**
     * Has a getter but no setter, so its value comes only from Gson or from a parcel.
     */
    @SerializedName("type")
    private int type;

    /**
     * defaultDrawableId and unReadNum have no SerializedName, so a default Gson matches them by
     * their field names; both are still written to the parcel.
     */
    private int defaultDrawableId; //默认图片id
    private String unReadNum; //未读数

    public JumpInfo getActobj() {
        return this.actobj;
    }

    public int getDefaultDrawableId() {
        return this.defaultDrawableId;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getIsShow() {
        return this.isShow;
    }

    public int getModId() {
        return this.modId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUnReadNum() {
        return this.unReadNum;
    }

    public void setActobj(JumpInfo actobj) {
        this.actobj = actobj;
    }

    public void setDefaultDrawableId(int defaultDrawableId) {
        this.defaultDrawableId = defaultDrawableId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setModId(int modId) {
        this.modId = modId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnReadNum(String unReadNum) {
        this.unReadNum = unReadNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is icon, title, actobj, modId, defaultDrawableId, unReadNum, isShow, desc,
        // type. The two non-annotated fields sit between modId and isShow, not at the end.
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeParcelable(this.actobj, flags);
        dest.writeInt(this.modId);
        dest.writeInt(this.defaultDrawableId);
        dest.writeString(this.unReadNum);
        dest.writeInt(this.isShow);
        dest.writeString(this.desc);
        dest.writeInt(this.type);
    }

    /**
     * Overwrites this instance in place, using the same nine-value order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.icon = source.readString();
        this.title = source.readString();
        this.actobj = source.readParcelable(JumpInfo.class.getClassLoader());
        this.modId = source.readInt();
        this.defaultDrawableId = source.readInt();
        this.unReadNum = source.readString();
        this.isShow = source.readInt();
        this.desc = source.readString();
        this.type = source.readInt();
    }

    public EntranceInfo() {
    }

    /**
     * Rebuilds an instance for CREATOR. It must read the nine values in writeToParcel order, or
     * ints and strings land in the wrong fields.
     */
    protected EntranceInfo(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.actobj = in.readParcelable(JumpInfo.class.getClassLoader());
        this.modId = in.readInt();
        this.defaultDrawableId = in.readInt();
        this.unReadNum = in.readString();
        this.isShow = in.readInt();
        this.desc = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<EntranceInfo> CREATOR = new Parcelable.Creator<EntranceInfo>() {
        @Override
        public EntranceInfo createFromParcel(Parcel source) {
            return new EntranceInfo(source);
        }

        @Override
        public EntranceInfo[] newArray(int size) {
            return new EntranceInfo[size];
        }
    };

    public int getType() {
        return type;
    }
}
