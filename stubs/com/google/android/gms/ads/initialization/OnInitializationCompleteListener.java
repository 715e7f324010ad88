// Stand-in for the AdMob SDK (no network, no real ads): only what AdsActivity calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
