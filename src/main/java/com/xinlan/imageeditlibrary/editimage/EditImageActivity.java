/*
 * Opens a picture from a path given in the start intent, shows it, and hosts the beauty panel,
 * which swaps the shown bitmap through changeMainBitmap. Saving writes the current bitmap as JPEG
 * only when a change was made, then returns the paths and flags to the caller; the back button
 * closes without setting a result.
 */
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.beauty.BeautyFragment;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Edits the picture at "file_path" with the beauty panel and saves it to "extra_output". The
 * result carries "extra_output", "file_path", "image_is_edit" (a changed picture was saved) and
 * "is_show".
 */
public class EditImageActivity extends FragmentActivity {
    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";
    public int mode;
    public Bitmap mainBitmap;
    public ImageViewTouchBase mainImage;
    /**
     * Set by changeMainBitmap and cleared again when writing the file fails; it decides both
     * whether a file is written and the "image_is_edit" flag.
     */
    private boolean edited;
    private BeautyFragment beautyFragment;

    public static void start(Activity context, String editImagePath, String outputPath, int requestCode) {
        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra(FILE_PATH, editImagePath);
        intent.putExtra(EXTRA_OUTPUT, outputPath);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        mainImage = findViewById(R.id.main_image);
        // decodeFile gives null when the file cannot be read; save then writes nothing.
        mainBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(FILE_PATH));
        mainImage.setImageBitmap(mainBitmap);
        beautyFragment = BeautyFragment.newInstance();
        // commitNow runs the transaction synchronously, so the panel is attached by the time
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.edit_image_panel, beautyFragment).commitNow();
        findViewById(R.id.edit_image_back).setOnClickListener(v -> finish());
        findViewById(R.id.edit_image_save).setOnClickListener(v -> save());
    }

    /** Makes the picture on screen the one that is saved. */
    public void changeMainBitmap(Bitmap bitmap) {
        // Passing null, or the bitmap already shown, changes nothing and leaves the edited flag as
        // it is.
        if (bitmap == null || bitmap == mainBitmap) return;
        mainBitmap = bitmap;
        mainImage.setImageBitmap(bitmap);
        edited = true;
    }

    private void save() {
        beautyFragment.recycleAndReset();
        String out = getIntent().getStringExtra(EXTRA_OUTPUT);
        // JPEG quality 90 of 100; an unchanged picture is not written, so nothing is stored at the
        // output path.
        if (edited && mainBitmap != null) {
            try (FileOutputStream stream = new FileOutputStream(out)) {
                mainBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            } catch (IOException e) {
                // A failed write reports the picture as unedited, so the result does not claim a
                // saved edit.
                edited = false;
            }
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_OUTPUT, out);
        result.putExtra(FILE_PATH, getIntent().getStringExtra(FILE_PATH));
        result.putExtra("image_is_edit", edited);
        result.putExtra("is_show", true);
        setResult(RESULT_OK, result);
        finish();
    }
}
