package com.ixtero.android.data.entity;

/**
 * 微信客服信息
 */
public class WechatServiceInfo extends OtherPlatformServiceInfo {
}
