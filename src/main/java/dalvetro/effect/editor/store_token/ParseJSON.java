/*
 * Reads a JSON text whose "posts" array holds objects with "message", "appicon" and "applink"
 * strings. It copies those values into static arrays sized to the array length. Each entry goes to
 * SplashScreen.db.addAppList as an ImageList. The constructor only keeps the text, so parseJSON
 * must be called to do any work. A JSONException from malformed text or a missing key ends parsing
 * early and is only printed.
 */
package dalvetro.effect.editor.store_token;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvetro.effect.editor.Model.ImageList;
import dalvetro.effect.editor.SharePref.DAO;
import dalvetro.effect.editor.SplashScreen;

public class ParseJSON {

    public static String[] id ;
    public static String[] message;
    public static String[] appicon ;
    public static String[] applink ;

    public static final String JSON_ARRAY = "posts";
    public static final String KEY_S_MESSAGE = "message";
    public static final String KEY_NAME = "message";
    public static final String KEY_LINK = "applink";
    public static final String KEY_ICON = "appicon";
    public static final String KEY_ID = "id";
    private String json;


    private JSONArray posts = null;

    public ParseJSON(String json){
        this.json = json;
    }

    public void parseJSON(){
        try {
            JSONObject jsonObject = new JSONObject(json);
            posts = jsonObject.getJSONArray(JSON_ARRAY);

            id = new String[posts.length()];
            message = new String[posts.length()];
            appicon = new String[posts.length()];
            applink = new String[posts.length()];

            for (int i = 0; i < posts.length(); i++) {
                JSONObject jo = posts.getJSONObject(i);


            message[i] = jo.getString(KEY_S_MESSAGE);
            appicon[i] = jo.getString(KEY_ICON);
                applink[i] = jo.getString(KEY_LINK);

                Log.e("appicon","appicon:"+appicon[i]);


            // Rows are added inside the loop, so entries parsed before a failing one stay added.
            SplashScreen.db.addAppList(new ImageList(message[i],applink[i],appicon[i]));
            }
                // This is reached only when every entry parsed; a JSONException skips the
                // "Offline" flag.
                DAO.setJsonValue(SplashScreen.activity,"Offline");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
