/*
 * Connects the Cocos game layer to a platform SDK for login, payment and exit, a reward-video ad
 * SDK, two analytics SDKs and a customer-service chat SDK, all through static state. setmActivity
 * must run first: it stores the activity and registers every platform notifier. Those notifiers
 * update the cached uid, token and login flags and report back to JavaScript through
 * JavaToJsCallbackMgr. showPrivaceDialog gates initSDK behind privacy consent. initSDK creates the
 * ad object, the channel and the chat info, which loadAd, onLoginSuccess and showCustomService
 * later read.
 */
package org.cocos2dx.javascript.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.billionstarxiaomi.Extend;
import com.billionstarxiaomi.Payment;
import com.billionstarxiaomi.Platform;
import com.billionstarxiaomi.Sdk;
import com.billionstarxiaomi.User;
import com.billionstarxiaomi.entity.GameRoleInfo;
import com.billionstarxiaomi.entity.OrderInfo;
import com.billionstarxiaomi.entity.UserInfo;
import com.billionstarxiaomi.notifier.ExitNotifier;
import com.billionstarxiaomi.notifier.InitNotifier;
import com.billionstarxiaomi.notifier.LoginNotifier;
import com.billionstarxiaomi.notifier.LogoutNotifier;
import com.billionstarxiaomi.notifier.PayNotifier;
import com.billionstarxiaomi.notifier.SwitchAccountNotifier;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.quickgamesdk.b_2;
import com.reyun.tracking.sdk.Tracking;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;

import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.callback.JavaToJsCallbackMgr;

public class BusinessContent {
    private static final String LANDSCAPE_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
    public static Information zcInfo = null;
    public static String mAdID = "";
    private static AppActivity mActivity = null;
    /**
     * These session values are copied from the last login or account switch and sent to the game
     * by onLoginSuccess; mChannel stays empty until initSDK runs.
     */
    private static String mToken = "";
    private static String mUid = "";
    private static String mUserName = "";
    private static String mChannel = "";
    /**
     * True from a reported login until the next logout, game-side Logout or account switch; an
     * account switch checks it to decide whether to report a logout or a new login.
     */
    private static Boolean mIsLoginSuccess = false;
    /**
     * Set by Logout so the logout notifier does not echo a game-initiated logout back to the game;
     * both logout callbacks clear it.
     */
    private static Boolean mIsGameLogout = false;
    /**
     * When true, showPrivaceDialog skips the consent step; nothing in this class assigns it.
     */
    public static Boolean mIsAgree = false;
    private static final String TAG = "RewardVideoDemoActivity";
    /**
     * Null until initSDK creates it, so ShowAdv needs initSDK to have run first.
     */
    private static RewardVideoAd mRewardVideoAd;
    public static String QuickProductCode = "YOUR_QUICK_PRODUCT_CODE";
    public static String QuickProductKey = "YOUR_QUICK_PRODUCT_KEY";
    private static int nQuickChannel = 0;
    private static String ZC_APPKEY = "YOUR_SOBOT_APP_KEY";
    /**
     * One listener is shared by every showAd call. Only a click and an earned reward are forwarded
     * to the game; every other event is only logged.
     */
    private static RewardVideoAd.RewardVideoInteractionListener mRewardVideoInteractionListener = new RewardVideoAd.RewardVideoInteractionListener() {
        @Override
        public void onAdClick() {
            JavaToJsCallbackMgr.AdvClickCall();
            Log.i(TAG, "onAdClick");
        }

        @Override
        public void onAdFailed(String message) {
            Log.i(TAG, "onAdFailed");
        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, "onAdDismissed");
        }

        @Override
        public void onAdPresent() {
            Log.i(TAG, "onAdPresent");
        }

        // The game learns of a reward only through this call; video completion alone sends
        // nothing.
        @Override
        public void onReward() {
            JavaToJsCallbackMgr.TSAdvCall();
            Log.i(TAG, "onReward");
        }

        @Override
        public void onVideoComplete() {
            Log.i(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
        }

        @Override
        public void onVideoSkip() {
            Log.i(TAG, "onVideoSkip");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause");
        }

        @Override
        public void onPicAdEnd() {
            Log.i(TAG, "onPicAdEnd");
        }
    };

