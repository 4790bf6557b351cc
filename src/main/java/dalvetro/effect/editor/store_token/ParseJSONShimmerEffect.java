/*
 * Turns an answer shaped as a posts array of objects with a message field into a static string
 * array and a static list of those messages. It then persists them through DAO, using
 * SplashScreen's static activity as the context. Build an instance with the text, then call the
 * same-named method. Each parse overwrites the static results that other code reads.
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

public class ParseJSONShimmerEffect {

    /**
     * Sized to the posts count before entries are read; if an entry fails, its slot and all later
     * slots stay null.
     */
    public static String[] shimmer_effect;

    /**
     * Cleared at the start of each parse, so it holds only the latest answer's messages, in order.
     */
    public static List<String> shimmer = new ArrayList<>();

    public static final String JSON_ARRAY = "posts";
    public static final String KEY_S_MESSAGE = "message";

    private String json;

    private JSONArray posts = null;

    /**
     * This per-instance list is the one handed to DAO; it is not cleared at the start of a parse.
     */
    private List<String> aStrings = new ArrayList<>();

    public ParseJSONShimmerEffect(String str_sticker) {
        this.json = str_sticker;
    }

    /**
     * This is an ordinary method despite the class name, so call it explicitly after construction.
     */
    public void ParseJSONShimmerEffect() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);

            shimmer_effect = new String[posts.length()];
            shimmer.clear();

            for (int i = 0; i < posts.length(); i++) {
                JSONObject jo = posts.getJSONObject(i);

                // getString throws when message is missing, jumping to the catch so nothing is
                // stored. For example, posts [{message: a.png}, {image: b.png}] leaves
                // shimmer_effect as [a.png, null] and DAO untouched.
                shimmer_effect[i] = jo.getString(KEY_S_MESSAGE);

                Log.e("Tag", "shimmer:" + shimmer_effect[i]);

                shimmer.add(shimmer_effect[i]);
                aStrings.add(shimmer_effect[i]);

            }
            // This runs only after every entry parses. The stored value becomes "Offline" only
            // when at least one entry was read, and it is set before the list is stored.
            if (aStrings.size() > 0) {
                // SplashScreen.activity must be non-null here, since DAO opens preferences through
                // it.
                DAO.setJsonValue(SplashScreen.activity, "Offline");
                DAO.setShimmerEffectImage(SplashScreen.activity, aStrings);
                Log.d("Tag", "Length" + shimmer_effect.length);
            }
        } catch (JSONException e) {
            // A missing posts key also ends up here, before shimmer_effect and shimmer are
            // replaced, so both keep their earlier values.
            e.printStackTrace();
        }
    }
}
