// Stand-in for the Unity Ads SDK (no network, no real videos): only what unityActivity uses.
// A show plays nothing and reports every video as completed.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean initialized;

    private UnityAds() {
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        if (gameId == null || gameId.isEmpty()) {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "no game id");
            }
            return;
        }
        initialized = true;
    }

    /**
     * This stub ignores the placement id and reports true once any non-empty game id has been
     * initialised, while Unity Ads reports readiness per placement.
     */
    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static void show(Activity activity, String placementId) {
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
