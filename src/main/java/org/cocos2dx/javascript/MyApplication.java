/*
 * Application subclass that stores a static reference to itself on creation, so that static
 * helpers can start the ThinkingData analytics and ReYun tracking SDKs later without a context
 * argument. Both initThinking and initTracking read that reference, so they must run only after
 * onCreate. getThinkInstance returns null until initThinking has run.
 */
package org.cocos2dx.javascript;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.billionstarxiaomi.Extend;
import com.billionstarxiaomi.GameApplication;
import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends GameApplication {
    private static final String TA_APP_ID = "YOUR_TA_APP_ID";
    private static MyApplication mContext = null;
    private static ThinkingAnalyticsSDK ThinkInstance = null;

    public static String getDeviceid() {
        return Tracking.getDeviceId();
    }

    public static ThinkingAnalyticsSDK getThinkInstance() {
        return ThinkInstance;
    }

    public static void initThinking() {
        ThinkInstance = ThinkingAnalyticsSDK.sharedInstance(TDConfig.getInstance(mContext, TA_APP_ID, "https://global-receiver-ta.thinkingdata.cn"));
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        // Turns on automatic install, start, end and crash events on the shared instance, which is
        // fetched again here by the same app id.
        ThinkingAnalyticsSDK.sharedInstance(mContext, TA_APP_ID).enableAutoTrack(eventTypeList);
    }

    public static String initTracking() {
        // The channel is read from the platform's extras config, passed to tracking, and returned
        // so the caller can forward it to the game.
        String channel = Extend.getInstance().getExtrasConfig("channel");
        InitParameters mParameters = new InitParameters();
        mParameters.appKey = "YOUR_TRACKING_APP_KEY";
        mParameters.channelId = channel;
        mParameters.assetFileName = "com.billionstar.tangdream.mi.cert.pem";
        mParameters.oaidLibraryString = "msaoaidsec";
        Tracking.initWithKeyAndChannelId(mContext, mParameters);
        return channel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }
}
