/*
 * Tests BusinessContent from the side of the game's JS, the platform SDK and the tracking and
 * analytics SDKs. Each test launches AppActivity through GameHost, calls BusinessContent or a
 * platform notifier, and clicks the latest dialog. It then reads logcat: messages under evalString
 * count as the calls that reached the JS, and the other tags as what each SDK received. Most tests
 * start from launchInitialised, which gives consent and clears the log, so their JS lists begin
 * empty.
 */
package org.cocos2dx.javascript;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.cocos2dx.javascript.GameHost.assertExits;
import static org.cocos2dx.javascript.GameHost.click;
import static org.cocos2dx.javascript.GameHost.lastLog;
import static org.cocos2dx.javascript.GameHost.launch;
import static org.cocos2dx.javascript.GameHost.launchInitialised;
import static org.cocos2dx.javascript.GameHost.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.billionstarxiaomi.Platform;
import com.billionstarxiaomi.User;
import com.billionstarxiaomi.entity.UserInfo;

import org.cocos2dx.javascript.business.BusinessContent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusinessContentTest {
    private static List<String> js() {
        return logs("evalString");
    }

    /** Logs in through the platform's dialog and returns the last call that reached the JS. */
    private static String login(String account) {
        // onLogin opens the platform login dialog. Its account field is found by the
        // android.R.id.edit id that User.login gives it, and the positive button submits it.
        BusinessContent.onLogin();
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.edit)).setText(account);
        click(BUTTON_POSITIVE);
        return lastLog("evalString");
    }

    /** The login payload of a LoginAccountCall, as channel_id, uid and token. */
    private static List<String> payload(String call) {
        assertTrue(call, call.startsWith("LoginAccountCall("));
        // The prefix LoginAccountCall( is 17 characters long, and the last character is the
        // closing parenthesis. What lies between is a JSON string literal, so JSON.parse unquotes
        // it and the text is then parsed as the payload object.
        JSONObject payload = JSON.parseObject((String) JSON.parse(call.substring(17, call.length() - 1)));
        return List.of(payload.getString("channel_id"), payload.getString("uid"), payload.getString("token"));
    }

    @Test
    public void consentGivenTellsJsAndInitialisesTheSdks() {
        launch();
        // mIsAgree is static and outlives each test. False makes showPrivaceDialog ask; true skips
        // the dialog, as the next test shows.
        BusinessContent.mIsAgree = false;
        BusinessContent.showPrivaceDialog();
        click(BUTTON_POSITIVE);
        assertEquals(List.of("setIsPrivace(true)", "setSDKInit(true)", "setChannel(\"mi\")"), js());
        assertTrue(lastLog("Tracking").contains("channel=mi"));
        assertTrue(lastLog("ThinkingAnalytics").startsWith("autoTrack [APP_INSTALL, APP_START, APP_END, APP_CRASH]"));
    }

    @Test
    public void consentRefusedExitsAndGivenConsentSkipsTheDialog() {
        launch();
        BusinessContent.mIsAgree = false;
        BusinessContent.showPrivaceDialog();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        // Refusing asks the process to exit, which assertExits catches, and nothing reaches the
        // JS.
        assertExits(() -> click(BUTTON_NEGATIVE));
        assertEquals(List.of(), js());

        BusinessContent.mIsAgree = true;
        BusinessContent.showPrivaceDialog();
        // The latest dialog is still the refused one, so no new dialog was shown. The SDKs still
        // initialise, and every call except setIsPrivace reaches the JS.
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("setSDKInit(true)", "setChannel(\"mi\")"), js());
    }

    @Test
    public void loginSendsTheChannelAndThePlatformsUser() {
        launchInitialised();
        String call = login("alice");
        // User.login logs "login uid=U token=T". Splitting on spaces and '=' gives login, uid, U,
        // token, T, so index 2 is the uid and index 4 the token.
        String[] user = lastLog("User").split("[ =]");
        assertEquals(List.of("mi", user[2], user[4]), payload(call));
    }

    @Test
    public void loginCancelledOrWithEmptyAccountSendsEmpty() {
        launchInitialised();
        BusinessContent.onLogin();
        // Cancel and an account that trims to nothing both give LoginAccountCall(""); for " ",
        // User.login trims the text and reports a failure.
        click(BUTTON_NEGATIVE);
        assertEquals(List.of("LoginAccountCall(\"\")"), js());
        assertEquals("LoginAccountCall(\"\")", login(" "));
    }

    @Test
    public void switchAccountEndsALiveSessionOrCountsAsLogin() {
        launchInitialised();
        login("alice");
        // With alice logged in, a platform account switch ends that session and gives
        // LogoutCall("1"). The next switch has no live session, so it counts as a login and sends
        // carol's uid and token as given.
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("2", "t2", "bob"));
        assertEquals("LogoutCall(\"1\")", lastLog("evalString"));
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("3", "t3", "carol"));
        assertEquals(List.of("mi", "3", "t3"), payload(lastLog("evalString")));
    }

    @Test
    public void gameLogoutIsNotEchoedButPlatformLogoutIs() {
        AppActivity activity = launchInitialised();
        login("alice");
        ShadowLog.clear();
        // A logout the game asks for sends nothing back to the JS. One reported through the
        // platform's logout notifier arrives as LogoutCall("0").
        BusinessContent.Logout();
        assertEquals(List.of(), js());
        User.getInstance().logout(activity);
        assertEquals(List.of("LogoutCall(\"0\")"), js());
    }

    @Test
    public void loginRegisterTellsTrackingAndAnalytics() {
        launchInitialised();
        BusinessContent.LoginRegister(true, "acc-1");
        String events = String.join("\n", logs("Tracking"));
        assertTrue(events.contains("event event_name {param1=" + MyApplication.getThinkInstance().getDistinctId() + "}"));
        assertTrue(events.contains("login acc-1") && events.contains("register acc-1"));
        // The analytics SDK stamps every record with #account_id, so this record shows that
        // LoginRegister set it to the account.
        MyApplication.getThinkInstance().track("after_login");
        assertTrue(lastLog("ThinkingAnalytics").contains("\"#account_id\":\"acc-1\""));

        ShadowLog.clear();
        BusinessContent.LoginRegister(false, "acc-2");
        assertFalse(logs("Tracking").toString().contains("register"));
    }

    @Test
    public void payHandsTheOrderToThePlatformAndReportsTheResult() {
        launchInitialised();
        // serverData is a JSON string inside the order. Its out_order_no becomes cpOrderID and its
        // pay_id becomes goodsID; amount 600 fills both amount and price, and extrasParams is
        // "default".
        BusinessContent.showPay("{\"amount\":600,\"count\":1,\"roleName\":\"Hero\",\"roleId\":\"7\",\"roleLevel\":\"3\","
                + "\"orderSubject\":\"Gems\",\"payParam\":\"60 gems\",\"serverData\":\"{\\\"pay_id\\\":\\\"p-1\\\",\\\"out_order_no\\\":\\\"o-1\\\"}\"}");
        assertTrue(lastLog("Payment").startsWith("pay {cpOrderID=o-1, goodsName=Gems, count=1, amount=600, goodsID=p-1, "
                + "goodsDesc=60 gems, price=600, extrasParams=default} role {gameRoleName=Hero, gameRoleID=7, gameUserLevel=3"));
        // Payment.pay reports a failure, which reaches the JS as PayCall("0"). The platform's pay
        // notifier is then called by hand for a success, PayCall("1").
        assertEquals(List.of("PayCall(\"0\")"), js());
        Platform.getInstance().getPayNotifier().onSuccess("o-1", "p-1", "Gems");
        assertEquals("PayCall(\"1\")", lastLog("evalString"));
    }

    @Test
    public void paymentSuccessIsTrackedInCny() {
        launchInitialised();
        BusinessContent.PaymentSuccess("o-1", 600);
        assertTrue(lastLog("Tracking").startsWith("payment o-1 default 600.0 CNY"));
    }

    @Test
    public void gameDataReachesThePlatformsRole() {
        launchInitialised();
        // RoleName, RoleId and RoleLevel fill the platform role, and IsInit is passed on as the
        // create flag.
        BusinessContent.GameData("{\"RoleName\":\"Hero\",\"RoleId\":\"7\",\"RoleLevel\":\"3\",\"IsInit\":true}");
        String role = lastLog("User");
        assertTrue(role, role.contains("{gameRoleName=Hero, gameRoleID=7, gameUserLevel=3,") && role.endsWith("create=true"));
    }

    @Test
    public void exitAsksFirstAndExitsOnlyOnConfirm() {
        launchInitialised();
        BusinessContent.exitGame();
        // The decline is clicked outside assertExits, so an exit on that path would end the test
        // run.
        click(BUTTON_NEGATIVE);
        BusinessContent.exitGame();
        assertExits(() -> click(BUTTON_POSITIVE));
    }

    @Test
    public void rewardedVideoReportsClickAndReward() {
        launchInitialised();
        BusinessContent.ShowAdv(Common.AdvType_StimulateVideo);
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals(List.of("AdvClickCall()"), js());
        ad.dismiss();
        // The dismiss callback is posted to the main looper, so TSAdvCall arrives only once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("AdvClickCall()", "TSAdvCall()"), js());
    }

    @Test
    public void customServiceOpensWithTheAppKeySetAtInit() {
        launchInitialised();
        BusinessContent.showCustomService();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The message is the service URL and the app key set at init, one per line.
        assertEquals("https://www.soboten.com\napp key: YOUR_SOBOT_APP_KEY", message);
    }

    @Test
    public void deviceIdIsTheTrackingDeviceId() {
        launchInitialised();
        BusinessContent.PaymentSuccess("o-1", 1);
        assertTrue(lastLog("Tracking").endsWith("deviceId=" + MyApplication.getDeviceid()));
    }
}
