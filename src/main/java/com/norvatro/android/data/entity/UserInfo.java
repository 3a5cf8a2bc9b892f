/*
 * Holds a user's id, name, nickname, token, bound phone, head image URL, coin balance, real-name
 * data, login type and vip level, and moves it between components in two ways. The Parcel path
 * runs writeToParcel into either the protected constructor (through CREATOR) or readFromParcel,
 * and all three use one fixed field order. The JSON path pairs toString with parseUser, which
 * share the same camelCase keys, while objectFromData and arrayFromData hand raw JSON to
 * GsonHelper. Fields start as "0" for userId and "" for the other text fields, except cardName and
 * cardNumber, which start null.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import json.GsonHelper;

import annotation.JsonFieldName;

/**
 * 用户信息
 */
public class UserInfo implements Parcelable {
    //登陆类型，账号登陆
    public static final int LOGIN_TYPE_ACCOUNT = 0;
    //登陆类型，手机号登陆
    public static final int LOGIN_TYPE_PHONE = 1;
    //用户id
    @JsonFieldName("userid")
    private String userId = "0";
    //用户名
    @JsonFieldName("username")
    private String userName = "";
    //昵称
    @JsonFieldName("nickname")
    private String nickName = "";
    //用户token
    @JsonFieldName("token")
    private String token = "";
    //绑定的手机号
    @JsonFieldName("phone")
    private String bindPhoneNum = "";
    //用户头像地址
    @JsonFieldName("headurl")
    private String userHeadUrl = "";
    //金币
    @JsonFieldName("coin")
    private double coin;
    //是否已认证
    @JsonFieldName("isreg")
    private int isIdentityReg;
    //实名名字
    @JsonFieldName("name")
    private String cardName;
    //实名号码
    @JsonFieldName("idcard")
    private String cardNumber;
    //登陆类型 0：账号登陆 1：手机号登陆
    @JsonFieldName("type")
    private int loginType;
    //vip
    @JsonFieldName("vip")
    private int vip;

