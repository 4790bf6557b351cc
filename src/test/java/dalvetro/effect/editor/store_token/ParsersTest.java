/*
 * Robolectric tests for the app-list and sticker parsers, checking what they leave in the SQLite
 * tables and in shared preferences. Setup starts the splash screen offline so that the static db
 * and activity exist. rows runs a query on that db and joins each row's columns with spaces.
 */
package dalvetro.effect.editor.store_token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalvetro.effect.editor.SharePref.DAO;
import dalvetro.effect.editor.SplashScreen;
import dalvetro.effect.editor.SplashScreenTest;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    private SplashScreen splash;

    /** The parsers store through SplashScreen's db and activity, so the app is started first. */
    @Before
    public void startApp() {
        SplashScreenTest.goOffline();
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        // The cursor is closed by the try. A null cell is appended as the text null.
        try (Cursor c = SplashScreen.db.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.append(i == 0 ? "" : " ").append(c.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /**
     * Two complete app entries, wrapped in a posts array where each test uses them.
     */
    private static final String TWO_APPS = "{\"message\":\"One\",\"applink\":\"l1\",\"appicon\":\"i1\"},"
            + "{\"message\":\"Two\",\"applink\":\"l2\",\"appicon\":\"i2\"}";

    @Test
    public void appListIsStoredAndMarkedOffline() {
        // On this parser, the method to call is parseJSON, not a method named after the class.
        new ParseJSON("{\"posts\":[" + TWO_APPS + "]}").parseJSON();
        assertEquals(List.of("One l1 i1", "Two l2 i2"), rows("SELECT message, link, icon FROM app_list"));
        assertEquals("Offline", DAO.getValue(splash));
    }

    @Test
    public void appListMissingALinkKeepsEarlierRowsButIsNotMarked() {
        // The third entry lacks applink. The two rows inserted before it remain because each row
        // is written as it is parsed, but the Offline value is never set.
        new ParseJSON("{\"posts\":[" + TWO_APPS + ",{\"message\":\"Three\",\"appicon\":\"i3\"}]}").parseJSON();
        assertEquals(2, rows("SELECT message FROM app_list").size());
        assertNull(DAO.getValue(splash));
    }

    @Test
    public void stickerAddsAnEmojiRowPerPost() {
        new ParseJSONSticker("{\"posts\":[{\"message\":\"e1\"},{\"message\":\"e2\"}]}").ParseJSONSticker();
        // The query has no ORDER BY; the expected order is the insertion order.
        assertEquals(List.of("e1", "e2"), rows("SELECT image FROM emoji_image_1"));
    }

    @Test
    public void stickerListIsStoredWithItsDownloadFlagOnlyWhenItHasPosts() {
        SharedPreferences prefs = splash.getSharedPreferences("effect_editor", Context.MODE_PRIVATE);
        // An empty posts array stores neither the download flag nor the list.
        new ParseJSONSticker7("{\"posts\":[]}").ParseJSONSticker7();
        assertFalse(prefs.contains("download_7") || prefs.contains("emoji_7"));

        new ParseJSONSticker7("{\"posts\":[{\"message\":\"s1\"},{\"message\":\"s2\"}]}").ParseJSONSticker7();
        assertEquals("Offline", prefs.getString("download_7", null));
        // The list is stored as the JSON array text that DAO.setList produces.
        assertEquals("[\"s1\",\"s2\"]", prefs.getString("emoji_7", null));
    }
}
