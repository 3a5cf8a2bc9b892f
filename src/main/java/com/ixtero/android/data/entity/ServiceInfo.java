/*
 * Maps a JSON object of contact and support details onto twenty-three string fields. It builds
 * single objects or lists from JSON text with Gson and moves instances across Android parcels.
 * JSON keys reach the fields only through the SerializedName annotations, so renaming a Java field
 * does not change its JSON key. Parcel writing and both parcel readers depend on one fixed field
 * order. Seventeen fields have both a getter and a setter, and the last six declared have getters
 * only, so they are filled by JSON parsing or by parcel reading.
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
 * Contact and support entries parsed from JSON and passed between components as a Parcelable. All
 * twenty-three fields are strings, and any of them may be null; the parcel carries null strings
 * through as null.
 */
public class ServiceInfo implements Parcelable {

    /**
     * The Java name and the JSON key differ here and in several fields below, such as weixin to
     * wechat, qqtip to qqtTip and weixinurl to wxUrl; Gson matches on the annotation value, so the
     * JSON key is what must stay stable.
     */
    @SerializedName("weixin")
    private String wechat;
    @SerializedName("weixintip")
    private String wechatTip;
    @SerializedName("online")
    private String online;
    @SerializedName("online2")
    private String online2;
    @SerializedName("qqfanli")
    private String qqFanLi;
    @SerializedName("qqfanlitip")
    private String qqFanLiTip;
    @SerializedName("qq")
    private String qq;
    @SerializedName("qqtip")
    private String qqtTip;
    @SerializedName("phone")
    private String phone;
    @SerializedName("phonetip")
    private String phoneTip;
    @SerializedName("phoneonline")
    private String phoneOnline;
    @SerializedName("qqgroup")
    private String qqGroup;
    @SerializedName("qqgroupkey")
    private String qqGroupKey;
    @SerializedName("qqgrouptip")
    private String qqGroupTip;
    @SerializedName("weixinurl")
    private String wxUrl;
    @SerializedName("qiweiurl")
    private String qiWeiUrl;
    @SerializedName("qiweiname")
    private String qiWeiName;
    @SerializedName("newonline")
    private String newOnline;
    @SerializedName("newonline2")
    private String newOnline2;
    @SerializedName("newphoneonline")
    private String newPhoneOnline;
    @SerializedName("qiweiqrcode")
    private String qiWeiQrCode;
    @SerializedName("qiweiheadportrait")
    private String qiWeiHeadPortrait;
    @SerializedName("qiweiguidetip")
    private String qiWeiGuideTip;

    /**
     * Parses a JSON array into a list of ServiceInfo, building a fresh Gson on each call. Gson
     * returns null for null input and throws JsonSyntaxException on malformed text. An element
     * missing a key leaves that field null, and unknown keys are ignored.
     */
    public static List<ServiceInfo> arrayFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime; with a plain
        // ArrayList.class, Gson would build LinkedTreeMap elements instead of ServiceInfo.
        Type listType = new TypeToken<ArrayList<ServiceInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Does the same parsing for a single JSON object; Gson creates the instance with the public
     * no-arg constructor, so fields absent from the JSON stay null.
     */
    public static ServiceInfo objectFromData(String str) {

        return new Gson().fromJson(str, ServiceInfo.class);
    }

    public String getOnline() {
        return online;
    }

