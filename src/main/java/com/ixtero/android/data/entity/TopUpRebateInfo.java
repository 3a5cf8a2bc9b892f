package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 充值返利: a top-up rebate of a game (cmd 10113), shown as name and content.
 */
public class TopUpRebateInfo {

    @SerializedName("name")
    private String name;
    @SerializedName("content")
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
