// Stand-in for the platform SDK's LoginNotifier.
package com.billionstarxiaomi.notifier;

import com.billionstarxiaomi.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String message);
}
