/*
 * Carries a name, an ID card value and an int state between components as a Parcelable. The Parcel
 * layout is two strings followed by one int; writeToParcel writes it and the protected constructor
 * reads it back in the same order. There is no readFromParcel.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryIdentityInfo implements Parcelable {

    private String name;
    private String idcard;
    /**
     * No value of state is checked or mapped here; the int is only stored and transported.
     */
    private int state;

    public QueryIdentityInfo() {
    }


    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getState() {
        return state;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setState(int state) {
        this.state = state;
    }

    protected QueryIdentityInfo(Parcel in) {
        this.name = in.readString();
        this.idcard = in.readString();
        this.state = in.readInt();
    }

    /**
     * Rebuilds instances through the protected constructor; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<QueryIdentityInfo> CREATOR = new Creator<QueryIdentityInfo>() {
        @Override
        public QueryIdentityInfo createFromParcel(Parcel source) {
            return new QueryIdentityInfo(source);
        }

        @Override
        public QueryIdentityInfo[] newArray(int size) {
            return new QueryIdentityInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.idcard);
        dest.writeInt(this.state);
    }
}
