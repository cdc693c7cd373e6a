/*
 * Shows a prompt to a user who has no profile photo and offers three actions: take a photo, pick
 * from the gallery, or skip. Each click first checks the network, then starts the camera through
 * MediaUtils, opens the visual-media picker, or falls through to back navigation. Picked or
 * captured images go to MediaUtils.handleImageUpload, whose callback shows a toast.
 * onActivityResult also compresses and size-checks images for request codes 1 and 2 and sends them
 * as a multipart Retrofit upload, whose answer comes back in onReceiveResult or onReceiveError.
 * The callFrom extra decides where the screen goes after a skip or a successful upload, and
 * whether analytics are sent.
 */
package com.brinora.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.CommonParser;
import com.brinora.helpers.CustomButton;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.CustomPickMultipleVisualMedia;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.brinora.utils.ImageUploadParams;
import com.brinora.utils.MediaUtils;
import com.brinora.utils.PermissionsHelper;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UploadType;
import com.brinora.utils.UrlGenerator;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.CameraFileHelper;
import unnamed.FileUriResolver;
import unnamed.ImageCopier;

/**
 * Acts as its own click listener and as the API response listener for the upload call it enqueues.
 */
public class NoPhotoActivity extends BaseScreenActivity implements View.OnClickListener, ApiResponseListener {
    public ImageView noPhotoImage;
    /**
     * Set from the CallFrom extra, default 0; value 1 turns on analytics and forward navigation,
     * value 0 makes a successful upload set result 144 instead.
     */
    public int callFrom = 0;
    /**
     * String form of the file URI for the camera output, written by openCamera or
     * createCameraImageUri and read back for request code 1.
     */
    public String cameraImageUri;
    public boolean loginIntermediate = false;
    /**
     * Path of the image being uploaded, set in onActivityResult; uploadPhoto copies this path
     * again rather than using its File argument.
     */
    public String selectedImagePath;
    public boolean backPressed = false;
    public ConstraintLayout rootLayout;
    public Timer timer = new Timer();
    /**
     * Built once when the activity is constructed, from base URL id 20051.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20051));
    /**
     * Passed to AddToEnqueue so the upload response reaches onReceiveResult or onReceiveError on
     * this instance.
     */
    public ApiResponseListener responseListener = this;
    /**
     * Each upload Call is appended here before it is enqueued.
     */
    public List<Call> pendingCalls = new ArrayList<>();
    /**
     * Stays null until uploadPhoto runs, so both response callbacks null-check it before
     * dismissing.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Assigned in onCreate; onClick hands it to MediaUtils.launchImagePicker.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstance) {
        // Any exception during setup is logged through ExceptionTrack rather than crashing, which
        // leaves the remaining setup steps undone.
        try {
            super.onCreate(savedInstance);
            setContentView(R.layout.activity_no_photos);
            CommonUtilities.getInstance().overrideFonts(this, getWindow().getDecorView().getRootView());
            CommonUtilities.getInstance().setTransition(this, 0);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getResources().getString(R.string.no_photo_title));
            initViews();
            // AndroidX requires registerForActivityResult to be called before the activity is
            // started, so it happens here; the contract gets 40, and the chosen URIs are delivered
            // to handlePickedMedia.
            pickImageLauncher = registerForActivityResult(
                    new CustomPickMultipleVisualMedia(40),
                    this::handlePickedMedia
            );
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initViews() {
        try {
            TextView addImageText = findViewById(R.id.add_image_text);
            noPhotoImage = findViewById(R.id.no_photo_image);
            CustomButton btnSelectFromGallery = findViewById(R.id.btn_select_from_gallery);
            CustomButton btnTakePhoto = findViewById(R.id.btn_take_photo);
            rootLayout = findViewById(R.id.root_layout);
            TextView skip = findViewById(R.id.skip);
            btnSelectFromGallery.setOnClickListener(this);
            btnTakePhoto.setOnClickListener(this);
            skip.setOnClickListener(this);
            CommonUtilities.getInstance().setTextViewDrawableColor(this, btnTakePhoto, R.color.button_icon_tint);
            // Gender "1" shows the male placeholder; "2" shows the female placeholder and reveals
            // the add-image text; any other value keeps the layout defaults.
            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Gender").equalsIgnoreCase("1")) {
                noPhotoImage.setImageResource(R.drawable.no_photo_male);
            } else if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Gender").equalsIgnoreCase("2")) {
                addImageText.setVisibility(View.VISIBLE);
                noPhotoImage.setImageResource(R.drawable.no_photo_female);
            }
            // onClick, onBackPressed, onKeyDown and both result handlers all read callFrom, so it
            // is read here during setup.
            callFrom = getIntent().getIntExtra("CallFrom", 0);
            loginIntermediate = getIntent().getBooleanExtra("LoginIntermediate", false);
            if (callFrom == 1) {
                FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.screen_no_photo));
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }


    }

    @Override
    public void onClick(View v) {
        v.getId();
        // The network check comes before the id dispatch, so even Skip does nothing while offline
        // apart from the toast.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), this);
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_take_photo) {
            // The camera is started through MediaUtils, not through this class's openCamera;
            // onActivityResult uploads MediaUtils.mCameraUri when request code 9999 comes back OK.
            MediaUtils.openCamera(this, getApplicationContext());
            if (callFrom == 1) {
                CommonServiceCodes.getInstance().sendFATrack(this, R.string.screen_no_photo, R.string.action_take_photo, R.string.screen_no_photo);
            }
        } else if (id == R.id.btn_select_from_gallery) {
            // The URIs the user selects arrive in handlePickedMedia through the registered
            // callback.
            MediaUtils.launchImagePicker(pickImageLauncher);
            if (callFrom == 1) {
                CommonServiceCodes.getInstance().sendFATrack(this, R.string.screen_no_photo, R.string.action_select_gallery, R.string.screen_no_photo);
            }
        } else if (id == R.id.skip) {
            if (callFrom == 1) {
                CommonServiceCodes.getInstance().sendFATrack(this, R.string.screen_no_photo, R.string.action_skip, R.string.screen_no_photo);
            }
            // Skip reuses the back-navigation path, so it navigates the same way a back press
            // does.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Forward navigation happens only when callFrom is 1: with HIDESETPPFLAG 0 it opens
            // RegisterPPActivity; otherwise it calls callHomeMobileVerify when the payment page is
            // enabled, or opens HomeScreenActivity. Every path then finishes.
            if (callFrom == 1) {
                if (Constants.HIDESETPPFLAG == 0) {
                    startActivity(new Intent(getApplicationContext(), RegisterPPActivity.class));
                } else {
                    if (CommonUtilities.getInstance().isPaymentPageEnable()) {
                        CommonServiceCodes.getInstance().callHomeMobileVerify(this, null);
                    } else {
                        startActivity(new Intent(getApplicationContext(), HomeScreenActivity.class));
                    }
                }

            }
            // setTransition runs after finish so the exit animation applies to this activity
            // closing.
            finish();
            CommonUtilities.getInstance().setTransition(this, 1);
            backPressed = true;
            // Cleared on every exit path, as on a successful upload.
            Constants.ADDON_SEPERATE = false;
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Static entry point that the camera permission callback uses to open the camera on the given
     * instance.
     */
    public static void launchCameraAfterPermission(NoPhotoActivity noPhotoActivity) {
        noPhotoActivity.openCamera();
    }


