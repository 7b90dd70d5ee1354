// Stand-in for the platform SDK's Sdk: init checks the product code and key, exit reports at once.
package com.billionstarxiaomi;

import android.app.Activity;
import android.content.Context;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();
    Context context;

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (productCode == null || productCode.isEmpty() || productKey == null || productKey.isEmpty()) {
            Platform.getInstance().getInitNotifier().onFailed("-1", "empty product code or key");
            return;
        }
        context = activity.getApplicationContext();
        Platform.getInstance().getInitNotifier().onSuccess();
    }

    public void exit(Activity activity) {
        Platform.getInstance().getExitNotifier().onSuccess();
    }
}
