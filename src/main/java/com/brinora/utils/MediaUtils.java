/*
 * Static helpers that the photo screens call in order. They show the camera or gallery choice,
 * start the camera or picker, turn picked uris into strings, then start the upload and report its
 * outcome. The only shared state is mCameraUri: openCamera sets it, and the screen reads it back
 * when its CAMERA_REQUEST result arrives.
 */
package com.brinora.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.CameraFileHelper;

/**
 * The steps the photo screens share: the camera / gallery sheet, the camera (its photo is written
 * to mCameraUri and comes back with request code CAMERA_REQUEST), the system photo picker, the
 * background upload (MediaUploadWorker) and the toast of its outcome.
 */
public final class MediaUtils {

    /** Request code of the camera started by openCamera. */
    public static final int CAMERA_REQUEST = 9999;

    /** The file the last camera capture writes to (a file uri). */
    public static Uri mCameraUri;

    private MediaUtils() {
    }

    /** Shows the camera / gallery sheet; its choice comes back as fragment result "key_option". */
    public static void openMediaBottomSheet(FragmentManager fragmentManager) {
        new MediaSelectionBottomSheet().show(fragmentManager, "media_selection");
    }

    /** Starts the camera, writing into a new file in the app's pictures folder. */
    public static void openCamera(Activity activity, Context context) {
        File file = CameraFileHelper.createImageFile(context);
        // When no file could be made, the camera is not started and mCameraUri keeps its previous
        // value.
        if (file == null) {
            return;
        }
        // This field is static and every capture overwrites it, so only the latest camera start
        // can be read back.
        mCameraUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content uri for the same file from the FileProvider with authority
        // packageName + ".fileprovider", plus write permission. A file uri handed to another app
        // throws on Android 7 and later.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA_REQUEST);
    }

    /** Opens the system photo picker for images only. */
    public static void launchImagePicker(ActivityResultLauncher<PickVisualMediaRequest> launcher) {
        launcher.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /** The uris as strings, in order. */
    public static ArrayList<String> getUris(List<Uri> uris) {
        ArrayList<String> strings = new ArrayList<>();
        // A null list gives an empty list, which handleImageUpload then treats as nothing picked.
        if (uris != null) {
            for (Uri uri : uris) {
                strings.add(uri.toString());
            }
        }
        return strings;
    }

    /** Uploads the picked images in the background; nothing is sent when none was picked. */
    public static void handleImageUpload(ImageUploadParams params) {
        if (params.getUris().isEmpty()) {
            return;
        }
        MediaUploadKt.uploadImage(params);
    }

    /** Shows the upload outcome on the screen's main thread (a failure stays up longer). */
    public static void showToast(Activity activity, String message, boolean isSuccess) {
        // runOnUiThread runs at once when already on the main thread and posts otherwise, so the
        // outcome can be reported from a background thread.
        activity.runOnUiThread(() -> {
            if (isSuccess) {
                CommonUtilities.getInstance().displayToastMessage(message, activity);
            } else {
                CommonUtilities.getInstance().displayToastMessageLong(message, activity);
            }
        });
    }
}
