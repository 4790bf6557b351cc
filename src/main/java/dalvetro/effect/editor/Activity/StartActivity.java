/*
 * Shows a start screen whose single button launches the dashboard. The screen never calls finish,
 * so it stays beneath the dashboard on the back stack.
 */
package dalvetro.effect.editor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import dalvetro.effect.editor.R;

/**
 * Opened by SplashScreen; its start control opens Dashboard.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the btn_start lookup returns null.
        setContentView(R.layout.activity_start);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, Dashboard.class));
            }
        });
    }
}
