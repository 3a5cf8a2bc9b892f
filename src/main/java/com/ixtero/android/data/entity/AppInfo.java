/*
 * Holds one game as Gson reads it from JSON keys and passes it between screens as a Parcelable.
 * The download code takes the id, name, icon, package, hash, URL, size and version from it to
 * build a task, and DownloadProgressFormatter.toAppInfo builds one back from a task. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so a field added to one
 * must go at the same place in the other. The download choice downloadSpeed is never parcelled.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏信息: one game as the lists, the detail page and the download code see it.
 * Parcelled whole, because GameDetailInfo, GoodsInfo and the comment entities carry it.
 */
public class AppInfo implements Parcelable {

    /**
     * Compared, together with package name and file hash, when GameDownloadHelper picks out its
     * game's task.
     */
    @SerializedName("appid")
    private String appId;
    @SerializedName("appname")
    private String appName;
    @SerializedName("icon")
    private String icon;
    /**
     * isTracked looks up downloaded tasks by this package name, and GameDownloadHelper matches on
     * it too.
     */
    @SerializedName("packagename")
    private String packageName;
    /**
     * Keys the download task and names its file as apkDir + hash + ".apk", unless the speed-up
     * package is picked.
     */
    @SerializedName("filehash")
    private String fileHash;
    /** 1: the game also has a speed-up package (fileHashSpeed); the download buttons read it. */
    @SerializedName("hasspeed")
    private int hasSpeed;
    /**
     * Takes the place of fileHash as task key and file name when downloadSpeed is true.
     */
    @SerializedName("filehashspeed")
    private String fileHashSpeed;
    /** The variant the download button picked (true: the speed-up package); set on the click, not sent. */
    private transient boolean downloadSpeed;
    /**
     * The task's URL; a paused task asks it again with a Range header to continue.
     */
    @SerializedName("downloadurl")
    private String downloadUrl;
    /**
     * Byte count a new task takes as its total until a response states its own length, which then
     * replaces it.
     */
    @SerializedName("size")
    private long size;
    /**
     * The task keeps it as text via String.valueOf, and toAppInfo parses it back with
     * Integer.parseInt.
     */
    @SerializedName("versioncode")
    private int versionCode;
    @SerializedName("versionname")
    private String versionName;
    @SerializedName("state")
    private int state;
    @SerializedName("warmupstate")
    private int warmUpState;
    @SerializedName("opentime")
    private long openTimeStamp;
    @SerializedName("classname")
    private String className;
    @SerializedName("secondclassname")
    private String secondClassName;
    @SerializedName("secondtypeid")
    private int secondTypeId;
    @SerializedName("taglist")
    private List<TagInfo> tagList;
    @SerializedName("viplist")
    private List<VipInfo> vipList;
    @SerializedName("summary")
    private String summary;
    @SerializedName("gameintroduction")
    private String gameIntroduction;
    @SerializedName("h5url")
    private String h5Url;
    @SerializedName("isdynamic")
    private int isDynamic;
    @SerializedName("dynamicnum")
    private int dynamicnum;
    @SerializedName("dynamicdesc")
    private String dynamicDesc;
    @SerializedName("newserver")
    private ServerInfo newServer;
    @SerializedName("discount")
    private String discount;
    @SerializedName("discountdesc")
    private String discountDesc;
    @SerializedName("discountshow")
    private int discountShow;
    @SerializedName("canunlockdiscount")
    private int canUnlockDiscount;
    @SerializedName("isfreegame")
    private int isFreeGame;
    /**
     * Kept as text, not a number, so it is compared as a string.
     */
    @SerializedName("ismonthlycard")
    private String isMonthlyCard;
    @SerializedName("monthactobj")
    private JumpInfo monthActObj;
    @SerializedName("lastlogintime")
    private String lastLoginTime;
    /**
     * The game's video and its cover, which the home module list plays in place of the banner.
     */
    @SerializedName("videourl")
    private String videoUrl;
    @SerializedName("videothumbnail")
    private String videoThumbnail;

    /**
     * Gson and toAppInfo create instances through this constructor; fields they don't set stay
     * null or 0.
     */
    public AppInfo() {
    }

