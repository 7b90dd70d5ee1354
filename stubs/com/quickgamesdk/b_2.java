// Stand-in for the platform SDK's privacy consent dialog: agree reports success, refuse a failure.
package com.quickgamesdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.quickgamesdk.c.a_2;

public class b_2 {
    public static void a(Activity activity, final a_2 callback) {
        new AlertDialog.Builder(activity).setTitle("Privacy policy")
                .setMessage("Do you agree to the user agreement and the privacy policy?")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> callback.onSuccess())
                .setNegativeButton("Refuse", (dialog, which) -> callback.onFailed("refused"))
                .show();
    }
}
