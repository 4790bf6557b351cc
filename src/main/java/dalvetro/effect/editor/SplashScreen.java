/*
 * Splash screen that fills static image-URL holders for a shimmer effect set and four sticker
 * sets, then opens StartActivity after a fixed delay. Online, it queues five Volley GET requests
 * whose responses are handed to the matching ParseJSON classes; offline, if DAO's stored value is
 * "Offline", it copies saved URL lists from DAO into the same static fields. onCreate also
 * publishes the instance and a new DBHandler through static fields, and onDestroy cancels the
 * timer and stops the request queue.
 */
package dalvetro.effect.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.List;

import dalvetro.effect.editor.Activity.StartActivity;
import dalvetro.effect.editor.Glob.Globles;
import dalvetro.effect.editor.SharePref.DAO;
import dalvetro.effect.editor.sqlite.DBHandler;
import dalvetro.effect.editor.store_token.ParseJSONShimmerEffect;
import dalvetro.effect.editor.store_token.ParseJSONSticker1;
import dalvetro.effect.editor.store_token.ParseJSONSticker2;
import dalvetro.effect.editor.store_token.ParseJSONSticker3;
import dalvetro.effect.editor.store_token.ParseJSONSticker4;

public class SplashScreen extends AppCompatActivity {

   /**
    * Set to this instance in onCreate and never cleared here, so it keeps pointing at the splash
    * after it finishes.
    */
   public static Activity activity;

    /**
     * Replaced with a new DBHandler on each onCreate; being public static, it stays reachable
     * after the splash finishes.
     */
    public static DBHandler db;
    /**
     * Delay in milliseconds: 7000 keeps the splash up for seven seconds whether or not the
     * requests have finished.
     */
    private static int SPLASH_TIME_OUT = 7000;
    private static String Emoji_1 = "http://content.example/admin_api/api%20sitker/emoji1/api/api.php";
    private static String Emoji_2 = "http://content.example/admin_api/api%20sitker/emoji2/api/api.php";
    private static String ShimmerEffect = "http://content.example/admin_api/api%20sitker/Shimmer/api_Shimmer/api.php";

    private static String Emoji3 = "http://content.example/admin_api/api%20sitker/emoji3/api/api.php";
    private static String Emoji4 = "http://content.example/admin_api/api%20sitker/emoji4/api/api.php";

    private final Handler handler = new Handler();
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // A thread policy applies to the whole main thread, not only this activity, so permitAll
        // lifts StrictMode checks such as network access on the main thread for every later screen
        // too.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        db = new DBHandler(this);
        activity = this;

        // The Handler posts to the main looper and runs once after SPLASH_TIME_OUT, whatever state
        // the requests are in, unless Back has closed the splash first (onDestroy removes it).
        // finish() drops the splash from the back stack, so Back from StartActivity does not
        // return here.
        handler.postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(SplashScreen.this, StartActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);


