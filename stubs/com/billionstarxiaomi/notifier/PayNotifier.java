// Stand-in for the platform SDK's PayNotifier.
package com.billionstarxiaomi.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderID, String goodsID, String goodsName);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String trace);
}