    /**
     * Must run before any other method, because every SDK call here passes mActivity and the
     * platform notifiers are registered from here.
     */
    public static void setmActivity(AppActivity activity) {
        mActivity = activity;
        initQuick();
    }

    private static void initQuick() {
        // Landscape mode is set on the platform before the notifiers are attached.
        Platform.getInstance().setIsLandScape(true);
        initQkNotifiers();
    }

    // Initializes the SDKs at once if the privacy terms were accepted, otherwise asks first and quits on refusal.
    public static void showPrivaceDialog() {
        Log.d("协议调取", "成功");
        if (mIsAgree) {
            initSDK();
        } else {
            // The callback decides the outcome: onSuccess tells the game that consent was given
            // and then initializes the SDKs, while onFailed ends the process with exit code 0.
            b_2.a(mActivity, new com.quickgamesdk.c.a_2() {
                @Override
                public void onSuccess() {
                    JavaToJsCallbackMgr.setIsPrivace(true);
                    BusinessContent.initSDK();
                }

                @Override
                public void onFailed(String errMsg) {
                    System.exit(0);
                }
            });
        }
    }

    /**
     * Order matters here. The platform SDK starts first, initTracking supplies mChannel before it
     * is pushed to the game, and zcInfo is built after the chat SDK starts. Calling
     * showCustomService before this point passes a null zcInfo.
     */
    private static void initSDK() {
        Sdk.getInstance().init(mActivity, QuickProductCode, QuickProductKey);
        mRewardVideoAd = new RewardVideoAd();
        MyApplication.initThinking();
        mChannel = MyApplication.initTracking();
        Log.d("channellllllllllllll", mChannel);
        // Tells the game that native init has finished, then hands it the channel string.
        JavaToJsCallbackMgr.setSDKInit(true);
        JavaToJsCallbackMgr.setChannel(mChannel);
        SobotBaseUrl.setApi_Host("https://www.soboten.com");
        ZCSobotApi.initSobotSDK(mActivity, ZC_APPKEY, "");
        zcInfo = new Information();
        zcInfo.setApp_key(ZC_APPKEY);
    }

    /**
     * Registers one notifier per platform event through chained setters; each callback later
     * changes this class's static state and reports to the game.
     */
    private static void initQkNotifiers() {
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                BusinessContent.nQuickChannel = Extend.getInstance().getChannelType();
            }

