// Stand-in for the platform SDK's InitNotifier.
package com.billionstarxiaomi.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
