/*
 * Extracts the "message" string of every object in the "posts" array into the static emoji3 array
 * and an instance list. It saves the list through DAO.setEmoji_3 when the list is non-empty. The
 * constructor only stores the text; the void method named like the class does the work. A
 * malformed text or a missing "message" key is printed, and DAO is not written.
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

public class ParseJSONSticker3 {

    public static String[] emoji3;

    public static final String JSON_ARRAY = "posts";
    public static final String KEY_S_MESSAGE = "message";

    private String json;

    private JSONArray posts = null;

    /**
     * Never reset, so a second parse on the same instance adds its strings after the first run's.
     */
    private List<String> aStrings = new ArrayList<>();

    public ParseJSONSticker3(String str_sticker) {
        this.json = str_sticker;
    }

    public void ParseJSONSticker3() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);

            emoji3 = new String[posts.length()];

            for (int i = 0; i < posts.length(); i++) {
                JSONObject jo = posts.getJSONObject(i);

                emoji3[i] = jo.getString(KEY_S_MESSAGE);

                Log.e("Tag", "emoji:" + emoji3[i]);

                aStrings.add(emoji3[i]);

            }
            // A zero-length "posts" array skips the save; unlike some sibling parsers, no download
            // flag is written.
            if (aStrings.size() > 0) {
                DAO.setEmoji_3(SplashScreen.activity,aStrings);
                Log.d("Tag", "Length" + emoji3.length);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
