// Stand-in for the tracking SDK: keeps the init parameters and a device id, and logs each event with them.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class Tracking {
    private static final String DEVICE_ID = UUID.randomUUID().toString();
    private static InitParameters parameters;

    public static void initWithKeyAndChannelId(Context context, InitParameters initParameters) {
        parameters = initParameters;
        log("init", "");
    }

    public static String getDeviceId() {
        return DEVICE_ID;
    }

    /**
     * This stub only writes each event to the Android log, while the tracking SDK reports it to
     * its server.
     */
    private static void log(String event, Object data) {
        Log.i("Tracking", event + " " + data + " appKey=" + parameters.appKey + " channel=" + parameters.channelId
                + " deviceId=" + DEVICE_ID);
    }

    public static void setEvent(String eventName, Map<String, Object> params) {
        log("event " + eventName, params);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        log("login", accountId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        log("register", accountId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        log("payment", transactionId + " " + paymentType + " " + currencyAmount + " " + currencyType);
    }
}
