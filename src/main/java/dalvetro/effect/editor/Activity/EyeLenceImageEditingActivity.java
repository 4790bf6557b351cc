/*
 * Declares an editing screen whose only shown member is one static, process-wide file path.
 */
package dalvetro.effect.editor.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Editing screen. _url holds the path of the saved photo that ChangeConstants shares.
 */
public class EyeLenceImageEditingActivity extends AppCompatActivity {

    public static String _url;
}
