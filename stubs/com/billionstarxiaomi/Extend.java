// Stand-in for the platform SDK's Extend: reads the channel settings from the app's manifest meta-data.
package com.billionstarxiaomi;

import android.content.pm.PackageManager;
import android.os.Bundle;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    private Bundle metaData() {
        try {
            return Sdk.getInstance().context.getPackageManager().getApplicationInfo(
                    Sdk.getInstance().context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getChannelType() {
        return metaData().getInt("channel_type");
    }

    public String getExtrasConfig(String key) {
        Object value = metaData().get(key);
        return value == null ? null : value.toString();
    }
}