    /**
     * downloadSpeed is not read here, so a copy rebuilt from a parcel always starts with the plain
     * package picked.
     */
    protected AppInfo(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        icon = in.readString();
        packageName = in.readString();
        fileHash = in.readString();
        hasSpeed = in.readInt();
        fileHashSpeed = in.readString();
        downloadUrl = in.readString();
        size = in.readLong();
        versionCode = in.readInt();
        versionName = in.readString();
        state = in.readInt();
        warmUpState = in.readInt();
        openTimeStamp = in.readLong();
        className = in.readString();
        secondClassName = in.readString();
        secondTypeId = in.readInt();
        // writeTypedList writes a null list as -1 and createTypedArrayList reads that back as
        // null, so null survives the trip.
        tagList = in.createTypedArrayList(TagInfo.CREATOR);
        vipList = in.createTypedArrayList(VipInfo.CREATOR);
        summary = in.readString();
        gameIntroduction = in.readString();
        h5Url = in.readString();
        isDynamic = in.readInt();
        dynamicnum = in.readInt();
        dynamicDesc = in.readString();
        // Nested Parcelables are rebuilt with their own type's class loader.
        newServer = in.readParcelable(ServerInfo.class.getClassLoader());
        discount = in.readString();
        discountDesc = in.readString();
        discountShow = in.readInt();
        canUnlockDiscount = in.readInt();
        isFreeGame = in.readInt();
        isMonthlyCard = in.readString();
        monthActObj = in.readParcelable(JumpInfo.class.getClassLoader());
        lastLoginTime = in.readString();
        videoUrl = in.readString();
        videoThumbnail = in.readString();
    }

    /**
     * Writes every Gson field except downloadSpeed, in the order the parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(icon);
        dest.writeString(packageName);
        dest.writeString(fileHash);
        dest.writeInt(hasSpeed);
        dest.writeString(fileHashSpeed);
        dest.writeString(downloadUrl);
        dest.writeLong(size);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeInt(state);
        dest.writeInt(warmUpState);
        dest.writeLong(openTimeStamp);
        dest.writeString(className);
        dest.writeString(secondClassName);
        dest.writeInt(secondTypeId);
        dest.writeTypedList(tagList);
        dest.writeTypedList(vipList);
        dest.writeString(summary);
        dest.writeString(gameIntroduction);
        dest.writeString(h5Url);
        dest.writeInt(isDynamic);
        dest.writeInt(dynamicnum);
        dest.writeString(dynamicDesc);
        dest.writeParcelable(newServer, flags);
        dest.writeString(discount);
        dest.writeString(discountDesc);
        dest.writeInt(discountShow);
        dest.writeInt(canUnlockDiscount);
        dest.writeInt(isFreeGame);
        dest.writeString(isMonthlyCard);
        dest.writeParcelable(monthActObj, flags);
        dest.writeString(lastLoginTime);
        dest.writeString(videoUrl);
        dest.writeString(videoThumbnail);
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds AppInfo from a parcel through this field, which it finds by the name
     * CREATOR.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new AppInfo[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    /**
     * toAppInfo fills a fresh instance through these setters from a download task's fields.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public int getHasSpeed() {
        return hasSpeed;
    }

    public String getFileHashSpeed() {
        return fileHashSpeed;
    }

    /**
     * DownloadTaskManager.getFileHash reads this to choose between fileHashSpeed and fileHash.
     */
    public boolean isDownloadSpeed() {
        return downloadSpeed;
    }

    /**
     * Flipping it between start calls makes start look up, and create, a different task and file
     * for the same game.
     */
    public void setDownloadSpeed(boolean downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getSize() {
        return size;
    }

    /**
     * toAppInfo passes the task's current total, which may be the length a response reported
     * rather than the listed size.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getState() {
        return state;
    }

    /**
     * This is the game's own JSON field, not one of DownloadTaskManager's STATE values.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getWarmUpState() {
        return warmUpState;
    }

    public void setWarmUpState(int warmUpState) {
        this.warmUpState = warmUpState;
    }

    public long getOpenTimeStamp() {
        return openTimeStamp;
    }

    public String getClassName() {
        return className;
    }

    public String getSecondClassName() {
        return secondClassName;
    }

    public int getSecondTypeId() {
        return secondTypeId;
    }

    public List<TagInfo> getTagList() {
        return tagList;
    }

    public List<VipInfo> getVipList() {
        return vipList;
    }

    public String getSummary() {
        return summary;
    }

    public String getGameIntroduction() {
        return gameIntroduction;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public int getIsDynamic() {
        return isDynamic;
    }

    public int getDynamicnum() {
        return dynamicnum;
    }

    public String getDynamicDesc() {
        return dynamicDesc;
    }

    public ServerInfo getNewServer() {
        return newServer;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public int getDiscountShow() {
        return discountShow;
    }

    public int getCanUnlockDiscount() {
        return canUnlockDiscount;
    }

    public int getIsFreeGame() {
        return isFreeGame;
    }

    public String getIsMonthlyCard() {
        return isMonthlyCard;
    }

    public JumpInfo getMonthActObj() {
        return monthActObj;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }
}
