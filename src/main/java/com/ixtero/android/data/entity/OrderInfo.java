/*
 * Holds an order that Gson reads from the keys "channelorderid", "paytype", "orderid" and
 * "paydata", where the pay data may arrive as either a JSON object or a plain value.
 */
package com.ixtero.android.data.entity;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {

    @SerializedName(value = "channelorderid")
    private String channelOrderId;
    @SerializedName(value = "paytype")
    private int payType;
    @SerializedName(value = "orderid")
    private String orderId;
    /**
     * Kept as a raw JsonElement so Gson accepts both shapes; getPayData turns it into a string
     * when asked.
     */
    @SerializedName(value = "paydata")
    private JsonElement payData;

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

    public void setPayData(JsonElement payData) {
        this.payData = payData;
    }

    // Structured pay data is returned in its serialized form, anything else as its plain value
    public String getPayData() {
        if (payData != null) {
            if (payData.isJsonObject()) {
                // For example, an object {"a":1} comes back as the compact text {"a":1}, while a
                // string primitive comes back without its quotes.
                return payData.toString();
            } else {
                return payData.getAsString();
            }
        }
        return null;
    }

}
