/*
 * Robolectric tests of the start and dashboard screens. Each test clicks one control and checks
 * the intent it started: the dashboard link, the store page, the share chooser, the gallery pick
 * leading to the crop screen, and the more-apps link. The last test also checks that more-apps
 * starts nothing once the network is gone.
 */
package dalvetro.effect.editor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dalvetro.effect.editor.ChangeConstants;
import dalvetro.effect.editor.Glob.Globles;
import dalvetro.effect.editor.R;
import dalvetro.effect.editor.SplashScreenTest;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit creates a new instance of this class for every test method, so each test gets a
     * freshly built dashboard.
     */
    private final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing, which the offline check relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOpensDashboard() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(Dashboard.class.getName(), click(start, R.id.btn_start).getComponent().getClassName());
    }

    @Test
    public void rateOpensTheMarketPage() {
        Intent market = click(dashboard, R.id.ic_rate);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.sampleapp", market.getDataString());
    }

    @Test
    public void shareOffersTheAppLink() {
        Intent chooser = click(dashboard, R.id.ic_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the assertion message, so a failure shows what was actually
        // shared.
        assertTrue(text, text.contains("Effect Editor") && text.endsWith(ChangeConstants.tiny_url));
    }

    @Test
    public void editCropsThePickedPhoto() throws Exception {
        Intent pick = click(dashboard, R.id.ic_edit);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // ImageIO on the JVM writes a real 40 by 30 PNG, so the size checks below prove the picked
        // photo was decoded from this stream.
        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri photo = Uri.parse("content://media/external/images/media/1");
        // Registers the file's bytes as the content behind the photo Uri, so the dashboard's
        // content resolver returns them.
        shadowOf(dashboard.getContentResolver()).registerInputStream(photo, new FileInputStream(png));
        // Feeding the pick result back runs the dashboard's result handling, which stores the
        // bitmap and opens the crop screen.
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(CropActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertEquals(40, Globles.gallery_Image_Bitamp.getWidth());
        assertEquals(30, Globles.gallery_Image_Bitamp.getHeight());
    }

    @Test
    public void moreAppsOpensTheStorePageOnlyOnline() {
        Intent store = click(dashboard, R.id.txt_moreapps_2);
        assertEquals("market://details?id=" + dashboard.getString(R.string.moreapps_package_2), store.getDataString());

        // Removing the active network makes Globles.isOnline false for the clicks that follow.
        SplashScreenTest.goOffline();
        assertNull(click(dashboard, R.id.img_moreapps_1));
        assertEquals("Connected to the Internet", ShadowToast.getTextOfLatestToast());
    }
}
