// Stand-in for com.github.getActivity:GsonFactory (served on JitPack only): the one shared Gson.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public class GsonFactory {

    private static Gson gson;

    public static synchronized Gson getSingletonGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
