/*
 * Builds a new interstitial ad for the placement id in resources and starts loading it. The
 * listener shows the ad when loading finishes, so it appears whenever the load completes rather
 * than when fullScreenAd is called. The static field keeps the ad reachable from the listener, and
 * each call replaces it.
 */
package dalvetro.effect.editor.AdMobs;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import dalvetro.effect.editor.R;

/**
 * Requests a full-screen ad and shows it once it has loaded.
 */
public class FullScreenAdMob {

    private static InterstitialAd interstitialAd;

    public static void fullScreenAd(Context context) {
        interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_interstitial_placement_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            // Load errors are ignored, so nothing is shown and no retry is made.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // This shows the ad held in the static field rather than the callback's ad
                // argument, so a later call to fullScreenAd changes which ad this shows.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
