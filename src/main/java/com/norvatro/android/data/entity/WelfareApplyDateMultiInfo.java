/*
 * Holds a title and a start time string, annotated with the keys title and start_time, and passes
 * them between components through a Parcel.
 */
package com.norvatro.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.JsonFieldName;

/**
 * 申请福利时，日期多个类型的
 */
public class WelfareApplyDateMultiInfo implements Parcelable {
    // 表格名
    @JsonFieldName("title")
    private String title;
    // 申请周期开始时间
    @JsonFieldName("start_time")
    private String startTime;

    /////////////////////////////构造方法//////////////////////////////////////////

    public WelfareApplyDateMultiInfo() {
    }

    /**
     * The parcel carries startTime first and title second, the reverse of the field declaration
     * order. This constructor and writeToParcel must keep the same order, or the two strings swap
     * without any error.
     */
    protected WelfareApplyDateMultiInfo(Parcel in) {
        this.startTime = in.readString();
        this.title = in.readString();
    }

    /////////////////////////////方法///////////////////////////////////////////////


    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.title);
    }

    public static final Parcelable.Creator<WelfareApplyDateMultiInfo> CREATOR = new Parcelable.Creator<WelfareApplyDateMultiInfo>() {
        @Override
        public WelfareApplyDateMultiInfo createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so its read order applies.
            return new WelfareApplyDateMultiInfo(source);
        }

        @Override
        public WelfareApplyDateMultiInfo[] newArray(int size) {
            return new WelfareApplyDateMultiInfo[size];
        }
    };

    /////////////////////////////getter、setter///////////////////////////////////

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
