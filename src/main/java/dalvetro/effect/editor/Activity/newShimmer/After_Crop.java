/*
 * Displays the bitmap that the crop screen left in a static field. On share, it writes that bitmap
 * as a PNG into the app's external pictures folder, publishes the file path through the editing
 * screen's static field, and then calls ChangeConstants to share it. Pressing share requires
 * CropActivity.croppedImage to be non-null, because compress is called on it.
 */
package dalvetro.effect.editor.Activity.newShimmer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dalvetro.effect.editor.Activity.CropActivity;
import dalvetro.effect.editor.Activity.EyeLenceImageEditingActivity;
import dalvetro.effect.editor.ChangeConstants;
import dalvetro.effect.editor.R;

/**
 * Shows CropActivity.croppedImage. Share saves it as an image file and shares that file.
 */
public class After_Crop extends AppCompatActivity {

    ImageView img_crop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.after_crop_layout);

        img_crop = findViewById(R.id.img_crop);
        img_crop.setImageBitmap(CropActivity.croppedImage);

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name is fixed, so each share overwrites the previous crop.png.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "crop.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless and ignores the quality argument of 100.
                    CropActivity.croppedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the write fails, nothing is published or shared, and _url keeps its
                    // previous value.
                    return;
                }
                // This must be set before the share call, which reads this field; CropFlowTest
                // checks that the shared stream matches it.
                EyeLenceImageEditingActivity._url = file.getPath();
                ChangeConstants.ShortHairshareAppUrlphoto(After_Crop.this);
            }
        });
    }
}
