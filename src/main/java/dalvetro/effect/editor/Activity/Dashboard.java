/*
 * Home screen: the pick button starts the system image picker, and the picked image is decoded
 * into a shared bitmap before CropActivity starts. Share and rate buttons delegate to
 * ChangeConstants. Three image/text pairs promote other apps: DisplayMoreAppsData stores a package
 * name in each view's tag, and the shared more-apps listener reads that tag to open the store page
 * through openMarketLink, trying the market: scheme before the https page.
 */
package dalvetro.effect.editor.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

import dalvetro.effect.editor.ChangeConstants;
import dalvetro.effect.editor.Glob.Globles;
import dalvetro.effect.editor.R;

public class Dashboard extends AppCompatActivity implements View.OnClickListener {
    ImageView ic_edit, ic_rate, ic_share;
    private Activity activity;
    /**
     * Request code for the picker; onActivityResult ignores results carrying any other code.
     */
    private static final int PICK_IMAGE = 1;

    /**
     * Loads Roboto Regular from assets on every call with no caching, so onCreate loads the font
     * three times; any failure returns null.
     */
    public static Typeface getNormal(Context c) {
        Typeface roboto = null;
        try {
            roboto = Typeface.createFromAsset(c.getAssets(), "fonts/Roboto-Regular.ttf");
        } catch (Exception e) {
            System.out.println("");
        }
        return roboto;
    }

    private ImageView img_moreapps_1 , img_moreapps_2 , img_moreapps_3;
    private TextView txt_moreapps_1 , txt_moreapps_2 , txt_moreapps_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.aa);
       // Set before the listeners and DisplayMoreAppsData run, since they pass it as the Context
       // or Activity.
       activity = this;

        ic_edit = findViewById(R.id.ic_edit);
        ic_edit.setOnClickListener(this);
        ic_rate = findViewById(R.id.ic_rate);
        ic_rate.setOnClickListener(this);
        ic_share = findViewById(R.id.ic_share);
        ic_share.setOnClickListener(this);

        img_moreapps_1 = findViewById(R.id.img_moreapps_1);
        img_moreapps_2 = findViewById(R.id.img_moreapps_2);
        img_moreapps_3 = findViewById(R.id.img_moreapps_3);

        txt_moreapps_1 = findViewById(R.id.txt_moreapps_1);
        txt_moreapps_1.setTypeface(getNormal(activity));

        txt_moreapps_2 = findViewById(R.id.txt_moreapps_2);
        txt_moreapps_2.setTypeface(getNormal(activity));


        txt_moreapps_3 = findViewById(R.id.txt_moreapps_3);
        txt_moreapps_3.setTypeface(getNormal(activity));


        img_moreapps_1.setOnClickListener(mOnClickMoreAppsListener);
        img_moreapps_2.setOnClickListener(mOnClickMoreAppsListener);
        img_moreapps_3.setOnClickListener(mOnClickMoreAppsListener);

        txt_moreapps_1.setOnClickListener(mOnClickMoreAppsListener);
        txt_moreapps_2.setOnClickListener(mOnClickMoreAppsListener);
        txt_moreapps_3.setOnClickListener(mOnClickMoreAppsListener);

        // Fills the images, labels and tags; until this runs the tags are null and the more-apps
        // listener ignores clicks.
        DisplayMoreAppsData(true);
    }

    /**
     * Shared by all six more-apps views: a null or empty tag ends the click silently, the offline
     * check shows a toast and returns, and otherwise the tag's package name goes to
     * openMarketLink, with any exception swallowed.
     */
    View.OnClickListener mOnClickMoreAppsListener = new View.OnClickListener() {
        public void onClick(View v) {
            String package_name = (String) v.getTag();
            if (package_name != null && package_name.length() != 0) {
                if (!Globles.isOnline(activity)) {
                    Toast.makeText(activity, "Connected to the Internet", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(v == img_moreapps_1 || v == txt_moreapps_1){
                    try{openMarketLink(activity, package_name);
                    }catch(Exception e){

                    }
                } else
                if(v == img_moreapps_2 || v == txt_moreapps_2){
                    try{openMarketLink(activity, package_name);
                    }catch(Exception e){

                    }
                } else  if(v == img_moreapps_3 || v == txt_moreapps_3){
                    try{openMarketLink(activity, package_name);
                    }catch(Exception e){

                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.ic_edit:
                // The picked image comes back in onActivityResult under PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.ic_share:
                ChangeConstants.shareAppUrl(activity);
                break;
            case R.id.ic_rate:
                ChangeConstants.openMarketLink(activity);
                break;
        }
    }

    // The picked photo is decoded into Globles.gallery_Image_Bitamp, which CropActivity shows.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing result intent are ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // Try-with-resources closes the stream even if decoding throws; if the data cannot be
            // decoded, decodeStream returns null and CropActivity still starts with a null bitmap.
            // A failure to open the stream is only logged.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Globles.gallery_Image_Bitamp = BitmapFactory.decodeStream(in);
                startActivity(new Intent(activity, CropActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    //	open google market link
    public static void openMarketLink(Activity context, String packgName) {

        try {
            context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packgName)), ChangeConstants.DEFAULT_INTENT);
        } catch (Exception e) {
            try {
                context.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packgName)), ChangeConstants.DEFAULT_INTENT);
            } catch (Exception e2) {

            }
        }
    }
    /**
     * Assigns the app1 to app3 drawables and the moreapps_1 to moreapps_3 labels, and tags the
     * image and label of each pair with the same package name from moreapps_package_1 to
     * moreapps_package_3, whatever the connectivity.
     */
    public void DisplayMoreAppsData(boolean isOnline){
        if(Globles.isOnline(activity)){
            img_moreapps_1.setImageResource(R.drawable.app1);
            img_moreapps_1.setTag(getString(R.string.moreapps_package_1));
            txt_moreapps_1.setText(R.string.moreapps_1);
            txt_moreapps_1.setTag(getString(R.string.moreapps_package_1));

            img_moreapps_2.setImageResource(R.drawable.app2);
            img_moreapps_2.setTag(getString(R.string.moreapps_package_2));
            txt_moreapps_2.setText(R.string.moreapps_2);
            txt_moreapps_2.setTag(getString(R.string.moreapps_package_2));

            img_moreapps_3.setImageResource(R.drawable.app3);
            img_moreapps_3.setTag(getString(R.string.moreapps_package_3));
            txt_moreapps_3.setText(R.string.moreapps_3);
            txt_moreapps_3.setTag(getString(R.string.moreapps_package_3));
        }
        else{

            img_moreapps_1.setImageResource(R.drawable.app1);
            img_moreapps_1.setTag(getString(R.string.moreapps_package_1));
            txt_moreapps_1.setText(R.string.moreapps_1);
            txt_moreapps_1.setTag(getString(R.string.moreapps_package_1));

            img_moreapps_2.setImageResource(R.drawable.app2);
            img_moreapps_2.setTag(getString(R.string.moreapps_package_2));
            txt_moreapps_2.setText(R.string.moreapps_2);
            txt_moreapps_2.setTag(getString(R.string.moreapps_package_2));

            img_moreapps_3.setImageResource(R.drawable.app3);
            img_moreapps_3.setTag(getString(R.string.moreapps_package_3));
            txt_moreapps_3.setText(R.string.moreapps_3);
            txt_moreapps_3.setTag(getString(R.string.moreapps_package_3));

        }

    }
}
