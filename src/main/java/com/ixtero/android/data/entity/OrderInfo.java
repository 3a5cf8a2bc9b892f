package com.ixtero.android.data.entity;

import h4.ApplySellRoleBinding;

import i4.JsonKey;

/**
 * This class is not Parcelable; it is filled only through the JSON keys below.
 */
public class OrderInfo {

    @JsonKey(value = "channelorderid")
    private String channelOrderId;
    @JsonKey(value = "paytype")
    private int payType;
    @JsonKey(value = "orderid")
    private String orderId;
    /**
     * The setter stores the object itself, but getPayData hands back a String built from it.
     */
    @JsonKey(value = "paydata")
    private ApplySellRoleBinding payData;

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setPayData(ApplySellRoleBinding payData) {
        this.payData = payData;
    }

    // Structured pay data is returned in its serialized form, anything else as its plain value
    public String getPayData() {
        // If payData is missing, getPayData returns null rather than an empty string.
        if (payData != null) {
            if (payData.m()) {
                return payData.toString();
            } else {
                return payData.d();
            }
        }
        return null;
    }

}
