/*
 * Reads and writes one private SharedPreferences file through static helpers. Plain strings go
 * through setString. Lists go through setList, which encodes them as JSON array text, and come
 * back through getList, which decodes that text into a new ArrayList. Each public accessor only
 * fixes a key. Some emoji lists and download flags have setters but no getter here.
 */
package dalvetro.effect.editor.SharePref;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Values and downloaded lists kept in SharedPreferences. A list is stored in order as a JSON array.
 */
public class DAO {

    /**
     * ParsersTest opens this same file name directly, so renaming it breaks those tests and
     * abandons values already stored.
     */
    private static final String PREFS_NAME = "effect_editor";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void setString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    private static void setList(Context context, String key, List<String> list) {
        // Order is kept; for example, the list s1, s2 is stored as the text ["s1","s2"].
        setString(context, key, new JSONArray(list).toString());
    }

    private static List<String> getList(Context context, String key) {
        List<String> list = new ArrayList<>();
        try {
            // A missing key defaults to the text of an empty array, so an unset list reads back as
            // empty, never null.
            JSONArray array = new JSONArray(prefs(context).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // On stored text that fails to parse, elements read before the error stay in the list,
            // so the result may be partial or empty but is never null.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * "Offline" once a list has been downloaded and stored; null before that.
     */
    public static String getValue(Context context) {
        return prefs(context).getString("json_value", null);
    }

    public static void setJsonValue(Context context, String value) {
        setString(context, "json_value", value);
    }

    /**
     * Each call returns a fresh list; changing it stores nothing until it is passed to
     * setShimmerEffectImage.
     */
    public static List<String> getShimmerEffectImage(Context context) {
        return getList(context, "shimmer_effect");
    }

    /**
     * Replaces the whole stored list. An empty list is stored as [] and reads back the same as a
     * list never set.
     */
    public static void setShimmerEffectImage(Context context, List<String> list) {
        setList(context, "shimmer_effect", list);
    }

    /**
     * The emoji getters share getList, so an unset key gives an empty list.
     */
    public static List<String> getEmoji_1(Context context) {
        return getList(context, "emoji_1");
    }

    public static List<String> getEmoji_2(Context context) {
        return getList(context, "emoji_2");
    }

    public static List<String> getEmoji_3(Context context) {
        return getList(context, "emoji_3");
    }

    public static List<String> getEmoji_4(Context context) {
        return getList(context, "emoji_4");
    }

    public static void setEmoji_1(Context context, List<String> list) {
        setList(context, "emoji_1", list);
    }

    public static void setEmoji_2(Context context, List<String> list) {
        setList(context, "emoji_2", list);
    }

    public static void setEmoji_3(Context context, List<String> list) {
        setList(context, "emoji_3", list);
    }

    public static void setEmoji_4(Context context, List<String> list) {
        setList(context, "emoji_4", list);
    }

    /**
     * Lists 5 to 11 have setters only; nothing in this class reads them back.
     */
    public static void setEmoji_5(Context context, List<String> list) {
        setList(context, "emoji_5", list);
    }

    public static void setEmoji_6(Context context, List<String> list) {
        setList(context, "emoji_6", list);
    }

    public static void setEmoji_7(Context context, List<String> list) {
        setList(context, "emoji_7", list);
    }

    public static void setEmoji_8(Context context, List<String> list) {
        setList(context, "emoji_8", list);
    }

    public static void setEmoji_9(Context context, List<String> list) {
        setList(context, "emoji_9", list);
    }

    public static void setEmoji_10(Context context, List<String> list) {
        setList(context, "emoji_10", list);
    }

    public static void setEmoji_11(Context context, List<String> list) {
        setList(context, "emoji_11", list);
    }

    /**
     * Download flags are plain strings. In ParsersTest, a sticker parser stores Offline under
     * download_7 only when its posts array is non-empty.
     */
    public static void setDownload_5(Context context, String value) {
        setString(context, "download_5", value);
    }

    public static void setDownload_6(Context context, String value) {
        setString(context, "download_6", value);
    }

    public static void setDownload_7(Context context, String value) {
        setString(context, "download_7", value);
    }

    public static void setDownload_8(Context context, String value) {
        setString(context, "download_8", value);
    }

    public static void setDownload_9(Context context, String value) {
        setString(context, "download_9", value);
    }

    public static void setDownload_10(Context context, String value) {
        setString(context, "download_10", value);
    }

    public static void setDownload_11(Context context, String value) {
        setString(context, "download_11", value);
    }

    /**
     * "Yes" until the tap hint has been seen.
     */
    public static String getTap(Context context) {
        // Any other stored value, such as the No that the hint screen writes, marks the hint as
        // seen.
        return prefs(context).getString("tap", "Yes");
    }

    public static void setTap(Context context, String value) {
        setString(context, "tap", value);
    }
}
