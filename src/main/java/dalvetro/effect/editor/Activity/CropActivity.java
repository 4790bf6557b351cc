/*
 * Crop screen: shows the bitmap left in Globles.gallery_Image_Bitamp in a CropImageView and loads
 * a Facebook banner ad below it. The back icon leaves the screen. The confirm icon may request a
 * full-screen ad when online, stores the crop in the static croppedImage, then opens
 * TapMoveActivity or After_Crop depending on the tap flag read from DAO. The banner AdView is
 * created in onCreate and destroyed in onDestroy.
 */
package dalvetro.effect.editor.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import dalvetro.effect.editor.Activity.newShimmer.After_Crop;
import dalvetro.effect.editor.AdMobs.FullScreenAdMob;
import dalvetro.effect.editor.ChangeConstants;
import dalvetro.effect.editor.Glob.Globles;
import dalvetro.effect.editor.R;
import dalvetro.effect.editor.SharePref.DAO;

public class CropActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_INTENT = ChangeConstants.DEFAULT_INTENT;


    CropImageView cropImageView;
    ImageView img_back, img_right;
    /**
     * Public and static so the crop outlives this activity; each confirm replaces it with a new
     * bitmap from getCroppedImage().
     */
    public static Bitmap croppedImage;

    public static Activity cropActivity;

    private AdView adView;
    RelativeLayout rl_banner_fb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.crop_layout);

       initBind();


        // Static reference that lets other classes reach this instance, cleared in onDestroy.
        cropActivity = CropActivity.this;

    }

    private void initBind() {

        img_back = findViewById(R.id.img_back);
        img_right = findViewById(R.id.img_right);
        cropImageView = findViewById(R.id.cropImageView);

        // Reads the gallery bitmap that Dashboard.onActivityResult decodes just before starting
        // this screen, so that field must be set before launch.
        cropImageView.setImageBitmap(Globles.gallery_Image_Bitamp);


        img_back.setOnClickListener(this);
        img_right.setOnClickListener(this);

        // The banner must be built during onCreate because onDestroy calls adView.destroy()
        // without a null check.
        fbBannerad();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.img_right:

                // The full-screen ad call is skipped offline; either way the crop and navigation
                // below still run.
                if (Globles.isOnline(getApplicationContext())) {
                    FullScreenAdMob.fullScreenAd(getApplicationContext());
                }

                croppedImage = cropImageView.getCroppedImage();

                try {

                    // When the flag is "Yes" the hint screen opens and this screen finishes, so
                    // Back from there does not return here; otherwise After_Crop opens on top and
                    // Back returns to the crop. If getTap returns null, equals throws, the empty
                    // catch swallows it and no screen opens.
                    if (DAO.getTap(getApplicationContext()).equals("Yes")) {

                        Intent intent = new Intent(CropActivity.this, TapMoveActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Intent intent = new Intent(CropActivity.this, After_Crop.class);
                        startActivity(intent);

                    }

                } catch (Exception e) {

                }

                break;
        }
    }


    @Override
    protected void onDestroy() {
        adView.destroy();
        cropActivity = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Builds a 50dp-high banner from the placement id in string resources, adds it to rl_banner_fb
     * and starts loading; the listener callbacks are empty, so a failed load just leaves the empty
     * view in place.
     */
    private void fbBannerad() {
        adView = new AdView(this, getString(R.string.fb_banner_placement_id), AdSize.BANNER_HEIGHT_50);
        rl_banner_fb = findViewById(R.id.rl_banner_fb);
        rl_banner_fb.addView(adView);
        // Set an AdListener for the AdView
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        adView.loadAd();
    }


}
