// Stand-in for the ad SDK's rewarded video: the load always succeeds, and the ad shows as a dialog.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class RewardVideoAd {
    public interface RewardVideoLoadListener {
        void onAdLoadSuccess();

        void onAdRequestSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface RewardVideoInteractionListener {
        void onAdClick();

        void onAdFailed(String message);

        void onAdDismissed();

        void onAdPresent();

        void onReward();

        void onVideoComplete();

        void onVideoStart();

        void onVideoSkip();

        void onVideoPause();

        void onPicAdEnd();
    }

    public void loadAd(String posId, RewardVideoLoadListener listener) {
        listener.onAdRequestSuccess();
        listener.onAdLoadSuccess();
    }

    /**
     * Clicking the ad reports a click; closing it plays the video to its end and grants the reward.
     */
    public void showAd(Activity activity, final RewardVideoInteractionListener listener) {
        TextView ad = new TextView(activity);
        ad.setText("Rewarded video ad");
        ad.setOnClickListener(view -> listener.onAdClick());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            listener.onVideoComplete();
            listener.onReward();
            listener.onAdDismissed();
        });
        dialog.show();
        listener.onAdPresent();
        listener.onVideoStart();
    }
}
