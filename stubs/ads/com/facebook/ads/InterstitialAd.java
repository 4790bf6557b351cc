// Stand-in for the Facebook Audience Network SDK (no ad service is reached): a full-screen ad;
// loadAd requests nothing, so no callback ever comes and nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    /**
     * This stub always returns false, while the SDK returns true once it shows a loaded ad.
     */
    public boolean show() {
        return false;
    }
}
