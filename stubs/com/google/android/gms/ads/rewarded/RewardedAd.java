// Stand-in for the AdMob SDK (no network, no real ads): only what AdsActivity calls.
// Loading succeeds at once for any non-empty unit id; a show plays nothing and grants the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private final String unitId;
    private boolean loaded;

    public RewardedAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    /**
     * Calls back before returning, unlike the SDK, which loads over the network.
     */
    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        if (unitId == null || unitId.isEmpty()) {
            callback.onRewardedAdFailedToLoad(new LoadAdError("no ad unit id"));
            return;
        }
        loaded = true;
        callback.onRewardedAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(new AdError("the ad is not loaded"));
            return;
        }
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem() {
        });
        callback.onRewardedAdClosed();
    }
}
