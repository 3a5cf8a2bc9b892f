package com.ixtero.android.data.entity;

/**
 * 投诉电话 row of the service centre. Adds no fields. Its data and parcel layout come entirely from
 * OtherPlatformServiceInfo.
 */
public class ComplaintPhoneServiceInfo extends OtherPlatformServiceInfo {

}
