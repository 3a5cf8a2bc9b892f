/*
 * List-row form of a welfare entry: four strings that Gson fills from the JSON keys, with the
 * start and end times kept as unparsed text; an absent key leaves null.
 */
package com.ixtero.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 福利: a welfare/rebate entry in a game's welfare list (cmd 10601).
 */
public class GameWelfareInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("fanliname")
    private String fanLiName;
    @SerializedName("starttime")
    private String startTime;
    @SerializedName("endtime")
    private String endTime;

    public String getId() {
        return id;
    }

    public String getFanLiName() {
        return fanLiName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
