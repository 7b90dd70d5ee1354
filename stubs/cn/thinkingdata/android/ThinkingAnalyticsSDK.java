// Stand-in for the analytics SDK: one instance per app id; each call becomes a record, logged as JSON,
// since the receiver is a server that can't be had.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_CRASH
    }

    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();
    private final TDConfig config;
    private final String distinctId = UUID.randomUUID().toString();
    private String accountId;
    private final JSONObject superProperties = new JSONObject();

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        return INSTANCES.computeIfAbsent(config.appId, appId -> new ThinkingAnalyticsSDK(config));
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId) {
        return sharedInstance(TDConfig.getInstance(context, appId, null));
    }

    /**
     * This stub only logs the event types and the server URL, while the real SDK starts recording
     * those app events itself.
     */
    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        Log.i("ThinkingAnalytics", "autoTrack " + eventTypes + " to " + config.serverUrl);
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    private static JSONObject putAll(JSONObject target, JSONObject properties) {
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                target.put(key, properties.get(key));
            }
            return target;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setSuperProperties(JSONObject properties) {
        putAll(superProperties, properties);
    }

    public void track(String eventName) {
        track(eventName, new JSONObject());
    }

    public void track(String eventName, JSONObject properties) {
        record("track", eventName, putAll(putAll(new JSONObject(), superProperties), properties));
    }

    public void user_set(JSONObject properties) {
        record("user_set", null, properties);
    }

    public void user_setOnce(JSONObject properties) {
        record("user_setOnce", null, properties);
    }

    public void user_add(JSONObject properties) {
        record("user_add", null, properties);
    }

    /**
     * Each record is written to the log as JSON, where the real SDK queues it and sends it to the
     * configured server.
     */
    private void record(String type, String eventName, JSONObject properties) {
        try {
            JSONObject record = new JSONObject().put("#type", type).put("#event_name", eventName)
                    .put("#distinct_id", distinctId).put("#account_id", accountId).put("properties", properties);
            Log.i("ThinkingAnalytics", record.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
