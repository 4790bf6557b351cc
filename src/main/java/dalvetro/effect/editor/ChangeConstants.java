/*
 * Static constants and helpers shared by activities: opening the app's store page, sharing a link
 * to the app with or without an image file, and building share text with an adjective picked
 * through random().
 */
package dalvetro.effect.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import dalvetro.effect.editor.Activity.EyeLenceImageEditingActivity;

public class ChangeConstants {
	
	public static final String play_store = "Google Play Store";
	public static final String tiny_url = "https://play.google.com/store/apps/details?id=dalvetro.effect.editor";

	public static final String APP_COLOR_BG_THEME	= "#616161";
	public static final String COLOR_DEFAULT_LOADER = "#D32F2F";
	
	public static final String text_path = "text_path";

        public static final int REQ_CODE_TEXT = 444;

	public static int READ_WRITE_PERMISSION = 121;
	
	/**
	 * Request code used for every store and share intent started here.
	 */
	public static final int DEFAULT_INTENT	= 108;
	
	public static void openMarketLink(Activity context) {
		// The store is chosen by the play_store constant; with its value here the else branch, the
		// Play Store, runs.
		if(play_store.equalsIgnoreCase("Amazon App Store")){
			try {
				context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=com.example.sampleapp")), DEFAULT_INTENT);
			} catch (Exception e) {
				e.printStackTrace();
				try {
					context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp")), DEFAULT_INTENT);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}else{
			// Tries the market: scheme first; if starting it throws, the https page is tried, and
			// both failures are only logged.
			try {
				context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.sampleapp")), DEFAULT_INTENT);
			} catch (Exception e) {
				e.printStackTrace();
				try {
					context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp")), DEFAULT_INTENT);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
	}
	
	public static void shareAppUrl(Activity context) {
		try {
			Intent shareIntent  =  new Intent(Intent.ACTION_SEND);
		    shareIntent.setType("text/plain");
		    shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		    shareIntent.putExtra(Intent.EXTRA_TEXT, getShareAppText(context));
		    context.startActivityForResult(Intent.createChooser(shareIntent, "Share App on..."), DEFAULT_INTENT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Works like shareAppUrl but also attaches the file at EyeLenceImageEditingActivity._url as
	 * EXTRA_STREAM; any exception, such as one from building the File, is logged and no chooser
	 * appears.
	 */
	public static void ShortHairshareAppUrlphoto(Activity context) {
		try {
			Intent shareIntent =  new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
			shareIntent.putExtra(Intent.EXTRA_TEXT, getShareAppText(context));

			shareIntent.putExtra(
					Intent.EXTRA_STREAM,
					Uri.fromFile(new File(EyeLenceImageEditingActivity._url)));
			context.startActivityForResult(Intent.createChooser(shareIntent,
					"Share App on..."), DEFAULT_INTENT);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String getShareAppText(Context context) {
		// With adjective cool the result is "Download the cool ", then the app name, then " from
		// the following link: ", a newline and tiny_url.
		return "Download the "+getRandomShareText()+" "+context.getString(R.string.app_name)+" from the following link: \n"+tiny_url;
	}

	public static String getRandomShareText() {
		String text = "";
		try {
			String adjectives[] = {"beautiful", "cool", "awesome", "best"};
			
			/*
			 * generate random text
			 */
			int index = random(0, (adjectives.length-1));
			// random(0, 3) yields 0 to 3, so the index stays in range; the catch only supplies "A
			// beautiful" if indexing fails.
			text = adjectives[index];
		} catch (Exception e) {
			text = "A beautiful";
			e.printStackTrace();
		}
		
		return text;
	}

    /**
     * Returns an integer from lower to upper inclusive: a double in [lower, upper + 1) is rounded
     * and anything at or above upper is clamped. With (0, 3), Math.random() 0.1 gives 0.4,
     * rounding to 0; 0.9 gives 3.6, rounding to 4 and clamped to 3, so 3 covers [2.5, 4) and comes
     * up more often than 0.
     */
    public static int random(int iutLowerBound, int iutUpperBound) {
		int iutRandomNumber = 0;
		double dblLowerBound = iutLowerBound;
		double dblUpperBound = iutUpperBound;
		double dblRandomNumber;

		dblRandomNumber = dblLowerBound + (Math.random() * (dblUpperBound - dblLowerBound + 1));

		iutRandomNumber = Math.round((float) dblRandomNumber);

		if (iutRandomNumber >= dblUpperBound) {
			iutRandomNumber = iutUpperBound;
		}

		return iutRandomNumber;
	}
}
