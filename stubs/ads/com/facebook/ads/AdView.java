// Stand-in for the Facebook Audience Network SDK (no ad service is reached): an empty banner
// view; loadAd requests nothing, so no callback ever comes.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    /**
     * The placement ID and size are ignored here, unlike in the SDK.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
