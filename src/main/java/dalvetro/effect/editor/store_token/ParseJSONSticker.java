/*
 * Reads the "posts" array from the JSON text given to the constructor and puts each entry's
 * "message" string into the static emoji1 array. Each string is also stored through
 * SplashScreen.db.addEmojiImage1 as a one-argument ImageList. The method named like the class is a
 * plain void method, not a constructor, so it must be called after construction.
 */
package dalvetro.effect.editor.store_token;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvetro.effect.editor.Model.ImageList;
import dalvetro.effect.editor.SplashScreen;

public class ParseJSONSticker {
    private String json;

    public ParseJSONSticker(String str_sticker) {
        this.json = str_sticker;
    }

    private JSONArray posts = null;

    public static String[] emoji1;

    public static final String JSON_ARRAY = "posts";
    public static final String KEY_S_MESSAGE = "message";

    public void ParseJSONSticker() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);

            emoji1 = new String[posts.length()];

            for (int i = 0; i < posts.length(); i++) {
                JSONObject jo = posts.getJSONObject(i);

                emoji1[i] = jo.getString(KEY_S_MESSAGE);

                Log.e("Tag", "emoji:" + emoji1[i]);

                // Each row is stored as soon as it is read, so a JSONException on a later entry
                // leaves the earlier rows stored.
                SplashScreen.db.addEmojiImage1(new ImageList(emoji1[i]));

            }
            if (emoji1.length > 0)
                Log.d("Tag", "Length" + emoji1.length);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
