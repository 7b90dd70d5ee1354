/*
 * Each public method reports one SDK event to the game's JavaScript through callJs. callJs builds
 * the call text and evaluates it through the cocos JS bridge on the GL thread of
 * AppActivity.instance. That field is set in onCreate, so any call before the activity exists
 * throws a NullPointerException.
 */
package org.cocos2dx.javascript.callback;

import com.alibaba.fastjson.JSON;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Calls the game's JS function of the same name, with the value as a JS literal, on the GL thread.
 */
public class JavaToJsCallbackMgr {
    private static void callJs(String function, Object... value) {
        // Only value[0] is sent, as a JSON literal: setChannel("mi") keeps its quotes,
        // setSDKInit(true) gives true, and no value gives an empty argument list, as in
        // AdvClickCall().
        final String js = function + "(" + (value.length == 0 ? "" : JSON.toJSONString(value[0])) + ")";
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    public static void AdvClickCall() {
        callJs("AdvClickCall");
    }

    public static void TSAdvCall() {
        callJs("TSAdvCall");
    }

    public static void setIsPrivace(boolean isPrivace) {
        callJs("setIsPrivace", isPrivace);
    }

    public static void setSDKInit(boolean isInit) {
        callJs("setSDKInit", isInit);
    }

    public static void setChannel(String channel) {
        callJs("setChannel", channel);
    }

    public static void LoginAccountCall(String account) {
        callJs("LoginAccountCall", account);
    }

    public static void LogoutCall(String code) {
        callJs("LogoutCall", code);
    }

    public static void PayCall(String flag) {
        callJs("PayCall", flag);
    }
}
