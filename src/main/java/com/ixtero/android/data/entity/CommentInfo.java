/*
 * Models one comment with its author, text, attached images, praise count and flags, and the
 * related app. Gson fills it from the JSON keys in the annotations, and it moves between
 * components as a Parcelable. The parcel layout follows writeToParcel, not the order the fields
 * are declared: the strings and ints come first, then UserInfo, the GameImageInfo list and
 * AppInfo. The Parcel constructor and readFromParcel both read in that same order, so all three
 * methods must change together.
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

public class CommentInfo implements Parcelable {
    @SerializedName("id")
    private String commentId;
    @SerializedName("userinfo")
    private UserInfo userInfo;
    @SerializedName("content")
    private String content;
    @SerializedName("imagelist")
    private List<GameImageInfo> imageList;
    /**
     * An integer flag taken as-is from isgreat; nothing here limits it to particular values.
     */
    @SerializedName("isgreat")
    private int isGreat;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("praisenum")
    private int praiseNum;
    @SerializedName("ispraise")
    private int isPraise;
    @SerializedName("app")
    private AppInfo appInfo;

    /**
     * Parses a JSON array of comments; the TypeToken subclass keeps the ArrayList<CommentInfo>
     * type, so the nested userinfo, imagelist and app objects are built as their own classes. Null
     * or empty input gives null.
     */
    public static List<CommentInfo> arrayCommentInfoFromData(String str) {
        Type listType = new TypeToken<ArrayList<CommentInfo>>() {}.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * Keys missing from the JSON leave their fields at Java defaults: null for objects and 0 for
     * ints.
     */
    public static CommentInfo objectFromData(String str) {

        return new Gson().fromJson(str, CommentInfo.class);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public String getCommentId() {
        return commentId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getContent() {
        return content;
    }

    public List<GameImageInfo> getImageList() {
        return imageList;
    }

    public int getIsGreat() {
        return isGreat;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageList(List<GameImageInfo> imageList) {
        this.imageList = imageList;
    }

    public void setIsGreat(int isGreat) {
        this.isGreat = isGreat;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public CommentInfo() {
    }

    protected CommentInfo(Parcel in) {
        commentId = in.readString();
        content = in.readString();
        isGreat = in.readInt();
        createTime = in.readString();
        praiseNum = in.readInt();
        isPraise = in.readInt();
        // The object fields are read after the six string and int values because writeToParcel
        // writes them last; a null userInfo or appInfo reads back as null.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        // GameImageInfo.CREATOR rebuilds each image, and a null list stays null.
        imageList = in.createTypedArrayList(GameImageInfo.CREATOR);
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentId);
        dest.writeString(content);
        dest.writeInt(isGreat);
        dest.writeString(createTime);
        dest.writeInt(praiseNum);
        dest.writeInt(isPraise);
        dest.writeParcelable(userInfo, flags);
        dest.writeTypedList(imageList);
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites every field of an existing instance in the same order as the Parcel constructor,
     * so the two must be kept in step.
     */
    public void readFromParcel(Parcel source) {
        commentId = source.readString();
        content = source.readString();
        isGreat = source.readInt();
        createTime = source.readString();
        praiseNum = source.readInt();
        isPraise = source.readInt();
        userInfo = source.readParcelable(UserInfo.class.getClassLoader());
        imageList = source.createTypedArrayList(GameImageInfo.CREATOR);
        appInfo = source.readParcelable(AppInfo.class.getClassLoader());
    }

    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel source) {
            return new CommentInfo(source);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };
}
