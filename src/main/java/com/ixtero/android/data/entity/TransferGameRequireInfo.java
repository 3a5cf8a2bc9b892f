/*
 * Bundles what a transfer request needs: rule entries as ExclusiveActivityInfo, the games that can
 * be transferred out from zc_list, and a single target game from zr_list, each game being a
 * TransferGameAppInfo. The two lists are parceled as typed lists. The single target goes through
 * writeParcelable, which stores its class name before its contents, so it is read back with
 * readParcelable and a class loader that can find TransferGameAppInfo.
 */
package com.ixtero.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransferGameRequireInfo implements Parcelable {

    /**
     * Declared as ArrayList, which is the type createTypedArrayList returns, so the Parcel paths
     * can assign it directly.
     */
    @SerializedName("rule")
    private ArrayList<ExclusiveActivityInfo> activityList;
    @SerializedName("zc_list")
    private List<TransferGameAppInfo> rollOutList;
    @SerializedName("zr_list")
    private TransferGameAppInfo transferToInfo;

    public TransferGameRequireInfo() {
    }

    protected TransferGameRequireInfo(Parcel in) {
        activityList = in.createTypedArrayList(ExclusiveActivityInfo.CREATOR);
        rollOutList = in.createTypedArrayList(TransferGameAppInfo.CREATOR);
        // readParcelable uses the class name stored by writeParcelable and loads it through this
        // loader. A null target written on the other side comes back as null.
        transferToInfo = in.readParcelable(TransferGameAppInfo.class.getClassLoader());
    }

    public static final Creator<TransferGameRequireInfo> CREATOR = new Creator<TransferGameRequireInfo>() {
        @Override
        public TransferGameRequireInfo createFromParcel(Parcel in) {
            return new TransferGameRequireInfo(in);
        }

        @Override
        public TransferGameRequireInfo[] newArray(int size) {
            return new TransferGameRequireInfo[size];
        }
    };

    /**
     * Refills an existing instance and repeats the constructor's three reads, so keep both in the
     * order writeToParcel uses.
     */
    public void readFromParcel(Parcel source) {
        activityList = source.createTypedArrayList(ExclusiveActivityInfo.CREATOR);
        rollOutList = source.createTypedArrayList(TransferGameAppInfo.CREATOR);
        transferToInfo = source.readParcelable(TransferGameAppInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(activityList);
        dest.writeTypedList(rollOutList);
        // A null transferToInfo is written as a null marker that readParcelable reads back as
        // null.
        dest.writeParcelable(transferToInfo, flags);
    }

    public ArrayList<ExclusiveActivityInfo> getActivityList() {
        return activityList;
    }

    public List<TransferGameAppInfo> getRollOutList() {
        return rollOutList;
    }

    public TransferGameAppInfo getTransferToInfo() {
        return transferToInfo;
    }

    public void setActivityList(ArrayList<ExclusiveActivityInfo> activityList) {
        this.activityList = activityList;
    }

    public void setRollOutList(List<TransferGameAppInfo> rollOutList) {
        this.rollOutList = rollOutList;
    }

    public void setTransferToInfo(TransferGameAppInfo transferToInfo) {
        this.transferToInfo = transferToInfo;
    }
}
