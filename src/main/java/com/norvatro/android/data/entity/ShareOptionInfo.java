/*
 * Plain holder for two ints and a name, filled only through its setters. It has no JSON mapping
 * and is not Parcelable, so the ints start at 0 and the name at null.
 */
package com.norvatro.android.data.entity;

public class ShareOptionInfo {

    private int shareIconId;
    private int shareId;
    private String shareName;

    public int getShareIconId() {
        return shareIconId;
    }

    public int getShareId() {
        return shareId;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareIconId(int shareIconId) {
        this.shareIconId = shareIconId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }
}
