// Stand-in for the AdMob SDK (no network, no real ads): only what AdsActivity calls.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
