/*
 * Full-screen hint shown after cropping: tapping the image stores "No" as the tap flag, so
 * CropActivity goes straight to After_Crop next time, then opens After_Crop and finishes so Back
 * skips this hint.
 */
package dalvetro.effect.editor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import dalvetro.effect.editor.Activity.newShimmer.After_Crop;
import dalvetro.effect.editor.R;
import dalvetro.effect.editor.SharePref.DAO;

public class TapMoveActivity extends AppCompatActivity {

    ImageView img_tab_move;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.tap_move_layout);

        img_tab_move = findViewById(R.id.img_tab_move);

        img_tab_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 // The flag is written before navigating, so it is saved even if the next screen
                 // fails to start.
                 DAO.setTap(getApplicationContext(), "No");
                Intent intent = new Intent(TapMoveActivity.this, After_Crop.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
