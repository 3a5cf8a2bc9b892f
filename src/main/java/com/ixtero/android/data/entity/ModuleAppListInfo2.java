/*
 * Extends ModuleAppListInfo with a type code, a money count, a subtitle and two JumpInfo targets,
 * which Gson fills from the keys "type", "moneycount", "subtitle", "actobj" and "ext". Parceling
 * chains to the parent: writeToParcel and both read paths let the superclass handle its part of
 * the stream first, then this class appends or consumes its own five values in one fixed order.
 * CREATOR builds instances through the protected Parcel constructor, so that constructor and
 * readFromParcel must stay in step with writeToParcel.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModuleAppListInfo2 extends ModuleAppListInfo {

    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "moneycount")
    private int moneyCount;
    @SerializedName(value = "actobj")
    private JumpInfo jumpData;
    @SerializedName(value = "ext")
    private JumpInfo gameJumpInfo;
    @SerializedName(value = "subtitle")
    private String subTitle;

    @Override
    public void readFromParcel(Parcel in) {
        // The parent's values come first in the stream, so this super call must run before the
        // reads below, or every later read would land on the wrong bytes.
        super.readFromParcel(in);
        type = in.readInt();
        subTitle = in.readString();
        // readParcelable gives null when writeParcelable was given null, so either JumpInfo may be
        // absent after a round trip.
        jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
        gameJumpInfo=in.readParcelable(JumpInfo.class.getClassLoader());
        moneyCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.subTitle);
        dest.writeParcelable(this.jumpData, flags);
        dest.writeParcelable(this.gameJumpInfo, flags);
        dest.writeInt(this.moneyCount);
    }

    public ModuleAppListInfo2() {
    }

    protected ModuleAppListInfo2(Parcel in) {
        super(in);
        type = in.readInt();
        subTitle = in.readString();
        jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
        gameJumpInfo=in.readParcelable(JumpInfo.class.getClassLoader());
        moneyCount = in.readInt();
    }

    public static final Parcelable.Creator<ModuleAppListInfo2> CREATOR = new Parcelable.Creator<ModuleAppListInfo2>() {
        @Override
        public ModuleAppListInfo2 createFromParcel(Parcel source) {
            return new ModuleAppListInfo2(source);
        }

        @Override
        public ModuleAppListInfo2[] newArray(int size) {
            return new ModuleAppListInfo2[size];
        }
    };


    public JumpInfo getGameJumpInfo() {
        return gameJumpInfo;
    }

    public void setGameJumpInfo(JumpInfo gameJumpInfo) {
        this.gameJumpInfo = gameJumpInfo;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    public void setJumpData(JumpInfo jumpData) {
        this.jumpData = jumpData;
    }

    public int getMoneyCount() {
        return moneyCount;
    }

    public void setMoneyCount(int moneyCount) {
        this.moneyCount = moneyCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
