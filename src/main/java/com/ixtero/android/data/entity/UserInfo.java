/*
 * Holds the signed-in user's profile: ids, names, token, bound phone, avatar URL, coin balance,
 * identity card fields, login type and flags. Two JSON shapes meet here. Gson reads the server
 * keys through @SerializedName, such as userid, headurl and isreg. toString and parseUser instead
 * write and read a second shape keyed by the Java field names, so parseUser(user.toString())
 * rebuilds a copy. Parceling follows the ordered write/read pattern, and readFromParcel repeats
 * the Parcel constructor's reads.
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

import org.json.JSONObject;

public class UserInfo implements Parcelable {

  /**
   * Named values for loginType. Nothing in this class checks loginType against them.
   */
  public static final int LOGIN_TYPE_ACCOUNT = 0;
  public static final int LOGIN_TYPE_PHONE = 1;

  /**
   * The no-arg constructor gives userId "0" and the other initialised strings "", and Gson keeps
   * these when a key is absent. cardName and cardNumber have no initialiser and start as null.
   */
  @SerializedName("userid")
  private String userId = "0";
  @SerializedName("username")
  private String userName = "";
  @SerializedName("nickname")
  private String nickName = "";
  @SerializedName("token")
  private String token = "";
  @SerializedName("phone")
  private String bindPhoneNum = "";
  @SerializedName("headurl")
  private String userHeadUrl = "";
  @SerializedName("coin")
  private double coin;
  @SerializedName("isreg")
  private int isIdentityReg;
  @SerializedName("name")
  private String cardName;
  @SerializedName("idcard")
  private String cardNumber;
  @SerializedName("type")
  private int loginType;
  @SerializedName("vip")
  private int vip;
  @SerializedName("isappreg")
  private int isAppReg;

  public UserInfo() {
  }

  /**
   * Parses a JSON array with the server keys into an ArrayList of UserInfo. The TypeToken keeps
   * the element type at runtime, and the raw cast only fits the declared return type.
   */
  public static List<UserInfo> arrayFromData(String data) {

    Type listType = new TypeToken<ArrayList<UserInfo>>() {
    }.getType();

    return (List) new Gson().fromJson(data, listType);
  }

  /**
   * Reads the field-name-keyed shape that toString produces, not the server keys. Missing string
   * keys become "" through optString, and missing int keys become 0. Any exception, such as
   * malformed text, makes the method return null instead of throwing.
   */
  public static UserInfo parseUser(String str) {
    UserInfo result;
    try {
      JSONObject jsonObject = new JSONObject(str);
      result = new UserInfo();
      result.setUserId(jsonObject.optString("userId"));
      result.setUserName(jsonObject.optString("userName"));
      result.setNickName(jsonObject.optString("nickName"));
      result.setToken(jsonObject.optString("token"));
      result.setBindPhoneNum(jsonObject.optString("bindPhoneNum"));
      result.setUserHeadUrl(jsonObject.optString("userHeadUrl"));
      // optDouble returns NaN when "coin" is absent or not numeric. A text without coin therefore
      // yields NaN rather than 0.
      result.setCoin(jsonObject.optDouble("coin"));
      result.setIsIdentityReg(jsonObject.optInt("isIdentityReg"));
      result.setCardName(jsonObject.optString("cardName"));
      result.setCardNumber(jsonObject.optString("cardNumber"));
      result.setLoginType(jsonObject.optInt("loginType"));
      result.setVip(jsonObject.optInt("vip"));
      result.setIsAppReg(jsonObject.optInt("isAppReg"));
    } catch (Exception e) {

      result = null;
    }
    return result;
  }

  /**
   * Refills this instance in place in the order writeToParcel writes. It repeats the Parcel
   * constructor, so change both together.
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
    this.isAppReg = source.readInt();
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Emits JSON keyed by Java field names for parseUser to read back. The first six strings have
   * null replaced by "". cardName and cardNumber are put as they are, and JSONObject.put with a
   * null value removes the key. Example: cardName null leaves no "cardName" key, parseUser's
   * optString then gives "", and the rebuilt copy has cardName "" instead of null.
   */
  @Override public String toString() {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("userId", userId == null ? "" : userId);
      jsonObject.put("userName", userName == null ? "" : userName);
      jsonObject.put("nickName", nickName == null ? "" : nickName);
      jsonObject.put("token", token == null ? "" : token);
      jsonObject.put("bindPhoneNum",
          bindPhoneNum == null ? "" : bindPhoneNum);
      jsonObject.put("userHeadUrl",
          userHeadUrl == null ? "" : userHeadUrl);
      jsonObject.put("coin", coin);
      jsonObject.put("isIdentityReg", isIdentityReg);
      jsonObject.put("cardName", cardName);
      jsonObject.put("cardNumber", cardNumber);
      jsonObject.put("loginType", loginType);
      jsonObject.put("vip", vip);
      jsonObject.put("isAppReg", isAppReg);
      return jsonObject.toString();
    } catch (Exception e) {
      // JSONObject.put throws JSONException for a NaN or infinite coin. In that case this returns
      // Object's default string instead of JSON.
      return super.toString();
    }
  }

  /**
   * Writes six strings, a double, an int, two strings and three ints. The Parcel constructor and
   * readFromParcel read the same sequence, so a new field must go at the same spot in all three.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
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
    dest.writeInt(this.isAppReg);
  }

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
    this.isAppReg = in.readInt();
  }

  public static UserInfo objectFromData(String str) {

    return new Gson().fromJson(str, UserInfo.class);
  }

  public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
    @Override public UserInfo createFromParcel(Parcel source) {
      return new UserInfo(source);
    }

    @Override public UserInfo[] newArray(int size) {
      return new UserInfo[size];
    }
  };

  /**
   * Static accessors for the login type constants; they return the same values as the fields.
   */
  public static int getLoginTypeAccount() {
    return LOGIN_TYPE_ACCOUNT;
  }

  public static int getLoginTypePhone() {
    return LOGIN_TYPE_PHONE;
  }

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

  public int getIsAppReg() {
    return isAppReg;
  }

  public int getIsIdentityReg() {
    return isIdentityReg;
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

  public String getUserHeadUrl() {
    return userHeadUrl;
  }

  public String getUserId() {
    return userId;
  }

  public String getUserName() {
    return userName;
  }

  public int getVip() {
    return vip;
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

  public void setIsAppReg(int isAppReg) {
    this.isAppReg = isAppReg;
  }

  public void setIsIdentityReg(int isIdentityReg) {
    this.isIdentityReg = isIdentityReg;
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

  public void setUserHeadUrl(String userHeadUrl) {
    this.userHeadUrl = userHeadUrl;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setVip(int vip) {
    this.vip = vip;
  }
}
