/*
 * Holds one image record that Gson decodes from JSON and that is carried between Android
 * components as a Parcelable. The static helpers turn a JSON object or array into instances. Gson
 * fills the fields by reflection, using the serialized names where they are given and the field
 * names otherwise. writeToParcel, the Parcel constructor and readFromParcel all walk the same
 * nineteen fields in the same order, so the three must change together. Values absent from the
 * JSON stay null for strings and 0 for ints.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class ImageInfo implements Parcelable {

    /**
     * This field has no SerializedName, so its JSON key is the field name itself. The same holds
     * for description and the four source fields below.
     */
    private String type;

    /**
     * Gson reads this from any of "imgurl", "b" or "url", but writes it back only as "imgurl". If
     * one object carries more than one of these keys, the value processed last is kept.
     */
    @SerializedName(alternate = {"b", "url"}, value = "imgurl")
    private String bigImageUrl;

    @SerializedName("imgurlthumb")
    private String thumbImageUrl;

    @SerializedName("h")
    private int height;

    @SerializedName("w")
    private int width;

    private String description;

    @SerializedName("gifurl")
    private String gifUrl;

    @SerializedName("gifw")
    private int gifW;

    @SerializedName("gifh")
    private int gifH;

    @SerializedName("gifsize")
    private int gifSize;

    @SerializedName("media_source")
    private String mediaSource;

    /**
     * The media dimensions are kept as text, unlike height and width, which are ints.
     */
    @SerializedName("media_height")
    private String mediaHeight;

    @SerializedName("media_width")
    private String mediaWidth;

    /**
     * getMediaThumbLandscape reads this value. The next field, filled from "media_thumb_l", is
     * read by getMediaThumbPortrait.
     */
    @SerializedName("media_thumb_h")
    private String mediaThumbH;

    @SerializedName("media_thumb_l")
    private String mediaThumbL;

    private int sourceSize;

    private String source;

    private int sourceW;

    private int sourceH;

    public ImageInfo() {
    }

    /**
     * Decodes a JSON array into a list. The anonymous TypeToken subclass keeps the element type at
     * runtime, so Gson builds ImageInfo objects rather than generic maps. The raw cast only widens
     * the ArrayList that is returned. A null input gives null rather than an empty list.
     */
    public static List<ImageInfo> arrayAppInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<ImageInfo>>() {
        }.getType();

        return (List) new Gson().fromJson(str, listType);
    }

    /**
     * Decodes one JSON object. Malformed text makes Gson throw a JsonSyntaxException.
     */
    public static ImageInfo objectFromData(String str) {
        return new Gson().fromJson(str, ImageInfo.class);
    }

    /**
     * The value 0 means the flattened form holds no file descriptors, since every field is a
     * string or an int.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }


    public String getDescription() {
        return description;
    }


    public int getGifH() {
        return gifH;
    }


    public int getGifSize() {
        return gifSize;
    }


    public String getGifUrl() {
        return gifUrl;
    }


    public int getGifW() {
        return gifW;
    }


    public int getHeight() {
        return height;
    }


    public String getMediaHeight() {
        return mediaHeight;
    }


    public String getMediaSource() {
        return mediaSource;
    }


    public String getMediaThumbLandscape() {
        return mediaThumbH;
    }


    public String getMediaThumbPortrait() {
        return mediaThumbL;
    }


    public String getMediaWidth() {
        return mediaWidth;
    }


    public String getSource() {
        return source;
    }


    public int getSourceH() {
        return sourceH;
    }


    public int getSourceSize() {
        return sourceSize;
    }


    public int getSourceW() {
        return sourceW;
    }


    public String getThumbImageUrl() {
        return thumbImageUrl;
    }


    public String getType() {
        return type;
    }


    public int getWidth() {
        return width;
    }



    /**
     * Refills this existing instance from a Parcel with the same reads, in the same order, as the
     * Parcel constructor. The Parcel must have been written by writeToParcel and be positioned at
     * this object's data. A Parcel keeps no field names, so a read that is added, dropped or moved
     * shifts every later value, for example putting width into height.
     */
    public void readFromParcel(Parcel in) {
        type = in.readString();
        bigImageUrl = in.readString();
        thumbImageUrl = in.readString();
        height = in.readInt();
        width = in.readInt();
        description = in.readString();

        gifUrl = in.readString();
        gifW = in.readInt();
        gifH = in.readInt();
        gifSize = in.readInt();

        mediaSource = in.readString();
        mediaHeight = in.readString();
        mediaWidth = in.readString();
        mediaThumbH = in.readString();
        mediaThumbL = in.readString();
        sourceSize = in.readInt();
        source = in.readString();
        sourceW = in.readInt();
        sourceH = in.readInt();
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setGifH(int gifH) {
        this.gifH = gifH;
    }


    public void setGifSize(int gifSize) {
        this.gifSize = gifSize;
    }


    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }


    public void setGifW(int gifW) {
        this.gifW = gifW;
    }


    public void setHeight(int height) {
        this.height = height;
    }


    public void setMediaHeight(String mediaHeight) {
        this.mediaHeight = mediaHeight;
    }


    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }


    public void setMediaThumbH(String mediaThumbH) {
        this.mediaThumbH = mediaThumbH;
    }


    public void setMediaThumbL(String mediaThumbL) {
        this.mediaThumbL = mediaThumbL;
    }


    public void setMediaWidth(String mediaWidth) {
        this.mediaWidth = mediaWidth;
    }


    public void setSource(String source) {
        this.source = source;
    }


    public void setSourceH(int sourceH) {
        this.sourceH = sourceH;
    }


    public void setSourceSize(int sourceSize) {
        this.sourceSize = sourceSize;
    }


    public void setSourceW(int sourceW) {
        this.sourceW = sourceW;
    }


    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }


    public void setType(String type) {
        this.type = type;
    }


    public void setWidth(int width) {
        this.width = width;
    }


    /**
     * Lists all nineteen fields and quotes the strings, so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "ImageInfo{" +
                "type='" + type + '\'' +
                ", bigImageUrl='" + bigImageUrl + '\'' +
                ", thumbImageUrl='" + thumbImageUrl + '\'' +
                ", height=" + height +
                ", width=" + width +
                ", description='" + description + '\'' +
                ", gifUrl='" + gifUrl + '\'' +
                ", gifW=" + gifW +
                ", gifH=" + gifH +
                ", gifSize=" + gifSize +
                ", mediaSource='" + mediaSource + '\'' +
                ", mediaHeight='" + mediaHeight + '\'' +
                ", mediaWidth='" + mediaWidth + '\'' +
                ", mediaThumbH='" + mediaThumbH + '\'' +
                ", mediaThumbL='" + mediaThumbL + '\'' +
                ", sourceSize=" + sourceSize +
                ", source='" + source + '\'' +
                ", sourceW=" + sourceW +
                ", sourceH=" + sourceH +
                '}';
    }

    /**
     * CREATOR uses this to rebuild an object, read for read with writeToParcel. It reads six
     * values, then the four gif values, then five media strings, then the four source values, with
     * ints and strings at matching positions.
     */
    protected ImageInfo(Parcel in) {
        type = in.readString();
        bigImageUrl = in.readString();
        thumbImageUrl = in.readString();
        height = in.readInt();
        width = in.readInt();
        description = in.readString();

        gifUrl = in.readString();
        gifW = in.readInt();
        gifH = in.readInt();
        gifSize = in.readInt();

        mediaSource = in.readString();
        mediaHeight = in.readString();
        mediaWidth = in.readString();
        mediaThumbH = in.readString();
        mediaThumbL = in.readString();
        sourceSize = in.readInt();
        source = in.readString();
        sourceW = in.readInt();
        sourceH = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR when it rebuilds an ImageInfo from a
     * Parcel, so it must stay public static under that name.
     */
    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    /**
     * Writes the fields in the order the Parcel constructor and readFromParcel read them.
     * writeString accepts null and readString gives null back, so unset strings survive the round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.bigImageUrl);
        dest.writeString(this.thumbImageUrl);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeString(this.description);

        dest.writeString(this.gifUrl);
        dest.writeInt(this.gifW);
        dest.writeInt(this.gifH);
        dest.writeInt(this.gifSize);

        dest.writeString(this.mediaSource);
        dest.writeString(this.mediaHeight);
        dest.writeString(this.mediaWidth);
        dest.writeString(this.mediaThumbH);
        dest.writeString(this.mediaThumbL);

        // sourceSize is an int written before the source string. Both readers expect this same
        // int, string, int, int sequence.
        dest.writeInt(this.sourceSize);
        dest.writeString(this.source);
        dest.writeInt(this.sourceW);
        dest.writeInt(this.sourceH);
    }
}
