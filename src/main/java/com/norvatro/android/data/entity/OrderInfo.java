/*
 * Holds an order for a payment: an order id, a channel order id, a pay type and a pay data value,
 * with their keys given through c_2 annotations. Unlike the other classes shown, it is not
 * Parcelable.
 */
package com.norvatro.android.data.entity;

import t3.j_2;

import u3.c_2;

public class OrderInfo {

    @c_2("orderid")
    private String orderId;
    @c_2("channelorderid")
    private String channelOrderId;
    @c_2("paytype")
    private int payType;

    @c_2("paydata")
    private j_2 payData;

    public OrderInfo() {
    }

    public String getOrderId() {
        return orderId;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Returns null when no pay data was set. Otherwise it returns payData.toString() when g() is
     * true and payData.d() when it is false.
     */
    public String getPayData() {
        if (payData == null) {
            return null;
        }
        return payData.g() ? payData.toString() : payData.d();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }


    public void setPayType(int payType) {
        this.payType = payType;
    }


    public void setPayData(j_2 payData) {
        this.payData = payData;
    }
}
