// Stand-in for the platform SDK's billing: logs the order and role, and answers unpaid.
package com.billionstarxiaomi;

import android.app.Activity;
import android.util.Log;

import com.billionstarxiaomi.entity.GameRoleInfo;
import com.billionstarxiaomi.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i("Payment", "pay " + order + " role " + role);
        Platform.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid", "");
    }
}
