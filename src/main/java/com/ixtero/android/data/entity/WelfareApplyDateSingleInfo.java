/*
 * Holds one dated entry: money, match money, match content, state, a state text and a value,
 * mapped by Gson from the JSON keys. It carries the entry through a Parcel. The two Integer fields
 * may be null, so the parcel format writes a presence byte before each of them, and the reader
 * checks that byte before reading the int.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WelfareApplyDateSingleInfo implements Parcelable {

  @SerializedName("money")
  private Integer money;

  @SerializedName("match_money")
  private String matchMoney;

  @SerializedName("match_content")
  private String matchContent;

  @SerializedName("insertymd")
  private String insertYmd;

  @SerializedName("state")
  private Integer state;

  @SerializedName("stateval")
  private String stateVal;

  @SerializedName("value")
  private String value;

  public String getInsertYmd() {
    return insertYmd;
  }

  public void setInsertYmd(String insertYmd) {
    this.insertYmd = insertYmd;
  }

  public String getMatchContent() {
    return matchContent;
  }

  public void setMatchContent(String matchContent) {
    this.matchContent = matchContent;
  }

  public String getMatchMoney() {
    return matchMoney;
  }

  public void setMatchMoney(String matchMoney) {
    this.matchMoney = matchMoney;
  }

  public Integer getMoney() {
    return money;
  }

  public void setMoney(Integer money) {
    this.money = money;
  }

  public Integer getState() {
    return state;
  }

  public void setState(Integer state) {
    this.state = state;
  }

  public String getStateVal() {
    return stateVal;
  }

  public void setStateVal(String stateVal) {
    this.stateVal = stateVal;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }


  /**
   * Field order here must match writeToParcel exactly: insertYmd, money, matchMoney, matchContent,
   * state, stateVal, value.
   */
  protected WelfareApplyDateSingleInfo(Parcel in) {
    insertYmd = in.readString();
    // A zero byte means the writer saw null, so no int follows and money stays null; any other
    // byte is followed by the int.
    if (in.readByte() == 0) {
      money = null;
    } else {
      money = in.readInt();
    }
    matchMoney = in.readString();
    matchContent = in.readString();
    if (in.readByte() == 0) {
      state = null;
    } else {
      state = in.readInt();
    }
    stateVal = in.readString();
    value = in.readString();
  }

  public static final Creator<WelfareApplyDateSingleInfo> CREATOR = new Creator<WelfareApplyDateSingleInfo>() {
    @Override
    public WelfareApplyDateSingleInfo createFromParcel(Parcel in) {
      return new WelfareApplyDateSingleInfo(in);
    }

    @Override
    public WelfareApplyDateSingleInfo[] newArray(int size) {
      return new WelfareApplyDateSingleInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(insertYmd);
    // For example, a null money writes only byte 0, while money 500 writes byte 1 then 500, which
    // the reader turns back into 500.
    if (money == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(money);
    }
    dest.writeString(matchMoney);
    dest.writeString(matchContent);
    // state uses the same presence-byte scheme as money, so a null state survives the round trip.
    if (state == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(state);
    }
    dest.writeString(stateVal);
    dest.writeString(value);
  }
}
