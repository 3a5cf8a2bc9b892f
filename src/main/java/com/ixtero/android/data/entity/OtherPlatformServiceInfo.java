/*
 * Holds eight display values, seven strings and one int, and passes them between components as a
 * Parcelable. The same fields serve the subclasses QQGroupServiceInfo, QQServiceInfo and
 * QyWechatServiceInfo, which add nothing of their own. Parcel order differs from declaration
 * order: the int comes first, then qrCodeUrl, nickname, extra, headPortrait, title, subtitle and
 * guideTip. writeToParcel, readFromParcel and the Parcel constructor all follow this order.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherPlatformServiceInfo implements Parcelable {
    private String nickname;
    private String headPortrait;
    private String qrCodeUrl;
    private String extra;
    private String title;
    private String subtitle;
    private String guideTip;
    /**
     * The only int field; it is written first in the parcel, before all the strings.
     */
    private int platformResId;

    public String getGuideTip() {
        return guideTip;
    }

    public void setGuideTip(String guideTip) {
        this.guideTip = guideTip;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getPlatformResId() {
        return platformResId;
    }

    public void setPlatformResId(int platformResId) {
        this.platformResId = platformResId;
    }

    /**
     * Refills an existing instance in place, reading in exactly the order writeToParcel writes. A
     * swapped pair of strings would still read without error but land in the wrong fields.
     */
    public void readFromParcel(Parcel in) {
        this.platformResId = in.readInt();
        this.qrCodeUrl = in.readString();
        this.nickname = in.readString();
        this.extra = in.readString();
        this.headPortrait = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.guideTip = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.platformResId);
        dest.writeString(this.qrCodeUrl);
        dest.writeString(this.nickname);
        dest.writeString(this.extra);
        dest.writeString(this.headPortrait);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.guideTip);
    }

    public OtherPlatformServiceInfo() {
    }

    protected OtherPlatformServiceInfo(Parcel in) {
        this.platformResId = in.readInt();
        this.qrCodeUrl = in.readString();
        this.nickname = in.readString();
        this.extra = in.readString();
        this.headPortrait = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.guideTip = in.readString();
    }

    /**
     * createFromParcel builds the base type in every case. The subclasses declare no CREATOR of
     * their own, so this one is used for them as well and they read back as
     * OtherPlatformServiceInfo.
     */
    public static final Parcelable.Creator<OtherPlatformServiceInfo> CREATOR = new Parcelable.Creator<OtherPlatformServiceInfo>() {
        public OtherPlatformServiceInfo createFromParcel(Parcel source) {
            return new OtherPlatformServiceInfo(source);
        }

        public OtherPlatformServiceInfo[] newArray(int size) {
            return new OtherPlatformServiceInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
