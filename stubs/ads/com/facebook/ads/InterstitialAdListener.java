// Stand-in for the Facebook Audience Network SDK (no ad service is reached): full-screen ad callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
