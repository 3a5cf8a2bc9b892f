package com.ixtero.android.data.entity;

import com.google.gson.Gson;

/**
 * Share set-up of the server config (cmd 802, key shareinfo).
 */
public class ShareInitInfo {

    public static ShareInitInfo objectFromData(String str) {
        return new Gson().fromJson(str, ShareInitInfo.class);
    }
}
