/*
 * Holds one date's record: the insertYmd string, a count in value, money and matchMoney,
 * matchContent, and a state Integer with its stateVal string. Parcelable is implemented by hand,
 * with a presence byte written before each nullable Integer so that null survives the trip. The
 * protected constructor and writeToParcel share one field order, with value placed last.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.JsonFieldName;

/**
 * 福利日期对应的个数
 */
public class WelfareApplyDateSingleInfo implements Parcelable {
    // 日期
    @JsonFieldName("insertymd")
    private String insertYmd;
    // 个数
    @JsonFieldName("value")
    private String value;
    /**
     * money and state are Integer rather than int so they can be null, which is why the parcel
     * code writes a flag byte before each of them.
     */
    @JsonFieldName("money")
    private Integer money;
    @JsonFieldName("match_money")
    private String matchMoney;
    @JsonFieldName("match_content")
    private String matchContent;
    @JsonFieldName("state")
    private Integer state;
    @JsonFieldName("stateval")
    private String stateVal;

    public String getInsertYmd() {
        return insertYmd;
    }

    public String getValue() {
        return value;
    }

    public Integer getMoney() {
        return money;
    }

    public String getMatchMoney() {
        return matchMoney;
    }

    public String getMatchContent() {
        return matchContent;
    }

    public Integer getState() {
        return state;
    }

    public String getStateVal() {
        return stateVal;
    }

    public void setInsertYmd(String insertYmd) {
        this.insertYmd = insertYmd;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public void setMatchMoney(String matchMoney) {
        this.matchMoney = matchMoney;
    }

    public void setMatchContent(String matchContent) {
        this.matchContent = matchContent;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStateVal(String stateVal) {
        this.stateVal = stateVal;
    }

    /**
     * Reads insertYmd, money, matchMoney, matchContent, state, stateVal and then value, the same
     * order writeToParcel uses. value comes last even though it is declared second.
     */
    protected WelfareApplyDateSingleInfo(Parcel in) {
        this.insertYmd = in.readString();
        // A flag byte of 0 means the writer stored null and no int follows, so the int is read
        // only when the byte is nonzero. Reading it anyway would misalign every later field.
        if (in.readByte() == 0) {
            money = null;
        } else {
            money = in.readInt();
        }
        this.matchMoney = in.readString();
        this.matchContent = in.readString();
        // Same presence-byte scheme as money, placed after the two match strings.
        if (in.readByte() == 0) {
            state = null;
        } else {
            state = in.readInt();
        }
        this.stateVal = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.insertYmd);
        // Example: a null money writes only the byte 0, while money 50 writes byte 1 followed by
        // the int 50, which the constructor turns back into Integer 50.
        if (money == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(money);
        }
        dest.writeString(this.matchMoney);
        dest.writeString(this.matchContent);
        if (state == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(state);
        }
        dest.writeString(this.stateVal);
        // value is written last to match the constructor, which reads it after stateVal.
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<WelfareApplyDateSingleInfo> CREATOR = new Parcelable.Creator<WelfareApplyDateSingleInfo>() {
        @Override
        public WelfareApplyDateSingleInfo createFromParcel(Parcel source) {
            return new WelfareApplyDateSingleInfo(source);
        }

        @Override
        public WelfareApplyDateSingleInfo[] newArray(int size) {
            return new WelfareApplyDateSingleInfo[size];
        }
    };
}
