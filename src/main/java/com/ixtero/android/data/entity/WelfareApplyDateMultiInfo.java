/*
 * Holds a title and a start time, which Gson fills from the JSON keys title and start_time, and
 * carries them across Android parcels.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelfareApplyDateMultiInfo implements Parcelable {

  @SerializedName("title")
  private String title;

  @SerializedName("start_time")
  private String startTime;

  public WelfareApplyDateMultiInfo() {
  }

  /**
   * Reads startTime before title, the reverse of the field declarations; writeToParcel uses the
   * same order, and changing one side without the other would swap the two strings.
   */
  protected WelfareApplyDateMultiInfo(Parcel in) {
    startTime = in.readString();
    title = in.readString();
  }

  /**
   * Rebuilds instances through the parcel constructor; newArray returns a null-filled array of the
   * requested size.
   */
  public static final Creator<WelfareApplyDateMultiInfo> CREATOR = new Creator<WelfareApplyDateMultiInfo>() {
    @Override
    public WelfareApplyDateMultiInfo createFromParcel(Parcel in) {
      return new WelfareApplyDateMultiInfo(in);
    }

    @Override
    public WelfareApplyDateMultiInfo[] newArray(int size) {
      return new WelfareApplyDateMultiInfo[size];
    }
  };

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(startTime);
    parcel.writeString(title);
  }
}
