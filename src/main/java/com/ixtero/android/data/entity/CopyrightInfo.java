/*
 * Read-only holder that Gson fills from the record and sequence keys; a missing key leaves its
 * getter returning null.
 */
package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 版权信息 of the about screen (cmd 10038).
 */
public class CopyrightInfo {

    @SerializedName("record")
    private String record;
    @SerializedName("sequence")
    private String sequence;

    public String getRecord() {
        return record;
    }

    public String getSequence() {
        return sequence;
    }
}
