/*
 * Holds a name, an idcard string and an int state, and passes them between components as a
 * Parcelable.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryIdentityInfo implements Parcelable {
    private String name;
    private String idcard;
    /**
     * If Gson fills this class, the JSON keys are the field names themselves, since no field
     * carries a SerializedName annotation.
     */
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public QueryIdentityInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the three fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name, idcard, state; the protected constructor used by CREATOR reads in
        // the same order and must change with it.
        dest.writeString(this.name);
        dest.writeString(this.idcard);
        dest.writeInt(this.state);
    }

    protected QueryIdentityInfo(Parcel in) {
        this.name = in.readString();
        this.idcard = in.readString();
        this.state = in.readInt();
    }

    public static final Parcelable.Creator<QueryIdentityInfo> CREATOR = new Parcelable.Creator<QueryIdentityInfo>() {
        @Override
        public QueryIdentityInfo createFromParcel(Parcel source) {
            return new QueryIdentityInfo(source);
        }

        @Override
        public QueryIdentityInfo[] newArray(int size) {
            return new QueryIdentityInfo[size];
        }
    };
}