            @Override
            public void onFailed(String code, String message) {
                Toast.makeText(BusinessContent.mActivity, "初始化失败", Toast.LENGTH_SHORT).show();
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null user info is ignored and nothing is sent to the game.
                if (userInfo != null) {
                    Toast.makeText(BusinessContent.mActivity, "登录成功", Toast.LENGTH_SHORT).show();
                    BusinessContent.mUid = userInfo.getUID();
                    BusinessContent.mToken = userInfo.getToken();
                    BusinessContent.mUserName = userInfo.getUserName();
                    BusinessContent.onLoginSuccess();
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(BusinessContent.mActivity, "取消登陆", Toast.LENGTH_SHORT).show();
                // An empty string tells the game that no account resulted; login failure sends the
                // same value.
                JavaToJsCallbackMgr.LoginAccountCall("");
            }

            @Override
            public void onFailed(String code, String message) {
                Toast.makeText(BusinessContent.mActivity, "登录失败:" + code, Toast.LENGTH_SHORT).show();
                JavaToJsCallbackMgr.LoginAccountCall("");
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Toast.makeText(BusinessContent.mActivity, "注销成功", Toast.LENGTH_SHORT).show();
                // Only report to the game when the logout was not started by the game itself
                if (!BusinessContent.mIsGameLogout) {
                    JavaToJsCallbackMgr.LogoutCall("0");
                }
                // Both flags reset on every successful logout, whoever started it.
                BusinessContent.mIsLoginSuccess = false;
                BusinessContent.mIsGameLogout = false;
            }

            @Override
            public void onFailed(String code, String message) {
                // A failed logout still clears the game-initiated flag, so a later platform-side
                // logout is reported normally.
                BusinessContent.mIsGameLogout = false;
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The new credentials are stored first. If a login was already reported, the game
                // gets LogoutCall("1") instead of a login. For example, if A is logged in and
                // switches to B, uid and token now hold B and mIsLoginSuccess becomes false.
                // Otherwise the switch is reported like a first login.
                if (userInfo != null) {
                    BusinessContent.mUid = userInfo.getUID();
                    BusinessContent.mToken = userInfo.getToken();
                    BusinessContent.mUserName = userInfo.getUserName();
                    if (BusinessContent.mIsLoginSuccess) {
                        JavaToJsCallbackMgr.LogoutCall("1");
                        BusinessContent.mIsLoginSuccess = false;
                        return;
                    }
                    BusinessContent.onLoginSuccess();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailed(String code, String message) {
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String cpOrderID, String goodsID, String goodsName) {
                Toast.makeText(BusinessContent.mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                // Pay results collapse to "1" for success and "0" for both failure and cancel.
                BusinessContent.onPayCallBack("1");
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                Toast.makeText(BusinessContent.mActivity, "支付失败" + message, Toast.LENGTH_SHORT).show();
                BusinessContent.onPayCallBack("0");
            }

            @Override
            public void onCancel(String cpOrderID) {
                Toast.makeText(BusinessContent.mActivity, "支付取消", Toast.LENGTH_SHORT).show();
                BusinessContent.onPayCallBack("0");
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // A successful exit terminates the process directly.
                System.exit(0);
            }

            @Override
            public void onFailed(String code, String message) {
            }
        });
    }

    public static void onLogin() {
        User.getInstance().login(mActivity);
    }

    /**
     * Records a login with both analytics SDKs. It sends an event carrying the ThinkingData
     * distinct id, then logs in the account on ThinkingData and ReYun, and also reports a
     * registration when loginState is true. initThinking must have run, since getThinkInstance is
     * null before it.
     */
    public static void LoginRegister(boolean loginState, String inAccount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("param1", MyApplication.getThinkInstance().getDistinctId());
        Tracking.setEvent("event_name", map);
        MyApplication.getThinkInstance().login(inAccount);
        Tracking.setLoginSuccessBusiness(inAccount);
        if (loginState) {
            Tracking.setRegisterWithAccountID(inAccount);
            Log.d("LoginRegister", "LoginRegister 注册==" + inAccount);
        }
    }

    public static void Logout() {
        // The flag is set before the platform logout so that the logout notifier does not report
        // this logout back to the game.
        mIsGameLogout = true;
        mIsLoginSuccess = false;
        User.getInstance().logout(mActivity);
    }

    /**
     * Marks the session active and sends the game a JSON object with the keys channel_id, uid and
     * token. For example, channel "c1", uid "42" and token "abc" yield those three pairs.
     */
    private static void onLoginSuccess() {
        mIsLoginSuccess = true;
        JSONObject obj = new JSONObject();
        obj.put("channel_id", mChannel);
        obj.put("uid", mUid);
        obj.put("token", mToken);
        Log.d("testPerMsg ", "channel_id=" + mChannel + ", uid=" + mUid);
        JavaToJsCallbackMgr.LoginAccountCall(obj.toString());
    }

    public static void PaymentSuccess(String orderId, int totalPrice) {
        // Reports to ReYun with a fixed payment type "default" and currency CNY; totalPrice is
        // passed through unchanged.
        Tracking.setPayment(orderId, "default", "CNY", totalPrice);
    }

    /**
     * The input must be a JSON object, and parsing is not guarded, so malformed text throws out of
     * this method. Only RoleName, RoleId, RoleLevel and IsInit come from the input; every other
     * role field is a fixed value.
     */
    public static void GameData(String gamedata) {
        JSONObject obj = JSON.parseObject(gamedata);
        GameRoleInfo gameRole = new GameRoleInfo();
        gameRole.setGameRoleName(obj.getString("RoleName"));
        gameRole.setGameRoleID(obj.getString("RoleId"));
        gameRole.setGameUserLevel(obj.getString("RoleLevel"));
        gameRole.setServerID("1");
        gameRole.setServerName("default");
        gameRole.setVipLevel("1");
        gameRole.setGameBalance("0");
        gameRole.setPartyName("default");
        gameRole.setRoleCreateTime("0");
        gameRole.setPartyId("1");
        gameRole.setGameRoleGender("default");
        gameRole.setGameRolePower("1");
        gameRole.setPartyRoleId("1");
        gameRole.setPartyRoleName("default");
        gameRole.setProfessionId("1");
        gameRole.setProfession("default");
        gameRole.setFriendlist("无");
        User.getInstance().setGameRoleInfo(mActivity, gameRole, obj.getBoolean("IsInit"));
    }

    private static void onPayCallBack(String flag) {
        JavaToJsCallbackMgr.PayCall(flag);
    }

    public static void exitGame() {
        // When the platform shows its own exit dialog, exit is delegated straight to it. Otherwise
        // a local confirm dialog appears, where only the positive button calls exit and the
        // negative one just dismisses it.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(mActivity);
        } else {
            new AlertDialog.Builder(mActivity).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Sdk.getInstance().exit(BusinessContent.mActivity);
                }
            }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * advType is ignored, so every request loads and shows the same reward-video placement.
     */
    public static void ShowAdv(int advType) {
        loadAd();
    }

