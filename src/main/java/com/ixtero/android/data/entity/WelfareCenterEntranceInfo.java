/*
 * Holds the list of entrance entries and the month card popup, which Gson fills from the keys list
 * and month_pop. Both pass through a Parcel as a typed list followed by a nested Parcelable.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelfareCenterEntranceInfo implements Parcelable {
  @SerializedName("list")
  private List<EntranceInfo> list;

  @SerializedName("month_pop")
  private ActivityPopInfo monthCardPop; // 月卡弹窗

  public WelfareCenterEntranceInfo() {
  }

  protected WelfareCenterEntranceInfo(Parcel in) {
    // createTypedArrayList rebuilds each entry with EntranceInfo.CREATOR and matches the
    // writeTypedList call in writeToParcel.
    list = in.createTypedArrayList(EntranceInfo.CREATOR);
    monthCardPop = in.readParcelable(ActivityPopInfo.class.getClassLoader());
  }

  public static final Creator<WelfareCenterEntranceInfo> CREATOR = new Creator<WelfareCenterEntranceInfo>() {
    @Override
    public WelfareCenterEntranceInfo createFromParcel(Parcel in) {
      return new WelfareCenterEntranceInfo(in);
    }

    @Override
    public WelfareCenterEntranceInfo[] newArray(int size) {
      return new WelfareCenterEntranceInfo[size];
    }
  };

  public List<EntranceInfo> getList() {
    return list;
  }

  public void setList(List<EntranceInfo> list) {
    this.list = list;
  }

  public ActivityPopInfo getMonthCardPop() {
    return monthCardPop;
  }

  public void setMonthCardPop(ActivityPopInfo monthCardPop) {
    this.monthCardPop = monthCardPop;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Refills an existing instance from a parcel, reading list then monthCardPop in the order
   * writeToParcel writes them.
   */
  public void readFromParcel(Parcel in) {
    list = in.createTypedArrayList(EntranceInfo.CREATOR);
    monthCardPop = in.readParcelable(JumpInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(list);
    // The flags are passed on so the nested popup is written under the same parcel flags as this
    // object.
    dest.writeParcelable(monthCardPop, flags);
  }
}
