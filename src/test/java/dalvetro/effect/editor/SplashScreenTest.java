/*
 * Robolectric tests of the splash screen. They cover its 7-second timer opening the start screen,
 * an online start that downloads five lists from a local HTTP server and stores them so that an
 * offline start can reload them, an offline start with nothing stored, and answers missing a
 * message field. The parsers keep their results in static fields, so those fields are reset before
 * each test. goOffline is also used by other test classes.
 */
package dalvetro.effect.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import content.ContentServer;
import dalvetro.effect.editor.Activity.StartActivity;
import dalvetro.effect.editor.SharePref.DAO;
import dalvetro.effect.editor.store_token.ParseJSONShimmerEffect;
import dalvetro.effect.editor.store_token.ParseJSONSticker1;
import dalvetro.effect.editor.store_token.ParseJSONSticker2;
import dalvetro.effect.editor.store_token.ParseJSONSticker3;
import dalvetro.effect.editor.store_token.ParseJSONSticker4;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Folder names to serve. Each folder gets a.png and b.png, and the order matches the parser
     * fields in lists().
     */
    private static final String[] LISTS = {"Shimmer", "emoji1", "emoji2", "emoji3", "emoji4"};
    private static HttpServer server;

    /** The content server's stand-in serves two files a list; the app reaches it as its proxy. */
    @BeforeClass
    public static void startContentServer() throws Exception {
        File root = Files.createTempDirectory("lists").toFile();
        for (String list : LISTS) {
            new File(root, list).mkdir();
            Files.write(new File(root, list + "/a.png").toPath(), new byte[]{1});
            Files.write(new File(root, list + "/b.png").toPath(), new byte[]{2});
        }
        // Port 0 lets the system pick a free port, which is read back on the next lines.
        server = ContentServer.start(0, root);
        // The proxy properties route the app's plain HTTP requests to the local server, whatever
        // host those requests name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopContentServer() {
        server.stop(0);
    }

    @Before
    public void clearLists() {
        // The online test polls until none of these is null, so they must start out null.
        ParseJSONShimmerEffect.shimmer_effect = null;
        ParseJSONShimmerEffect.shimmer.clear();
        ParseJSONSticker1.emoji1 = null;
        ParseJSONSticker2.emoji2 = null;
        ParseJSONSticker3.emoji3 = null;
        ParseJSONSticker4.emoji4 = null;
    }

    /**
     * A null active network makes Globles.isOnline return false.
     */
    public static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * The order matches LISTS, so index i pairs a folder with its parser's field.
     */
    private static String[][] lists() {
        return new String[][]{ParseJSONShimmerEffect.shimmer_effect, ParseJSONSticker1.emoji1,
                ParseJSONSticker2.emoji2, ParseJSONSticker3.emoji3, ParseJSONSticker4.emoji4};
    }

    private static void assertServedLists() {
        for (int i = 0; i < LISTS.length; i++) {
            String files = "http://content.example/files/" + LISTS[i] + "/";
            // Each slot must hold the full URL of its folder's a.png, then its b.png.
            assertArrayEquals(new String[]{files + "a.png", files + "b.png"}, lists()[i]);
        }
        // The static list must match the array element by element.
        assertEquals(Arrays.asList(ParseJSONShimmerEffect.shimmer_effect), ParseJSONShimmerEffect.shimmer);
    }

    @Test
    public void splashOpensStartActivityAfterSevenSeconds() {
        goOffline();
        // Only create runs, so the timer is queued but no further lifecycle steps happen.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), shown.getText().toString());

        // 6999 ms is one short of the delay, proving nothing opens early; the next 1 ms reaches
        // exactly 7000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Counts live threads whose class belongs to the Volley package, to check that the request
     * queue shuts down.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().startsWith("com.android.volley.")).count();
    }

    @Test
    public void onlineStartFetchesTheListsAndAnOfflineStartLoadsThemAgain() throws Exception {
        long threadsBefore = volleyThreads();
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        // Polls up to 200 times at 50 ms, about 10 s in total. Idling the main looper lets
        // responses delivered there be parsed, and the loop stops once no list is null.
        for (int i = 0; i < 200 && Arrays.asList(lists()).contains(null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertServedLists();
        assertEquals("Offline", DAO.getValue(splash));

        // Back during the timer: nothing opens later, and the download threads end.
        splash.onBackPressed();
        // The asserts below check that, after back and destroy, running the looper past 7 s opens
        // nothing and the Volley threads are gone.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Threads end asynchronously, so this waits up to 100 times 20 ms.
        for (int i = 0; i < 100 && volleyThreads() > threadsBefore; i++) {
            Thread.sleep(20);
        }
        assertEquals(threadsBefore, volleyThreads());

        // With the lists cleared and the network removed, the next start can only fill them from
        // what was stored.
        clearLists();
        goOffline();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // No polling is needed here, because the offline start fills the lists during setup.
        assertServedLists();
    }

    @Test
    public void offlineStartWithoutTheStoredValueKeepsTheLists() {
        // With no stored value, an offline start must leave the fields alone; the same array
        // instance surviving shows this.
        String[] emoji = {"kept"};
        ParseJSONSticker1.emoji1 = emoji;
        goOffline();
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertSame(emoji, ParseJSONSticker1.emoji1);
        assertNull(ParseJSONShimmerEffect.shimmer_effect);
    }

    @Test
    public void anAnswerWithoutMessageStoresNothing() {
        goOffline();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The second post has image instead of message, so each parser throws before storing
        // anything.
        String answer = "{\"posts\":[{\"message\":\"a.png\"},{\"image\":\"b.png\"}]}";
        SplashScreen.showShimmerEffect(answer);
        SplashScreen.showJSON_Emoji_1(answer);
        // Neither the stored value nor any list was written, so one bad post voids the whole
        // answer.
        assertNull(DAO.getValue(splash));
        assertTrue(DAO.getShimmerEffectImage(splash).isEmpty());
        assertTrue(DAO.getEmoji_1(splash).isEmpty());
    }
}
