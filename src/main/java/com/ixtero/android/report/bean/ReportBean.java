/*
 * Plain holder for a secret key, a set of per-channel app identifiers and an action-set ID, all
 * strings that start out null. It has no logic beyond getters and setters. It also has no
 * @SerializedName annotations, so any Gson mapping would use the field names exactly as written.
 */
package com.ixtero.android.report.bean;

public class ReportBean {
    private String appSecretKey;
    /**
     * Deprecated together with its getter and setter; the other fields are unaffected.
     */
    @Deprecated
    private String aiQiYiAppId;

    /**
     * Most channels use a pair of fields (id plus key, or id plus name). Nothing checks that both
     * halves of a pair are set, so a caller can supply one without the other.
     */
    private String baiduAppId;
    private String baiduAppKey;

    private String kuAiShouAppId;
    private String kuAiShouAppName;

    private String ucGiSMAppId;
    private String ucGiSMAppName;

    private String byteDanceAppId;
    private String byteDanceAppName;

    /**
     * Stands alone, with no matching name field.
     */
    private String userActionSetID;

    /**
     * Each getter returns null for any field that has not been set yet.
     */
    public String getAppSecretKey() {
        return appSecretKey;
    }

    @Deprecated
    public String getAiQiYiAppId() {
        return aiQiYiAppId;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    public String getBaiduAppKey() {
        return baiduAppKey;
    }

    public String getKuAiShouAppId() {
        return kuAiShouAppId;
    }

    public String getKuAiShouAppName() {
        return kuAiShouAppName;
    }

    public String getUcGiSMAppId() {
        return ucGiSMAppId;
    }

    public String getUcGiSMAppName() {
        return ucGiSMAppName;
    }

    public String getByteDanceAppId() {
        return byteDanceAppId;
    }

    public String getByteDanceAppName() {
        return byteDanceAppName;
    }

    public String getUserActionSetID() {
        return userActionSetID;
    }

    public void setAppSecretKey(String appSecretKey) {
        this.appSecretKey = appSecretKey;
    }

    @Deprecated
    public void setAiQiYiAppId(String aiQiYiAppId) {
        this.aiQiYiAppId = aiQiYiAppId;
    }

    public void setBaiduAppId(String baiduAppId) {
        this.baiduAppId = baiduAppId;
    }

    public void setBaiduAppKey(String baiduAppKey) {
        this.baiduAppKey = baiduAppKey;
    }

    public void setKuAiShouAppId(String kuAiShouAppId) {
        this.kuAiShouAppId = kuAiShouAppId;
    }

    public void setKuAiShouAppName(String kuAiShouAppName) {
        this.kuAiShouAppName = kuAiShouAppName;
    }

    public void setUcGiSMAppId(String ucGiSMAppId) {
        this.ucGiSMAppId = ucGiSMAppId;
    }

    public void setUcGiSMAppName(String ucGiSMAppName) {
        this.ucGiSMAppName = ucGiSMAppName;
    }

    public void setByteDanceAppId(String byteDanceAppId) {
        this.byteDanceAppId = byteDanceAppId;
    }

    public void setByteDanceAppName(String byteDanceAppName) {
        this.byteDanceAppName = byteDanceAppName;
    }

    public void setUserActionSetID(String userActionSetID) {
        this.userActionSetID = userActionSetID;
    }
}
