// Stand-in for the customer-service SDK: keeps the app key; the service centre is a plain dialog naming the host and key.
package com.sobot.chat;

import android.app.AlertDialog;
import android.content.Context;

import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;

public class ZCSobotApi {
    private static String appKey;

    public static void initSobotSDK(Context context, String key, String partnerId) {
        appKey = key;
    }

    public static void openZCServiceCenter(Context context, Information info) {
        String key = info != null && info.getApp_key() != null ? info.getApp_key() : appKey;
        new AlertDialog.Builder(context).setTitle("Customer service")
                .setMessage(SobotBaseUrl.getApi_Host() + "\napp key: " + key)
                .setPositiveButton("Close", null).show();
    }
}