        // Connectivity decides where the image lists come from; nothing is read from DAO when
        // online.
        if (Globles.isOnline(getApplicationContext())) {
            // The queue exists only on the online path, which is why onDestroy checks it for null.
            requestQueue = Volley.newRequestQueue(this);
            // The try catches only exceptions thrown while building and queuing requests; network
            // and server errors reach the empty error listeners instead, and responses arrive in
            // any order on the main thread.
            try {
                sendRequestShimmerEffect();
                sendRequest_Emoji_1();
                sendRequest_Emoji_2();
                sendRequest_Emoji_3();
                sendRequest_Emoji_4();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // Only a stored value of exactly "Offline" restores the lists; null or any other value
            // leaves the static fields as they were.
            String str_value = DAO.getValue(getApplicationContext());
            if (str_value != null) {
                try {
                    if (str_value.equals("Offline")) {

                        // load shimmer effect
                        List<String> imageListsEffect = DAO.getShimmerEffectImage(getApplicationContext());
                        // The array is sized to the list and the shimmer list is cleared before
                        // refilling, so relaunching does not append duplicates.
                        ParseJSONShimmerEffect.shimmer_effect = new String[imageListsEffect.size()];
                        ParseJSONShimmerEffect.shimmer.clear();
                        for (int i = 0; i < imageListsEffect.size(); i++) {
                            ParseJSONShimmerEffect.shimmer_effect[i] = imageListsEffect.get(i);
                            ParseJSONShimmerEffect.shimmer.add(imageListsEffect.get(i));
                        }

                        // load emoji_Image_1
                        List<String> emoji_Image_1 = DAO.getEmoji_1(getApplicationContext());
                        // Each sticker array is replaced whole, keeping the saved order and size.
                        ParseJSONSticker1.emoji1 = new String[emoji_Image_1.size()];
                        for (int i = 0; i < emoji_Image_1.size(); i++) {
                            ParseJSONSticker1.emoji1[i] = emoji_Image_1.get(i);
                        }


                        // load emoji_Image_2
                        List<String> emoji_Image_2 = DAO.getEmoji_2(getApplicationContext());
                        ParseJSONSticker2.emoji2 = new String[emoji_Image_2.size()];
                        for (int i = 0; i < emoji_Image_2.size(); i++) {
                            ParseJSONSticker2.emoji2[i] = emoji_Image_2.get(i);
                        }


                        // load emoji_Image_3
                        List<String> emoji_Image_3 = DAO.getEmoji_3(getApplicationContext());
                        ParseJSONSticker3.emoji3 = new String[emoji_Image_3.size()];
                        for (int i = 0; i < emoji_Image_3.size(); i++) {
                            ParseJSONSticker3.emoji3[i] = emoji_Image_3.get(i);
                        }


                        // load emoji_Image_4
                        List<String> emoji_Image_4 = DAO.getEmoji_4(getApplicationContext());
                        ParseJSONSticker4.emoji4 = new String[emoji_Image_4.size()];
                        for (int i = 0; i < emoji_Image_4.size(); i++) {
                            ParseJSONSticker4.emoji4[i] = emoji_Image_4.get(i);
                        }
                    }
                } catch (Exception e) {

                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // Null when the splash ran offline. Stopping the queue halts its dispatchers, so requests
        // still waiting when the splash closes are not sent.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Each request method adds to the splash's one RequestQueue, stopped in onDestroy, and ignores
     * errors. A failed fetch leaves the matching parser array as it was.
     */
    private void sendRequest_Emoji_3() {

        StringRequest stringRequest = new StringRequest(Emoji3, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showJSON_Emoji_3(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        requestQueue.add(stringRequest);

    }


    /**
     * Follows the same pattern as the other requests but also logs the raw response under the tag
     * "Tag".
     */
    public void sendRequest_Emoji_4() {

        StringRequest stringRequest = new StringRequest(Emoji4, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showJSON_Emoji_4(response);
                Log.d("Tag", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        requestQueue.add(stringRequest);

    }

    /**
     * Each show method builds a parser around the raw response and calls its same-named method;
     * being static, they need no splash instance.
     */
    public static void showJSON_Emoji_3(String response) {
        ParseJSONSticker3 pj = new ParseJSONSticker3(response);
        pj.ParseJSONSticker3();
    }

    public static void showJSON_Emoji_4(String response) {
        ParseJSONSticker4 pj = new ParseJSONSticker4(response);
        pj.ParseJSONSticker4();
    }


    /*************************************
     * Shimmer Effect
     * ************************************/

    private void sendRequestShimmerEffect() {

        StringRequest stringRequest = new StringRequest(ShimmerEffect, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showShimmerEffect(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        requestQueue.add(stringRequest);

    }

    public static void showShimmerEffect(String response) {
        ParseJSONShimmerEffect pj = new ParseJSONShimmerEffect(response);
        pj.ParseJSONShimmerEffect();
    }


    /********************************************************
     * Emoji_2
     * **********************************************************/

    public void sendRequest_Emoji_2() {

        StringRequest stringRequest = new StringRequest(Emoji_2, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showJSON_Emoji_2(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        requestQueue.add(stringRequest);

    }

    public static void showJSON_Emoji_2(String response) {
        ParseJSONSticker2 pj = new ParseJSONSticker2(response);
        pj.ParseJSONSticker2();
    }

    /*************************************
     * Emoji 1
     * ************************************/

    public void sendRequest_Emoji_1() {

        StringRequest stringRequest = new StringRequest(Emoji_1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showJSON_Emoji_1(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        requestQueue.add(stringRequest);

    }

    public static void showJSON_Emoji_1(String response) {
        ParseJSONSticker1 pj = new ParseJSONSticker1(response);
        pj.ParseJSONSticker1();
    }

}
