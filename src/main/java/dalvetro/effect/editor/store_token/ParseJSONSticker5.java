/*
 * Parses the "posts" array into the static emoji5 array and an instance list of "message" strings.
 * It marks slot 5 as "Offline" and saves the list through DAO when any entry exists. The void
 * method named like the class does the parsing and must be called after construction. A
 * JSONException is printed, and both DAO writes are skipped.
 */
package dalvetro.effect.editor.store_token;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvetro.effect.editor.SharePref.DAO;
import dalvetro.effect.editor.SplashScreen;

public class ParseJSONSticker5 {

    public static String[] emoji5;

    public static final String JSON_ARRAY = "posts";
    public static final String KEY_S_MESSAGE = "message";

    private String json;

    private JSONArray posts = null;

    /**
     * Created once per instance and never emptied, so repeated parsing appends to earlier results.
     */
    private List<String> aStrings = new ArrayList<>();

    public ParseJSONSticker5(String str_sticker) {
        this.json = str_sticker;
    }

    public void ParseJSONSticker5() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);

            emoji5 = new String[posts.length()];

            for (int i = 0; i < posts.length(); i++) {
                JSONObject jo = posts.getJSONObject(i);

                emoji5[i] = jo.getString(KEY_S_MESSAGE);

                Log.e("Tag", "emoji:" + emoji5[i]);

                aStrings.add(emoji5[i]);

            }
            // This tests the array length rather than the list size. The two match here, since a
            // JSONException would have left the block, for example 3 posts giving 3 array slots
            // and 3 list entries.
            if (emoji5.length > 0) {
                DAO.setDownload_5(SplashScreen.activity,"Offline");

                DAO.setEmoji_5(SplashScreen.activity,aStrings);
                Log.d("Tag", "Length" + emoji5.length);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
