// Stand-in for the platform SDK's ExitNotifier.
package com.billionstarxiaomi.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
