// Stand-in for the platform SDK's SwitchAccountNotifier.
package com.billionstarxiaomi.notifier;

import com.billionstarxiaomi.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String message);
}
