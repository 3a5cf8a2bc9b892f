/*
 * Holds one alt account entry that Gson fills from the keys altid, nickname, money and role, and
 * carries it between Android components as a Parcel. Three methods share one field order: the
 * Parcel constructor, readFromParcel and writeToParcel all handle altId, nickname, money and then
 * the RoleInfo list. A new field must go in at the same position in all three, or every later
 * value is read into the wrong field.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏转接 小号信息
 */
public class TransferGameAltInfo implements Parcelable {

    @SerializedName("altid")
    private String altId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("money")
    private String money;
    @SerializedName("role")
    private List<RoleInfo> roleList;

    public TransferGameAltInfo() {
    }

    /**
     * Refills an existing instance in place from a Parcel, in the order writeToParcel writes. It
     * repeats the Parcel constructor's reads, so the two must change together.
     */
    public void readFromParcel(Parcel source) {
        altId = source.readString();
        nickname = source.readString();
        money = source.readString();
        // writeTypedList records a null list as length -1, and createTypedArrayList turns that
        // back into null. An empty list comes back as an empty ArrayList.
        roleList = source.createTypedArrayList(RoleInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeString(altId);
        dest.writeString(nickname);
        dest.writeString(money);
        dest.writeTypedList(roleList);
    }

    /**
     * CREATOR uses this constructor to build new instances from a Parcel.
     */
    protected TransferGameAltInfo(Parcel in) {
        this.altId = in.readString();
        this.nickname = in.readString();
        this.money = in.readString();
        this.roleList = in.createTypedArrayList(RoleInfo.CREATOR);
    }

    public static final Parcelable.Creator<TransferGameAltInfo> CREATOR = new Parcelable.Creator<TransferGameAltInfo>() {
        @Override
        public TransferGameAltInfo createFromParcel( Parcel source) {
            return new TransferGameAltInfo(source);
        }

        @Override
        public TransferGameAltInfo[] newArray(int size) {
            return new TransferGameAltInfo[size];
        }
    };

    public String getAltId() {
        return altId;
    }

    public String getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public List<RoleInfo> getRoleList() {
        return roleList;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoleList(List<RoleInfo> roleList) {
        this.roleList = roleList;
    }
}
