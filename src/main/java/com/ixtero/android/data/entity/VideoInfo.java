/*
 * Describes a video entry with a preview image URL, a source, a width, a height stored under the
 * key "high", and a size. Gson fills it from JSON, and it passes between components as a Parcel.
 * arrayFromData and objectFromData each build a new Gson. The Parcel constructor reads two strings
 * and then three ints in the order writeToParcel writes them. There is no readFromParcel, so
 * Parcels are read only through CREATOR.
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

public class VideoInfo implements Parcelable {

  @SerializedName("imgurl")
  private String imgUrl;
  @SerializedName("source")
  private String source;
  @SerializedName("width")
  private int width;
  @SerializedName("high")
  private int high;
  @SerializedName("size")
  private int size;

  /**
   * Parses a JSON array into an ArrayList of VideoInfo, using a TypeToken so the element type
   * survives erasure. Null or empty input yields null.
   */
  public static List<VideoInfo> arrayFromData(String data) {

    Type listType = new TypeToken<ArrayList<VideoInfo>>() {
    }.getType();

    return (List) new Gson().fromJson(data, listType);
  }

  public VideoInfo() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Order is imgUrl, source, width, high, size. Since width, high and size are all ints, swapping
   * any two in only one of the methods would silently exchange their values.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.imgUrl);
    dest.writeString(this.source);
    dest.writeInt(this.width);
    dest.writeInt(this.high);
    dest.writeInt(this.size);
  }

  protected VideoInfo(Parcel in) {
    this.imgUrl = in.readString();
    this.source = in.readString();
    this.width = in.readInt();
    this.high = in.readInt();
    this.size = in.readInt();
  }

  /**
   * Absent keys leave imgUrl and source null and the three ints 0.
   */
  public static VideoInfo objectFromData(String str) {

    return new Gson().fromJson(str, VideoInfo.class);
  }

  public static final Creator<VideoInfo> CREATOR =
      new Creator<VideoInfo>() {
        @Override public VideoInfo createFromParcel(Parcel source) {
          return new VideoInfo(source);
        }

        @Override public VideoInfo[] newArray(int size) {
          return new VideoInfo[size];
        }
      };

  public int getHigh() {
    return high;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public int getSize() {
    return size;
  }

  public String getSource() {
    return source;
  }

  public int getWidth() {
    return width;
  }

  public void setHigh(int high) {
    this.high = high;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setWidth(int width) {
    this.width = width;
  }
}
