/*
 * Parses the "posts" array of a JSON text, storing each "message" in the static emoji7 array and
 * in an instance list. With one or more messages, it sets the slot 7 download flag to "Offline"
 * and saves the list through DAO. Parsing happens in the void method named like the class, which
 * must be called after construction. Malformed input is printed and saves nothing.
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

public class ParseJSONSticker7 {

    public static String[] emoji7;

    public static final String JSON_ARRAY = "posts";
    public static final String KEY_S_MESSAGE = "message";

    private String json;

    private JSONArray posts = null;

    /**
     * Not reset between calls, so the same instance parsed twice carries over earlier strings.
     */
    private List<String> aStrings = new ArrayList<>();

    public ParseJSONSticker7(String str_sticker) {
        this.json = str_sticker;
    }

    public void ParseJSONSticker7() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);

            emoji7 = new String[posts.length()];

            for (int i = 0; i < posts.length(); i++) {
                JSONObject jo = posts.getJSONObject(i);

                emoji7[i] = jo.getString(KEY_S_MESSAGE);

                Log.e("Tag", "emoji:" + emoji7[i]);

                aStrings.add(emoji7[i]);

            }
            // Zero entries, or an exception thrown before this point, skip both the flag and the
            // list save.
            if (aStrings.size() > 0) {
				DAO.setDownload_7(SplashScreen.activity,"Offline");
                DAO.setEmoji_7(SplashScreen.activity,aStrings);
                Log.d("Tag", "Length" + emoji7.length);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
