/*
 * Carries a tip string and an integer state between components as a Parcelable. The parcel holds
 * the tip followed by the state, and the Parcel constructor reads them back in that order.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectIdentityInfo implements Parcelable {

    private String tip;

    /**
     * Starts at 0 for an instance built with the no-argument constructor; the values it may take
     * are not defined in this class.
     */
    private int state;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public CollectIdentityInfo() {
    }

    protected CollectIdentityInfo(Parcel in) {
        this.tip = in.readString();
        this.state = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tip);
        dest.writeInt(state);
    }

    public static final Creator<CollectIdentityInfo> CREATOR = new Creator<CollectIdentityInfo>() {
        @Override
        public CollectIdentityInfo createFromParcel(Parcel source) {
            return new CollectIdentityInfo(source);
        }

        @Override
        public CollectIdentityInfo[] newArray(int size) {
            return new CollectIdentityInfo[size];
        }
    };
}
