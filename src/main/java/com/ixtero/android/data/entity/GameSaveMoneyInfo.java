package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 省钱 entry of a game detail (GameDetailInfo.savemoney), handed whole to SaveMoneyDialog.setData.
 * The dialog is not in the tree yet: the members it reads join here with it.
 */
public class GameSaveMoneyInfo implements Parcelable {


    public GameSaveMoneyInfo() {
    }

    protected GameSaveMoneyInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameSaveMoneyInfo> CREATOR = new Creator<GameSaveMoneyInfo>() {
        @Override
        public GameSaveMoneyInfo createFromParcel(Parcel in) {
            return new GameSaveMoneyInfo(in);
        }

        @Override
        public GameSaveMoneyInfo[] newArray(int size) {
            return new GameSaveMoneyInfo[size];
        }
    };
}
