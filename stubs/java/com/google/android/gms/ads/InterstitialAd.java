// Stand-in for Google Mobile Ads: a full-screen ad. Its requests go as a banner's do (see AdView):
// with no ad server each one fails, so isLoaded() stays false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdView requests;

    public InterstitialAd(Context context) {
        requests = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        requests.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        requests.loadAd(adRequest);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
