package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Result of checking a welfare apply against the recharges (cmd 10602 with checkFanli=1).
 */
public class WelfareApplyMatchInfo {

    @SerializedName("match")
    private String match;

    public String getMatch() {
        return match;
    }
}
