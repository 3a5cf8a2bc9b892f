/*
 * Holds a rating summary: an ascore value plus a rate for each star level from one to five, all
 * floats decoded by Gson from keys such as "onestar". The static helpers parse a JSON array or a
 * single object, and the Parcelable methods copy the six floats in a fixed order. No ranges are
 * checked, so the values are kept exactly as the JSON supplied them.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ScoreInfo implements Parcelable {
    /**
     * A missing "ascore" key leaves this at 0.
     */
    @SerializedName("ascore")
    private float ascore;

    @SerializedName("onestar")
    private float oneStarRate;

    @SerializedName("twostar")
    private float twoStarRate;

    @SerializedName("threestar")
    private float threeStarRate;

    @SerializedName("fourstar")
    private float fourStarRate;

    @SerializedName("fivestar")
    private float fiveStarRate;

    /**
     * Returns null for null or empty input; the TypeToken lets Gson create ScoreInfo elements
     * instead of maps.
     */
    public static List<ScoreInfo> arrayScoreInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<ScoreInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Single-object parse, with the same null result for null or empty input.
     */
    public static ScoreInfo objectFromData(String str) {

        return new Gson().fromJson(str, ScoreInfo.class);
    }

    public ScoreInfo() {
    }

    public float getAscore() {
        return ascore;
    }

    public float getFiveStarRate() {
        return fiveStarRate;
    }

    public float getFourStarRate() {
        return fourStarRate;
    }

    public float getOneStarRate() {
        return oneStarRate;
    }

    public float getThreeStarRate() {
        return threeStarRate;
    }

    public float getTwoStarRate() {
        return twoStarRate;
    }


    public void setAscore(float ascore) {
        this.ascore = ascore;
    }

    public void setFiveStarRate(float fiveStarRate) {
        this.fiveStarRate = fiveStarRate;
    }

    public void setFourStarRate(float fourStarRate) {
        this.fourStarRate = fourStarRate;
    }

    public void setOneStarRate(float oneStarRate) {
        this.oneStarRate = oneStarRate;
    }

    public void setThreeStarRate(float threeStarRate) {
        this.threeStarRate = threeStarRate;
    }

    public void setTwoStarRate(float twoStarRate) {
        this.twoStarRate = twoStarRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ascore goes first, then the rates from one star to five. The Parcel constructor reads
        // the same six floats in the same order, and swapping two lines would silently exchange
        // their values.
        dest.writeFloat(this.ascore);
        dest.writeFloat(this.oneStarRate);
        dest.writeFloat(this.twoStarRate);
        dest.writeFloat(this.threeStarRate);
        dest.writeFloat(this.fourStarRate);
        dest.writeFloat(this.fiveStarRate);
    }

    protected ScoreInfo(Parcel in) {
        this.ascore = in.readFloat();
        this.oneStarRate = in.readFloat();
        this.twoStarRate = in.readFloat();
        this.threeStarRate = in.readFloat();
        this.fourStarRate = in.readFloat();
        this.fiveStarRate = in.readFloat();
    }

    /**
     * The framework needs this static factory to rebuild ScoreInfo objects from a Parcel.
     */
    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>() {
        @Override
        public ScoreInfo createFromParcel(Parcel source) {
            return new ScoreInfo(source);
        }

        @Override
        public ScoreInfo[] newArray(int size) {
            return new ScoreInfo[size];
        }
    };
}
