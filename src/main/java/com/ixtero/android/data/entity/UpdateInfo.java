/*
 * Describes one update offer: an id, title and content, a tips count, a force flag, a download
 * type, a nested AppInfo and a download URL. Instances are built from JSON by objectFromData or
 * arrayUpdateInfoFromData, each of which creates a fresh Gson. They travel between components as
 * Parcels through CREATOR. There is no readFromParcel, so the Parcel constructor is the only
 * reader of writeToParcel's output.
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

public class UpdateInfo implements Parcelable {

  /**
   * Named values for downloadType. The class itself never checks downloadType against them.
   */
  public static final int DOWNLOAD_TYPE_INAPP = 0;
  public static final int DOWNLOAD_TYPE_EXTERNAL = 1;

  @SerializedName("id")
  private String id;
  @SerializedName("title")
  private String title;
  @SerializedName("tipsnum")
  private int tipsNum;
  /**
   * Stored as the raw int from "isforce" and not interpreted here.
   */
  @SerializedName("isforce")
  private int isForce;
  @SerializedName("content")
  private String content;
  @SerializedName("downtype")
  private int downloadType;
  @SerializedName("appinfo")
  private AppInfo appInfo;
  @SerializedName("downloadurl")
  private String downloadUrl;

  /**
   * Parses a JSON array into an ArrayList of UpdateInfo. The anonymous TypeToken subclass keeps
   * the generic element type available at runtime, so Gson builds UpdateInfo objects and not maps.
   * Null or empty input yields null, and malformed JSON throws Gson's JsonSyntaxException.
   */
  public static List<UpdateInfo> arrayUpdateInfoFromData(String data) {

    Type listType = new TypeToken<ArrayList<UpdateInfo>>() {
    }.getType();

    // The raw List cast only fits Gson's untyped result to the declared return type; the object is
    // the ArrayList Gson built.
    return (List) new Gson().fromJson(data, listType);
  }

  public UpdateInfo() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes id, title, tipsNum, isForce, content, downloadType, appInfo, downloadUrl in this order. The
   * Parcel constructor reads the same sequence, so insert new fields at the same position in both.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.title);
    dest.writeInt(this.tipsNum);
    dest.writeInt(this.isForce);
    dest.writeString(this.content);
    dest.writeInt(this.downloadType);
    dest.writeParcelable(this.appInfo, flags);
    dest.writeString(this.downloadUrl);
  }

  protected UpdateInfo(Parcel in) {
    this.id = in.readString();
    this.title = in.readString();
    this.tipsNum = in.readInt();
    this.isForce = in.readInt();
    this.content = in.readString();
    this.downloadType = in.readInt();
    // Reads with AppInfo's class loader because writeParcelable stored the class name ahead of the
    // AppInfo's fields. A null appInfo round-trips as null.
    this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    this.downloadUrl = in.readString();
  }

  public static UpdateInfo objectFromData(String str) {

    return new Gson().fromJson(str, UpdateInfo.class);
  }

  public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
    @Override public UpdateInfo createFromParcel(Parcel source) {
      return new UpdateInfo(source);
    }

    @Override public UpdateInfo[] newArray(int size) {
      return new UpdateInfo[size];
    }
  };

  public AppInfo getAppInfo() {
    return appInfo;
  }

  public String getContent() {
    return content;
  }

  public int getDownloadType() {
    return downloadType;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public String getId() {
    return id;
  }

  public int getIsForce() {
    return isForce;
  }

  public int getTipsNum() {
    return tipsNum;
  }

  public String getTitle() {
    return title;
  }

  public void setAppInfo(AppInfo appInfo) {
    this.appInfo = appInfo;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDownloadType(int downloadType) {
    this.downloadType = downloadType;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsForce(int isForce) {
    this.isForce = isForce;
  }

  public void setTipsNum(int tipsNum) {
    this.tipsNum = tipsNum;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
