/*
 * Keeps a growing log of WebSocket error records as a JSON array stored under one preferences key,
 * and can print every stored record. Each record call reads the array, appends an object with
 * code, reason and current time, and writes the whole array back.
 */
package com.th.common.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录错误码
 */
public class ErrorRecordUtil {

    /**
     * Both methods read this one key, so records written by one are what the other prints.
     */
    static String key = "RecordCode-1";

    public static void recodeWebSocket1006(int code, String reason) {

        //1006 记录时间 code reason
        String string = SharedPreferencesUtility.getString(key);
        Gson gson = new Gson();
        Type userListType = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        // Gson gives null when nothing is stored yet, so the first call starts from an empty list.
        List<JsonObject> jsonObjectList = gson.fromJson(string, userListType);
        if (jsonObjectList == null) {
            jsonObjectList = new ArrayList<>();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("reason", reason);
        jsonObject.addProperty("time", DateUtil.getCurrentTime());
        // Any code is stored, not only 1006. The array is never trimmed, so two calls leave two
        // objects and every later call rewrites all of them.
        jsonObjectList.add(jsonObject);
        String re = gson.toJson(jsonObjectList);
        SharedPreferencesUtility.saveString(key, re);
        Log.e("TAG", "recodeWebSocket1006: " + re);
    }

    public static void printRecodeWebSocket1006() {
        String string = SharedPreferencesUtility.getString(key);
        Gson gson = new Gson();
        Type userListType = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        List<JsonObject> jsonObjectList = gson.fromJson(string, userListType);
        if (jsonObjectList == null) {
            jsonObjectList = new ArrayList<>();
        }

        for (JsonObject jsonObject : jsonObjectList) {
            Log.e("TAG", "recodeWebSocket1006: " + jsonObject.toString());
        }
    }

}
