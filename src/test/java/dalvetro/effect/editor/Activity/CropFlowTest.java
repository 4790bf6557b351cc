/*
 * Robolectric tests of the crop flow. A first crop passes through the tap-hint screen, which
 * records the hint as seen, and later crops go straight to the result screen. The result screen's
 * share button writes the crop to a file and shares it. Each test resets the picked bitmap and the
 * cropped image, because the screens read and write both through static fields.
 */
package dalvetro.effect.editor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalvetro.effect.editor.Activity.newShimmer.After_Crop;
import dalvetro.effect.editor.Glob.Globles;
import dalvetro.effect.editor.R;
import dalvetro.effect.editor.SharePref.DAO;

@RunWith(RobolectricTestRunner.class)
public class CropFlowTest {

    @Before
    public void pickPhoto() {
        // CropActivity reads this picked photo, so it must be set before the activity is built.
        Globles.gallery_Image_Bitamp = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        CropActivity.croppedImage = null;
    }

    /**
     * Clicks the view and returns the class name of the started activity. If nothing was started,
     * the null intent throws and the test fails.
     */
    private static String clickAndOpen(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cropShowsTheTapHintOnceThenAfterCrop() {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        // With the tap flag still at its default of Yes, the right control opens the hint screen.
        assertEquals(TapMoveActivity.class.getName(), clickAndOpen(crop, R.id.img_right));
        assertTrue(crop.isFinishing());
        assertTrue(CropActivity.croppedImage.getWidth() > 0 && CropActivity.croppedImage.getHeight() > 0);

        TapMoveActivity hint = Robolectric.buildActivity(TapMoveActivity.class).setup().get();
        assertEquals(After_Crop.class.getName(), clickAndOpen(hint, R.id.img_tab_move));
        // The hint screen stores No, which is why the next crop skips the hint.
        assertEquals("No", DAO.getTap(hint));
        assertTrue(hint.isFinishing());

        // Preferences persist within the test, so this second crop sees No and goes straight to
        // After_Crop.
        CropActivity next = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertEquals(After_Crop.class.getName(), clickAndOpen(next, R.id.img_right));
    }

    @Test
    public void afterCropSharesTheCropAsAFile() {
        CropActivity.croppedImage = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        After_Crop after = Robolectric.buildActivity(After_Crop.class).setup().get();
        after.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(after).getNextStartedActivity();
        // The chooser wraps the real share intent, whose stream extra carries a Uri for the
        // written file.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(stream.getPath());
        assertEquals(file.getPath(), EyeLenceImageEditingActivity._url);
        // Decoding the file and getting width 60 shows that the bitmap itself was written, not
        // just a path.
        assertEquals(60, BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    @Test
    public void backClosesCrop() {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        crop.findViewById(R.id.img_back).performClick();
        assertTrue(crop.isFinishing());
    }
}
