// Stand-in for the platform SDK's Platform: keeps the notifiers that the SDK reports through.
// A test plays the platform's own menu (account switch) and a paid result through their getters.
package com.billionstarxiaomi;

import com.billionstarxiaomi.notifier.ExitNotifier;
import com.billionstarxiaomi.notifier.InitNotifier;
import com.billionstarxiaomi.notifier.LoginNotifier;
import com.billionstarxiaomi.notifier.LogoutNotifier;
import com.billionstarxiaomi.notifier.PayNotifier;
import com.billionstarxiaomi.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform INSTANCE = new Platform();
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return INSTANCE;
    }

    /**
     * The orientation argument is ignored in this stub, while the platform SDK uses it to lay out
     * its own screens.
     */
    public Platform setIsLandScape(boolean isLandScape) {
        return this;
    }

    /**
     * This platform has no exit dialog of its own.
     */
    public boolean isShowExitDialog() {
        // This stub always answers false, while the platform SDK answers whether the channel shows
        // its own exit dialog.
        return false;
    }

    public Platform setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public Platform setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public Platform setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
        return this;
    }

    public Platform setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public Platform setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }
}