    public String getBindPhoneNum() {
        return bindPhoneNum;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public double getCoin() {
        return coin;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setBindPhoneNum(String bindPhoneNum) {
        this.bindPhoneNum = bindPhoneNum;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIsIdentityReg() {
        return isIdentityReg;
    }

    public void setIsIdentityReg(int isIdentityReg) {
        this.isIdentityReg = isIdentityReg;
    }

    /**
     * These return LOGIN_TYPE_ACCOUNT (0) and LOGIN_TYPE_PHONE (1); setLoginType does not check
     * its argument against them.
     */
    public static int getLoginTypeAccount() {
        return LOGIN_TYPE_ACCOUNT;
    }

    public static int getLoginTypePhone() {
        return LOGIN_TYPE_PHONE;
    }

    /**
     * The no-arg constructor keeps the field defaults, so a new instance has userId "0", coin 0.0,
     * all int fields 0, and null cardName and cardNumber.
     */
    public UserInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings, the coin double,
     * isIdentityReg, the two card strings, then loginType and vip. Reordering either side shifts
     * every later value into the wrong field.
     */
    protected UserInfo(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.nickName = in.readString();
        this.token = in.readString();
        this.bindPhoneNum = in.readString();
        this.userHeadUrl = in.readString();
        this.coin = in.readDouble();
        this.isIdentityReg = in.readInt();
        this.cardName = in.readString();
        this.cardNumber = in.readString();
        this.loginType = in.readInt();
        this.vip = in.readInt();
    }

    @Override
    public String toString() {
        // Produces the JSON that parseUser reads back. It uses camelCase keys, not the server keys
        // in @JsonFieldName.
        try {
            JSONObject obj = new JSONObject();
            obj.put("userId", this.userId == null ? "" : this.userId);
            obj.put("userName", this.userName == null ? "" : this.userName);
            obj.put("nickName", this.nickName == null ? "" : this.nickName);
            obj.put("token", this.token == null ? "" : this.token);
            obj.put("bindPhoneNum", this.bindPhoneNum == null ? "" : this.bindPhoneNum);
            obj.put("userHeadUrl", this.userHeadUrl == null ? "" : this.userHeadUrl);
            // JSONObject.put rejects a NaN or infinite double with a JSONException, so such a coin
            // sends control to the catch and the result is the default string, not JSON.
            obj.put("coin", this.coin);
            obj.put("isIdentityReg", this.isIdentityReg);
            // With a null card field, put removes the key instead of storing it, so the key is
            // absent and parseUser later reads it back as "" through optString.
            obj.put("cardName", this.cardName);
            obj.put("cardNumber", this.cardNumber);
            obj.put("loginType", this.loginType);
            obj.put("vip", this.vip);
            return obj.toString();
        } catch (Exception e) {
            // Falls back to the class name and hash code, so toString never throws.
            return super.toString();
        }
    }

    /**
     * 获取一个用户
     *
     * @param str 字符串
     * @return UserInfo
     */
    public static UserInfo parseUser(String str) {
        // Any exception while parsing, such as text that is not a JSON object, makes this return
        // null rather than a partly filled object, so callers must check for null.
        try {
            JSONObject obj = new JSONObject(str);
            UserInfo info = new UserInfo();
            // Missing keys give optString's "" rather than the field defaults, so JSON without
            // userId yields userId "" instead of "0".
            info.setUserId(obj.optString("userId"));
            info.setUserName(obj.optString("userName"));
            info.setNickName(obj.optString("nickName"));
            info.setToken(obj.optString("token"));
            info.setBindPhoneNum(obj.optString("bindPhoneNum"));
            info.setUserHeadUrl(obj.optString("userHeadUrl"));
            // optDouble yields NaN when coin is missing or not a number, and optInt yields 0 for a
            // missing isIdentityReg, loginType or vip. A NaN coin then makes toString fall back to
            // the default string.
            info.setCoin(obj.optDouble("coin"));
            info.setIsIdentityReg(obj.optInt("isIdentityReg"));
            info.setCardName(obj.optString("cardName"));
            info.setCardNumber(obj.optString("cardNumber"));
            info.setLoginType(obj.optInt("loginType"));
            info.setVip(obj.optInt("vip"));
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract read by the protected constructor and readFromParcel; a
        // new field must go in at the same position in all three.
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
        dest.writeString(this.token);
        dest.writeString(this.bindPhoneNum);
        dest.writeString(this.userHeadUrl);
        dest.writeDouble(this.coin);
        dest.writeInt(this.isIdentityReg);
        dest.writeString(this.cardName);
        dest.writeString(this.cardNumber);
        dest.writeInt(this.loginType);
        dest.writeInt(this.vip);
    }

    /**
     * Refills this existing instance, replacing every field, in the same order writeToParcel uses;
     * the parcel must be positioned at the start of a UserInfo record.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.userName = source.readString();
        this.nickName = source.readString();
        this.token = source.readString();
        this.bindPhoneNum = source.readString();
        this.userHeadUrl = source.readString();
        this.coin = source.readDouble();
        this.isIdentityReg = source.readInt();
        this.cardName = source.readString();
        this.cardNumber = source.readString();
        this.loginType = source.readInt();
        this.vip = source.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Parses the json string into the Class.
     *
     * @param json JSON data to be parsed
     * @return parsed data in Class
     */
    public static UserInfo objectFromData(String json) {
        // Hands the whole string and the target class to GsonHelper and returns its result
        // unchanged, with no null check here.
        return new GsonHelper().fromJson(json, UserInfo.class);
    }

    /**
     * Parses the json string into the Array of Class.
     *
     * @param json JSON data to be parsed
     * @return parsed data in the Array of Class
     */
    public static List<UserInfo> arrayFromData(String json) {
        // The empty anonymous TypeToken subclass keeps ArrayList<UserInfo> available at runtime
        // despite erasure, so the helper is given the element type.
        Type listType = new TypeToken<ArrayList<UserInfo>>() {
        }.getType();

        // The raw List cast makes the helper's result a List<UserInfo> without checking the
        // elements.
        return (List) new GsonHelper().fromJson(json, listType);
    }
}
