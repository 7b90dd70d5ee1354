// Stand-in for the platform SDK's LogoutNotifier.
package com.billionstarxiaomi.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