    public String getOnline2() {
        return online2;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneOnline() {
        return phoneOnline;
    }

    public String getPhoneTip() {
        return phoneTip;
    }

    public String getQiWeiName() {
        return qiWeiName;
    }

    public String getQiWeiUrl() {
        return qiWeiUrl;
    }

    public String getQq() {
        return qq;
    }

    public String getQqFanLi() {
        return qqFanLi;
    }

    public String getQqFanLiTip() {
        return qqFanLiTip;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public String getQqGroupTip() {
        return qqGroupTip;
    }

    public String getQqtTip() {
        return qqtTip;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechatTip() {
        return wechatTip;
    }

    public String getWxUrl() {
        return wxUrl;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setOnline2(String online2) {
        this.online2 = online2;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneOnline(String phoneOnline) {
        this.phoneOnline = phoneOnline;
    }

    public void setPhoneTip(String phoneTip) {
        this.phoneTip = phoneTip;
    }

    public void setQiWeiName(String qiWeiName) {
        this.qiWeiName = qiWeiName;
    }

    public void setQiWeiUrl(String qiWeiUrl) {
        this.qiWeiUrl = qiWeiUrl;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQqFanLi(String qqFanLi) {
        this.qqFanLi = qqFanLi;
    }

    public void setQqFanLiTip(String qqFanLiTip) {
        this.qqFanLiTip = qqFanLiTip;
    }

    public void setQqGroup(String qqGroup) {
        this.qqGroup = qqGroup;
    }

    public void setQqGroupKey(String qqGroupKey) {
        this.qqGroupKey = qqGroupKey;
    }

    public void setQqGroupTip(String qqGroupTip) {
        this.qqGroupTip = qqGroupTip;
    }

    public void setQqtTip(String qqtTip) {
        this.qqtTip = qqtTip;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechatTip(String wechatTip) {
        this.wechatTip = wechatTip;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }

    /**
     * Zero means the parcel holds no file descriptors, which fits because every value written is a
     * plain string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format. The Parcel constructor and readFromParcel read these
     * twenty-three strings back in exactly this order. Adding, removing or reordering a field here
     * without the same change in both readers shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wechat);
        dest.writeString(this.wechatTip);
        dest.writeString(this.online);
        dest.writeString(this.online2);
        dest.writeString(this.qqFanLi);
        dest.writeString(this.qqFanLiTip);
        dest.writeString(this.qq);
        dest.writeString(this.qqtTip);
        dest.writeString(this.phone);
        dest.writeString(this.phoneTip);
        dest.writeString(this.phoneOnline);
        dest.writeString(this.qqGroup);
        dest.writeString(this.qqGroupKey);
        dest.writeString(this.qqGroupTip);
        dest.writeString(this.wxUrl);
        dest.writeString(this.qiWeiUrl);
        dest.writeString(this.qiWeiName);
        dest.writeString(this.newOnline);
        dest.writeString(this.newOnline2);
        dest.writeString(this.newPhoneOnline);
        dest.writeString(this.qiWeiQrCode);
        dest.writeString(this.qiWeiHeadPortrait);
        dest.writeString(this.qiWeiGuideTip);
    }

    /**
     * Refills an existing instance in place and replaces all twenty-three fields, including any
     * set earlier; CREATOR does not call it and builds a new object through the protected
     * constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.wechat = source.readString();
        this.wechatTip = source.readString();
        this.online = source.readString();
        this.online2 = source.readString();
        this.qqFanLi = source.readString();
        this.qqFanLiTip = source.readString();
        this.qq = source.readString();
        this.qqtTip = source.readString();
        this.phone = source.readString();
        this.phoneTip = source.readString();
        this.phoneOnline = source.readString();
        this.qqGroup = source.readString();
        this.qqGroupKey = source.readString();
        this.qqGroupTip = source.readString();
        this.wxUrl = source.readString();
        this.qiWeiUrl = source.readString();
        this.qiWeiName = source.readString();
        this.newOnline = source.readString();
        this.newOnline2 = source.readString();
        this.newPhoneOnline = source.readString();
        this.qiWeiQrCode = source.readString();
        this.qiWeiHeadPortrait = source.readString();
        this.qiWeiGuideTip = source.readString();
    }

    /**
     * Gives Gson and callers a way to create an empty instance with every field null, next to the
     * parcel constructor.
     */
    public ServiceInfo() {
    }

    /**
     * Called by CREATOR. Reading fewer strings than writeToParcel wrote leaves the parcel position
     * mid-record, so any value read next from the same parcel would start at the wrong place.
     */
    protected ServiceInfo(Parcel in) {
        this.wechat = in.readString();
        this.wechatTip = in.readString();
        this.online = in.readString();
        this.online2 = in.readString();
        this.qqFanLi = in.readString();
        this.qqFanLiTip = in.readString();
        this.qq = in.readString();
        this.qqtTip = in.readString();
        this.phone = in.readString();
        this.phoneTip = in.readString();
        this.phoneOnline = in.readString();
        this.qqGroup = in.readString();
        this.qqGroupKey = in.readString();
        this.qqGroupTip = in.readString();
        this.wxUrl = in.readString();
        this.qiWeiUrl = in.readString();
        this.qiWeiName = in.readString();
        this.newOnline = in.readString();
        this.newOnline2 = in.readString();
        this.newPhoneOnline = in.readString();
        this.qiWeiQrCode = in.readString();
        this.qiWeiHeadPortrait = in.readString();
        this.qiWeiGuideTip = in.readString();
    }

    /**
     * Android reads Parcelable objects by looking up this public static field named CREATOR, so it
     * must keep that name and stay static.
     */
    public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
        public ServiceInfo createFromParcel(Parcel source) {
            return new ServiceInfo(source);
        }

        // Returns an array of nulls for the framework to fill when a ServiceInfo array is read
        // from a parcel.
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };

    /**
     * Returns null when the JSON had no newonline key or the object came from the no-arg
     * constructor.
     */
    public String getNewOnline() {
        return newOnline;
    }

    public String getNewOnline2() {
        return newOnline2;
    }

    public String getNewPhoneOnline() {
        return newPhoneOnline;
    }

    public String getQiWeiQrCode() {
        return qiWeiQrCode;
    }

    public String getQiWeiHeadPortrait() {
        return qiWeiHeadPortrait;
    }

    public String getQiWeiGuideTip() {
        return qiWeiGuideTip;
    }
}