    public static void showCustomService() {
        ZCSobotApi.openZCServiceCenter(mActivity, zcInfo);
    }

    private static void loadAd() {
        // Each call starts a fresh load. showAd runs only from onAdLoadSuccess, so a failed load
        // is just logged and the game gets no callback.
        mRewardVideoAd.loadAd(LANDSCAPE_POS_ID, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdLoadSuccess() {
                BusinessContent.showAd();
                Log.i(TAG, "onAdLoadSuccess");
            }

            @Override
            public void onAdRequestSuccess() {
                Log.i(TAG, "onAdRequestSuccess");
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                Log.e(TAG, "onAdLoadFailed errorCode=" + errorCode + ",errorMsg=" + errorMsg);
            }
        });
    }

    /**
     * payinfo is a JSON object whose serverData field is itself a JSON string, parsed a second
     * time. From it, out_order_no becomes the CP order id and pay_id the goods id, while amount
     * fills both amount and price. For example, amount 600 with serverData holding pay_id "p1" and
     * out_order_no "o9" yields order o9 for goods p1 at 600. A missing count or amount becomes 0.
     */
    public static void showPay(String payinfo) {
        JSONObject obj = JSON.parseObject(payinfo);
        JSONObject orderJson = JSON.parseObject(obj.getString("serverData"));
        Log.d("payTag", "【Pay】amount = " + obj.getString("amount"));
        Log.d("payTag", "【Pay】count = " + obj.getString("count"));
        Log.d("payTag", "【Pay】serverData = " + obj.getString("serverData"));
        Log.d("payTag", "【Pay】serverDataorderJsonpayid = " + orderJson.getString("pay_id"));
        Log.d("payTag", "【Pay】serverDataorderJsout_order_no = " + orderJson.getString("out_order_no"));
        // Role fields here use the lowercase keys roleName, roleId and roleLevel, unlike the
        // capitalised keys read by GameData.
        GameRoleInfo gameRole = new GameRoleInfo();
        gameRole.setGameRoleName(obj.getString("roleName"));
        gameRole.setGameRoleID(obj.getString("roleId"));
        gameRole.setGameUserLevel(obj.getString("roleLevel"));
        gameRole.setServerID("1");
        gameRole.setServerName("default");
        gameRole.setVipLevel("1");
        gameRole.setGameBalance("1");
        gameRole.setPartyName("default");
        gameRole.setRoleCreateTime("0");
        OrderInfo order = new OrderInfo();
        order.setCpOrderID(orderJson.getString("out_order_no"));
        order.setGoodsName(obj.getString("orderSubject"));
        order.setCount(obj.getIntValue("count"));
        order.setAmount(obj.getIntValue("amount"));
        order.setGoodsID(orderJson.getString("pay_id"));
        order.setGoodsDesc(obj.getString("payParam"));
        order.setPrice(obj.getIntValue("amount"));
        order.setExtrasParams("default");
        Payment.getInstance().pay(mActivity, order, gameRole);
    }

    private static void showAd() {
        // This check only matters for a call made before initSDK created the ad object.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.showAd(mActivity, mRewardVideoInteractionListener);
        }
    }
}
