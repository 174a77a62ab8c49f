// Stand-in for GsonFactory (com.hjq.gson.factory, not served): the one Gson the app and the EasyHttp stand-in share.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactory {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        return GSON;
    }
}