    /**
     * Static entry point that the gallery permission callback uses to open the gallery screen on
     * the given instance.
     */
    public static void openGalleryAfterPermission(NoPhotoActivity noPhotoActivity) {
        noPhotoActivity.openGallery();
    }


    // action 1 = camera, 2 = gallery
    private void requestMediaPermission(int action) {
        // For each action, a granted permission leads straight to the action; otherwise the
        // permission is requested and checked again in the callback, and a denial opens the
        // settings prompt with the results.
        if (action == 1) {
            if (PermissionsHelper.getInstance().isPermissionGranted(getApplicationContext(), "android.permission.CAMERA")) {
                openCamera();
            } else {
                try {
                    String[] permissions = new String[]{"android.permission.CAMERA"};
                    PermissionsHelper.getInstance().requestPermissions(this,
                            permissions, new PermissionsHelper.PermissionCallback() {
                                @Override
                                public void onResponseReceived(HashMap<String, PermissionsHelper.PermissionGrant> permissionResults) {
                                    if (PermissionsHelper.getInstance().isPermissionGranted(NoPhotoActivity.this, "android.permission.CAMERA")) {
                                        launchCameraAfterPermission(NoPhotoActivity.this);
                                    } else {
                                        PermissionsHelper.getInstance().showPermissionSettings(NoPhotoActivity.this, permissionResults);
                                    }
                                }
                            });
                } catch (Exception ex) {
                    ExceptionTrack.getInstance().TrackLog(ex);
                }

            }
        } else if (action == 2) {
            if (PermissionsHelper.getInstance().isGalleryPermissionEnabled(getApplicationContext())) {
                openGallery();
            } else {
                // API 34 and up asks for READ_MEDIA_IMAGES plus READ_MEDIA_VISUAL_USER_SELECTED,
                // API 33 for READ_MEDIA_IMAGES only, and older versions for READ_EXTERNAL_STORAGE.
                String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"} : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};


                PermissionsHelper.getInstance().requestPermissions(this, permissions,
                        new PermissionsHelper.PermissionCallback() {
                            @Override
                            public void onResponseReceived(HashMap<String, PermissionsHelper.PermissionGrant> permissionResults) {
                                // The callback decides through isGalleryPermissionEnabled rather
                                // than the raw results, so that helper rules on whether a partial
                                // grant counts.
                                if (PermissionsHelper.getInstance().isGalleryPermissionEnabled(getApplicationContext())) {
                                    openGalleryAfterPermission(NoPhotoActivity.this);
                                } else {
                                    PermissionsHelper.getInstance().showPermissionSettings(NoPhotoActivity.this, permissionResults);
                                }
                            }
                        });
            }
        }
    }

