/*
 * Opens ChooseProfilePictureNew for photos from the gallery, passing on this screen's extras with
 * FromGallery and AlbumName added, then returns that screen's result code and data unchanged as
 * its own and closes.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.brinora.R;
import com.brinora.view.managephoto.ChooseProfilePictureNew;

/**
 * Adding photos from the gallery: the images are picked with the system photo picker on
 * ChooseProfilePictureNew, which uploads them; its result (201 uploaded, 202 refused, 200 back)
 * is this screen's result.
 */
public class AddPhotoScreenNew extends BaseScreenActivity {

    private static final int CHOOSE_PHOTOS = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo_screen);
        // Skipped on recreation so the chooser is not opened twice; its result still arrives here.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, ChooseProfilePictureNew.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            intent.putExtra("FromGallery", true);
            intent.putExtra("AlbumName", "External");
            startActivityForResult(intent, CHOOSE_PHOTOS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes leave this screen open.
        if (requestCode == CHOOSE_PHOTOS) {
            setResult(resultCode, data);
            finish();
        }
    }
}
