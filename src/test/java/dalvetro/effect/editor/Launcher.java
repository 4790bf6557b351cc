/*
 * Starts from the manifest's launcher activity and follows the chain of started activities,
 * building each one with the intent that opened it. For every screen it prints the visible view
 * tree. It then advances the main looper in 100 ms steps while sleeping the same time in real
 * time, so both queued timers and background threads make progress. The loop ends when a screen
 * has started nothing.
 */
package dalvetro.effect.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: does the launcher's part under Robolectric. It starts the activity that
 * the manifest names as launcher, lets time pass as on a device (7 s a screen), and prints each
 * screen that opens with its visible views. Run it with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match and throws if this package declares no launcher activity.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name;
        // setClassName fills in the component that the loop reads back to pick each screen's
        // class.
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("== screen " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            // Seventy steps of 100 ms make up the 7 s. The real sleeps let background work, such
            // as downloads, finish while the looper is advanced.
            for (int i = 0; i < 70; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Only the next started activity is followed; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        // A hidden view hides its whole subtree, so its children are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : safeName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Views with neither an id nor text are not printed, but their children still are, at the
        // same indent.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static String safeName(View view) {
        try {
            // Ids assigned at runtime may have no resource entry, which throws; such views print
            // without a name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
