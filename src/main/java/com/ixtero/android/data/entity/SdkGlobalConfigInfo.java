/*
 * Gson fills this from the config JSON, including the nested BrandInfo, ServiceInfo and UMInfo
 * objects. Nothing has a setter, so a new config means a new instance.
 */
package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Global config of cmd 802 fetched from the SDK URL; kept apart for the logged-in and the logged-out state.
 */
public class SdkGlobalConfigInfo {

    @SerializedName("auto_download_appid")
    private int autoDownloadAppId;
    @SerializedName("brandinfo")
    private BrandInfo brandInfo;
    /**
     * This flag is a string while the other flags are ints, so callers compare it as text; an int
     * field whose key is absent reads as 0.
     */
    @SerializedName("is_account_register")
    private String isAccountRegister;
    @SerializedName("is_login_by_netease_priority")
    private int isLoginByNetEasePriority;
    @SerializedName("login_check_hide")
    private int loginCheckHide;
    @SerializedName("serviceinfo")
    private ServiceInfo serviceInfo;
    @SerializedName("signurl")
    private String signInUrl;
    @SerializedName("uminfo")
    private UMInfo umInfo;

    public int getAutoDownloadAppId() {
        return autoDownloadAppId;
    }

    public BrandInfo getBrandInfo() {
        return brandInfo;
    }

    public String getIsAccountRegister() {
        return isAccountRegister;
    }

    public int getIsLoginByNetEasePriority() {
        return isLoginByNetEasePriority;
    }

    public int getLoginCheckHide() {
        return loginCheckHide;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public String getSignInUrl() {
        return signInUrl;
    }

    public UMInfo getUmInfo() {
        return umInfo;
    }
}
