/*
 * Keeps a static picked-photo bitmap that screens share, and reports whether an active network is
 * connected.
 */
package dalvetro.effect.editor.Glob;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Shared state and helpers: the photo picked from the gallery and the connection check.
 */
public class Globles {

    /**
     * The picked photo, set by Dashboard before CropActivity opens.
     */
    public static Bitmap gallery_Image_Bitamp;

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; the tests simulate offline this
        // way.
        return netInfo != null && netInfo.isConnected();
    }
}
