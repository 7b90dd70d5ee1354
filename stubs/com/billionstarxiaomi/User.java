// Stand-in for the platform SDK's sign-in: a login dialog that signs the typed account in.
package com.billionstarxiaomi;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.billionstarxiaomi.entity.GameRoleInfo;
import com.billionstarxiaomi.entity.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();
    private static final String TAG = "User";

    public static User getInstance() {
        return INSTANCE;
    }

    /**
     * The uid is fixed for an account; each login gets a new token.
     */
    public void login(Activity activity) {
        final EditText account = new EditText(activity);
        account.setId(android.R.id.edit);
        account.setHint("Account");
        // There is no account server in this stub: the uid is a name-based UUID of the trimmed
        // name, so "alice" and " alice " share one uid.
        new AlertDialog.Builder(activity).setTitle("Login").setView(account).setCancelable(false)
                .setPositiveButton("Login", (dialog, which) -> {
                    String name = account.getText().toString().trim();
                    if (name.isEmpty()) {
                        Platform.getInstance().getLoginNotifier().onFailed("-2", "empty account");
                        return;
                    }
                    UserInfo user = new UserInfo(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString(),
                            UUID.randomUUID().toString(), name);
                    Log.i(TAG, "login uid=" + user.getUID() + " token=" + user.getToken());
                    Platform.getInstance().getLoginNotifier().onSuccess(user);
                })
                .setNegativeButton("Cancel", (dialog, which) -> Platform.getInstance().getLoginNotifier().onCancel())
                .show();
    }

    public void logout(Activity activity) {
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreateRole) {
        // This stub only logs the role, while the platform SDK reports it to its servers.
        Log.i(TAG, "setGameRoleInfo " + role + " create=" + isCreateRole);
    }
}
