/*
 * Adds no fields or behavior; all data and parceling come from OtherPlatformServiceInfo.
 */
package com.ixtero.android.data.entity;

public class QQGroupServiceInfo extends OtherPlatformServiceInfo {

}
