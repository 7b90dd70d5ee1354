/*
 * Static helpers that parse JSON strings from the game into org.json objects and pass them to the
 * ThinkingData instance held by MyApplication. They cover event tracking, user property set,
 * set-once, add, and super properties. Each one needs MyApplication.initThinking to have run
 * first, since the instance is null before that. Malformed JSON is caught and its stack trace
 * printed, and nothing is sent for it.
 */
package org.cocos2dx.javascript.business;

import android.util.Log;

import org.cocos2dx.javascript.MyApplication;
import org.json.JSONException;
import org.json.JSONObject;

public class ThinkTrackMgr {
    public static void sendTrackData(String eventName, String attributes) {
        // A null attributes string sends the event with no properties instead of reaching the
        // parser; only this method checks for null.
        if (attributes == null) {
            MyApplication.getThinkInstance().track(eventName);
            Log.d("ThinkTrackMgr==NULL", "数数测试=ThinkTrackMgr发送事件=NULL");
            return;
        }
        try {
            JSONObject attributesJson = new JSONObject(attributes);
            MyApplication.getThinkInstance().track(eventName, attributesJson);
            Log.d("ThinkTrackMgr", "数数测试=ThinkTrackMgr发送事件=" + eventName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendUserSetData(String attributes) {
        try {
            JSONObject attributesJson = new JSONObject(attributes);
            MyApplication.getThinkInstance().user_set(attributesJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendUserSetOnceData(String attributes) {
        try {
            JSONObject attributesJson = new JSONObject(attributes);
            MyApplication.getThinkInstance().user_setOnce(attributesJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendUserAddData(String attributes) {
        try {
            JSONObject attributesJson = new JSONObject(attributes);
            MyApplication.getThinkInstance().user_add(attributesJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendSuperProperties(String attributes) {
        try {
            JSONObject attributesJson = new JSONObject(attributes);
            MyApplication.getThinkInstance().setSuperProperties(attributesJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
