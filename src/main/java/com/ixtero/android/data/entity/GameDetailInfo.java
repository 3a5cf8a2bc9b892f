/*
 * Aggregates what a game detail screen shows: the game itself, related games, share data, activity
 * entries, photo and video items, money-saving entries, and counters for gifts, coupons,
 * activities, comments and goods with their display texts. Gson fills it from JSON. When the whole
 * tree is parcelled, nested lists reuse the element types' CREATOR objects. writeToParcel, the
 * protected constructor and readFromParcel each handle the sixteen fields in one fixed sequence,
 * so a new field must be added at the same position in all three.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GameDetailInfo implements Parcelable {
    /**
     * This field has no SerializedName, so Gson matches the JSON key app by the field name itself;
     * renaming the field changes the key it reads.
     */
    private AppInfo app;
    /**
     * relatelist is a list of AppInfo, the same type as app, so related games are parcelled and
     * rebuilt through AppInfo.CREATOR.
     */
    @SerializedName("relatelist")
    private List<AppInfo> relateList;
    @SerializedName("sharedata")
    private ShareInfo shareData;
    @SerializedName("activitylist")
    private List<GameDetailActivityInfo> activityList;
    /**
     * The gift, coupon and activity counts each come with a separate description string. The two
     * values are stored independently, and neither is derived from the other.
     */
    @SerializedName("giftnum")
    private int giftNum;
    @SerializedName("giftnumdesc")
    private String giftNumDesc;
    @SerializedName("couponnum")
    private int couponNum;
    @SerializedName("couponnumdesc")
    private String couponNumDesc;
    @SerializedName("activitynum")
    private int activityNum;
    @SerializedName("activitynumdesc")
    private String activityNumDesc;
    @SerializedName("commentnum")
    private int commentNum;
    @SerializedName("goodsnum")
    private int goodsNum;
    /**
     * Stored as the int sent in isfavorite, not converted to a boolean.
     */
    @SerializedName("isfavorite")
    private int isFavorite;
    @SerializedName("photolist")
    private List<GameImageInfo> photoList;
    @SerializedName("savemoney")
    private List<GameSaveMoneyInfo> saveMoneyList;
    @SerializedName("cantradetxt")
    private String canTradeTxt;


    /**
     * Used by Gson and by code that builds the object with setters. All lists start as null, not
     * empty.
     */
    public GameDetailInfo() {
    }


    /**
     * Reads in this sequence: four nested values; the gift, coupon and activity count and
     * description pairs; the comment, goods and favourite ints; the photo and saving lists; and
     * the trade text. This matches writeToParcel exactly. A nested object or list that was written
     * as null comes back as null.
     */
    protected GameDetailInfo(Parcel in) {
        app = in.readParcelable(AppInfo.class.getClassLoader());
        relateList = in.createTypedArrayList(AppInfo.CREATOR);
        shareData = in.readParcelable(ShareInfo.class.getClassLoader());
        activityList = in.createTypedArrayList(GameDetailActivityInfo.CREATOR);
        giftNum = in.readInt();
        giftNumDesc = in.readString();
        couponNum = in.readInt();
        couponNumDesc = in.readString();
        activityNum = in.readInt();
        activityNumDesc = in.readString();
        commentNum = in.readInt();
        goodsNum = in.readInt();
        isFavorite = in.readInt();
        photoList = in.createTypedArrayList(GameImageInfo.CREATOR);
        saveMoneyList = in.createTypedArrayList(GameSaveMoneyInfo.CREATOR);
        canTradeTxt = in.readString();
    }

    public static final Creator<GameDetailInfo> CREATOR = new Creator<GameDetailInfo>() {
        @Override
        public GameDetailInfo createFromParcel(Parcel in) {
            return new GameDetailInfo(in);
        }

        @Override
        public GameDetailInfo[] newArray(int size) {
            return new GameDetailInfo[size];
        }
    };

    public List<GameDetailActivityInfo> getActivityList() {
        return activityList;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public String getActivityNumDesc() {
        return activityNumDesc;
    }

    public AppInfo getApp() {
        return app;
    }

    public String getCanTradeTxt() {
        return canTradeTxt;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public String getCouponNumDesc() {
        return couponNumDesc;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getGiftNumDesc() {
        return giftNumDesc;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public List<GameImageInfo> getPhotoList() {
        return photoList;
    }

    public List<AppInfo> getRelateList() {
        return relateList;
    }

    public List<GameSaveMoneyInfo> getSaveMoneyList() {
        return saveMoneyList;
    }

    public ShareInfo getShareData() {
        return shareData;
    }

    /**
     * 反序列化
     */
    public void readFromParcel(Parcel in) {
        // Overwrites all sixteen fields of this instance using the constructor's read sequence.
        // Reading a Parcel written with a different field sequence would assign every later value
        // to the wrong field.
        this.app = in.readParcelable(AppInfo.class.getClassLoader());
        this.relateList = in.createTypedArrayList(AppInfo.CREATOR);
        this.shareData = in.readParcelable(ShareInfo.class.getClassLoader());
        this.activityList = in.createTypedArrayList(GameDetailActivityInfo.CREATOR);
        this.giftNum = in.readInt();
        this.giftNumDesc = in.readString();
        this.couponNum = in.readInt();
        this.couponNumDesc = in.readString();
        this.activityNum = in.readInt();
        this.activityNumDesc = in.readString();
        this.commentNum = in.readInt();
        this.goodsNum = in.readInt();
        this.isFavorite = in.readInt();
        this.photoList = in.createTypedArrayList(GameImageInfo.CREATOR);
        this.saveMoneyList = in.createTypedArrayList(GameSaveMoneyInfo.CREATOR);
        this.canTradeTxt = in.readString();
    }

    public void setActivityList(List<GameDetailActivityInfo> activityList) {
        this.activityList = activityList;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public void setActivityNumDesc(String activityNumDesc) {
        this.activityNumDesc = activityNumDesc;
    }

    public void setApp(AppInfo app) {
        this.app = app;
    }

    public void setCanTradeTxt(String canTradeTxt) {
        this.canTradeTxt = canTradeTxt;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public void setCouponNumDesc(String couponNumDesc) {
        this.couponNumDesc = couponNumDesc;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftNumDesc(String giftNumDesc) {
        this.giftNumDesc = giftNumDesc;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setPhotoList(List<GameImageInfo> photoList) {
        this.photoList = photoList;
    }

    public void setRelateList(List<AppInfo> relateList) {
        this.relateList = relateList;
    }

    public void setSaveMoneyList(List<GameSaveMoneyInfo> saveMoneyList) {
        this.saveMoneyList = saveMoneyList;
    }

    public void setShareData(ShareInfo shareData) {
        this.shareData = shareData;
    }

    /**
     * 返回当前对象的内容从描述。图纸的对象的特殊对象封送表示
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 执行序列化对象的将其写入外包装
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed only to the single nested Parcelables, app and shareData. writeTypedList
        // serializes each list element with that element's own writeToParcel and writes a marker
        // when the list is null.
        dest.writeParcelable(app, flags);
        dest.writeTypedList(relateList);
        dest.writeParcelable(shareData, flags);
        dest.writeTypedList(activityList);
        dest.writeInt(giftNum);
        dest.writeString(giftNumDesc);
        dest.writeInt(couponNum);
        dest.writeString(couponNumDesc);
        dest.writeInt(activityNum);
        dest.writeString(activityNumDesc);
        dest.writeInt(commentNum);
        dest.writeInt(goodsNum);
        dest.writeInt(isFavorite);
        dest.writeTypedList(photoList);
        dest.writeTypedList(saveMoneyList);
        dest.writeString(canTradeTxt);
    }
}