    private String getCameraImageUri() {
        return cameraImageUri;
    }

    /**
     * Returns null and leaves cameraImageUri unchanged when CameraFileHelper cannot create the
     * file.
     */
    private Uri createCameraImageUri() {
        File storageDir = CameraFileHelper.createImageFile(getApplicationContext());
        Uri fileURI = null;
        if (storageDir != null) {
            fileURI = Uri.fromFile(storageDir);
            cameraImageUri = fileURI.toString();
        }
        return fileURI;
    }

    /**
     * Same pipeline as uploadImageFromUri, but with every picked URI converted by
     * MediaUtils.getUris, an empty JSON payload and type ADD_PHOTO.
     */
    private void handlePickedMedia(List<Uri> uris) {
        MediaUtils.handleImageUpload(new ImageUploadParams(
                NoPhotoActivity.this,
                MediaUtils.getUris(uris),
                new JSONObject(), ((Intent data) -> {
            showUploadResult(data);
        }),
                UploadType.ADD_PHOTO
        ));
    }

    private void openCamera() {
        try {
            Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = CameraFileHelper.createImageFile(getApplicationContext());
            if (file != null) {
                cameraImageUri = Uri.fromFile(file).toString();
            }
            camIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.rajputmatrimony.fileprovider",
                    file));
            // Request code 1 selects the camera branch in onActivityResult.
            startActivityForResult(camIntent, 1);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Starts AddPhotoScreenNew with request code 300; onActivityResult treats result code 201 from
     * that request as a completed photo add.
     */
    private void openGallery() {
        try {
            Intent GalIntent = new Intent(Intent.ACTION_GET_CONTENT);
            GalIntent.setType("image/*");
            GalIntent.addCategory(Intent.CATEGORY_OPENABLE);
            Intent MediaScreen = new Intent(NoPhotoActivity.this,
                    AddPhotoScreenNew.class);
            startActivityForResult(MediaScreen, 300);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Wraps the one URI in a list so a single image goes through the same upload pipeline as
     * picked media.
     */
    public void uploadImageFromUri(Uri imageUri) {
        ArrayList<String> selectedImages = new ArrayList<>();
        selectedImages.add(imageUri.toString());
        MediaUtils.handleImageUpload(new ImageUploadParams(
                NoPhotoActivity.this,
                selectedImages,
                new JSONObject(), ((Intent data) -> {
            showUploadResult(data);
        }),
                UploadType.ADD_PHOTO
        ));

    }

    /**
     * A missing errorMsg extra falls back to "Photo upload failed"; that message and the
     * isPhotoUploaded flag (false when absent) both go to MediaUtils.showToast.
     */
    private void showUploadResult(Intent data) {
        boolean isPhotoUploaded = data.getBooleanExtra("isPhotoUploaded", false);
        String message = data.getStringExtra("errorMsg") != null ? data.getStringExtra("errorMsg") : "Photo upload failed";
        MediaUtils.showToast(NoPhotoActivity.this, message, isPhotoUploaded);
    }

    /**
     * Shows a non-cancelable progress dialog, fills the shared RetrofitConnect builder with the
     * file and form fields, then builds and enqueues the call; Map and body1 are read only after
     * every field is added, so that order must stay.
     */
    private void uploadPhoto(File imageToUpload) {
        try {
            imageToUpload.getAbsolutePath();
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Uploading Image...");
            progressDialog.show();

            ArrayList<String> imgList = new ArrayList<>();
            // The file sent is a new copy of selectedImagePath; the imageToUpload argument served
            // only for the size check in onActivityResult.
            imgList.add(ImageCopier.getInstance().copyImage(this, true, selectedImagePath));
            RetrofitConnect.getInstance().addMutliImageFile("PhotoFile", imgList);
            // MatriId and EncryptId are both derived from Constants.MATRIID, one plain and one
            // passed through getEncryptMatriId.
            RetrofitConnect.getInstance().addField("MatriId", Constants.MATRIID);
            RetrofitConnect.getInstance().addField("CommunityId", Constants.COMMUNITYID);
            RetrofitConnect.getInstance().addField("EncryptId", CommonUtilities.getInstance().getEncryptMatriId(Constants.MATRIID));
            RetrofitConnect.getInstance().addField("OutputType", "2");
            RetrofitConnect.getInstance().addField("AppType", Constants.APP_TYPE);
            RetrofitConnect.getInstance().addField("AppVersion", Constants.AppVersion);
            RetrofitConnect.getInstance().addField("DevicePlatform", Constants.DevicePlatform);
            RetrofitConnect.getInstance().addField("DeviceModel", Constants.deviceModel);
            RetrofitConnect.getInstance().addField("DeviceVersion", Constants.osVersion);

            /*UPLOAD_PHOTO*/
            Call<String> call = apiServices.uploadImageFile1(UrlGenerator.getRetrofitRequestUrlForPost(24), RetrofitConnect.getInstance().Map, RetrofitConnect.getInstance().body1);
            // The same id 24 that picked the POST URL is given to AddToEnqueue, and
            // onReceiveResult is handed it as requestId.
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 24);
        } catch (Exception e) {
            // Dismissing here keeps the non-cancelable dialog from blocking the screen when
            // building the request fails.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            /*Camera Option*/
            if (resultCode == RESULT_OK && requestCode == 9999) {
                // Uploads the URI MediaUtils stored for its camera capture through
                // handleImageUpload, apart from the compress-and-size path below.
                uploadImageFromUri(MediaUtils.mCameraUri);
            }
            // Only a successful result for request code 1 or 2 reaches the compress and upload
            // steps below; other request codes such as 300 and 9999 skip them.
            if (resultCode != RESULT_CANCELED) {
                // Gallery result: timing of the photo upload starts here, and the file path is
                // resolved from data.getData(), so data must not be null.
                if (requestCode == 2 && resultCode == RESULT_OK) {
                    TimeElapseUtils.getInstance(this).trackStart(getString(R.string.photo_upload_track),
                            new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS,
                            getString(R.string.upload_time_category),
                            getString(R.string.photo_upload_track),
                            getString(R.string.photo_upload_track)));
                    selectedImagePath = FileUriResolver.getPath(this, data.getData());
                } else if (requestCode == 1 && resultCode == RESULT_OK) {
                    // Camera result: uses the file URI string that openCamera saved before
                    // starting the camera.
                    selectedImagePath = getCameraImageUri();
                } else {
                    // Any other non-cancelled result is passed to the superclass.
                    super.onActivityResult(requestCode, resultCode, data);
                }
                if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
                    /*Compress*/
                    String compressedImage = ImageCopier.getInstance().copyImage(this, true, selectedImagePath);
                    // A null or empty PROFILE_PHOTO_MAX falls back to the default set below; a
                    // non-numeric value makes parseFloat throw, which is caught and logged.
                    String maxSize = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "PROFILE_PHOTO_MAX");
                    // maximum upload size in bytes, 15 MB when not configured
                    if (maxSize == null || maxSize.length() == 0) {
                        maxSize = "15728640";
                    }
                    File imageToUpload = new File(compressedImage);
                    // Compares the compressed copy's byte length with the limit: with the default
                    // 15728640, a 10,000,000-byte file is uploaded, while a 16,000,000-byte file
                    // shows the size-exceeded toast and nothing is sent.
                    if ((imageToUpload.length() <= Float.parseFloat(maxSize))) {
                        uploadPhoto(imageToUpload);
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.photo_size_exceeded), this);
                        return;
                    }
                }
            }
            // A finished AddPhotoScreenNew session exits the same way as a successful upload, but
            // without a toast.
            if (requestCode == 300 && resultCode == 201) {
                if (callFrom == 1) {
                    startActivity(new Intent(this, ManagePhotosActivity.class).putExtra("from", getResources().getString(R.string.no_photo_screen_from)));
                } else if (callFrom == 0) {
                    Constants.profile_photo = 1;
                    // Set before finish so the caller receives result 144.
                    setResult(144);
                }
                finish();
                Constants.ADDON_SEPERATE = false;

            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onStop() {
        // The null check makes a second onStop a no-op once the timer has been cancelled and
        // dropped.
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With callFrom 1 the back key only shows a message and is consumed, so the user cannot
        // leave this way; otherwise it runs onBackPressed and still passes the event to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (callFrom == 1) {
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(rootLayout, getResources().getString(R.string.back_press_message), 0).show();
                return true;
            }
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Dismisses the dialog first, then parses the body into CommonParser; RESPONSECODE "200"
     * navigates by callFrom, shows a success toast and finishes; any other code shows ERRORDESC
     * and keeps the screen open.
     */
    @Override
    public void onReceiveResult(int requestId, Response response) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            CommonParser commonParser = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
            if (response != null) {
                if (commonParser.RESPONSECODE.equalsIgnoreCase("200")) {
                    if (callFrom == 1) {
                        startActivity(new Intent(this, ManagePhotosActivity.class).putExtra("from", getResources().getString(R.string.no_photo_screen_from)));
                    } else if (callFrom == 0) {
                        Constants.profile_photo = 1;
                        setResult(144);
                    }
                    CommonUtilities.getInstance().displayToastMessage("Photo Uploaded successfully", this);
                    finish();
                    Constants.ADDON_SEPERATE = false;
                } else {
                    CommonUtilities.getInstance().displayToastMessage(commonParser.ERRORDESC, this);

                }
            }
        } catch (IOException e) {
            // An IOException from dataConvertor is logged with the request id and the raw
            // response.
            ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestId, response);
        }
    }


    /**
     * Only closes the progress dialog; the user gets no message and the screen stays open for
     * another try.
     */
    @Override
    public void onReceiveError(int requestId, String errMsg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
