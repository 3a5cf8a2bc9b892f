/*
 * Holds two rule texts for the rebate feature, the apply rules and the history-ranking rules. e_2
 * fills them under c_2 keys, and the object is passed between components as a Parcelable. The
 * Parcel layout is just the two strings, apply first and then history.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import t3.e_2;

import u3.c_2;

public class RebateIntroInfo implements Parcelable {
    //申请规则
    @c_2("apply")
    private String apply;
    //历史返利排名规则
    @c_2("history")
    private String history;

    public RebateIntroInfo() {
    }


    public String getApply() {
        return apply;
    }

    public String getHistory() {
        return history;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public void setHistory(String history) {
        this.history = history;
    }


    /**
     * The TypeToken subclass passes ArrayList<RebateIntroInfo> to e_2.j. The raw List cast returns
     * the result under the generic type.
     */
    public static List<RebateIntroInfo> arrayRebateIntroInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<RebateIntroInfo>>() {
        }.getType();

        return (List) new e_2().j(str, listType);
    }

    /**
     * Single-object variant that passes the class to e_2.i.
     */
    public static RebateIntroInfo objectFromData(String str) {

        return new e_2().i(str, RebateIntroInfo.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apply);
        dest.writeString(this.history);
    }

    /**
     * Reads apply before history, mirroring writeToParcel. Because both fields are strings,
     * swapping the order on one side would not fail; it would silently swap the two texts.
     */
    protected RebateIntroInfo(Parcel in) {
        this.apply = in.readString();
        this.history = in.readString();
    }

    /**
     * Rebuilds instances through the protected constructor; newArray returns an array of nulls.
     */
    public static final Creator<RebateIntroInfo> CREATOR = new Creator<RebateIntroInfo>() {
        @Override
        public RebateIntroInfo createFromParcel(Parcel source) {
            return new RebateIntroInfo(source);
        }

        @Override
        public RebateIntroInfo[] newArray(int size) {
            return new RebateIntroInfo[size];
        }
    };
}
