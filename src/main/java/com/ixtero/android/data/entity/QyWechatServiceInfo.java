/*
 * An empty subclass; its data and Parcelable behavior all come from OtherPlatformServiceInfo.
 */
package com.ixtero.android.data.entity;

public class QyWechatServiceInfo extends OtherPlatformServiceInfo {

}
