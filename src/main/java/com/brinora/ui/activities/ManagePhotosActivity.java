/*
 * Shows the signed-in member's photo gallery, lets them add photos by camera or picker, and
 * re-fetches the gallery after every change. loadPhotos enqueues a gallery request tagged 21, and
 * onReceiveResult rebuilds imagePaths, thumbnailNames and underValidationPaths from the reply. It
 * then recreates the photo grid and the drag-enabled RecyclerView, both over the same imagePaths
 * list. New photos reach the server in two ways. The bottom sheet hands off to MediaUtils, which
 * reports back through onUploadResult. The older request-code paths in onActivityResult send a
 * multipart call tagged 24 through uploadProfilePhoto. Each success triggers loadPhotos again.
 * Back navigation depends on the "from" extra stored in fromScreen: it picks whether to just
 * finish, open the home screen or continue registration.
 */
package com.brinora.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.database.SharedPreferenceDataNew;
import com.brinora.data.model.CommonParser;
import com.brinora.data.model.GalleryModel;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.CustomPickMultipleVisualMedia;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.ImageUploadParams;
import com.brinora.utils.MediaUtils;
import com.brinora.utils.PermissionsHelper;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UploadType;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.CameraFileHelper;
import unnamed.FileUriResolver;
import unnamed.GridTile;
import unnamed.ImageCopier;
import unnamed.ItemMoveCallback;
import unnamed.ManagePhotoAdapter;
import unnamed.OnPhotoClickListener;
import unnamed.PhotoGridAdapter;
import unnamed.PhotoGridView;
import unnamed.ResponseCodeMessages;
import androidx.appcompat.app.ActionBar;

/**
 * Acts as its own click handler, network callback (ApiResponseListener) and adapter drag listener.
 * The adapters and RetrofitConnect call back into this instance, and those callbacks drive all
 * state changes here.
 */
public class ManagePhotosActivity extends BaseScreenActivity implements View.OnClickListener, ApiResponseListener, ManagePhotoAdapter.DragListener {

    /**
     * Gates the gallery branch of onReceiveResult, so replies that arrive while it is false are
     * ignored. It is set in onCreate, onStart and onResume and cleared in onDestroy.
     */
    public boolean isResumed = false;
    /**
     * Holds full image URLs in display order: approved photos, then photos under validation, then,
     * when fewer than 10, an add-placeholder resource URI. The same instance is given to both
     * adapters and to the full-screen gallery intent.
     */
    public ArrayList<String> imagePaths;
    /**
     * Bare big-thumbnail names, in the same order as the approved entries at the start of
     * imagePaths.
     */
    public ArrayList<String> thumbnailNames;
    public FrameLayout galleryFrame;
    public RelativeLayout galleryContainer;
    public TextView titleText, subtitleText, addPhotoLabel, photoCountLabel;
    public Button addPhotoButton;
    /**
     * The last parsed gallery reply, null until the first load succeeds. Its TOTALCOUNT decides
     * whether the add button may open the sheet, and it is saved as PhotoCount on destroy.
     */
    public GalleryModel galleryModel;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    public ProgressBar progressBar;
    public LinearLayout topLayout;

    public PhotoGridView galleryView;
    public RecyclerView photoRecycler;
    public RelativeLayout emptyStateLayout;
    public LinearLayout bottomLayout;
    /**
     * Cap on photos per member. The picker's remaining allowance is this minus TOTALCOUNT.
     */
    public final int maxPhotos = 10;
    public AlertDialog alertDialog;
    public String cameraImageUri;
    public ManagePhotoAdapter photoAdapter;
    public String pageFrom;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Registered in onCreate before the activity starts, as registerForActivityResult requires.
     * Its contract's item limit is lowered after each gallery load.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    public final String galleryKey = "GALLERY";
    public String fromScreen;
    /**
     * Set by onActivityResult before uploading; uploadProfilePhoto reads this field again to build
     * its multipart list.
     */
    public String selectedImagePath;

    /**
     * Builds the lists and the three six-tile layout patterns that configureGalleryView registers
     * on every new PhotoGridView.
     */
    public ManagePhotosActivity() {
        pageFrom = "";
        imagePaths = new ArrayList<>();
        underValidationPaths = new ArrayList<>();
        thumbnailNames = new ArrayList<>();
        // The first pattern mixes big and small tiles (big, big, small repeated); the other two
        // use only small tiles.
        photoSizes = new GridTile.Size[]{GridTile.Size.BIG, GridTile.Size.BIG, GridTile.Size.SMALL, GridTile.Size.BIG, GridTile.Size.BIG, GridTile.Size.SMALL};
        photoSizesAlt = new GridTile.Size[]{GridTile.Size.SMALL, GridTile.Size.SMALL, GridTile.Size.SMALL, GridTile.Size.SMALL, GridTile.Size.SMALL, GridTile.Size.SMALL};
        photoSizesDefault = new GridTile.Size[]{GridTile.Size.SMALL, GridTile.Size.SMALL, GridTile.Size.SMALL, GridTile.Size.SMALL, GridTile.Size.SMALL, GridTile.Size.SMALL};
    }

    /**
     * URLs of photos still awaiting validation, appended during each gallery parse and passed to
     * the adapter and the full-screen gallery.
     */
    public ArrayList<String> underValidationPaths;
    public GridTile.Size[] photoSizes;
    public GridTile.Size[] photoSizesAlt;
    public GridTile.Size[] photoSizesDefault;
    /**
     * True when the intent carries a "fromVP" extra; analytics then use the "VP" label ahead of
     * any pageFrom label.
     */
    public boolean isFromVp;

    /**
     * The user's choice from this sheet comes back as a fragment result under "key_option",
     * handled by onMediaOptionSelected.
     */
    private void openMediaBottomSheet() {

        MediaUtils.openMediaBottomSheet( getSupportFragmentManager());
    }

    /**
     * Flag 1 is the camera and flag 2 is the gallery; any other value does nothing. If permission
     * is already granted the target opens at once. Otherwise it is requested, re-checked in the
     * callback, and the settings prompt is shown if still denied.
     */
    private void requestMediaPermission(int flag) {
        try {
            if (flag == 1) {
                if (PermissionsHelper.getInstance().isPermissionGranted(getApplicationContext(), Manifest.permission.CAMERA)) {
                    openCamera();
                } else {
                    try {
                        PermissionsHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                                new PermissionsHelper.PermissionCallback() {
                                    @Override
                                    public void onResponseReceived(HashMap<String, PermissionsHelper.PermissionGrant> permissionGrants) {
                                        if (PermissionsHelper.getInstance().isPermissionGranted(ManagePhotosActivity.this, Manifest.permission.CAMERA)) {
                                            openCamera();
                                        } else {
                                            PermissionsHelper.getInstance().showPermissionSettings(ManagePhotosActivity.this, permissionGrants);
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
            } else if (flag == 2) {
                if (PermissionsHelper.getInstance().isGalleryPermissionEnabled(getApplicationContext()))
                    openImagePicker();
                else {
                    String[] permissions;
                    // API 34+ asks for images plus the partial user-selected grant, API 33 asks
                    // for images only, and older versions ask for external storage read.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                    } else {
                        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    }
                    PermissionsHelper.getInstance().requestPermissions(this, permissions, new PermissionsHelper.PermissionCallback() {
                        @Override
                        public void onResponseReceived(HashMap<String, PermissionsHelper.PermissionGrant> permissionGrants) {
                            if (PermissionsHelper.getInstance().isGalleryPermissionEnabled(getApplicationContext()))
                                openImagePicker();
                            else
                                PermissionsHelper.getInstance().showPermissionSettings(ManagePhotosActivity.this, permissionGrants);
                        }
                    });

                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    private String getCameraImageUri() {
        return this.cameraImageUri;
    }

    private void openCamera() {
        try {
            Uri photoUri = null;
            Intent  i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File imgFile = CameraFileHelper.createImageFile(getApplicationContext());
            if (imgFile != null) {
                photoUri = Uri.fromFile(imgFile);
                cameraImageUri = photoUri.toString();
            }
            i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.rajputmatrimony.fileprovider", imgFile));
            startActivityForResult(i, 1);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Request code 300 makes onActivityResult reload the gallery whenever this screen returns,
     * whatever the result code.
     */
    private void openImagePicker() {
        try {
            startActivityForResult(new Intent(this, AddPhotoScreenNew.class), 300);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Same file creation as openCamera but without launching anything. It returns null and leaves
     * cameraImageUri unchanged when no file could be created.
     */
    private Uri prepareCameraImageUri() {
        Uri uri = null;

        File imgFile = CameraFileHelper.createImageFile(getApplicationContext());

        if (imgFile != null) {
            uri = Uri.fromFile(imgFile);
            cameraImageUri = uri.toString();
        }
        return uri;
    }


    @Override
    public void onEmptySlotClick() {
    }

    /**
     * Any reorder in the recycler shows the add/continue button.
     */
    @Override
    public void onOrderChanged() {
        addPhotoButton.setVisibility(View.VISIBLE);
    }

    /**
     * With no photos left, the count and add labels are hidden.
     */
    @Override
    public void onPhotoListEmpty() {
        photoCountLabel.setVisibility(View.INVISIBLE);
        addPhotoLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Replacing and adding a photo both go through the same media option sheet.
     */
    @Override
    public void onReplacePhoto() {
        openMediaBottomSheet();

    }
    @Override
    public void onAddPhoto() {
         openMediaBottomSheet();
    }


    /**
     * Relies on itemTouchHelper, which is assigned only after a successful gallery load attaches
     * it to photoRecycler.
     */
    @Override
    public void onStartDrag(@NotNull RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }
    public void setTitleText(String text) {
        this.titleText.setText(text);

    }
    /**
     * Must run after each new PhotoGridView is created, before its adapter is set, as the gallery
     * branch of onReceiveResult does. Patterns are registered in the order photoSizes,
     * photoSizesAlt, photoSizesDefault.
     */
    public final void configureGalleryView() {
        try {
            this.galleryView.addLayoutPattern(this.photoSizes);
            this.galleryView.addLayoutPattern(this.photoSizesAlt);
            this.galleryView.addLayoutPattern(this.photoSizesDefault);
            this.galleryView.setDebugging(false);
        } catch (Exception e) {

            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * The instance initializer below runs before the constructor body, so these are ready before
     * onCreate.
     */
    public ApiServices apiServices;
    public ApiResponseListener responseListener;
    /**
     * Collects every call this screen enqueues.
     */
    public List<Call> pendingCalls;

    {
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
        responseListener = this;
        pendingCalls = new ArrayList<>();
    }

    /**
     * Works only when online: it hides the retry layout, shows the spinner and sends five
     * parameters (member id twice, community id, gender, "0"). The reply reaches onReceiveResult
     * or onReceiveError with flag 21. Offline, it only shows the network error dialog.
     */
    public final void loadPhotos() {
        if (CommonUtilities.getInstance().isNetAvailable(this)) {
            emptyStateLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            ArrayList<String> params = new ArrayList<>();
            params.add(Constants.MATRIID);
            params.add(Constants.MATRIID);
            params.add(Constants.COMMUNITYID);
            params.add(Constants.USER_GENDER);
            params.add("0");
            // The request URL, the parameter encoding and the enqueue tag all use 21, which is how
            // the reply is routed back to the gallery branch.
            Call<GalleryModel> galleryPhotosResponseCall = apiServices.getAllPhotos(UrlGenerator.getRetrofitRequestUrlForPost(21), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 21));
            pendingCalls.add(galleryPhotosResponseCall);
            RetrofitConnect.getInstance().AddToEnqueue(galleryPhotosResponseCall, responseListener, 21);

        } else {
            CommonUtilities.getInstance().showNetworkErrorDialog(this);
        }
    }


    /**
     * Must run after setContentView, because every view is looked up from the inflated layout. Any
     * lookup failure is logged and leaves later fields unset.
     */
    public final void bindViews() {
        try {
            this.galleryContainer = findViewById(R.id.gallery_container);
            this.progressBar = findViewById(R.id.progress_bar);
            this.titleText = findViewById(R.id.title_text);
            this.subtitleText = findViewById(R.id.subtitle_text);
            this.addPhotoButton = findViewById(R.id.add_photo_button);
            this.galleryFrame = findViewById(R.id.gallery_frame);
            this.photoRecycler = findViewById(R.id.photo_recycler);
            this.addPhotoLabel = findViewById(R.id.add_photo_label);
            this.photoCountLabel = findViewById(R.id.photo_count_label);
            this.emptyStateLayout = findViewById(R.id.empty_state_layout);
            // The reorderable photo list shows two columns.
            GridLayoutManager layout = new GridLayoutManager(this, 2);
            this.photoRecycler.setLayoutManager(layout);
            // When opened from registration or the photo prompt, the button reads "continue", and
            // onClick treats a tap as leaving the screen.
            if (null != fromScreen && (fromScreen.equalsIgnoreCase(getResources().getString(R.string.from_registration))||fromScreen.equalsIgnoreCase(getResources().getString(R.string.from_photo_prompt)))) {
                this.addPhotoButton.setText(getResources().getString(R.string.continue_label));
            }
            this.addPhotoButton.setOnClickListener(this);
            // The grid is built in code; the gallery branch of onReceiveResult replaces it with a
            // fresh instance on every load. Its container stays invisible until a reply arrives.
            this.galleryView = new PhotoGridView(this);
            this.galleryFrame.addView(this.galleryView);
            this.galleryContainer.setVisibility(View.INVISIBLE);
            // Gender "1" hides the subtitle; every other value shows it.
            if (Constants.USER_GENDER.equals("1")) {
                subtitleText.setVisibility(View.GONE);
            } else {
                subtitleText.setVisibility(View.VISIBLE);
            }
            this.addPhotoLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The privacy page opens only when a web view base URL is configured.
                    if (Constants.WEBVIEWURL != null && !Constants.WEBVIEWURL.equals("")) {
                        CommonServiceCodes.getInstance().callWebAppPage(ManagePhotosActivity.this, "privacy");
                    }
                }
            });
            // The empty-state layout doubles as a retry button.
            this.emptyStateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtilities.getInstance().isNetAvailable(ManagePhotosActivity.this)) {
                        loadPhotos();
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_error), ManagePhotosActivity.this);
                    }
                }
            });
        } catch (Exception e) {

            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // -1 is RESULT_OK. This branch uploads MediaUtils.mCameraUri through the shared upload
            // helper, skipping the copy step below.
            if (resultCode == -1 && requestCode == 9999) {
            uploadCameraPhoto(MediaUtils.mCameraUri);
            } else if (resultCode != RESULT_CANCELED) {
                 // The legacy picker (2) and camera (1) results both set selectedImagePath, which
                 // is then copied and uploaded. Any other non-cancelled request code clears the
                 // path, so nothing is uploaded for it.
                 if (requestCode == 2 && resultCode == RESULT_OK) { // SELECT_PICTURE
                    TimeElapseUtils.getInstance(this).trackStart(getString(R.string.photo_upload_track), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.photo_track_category),   getString(R.string.photo_upload_track), getString(R.string.photo_upload_track)));
                    selectedImagePath = FileUriResolver.getPath(this, data.getData());
                } else if (requestCode == 1 && resultCode == RESULT_OK) {
                    progressBar.setVisibility(View.VISIBLE);
                    selectedImagePath = getCameraImageUri();
                } else {
                    selectedImagePath = null;
                    super.onActivityResult(requestCode, resultCode, data);
                }
                if (selectedImagePath != null && !selectedImagePath.equals("")) {
                    // The copy result is only wrapped in a File. The multipart list is built from
                    // selectedImagePath inside uploadProfilePhoto, so that field must still be set
                    // at this point.
                    String resizefilepath = ImageCopier.getInstance().copyImage(this, true, selectedImagePath);
                    SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "PROFILE_PHOTO_MAX");

                    File imageFile = new File(resizefilepath);
                        uploadProfilePhoto(imageFile);
                }
            }
            // Checked apart from the branches above, so coming back from AddPhotoScreenNew
            // refreshes the gallery even after a cancel.
            if (requestCode == 300) {
                loadPhotos();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Always resets Constants.flagFromManage and sets result 201, then routes on fromScreen. For
     * example, "frompush" with Constants.home null goes to the mobile-verify home flow. With home
     * set, it falls to the third branch.
     */
    @Override
    public void onBackPressed() {
        Constants.flagFromManage = 0;
        setResult(201, new Intent());
        // With no source recorded, it just finishes using transition type 1.
        if (fromScreen == null) {
            finish();
            CommonUtilities.getInstance().setTransition(this, 1);
        } else if (fromScreen.equalsIgnoreCase("fromMailer") && (Constants.home == null)) {
            CommonServiceCodes.getInstance().callHomeMobileVerify(this, null);
            finish();
        } else if (fromScreen.equalsIgnoreCase("frompush") && (Constants.home == null)) {
            CommonServiceCodes.getInstance().callHomeMobileVerify(this, null);
            finish();
        } else if (fromScreen.equalsIgnoreCase("frompush") || (fromScreen.equalsIgnoreCase("photoRequest") && Constants.home != null)) {

            if (getIntent().getExtras() != null && (getIntent().getExtras().getBoolean("fromCommReq") || getIntent().getExtras().getBoolean("fromInapp"))) {
                finish();
            } else {
                Constants.alllistdata = null;
                Intent intent = new Intent(this, HomeScreenActivity.class);
                // These flags clear the existing task, so the home screen becomes the only
                // activity left.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(intent, 200);
                finish();

            }
        } else if (fromScreen.equalsIgnoreCase("commHistory")) {
            // The communication-history caller gets RESULT_OK with the launching intent returned
            // unchanged.
            setResult(-1, getIntent());
            finish();
        } else if (fromScreen.equalsIgnoreCase(getResources().getString(R.string.from_registration))) {
            // After registration, HIDESETPPFLAG 0 continues to RegisterPPActivity; any other value
            // goes to the home flow.
            if (Constants.HIDESETPPFLAG == 0) {
                Intent i = new Intent(getApplicationContext(), RegisterPPActivity.class);
                startActivity(i);
            } else {
                CommonServiceCodes.getInstance().callHomeMobileVerify(this, null);
            }
            finish();
        } else if (fromScreen.equalsIgnoreCase(getResources().getString(R.string.from_photo_prompt))) {
            finish();
        } else {
            finish();
        }
    }


    /**
     * Dispatches on view id: the add/continue button, the camera option or icon, the messaging-app
     * option, and the gallery option or icon.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.add_photo_button) {
            // analytics
            if (isFromVp) {
                CommonServiceCodes.getInstance().commonFATrack(this, "manage_add_photo", "VP", "");
            }
            // In registration or prompt mode the button means "continue". onBackPressed finishes
            // the screen, but execution carries on, so the analytics event below is still sent,
            // with the action chosen by source.
            if (fromScreen != null && (fromScreen.equalsIgnoreCase(getResources().getString(R.string.from_registration))||fromScreen.equalsIgnoreCase(getResources().getString(R.string.from_photo_prompt)))) {
                onBackPressed();
                if (fromScreen.equalsIgnoreCase(getResources().getString(R.string.from_registration))) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(R.string.ga_category_prefix) + " - Manage Photo", getResources().getString(R.string.ga_action_registration), getResources().getString(R.string.continue_label), 1);
                } else {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(R.string.ga_category_prefix) + " - Manage Photo", getResources().getString(R.string.ga_action_photo_prompt), getResources().getString(R.string.continue_label), 1);

                }
            } else {
                // A photo can be added only below the 10-photo limit, once the gallery has
                // loaded; TOTALCOUNT must be numeric here, or parsing throws.
                if (galleryModel != null && Integer.parseInt(galleryModel.TOTALCOUNT) < 10) {
                    openMediaBottomSheet();
                }
            }
        } else if (id == R.id.take_photo_option || id == R.id.take_photo_icon) {

            // The sheet is closed, when set, before the camera permission flow starts.
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }

            this.requestMediaPermission(1);

            // Analytics label priority: VP first, then a pageFrom of "MBRPEN", then "commHistory"
            // with an "AddPhoto" label, else the generic manage-photos camera event.
            if (isFromVp) {
                CommonServiceCodes.getInstance().commonFATrack(this, "takePic", "VP", "");
            } else if (pageFrom != null && pageFrom.equalsIgnoreCase("MBRPEN")) {
                CommonServiceCodes.getInstance().commonFATrack(this, "takePic", pageFrom, "");
            } else if (pageFrom != null && pageFrom.equalsIgnoreCase("commHistory")) {
                CommonServiceCodes.getInstance().commonFATrack(this, "takePic", pageFrom, "AddPhoto");
            } else
                CommonServiceCodes.getInstance().sendFATrack(this, R.string.screen_manage_photos, R.string.fa_take_photo, R.string.fa_take_photo);
        } else if (id == R.id.whatsapp_option) {
            // Acts only when that package is installed; otherwise the tap does nothing and the
            // sheet stays open.
            if (CommonUtilities.getInstance().appInstalledOrNot("com.whatsapp", ManagePhotosActivity.this)) {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                CommonUtilities.getInstance().callWhatApp("", Constants.WHATSAPPNUM, this);
            }
        } else if (id == R.id.gallery_option || id == R.id.gallery_icon) {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
            // Same order as the camera branch: close the sheet, run the gallery permission flow,
            // then log with the same label priority.
            this.requestMediaPermission(2);
            if (isFromVp) {
                CommonServiceCodes.getInstance().commonFATrack(this, "manage_gallery", "VP", "");
            } else if (pageFrom != null && pageFrom.equalsIgnoreCase("MBRPEN")) {
                CommonServiceCodes.getInstance().commonFATrack(this, "manage_gallery", pageFrom, "");
            } else if (pageFrom != null && pageFrom.equalsIgnoreCase("commHistory")) {
                CommonServiceCodes.getInstance().commonFATrack(this, "manage_gallery", pageFrom, "AddPhoto");
            } else
                CommonServiceCodes.getInstance().sendFATrack(this, R.string.screen_manage_photos, R.string.fa_photo_gallery, R.string.fa_photo_gallery);
        }
    }


    /**
     * Order matters: the picker launcher is registered before anything else, fromScreen is read
     * before bindViews uses it, and the layout is set before any lookup. pageFrom and isFromVp are
     * read after loadPhotos, which is fine because only clicks and analytics use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // Starts with a limit of 10; the gallery reply lowers it to the remaining slots.
            // Picked URIs go straight to uploadSelectedMedia.
            pickMediaLauncher = registerForActivityResult(
                    new CustomPickMultipleVisualMedia(10),
                    uris -> uploadSelectedMedia(uris)
            );
            isResumed = true;
            CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(this);
            // On recreation the source comes from saved state under "from"; on first launch it
            // comes from the intent extra with the same key.
            if (savedInstanceState != null) {
                this.fromScreen = savedInstanceState.getString("from");
            } else {
                this.fromScreen = this.getIntent().getStringExtra("from");
            }
            setContentView(R.layout.activity_manage_photos);
            CommonUtilities.getInstance().setTransition(this, 0);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // Installs a custom action bar layout and shows the up arrow, which
                // onOptionsItemSelected turns into back navigation.
                actionBar.setDisplayOptions(16);
                actionBar.setCustomView(R.layout.actionbar_manage_photos);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            bindViews();
            CommonUtilities.getInstance().getSignalStrengthAndCarrier(this);
            CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(this);
            loadPhotos();
            FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.screen_manage_photos));
            if (getIntent().getStringExtra("pageFrom") != null)
                pageFrom = getIntent().getStringExtra("pageFrom");
            isFromVp = getIntent().hasExtra("fromVP");
            // When the messaging number is empty in Constants, it is loaded from the preference
            // file, defaulting to an empty string.
            if (Constants.WHATSAPPNUM == null || Constants.WHATSAPPNUM.equals("")) {
                Constants.WHATSAPPNUM = SharedPreferenceDataNew.sharedDataContextFile(this).getPref_file_value("WHATSAPPNUM", "").toString();
            }

            // The bottom sheet's choice arrives here under "key_option"; the listener is tied to
            // this activity's lifecycle.
            getSupportFragmentManager().setFragmentResultListener("key_option", this, (requestKey, result) -> onMediaOptionSelected(requestKey, result));


        } catch (Exception e) {

            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    /**
     * Saves PhotoCount as the last TOTALCOUNT, or "1" when no gallery was ever loaded or the count
     * was null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        String rem = galleryModel != null && galleryModel.TOTALCOUNT != null ? "" + galleryModel.TOTALCOUNT : "1";

        SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "PhotoCount", rem);
        isResumed = false;
    }

    /**
     * Only the one matched item id triggers back navigation; every other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /**
     * Always hides the progress dialog and spinner. Only a failed gallery load (flag 21) shows the
     * retry layout; a failed upload (24) just stops the spinner.
     */
    @Override
    public void onReceiveError(int flag, String error) {
        CommonUtilities.getInstance().cancelProgressDialog(this);
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        if (flag == 21) {
            emptyStateLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onReceiveResult(int flag, Response response) {

        // Fallback PhotoCount used when the reply carries no TOTALCOUNT.
        String photo_cnt = "1";
        switch (flag) {
            // Upload reply. "200" marks the cached profile as having a pending photo, and 718–721
            // each map to a fixed message; any other code shows ERRORDESC. The finally block
            // reloads the gallery and hides progress even after a parse error.
            case 24:
                try {
                    if (response != null) {
                        CommonParser commonParser = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                        if (commonParser.RESPONSECODE.equalsIgnoreCase("200")) {
                            WebAppsActivity.refreshCookieState = 1;
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.photo_upload_success), this);
                            WebAppsActivity.refreshCookieState = 1;
                            // Updates the home screen's cached profile in place so it reflects the
                            // new photo without another fetch.
                            if (HomeScreenActivity.profileInfo != null) {
                                HomeScreenActivity.profileInfo.PROFILECOMPLETENESS.PHOTO = "1";
                                HomeScreenActivity.profileInfo.COOKIEINFO.PHOTOPENDINGVAL = "1";
                            }
                        } else if (commonParser.RESPONSECODE.equalsIgnoreCase("718")) {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.photo_error_empty), this);
                        } else if (commonParser.RESPONSECODE.equalsIgnoreCase("719")) {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.photo_error_validation), this);
                        } else if (commonParser.RESPONSECODE.equalsIgnoreCase("720")) {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.photo_error_extension), this);
                        } else if (commonParser.RESPONSECODE.equalsIgnoreCase("721")) {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.photo_error_exists), this);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(commonParser.ERRORDESC, this);
                        }
                        // Stops the upload timer that the request-code-2 branch of
                        // onActivityResult started.
                        TimeElapseUtils.getInstance(this).trackStop(getString(R.string.photo_upload_track));
                    }
                } catch (IOException ioe) {
                    ExceptionTrack.getInstance().TrackResponseCatch(ioe, flag + "", response);
                } finally {
                    loadPhotos();
                    progressBar.setVisibility(View.GONE);
                    CommonUtilities.getInstance().cancelProgressDialog(this);
                }
                break;
            case 21:
                // A gallery reply that arrives while not resumed is ignored entirely.
                if (isResumed) {
                    if (response != null) {
                        try {
                            galleryModel = RetrofitConnect.getInstance().dataConvertor(response, GalleryModel.class);
                            galleryContainer.setVisibility(View.VISIBLE);
                            emptyStateLayout.setVisibility(View.GONE);
                            // The display lists are rebuilt from scratch on every successful
                            // reply.
                            if (imagePaths != null) {
                                imagePaths.clear();
                            }
                            thumbnailNames.clear();
                            ArrayList<String> thumbsSmall = new ArrayList<>();
                            ArrayList<String> thumbsMedium = new ArrayList<>();
                            ArrayList<String> normalList = new ArrayList<>();
                            // Success is decided by mapping RESPONSECODE to its message and
                            // comparing it with the success string, not by the raw code.
                            if (ResponseCodeMessages.getMessage(galleryModel.RESPONSECODE, this).equalsIgnoreCase(this.getResources().getString(R.string.response_success))) {
                                String rem = galleryModel.TOTALCOUNT != null ? "" + galleryModel.TOTALCOUNT : photo_cnt;
                                String totalCount = galleryModel.TOTALCOUNT;
                                int count = 0;
                                if (totalCount != null && !totalCount.isEmpty()) {
                                    count = Integer.parseInt(galleryModel.TOTALCOUNT);
                                }
                                // For example, TOTALCOUNT "3" gives 10 − 3 = 7 items allowed in
                                // the next multi-pick.
                                int max = maxPhotos - count;
                                ((CustomPickMultipleVisualMedia) pickMediaLauncher.getContract()).updateMaxItems(max);
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "PhotoCount", rem);
                                // A zero count also clears the pending-photo flag in the cached
                                // profile.
                                if (galleryModel.TOTALCOUNT.equalsIgnoreCase("0") && HomeScreenActivity.profileInfo != null) {
                                    HomeScreenActivity.profileInfo.COOKIEINFO.PHOTOPENDINGVAL = "0";
                                }
                                // THUMBBIG is split on commas with any surrounding spaces. For
                                // example, PHOTOPATH "p" with THUMBBIG "a.jpg, b.jpg" gives
                                // "p/a.jpg" and "p/b.jpg", plus the names "a.jpg" and "b.jpg".
                                if (!galleryModel.THUMBBIG.isEmpty() || !galleryModel.PHOTOPATH.isEmpty()) {
                                    List<String> thumbBig = Arrays.asList(galleryModel.THUMBBIG.split("\\s*,\\s*"));
                                    for (String bigPath : thumbBig) {
                                        imagePaths.add(galleryModel.PHOTOPATH + "/" + bigPath);
                                        thumbnailNames.add(bigPath);
                                    }
                                    // The small, medium and normal lists are parsed in their own
                                    // try block, so a bad field leaves the later lists partly
                                    // filled without aborting the load.
                                    try {
                                        List<String> thumbSmall = Arrays.asList(galleryModel.THUMBSMALL.split("\\s*,\\s*"));
                                        for (String smallPath : thumbSmall) {
                                            thumbsSmall.add(smallPath);
                                        }
                                        List<String> thumbMedium = Arrays.asList(galleryModel.THUMBMEDIUM.split("\\s*,\\s*"));
                                        for (String mediumPath : thumbMedium) {
                                            thumbsMedium.add(mediumPath);
                                        }
                                        List<String> normal = Arrays.asList(galleryModel.NORMAL.split("\\s*,\\s*"));
                                        for (String normalPath : normal) {
                                            normalList.add(normalPath);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    photoCountLabel.setVisibility(View.VISIBLE);
                                    addPhotoLabel.setVisibility(View.VISIBLE);
                                } else {
                                    photoCountLabel.setVisibility(View.INVISIBLE);
                                    addPhotoLabel.setVisibility(View.INVISIBLE);
                                }
                                // Under-validation photos are built from CROP450 names joined to
                                // PHOTOPATH_450. They are added to imagePaths after the approved
                                // ones and also recorded in underValidationPaths.
                                if (!galleryModel.UNDERVALIDATION.PHOTOPATH_450.isEmpty() || !galleryModel.UNDERVALIDATION.CROP450.isEmpty()) {
                                    List<String> validationPaths = Arrays.asList(galleryModel.UNDERVALIDATION.CROP450.split("\\s*,\\s*"));
                                    for (String validationPath : validationPaths) {
                                        imagePaths.add(galleryModel.UNDERVALIDATION.PHOTOPATH_450 + "/" + validationPath);
                                        underValidationPaths.add(galleryModel.UNDERVALIDATION.PHOTOPATH_450 + "/" + validationPath);
                                    }
                                }
                                // With the gallery full (10 photos) the add button, hidden below,
                                // is clicked programmatically: from registration or the photo
                                // prompt it continues out of the screen; otherwise it does nothing.
                                if (Integer.parseInt(galleryModel.TOTALCOUNT) >= maxPhotos) {
                                    // A programmatic click runs the same onClick logic as a user
                                    // tap, including the registration/prompt exit.
                                    this.addPhotoButton.performClick();
                                }
                                // At exactly 10, the button is hidden, the bottom padding is small
                                // and no placeholder is added. Below 10, the button shows, the
                                // padding is larger and the placeholder is appended. For example,
                                // TOTALCOUNT 3 gives three photos plus a placeholder under the
                                // manage title.
                                if (Integer.parseInt(galleryModel.TOTALCOUNT) == 10) {
                                    addPhotoButton.setVisibility(View.GONE);
                                    galleryFrame.setPadding(0, 0, 0, 10);
                                    this.titleText.setText(getResources().getString(R.string.manage_photos_title));
                                } else if (Integer.parseInt(galleryModel.TOTALCOUNT) < 10) {
                                    this.addPhotoButton.setVisibility(View.VISIBLE);
                                    galleryFrame.setPadding(0, 0, 0, 80);
                                    // At zero, imagePaths is emptied, dropping any
                                    // under-validation entries added above, so only the add
                                    // placeholder remains, under the add-photos title.
                                    if (Integer.parseInt(galleryModel.TOTALCOUNT) == 0) {
                                        this.imagePaths.clear();
                                        photoCountLabel.setVisibility(View.INVISIBLE);
                                        addPhotoLabel.setVisibility(View.INVISIBLE);
                                        this.titleText.setText(getResources().getString(R.string.add_photos_title));
                                    } else {
                                        this.titleText.setText(getResources().getString(R.string.manage_photos_title));
                                    }
                                    // The placeholder URI ends in the drawable's numeric id, which
                                    // the grid click handler finds with contains.
                                    imagePaths.add("android.resource://" + getPackageName() + "/" + R.drawable.add_photo_placeholder);
                                }
                                // A fresh grid replaces the old one each load. It gets its layout
                                // patterns before its adapter, and the manage flag is reset so
                                // onResume won't reload again.
                                galleryFrame.removeView(this.galleryView);
                                galleryView = new PhotoGridView(this);
                                this.galleryFrame.addView(this.galleryView);
                                Constants.flagFromManage = 0;
                                this.configureGalleryView();
                                // The grid and the recycler adapter share this one imagePaths
                                // instance, so a change made by one is seen by the other.
                                PhotoGridAdapter tp = new PhotoGridAdapter(this, imagePaths);
                                this.galleryView.setAdapter(tp);
                                photoAdapter = new ManagePhotoAdapter(this, imagePaths,underValidationPaths,thumbnailNames,this);
                                photoAdapter.setImageLists(thumbsSmall, thumbsMedium, normalList);
                                // A new ItemTouchHelper is attached for each load, which is the
                                // instance onStartDrag uses.
                                ItemMoveCallback recycler = new ItemMoveCallback(photoAdapter);

                                 itemTouchHelper = new ItemTouchHelper(recycler);
                                itemTouchHelper.attachToRecyclerView(photoRecycler);
                                this.photoRecycler.setAdapter(photoAdapter);

                                // Taps are ignored while the spinner shows. The add placeholder
                                // opens the sheet and logs by source, the pending and default
                                // placeholders do nothing, and any other photo opens the
                                // full-screen gallery at that position.
                                this.galleryView.setOnItemClickListener(new OnPhotoClickListener() {
                                    @Override
                                    public void onItemClick(int position) {

                                        if (progressBar.getVisibility() == View.VISIBLE) {
                                            return;
                                        }


                                        if (imagePaths.get(position).contains("" + R.drawable.add_photo_placeholder)) {
                                            openMediaBottomSheet();
                                            if (fromScreen != null && (fromScreen.equalsIgnoreCase(getResources().getString(R.string.from_registration))||fromScreen.equalsIgnoreCase(getResources().getString(R.string.from_photo_prompt)))) {
                                                if (fromScreen.equalsIgnoreCase(getResources().getString(R.string.from_registration))) {
                                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(ManagePhotosActivity.this, getResources().getString(R.string.ga_category_prefix) + " - Manage Photo", getResources().getString(R.string.ga_action_registration),
                                                            getResources().getString(R.string.ga_label_add_photo), 1);
                                                } else {
                                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(ManagePhotosActivity.this, getResources().getString(R.string.ga_category_prefix) + " - Manage Photo", getResources().getString(R.string.ga_action_photo_prompt),
                                                            getResources().getString(R.string.ga_label_add_photo), 1);

                                                }
                                            }
                                        } else if (imagePaths.get(position).contains("" + R.drawable.photo_placeholder_pending) || imagePaths.get(position).contains("" + R.drawable.photo_placeholder_default)) {

                                        } else {
                                            Intent intent = new Intent(getApplicationContext(), SelfProfileGallery.class);
                                            intent.putExtra("allSelfImages", imagePaths);
                                            intent.putExtra("selecteditem", position);
                                            intent.putExtra("underValidationImages", underValidationPaths);
                                            // onResume reloads the gallery when
                                            // Constants.flagFromManage holds this same value; each
                                            // load resets it to 0.
                                            intent.putExtra("flagFromManage", 99999);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else if (galleryModel.RESPONSECODE.equalsIgnoreCase("626")) {

                                if (CommonUtilities.getInstance().isNetAvailable(this)) {
                                    String loginResponse = CommonUtilities.getInstance().loginIntoApp(this);
                                    if (loginResponse != null && CommonUtilities.getInstance().checkLoginIsValidOrNot(loginResponse, this)) {
                                        this.finish();
                                        startActivity(new Intent(this.getApplicationContext(), ManagePhotosActivity.class));
                                    }
                                }
                            }

                            // Stops the gallery-load timer for any parsed reply, success or not.
                            TimeElapseUtils.getInstance(this).trackStop(getString(R.string.gallery_load_track));
                        } catch (IOException ioe) {
                            progressBar.setVisibility(View.GONE);
                            CommonUtilities.getInstance().cancelProgressDialog(this);
                            ExceptionTrack.getInstance().TrackResponseCatch(ioe, flag + "", response);

                        }
                    } else {
                        CommonUtilities.getInstance().cancelProgressDialog(this);
                        progressBar.setVisibility(View.GONE);
                        emptyStateLayout.setVisibility(View.VISIBLE);
                    }
                    // Both paths end with the spinner and progress dialog hidden.
                    progressBar.setVisibility(View.GONE);
                    CommonUtilities.getInstance().cancelProgressDialog(this);
                    break;
                }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Reloads only when the shared flag is 99999, the value this screen passes to the
        // full-screen gallery.
        if (Constants.flagFromManage == 99999) {
            this.loadPhotos();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        isResumed = true;
    }
    /**
     * Picked URIs are converted by MediaUtils and uploaded with an empty JSON payload. The outcome
     * arrives in onUploadResult.
     */
    public final void uploadSelectedMedia(List<Uri> uris) {

        ImageUploadParams params = new ImageUploadParams(this, MediaUtils.getUris(uris), new JSONObject(), this::onUploadResult, UploadType.ADD_PHOTO);
                MediaUtils.handleImageUpload(params);
    }

    /**
     * "camera" in any letter case opens the MediaUtils camera, any other non-null option opens the
     * multi-picker, and a missing option does nothing.
     */
    public final void onMediaOptionSelected(String requestKey, Bundle result) {
        String option = result.getString("selected_option");

        if ("camera".equalsIgnoreCase(option)) {
            MediaUtils.openCamera(this,getApplicationContext());
        } else if (option != null) {
            MediaUtils.launchImagePicker(pickMediaLauncher);

           }
    }
    /**
     * Only a successful upload reloads the gallery; failures leave the current view as it is.
     */
    public final void reloadAfterUpload(boolean isSuccess) {
        if (isSuccess) {
            try {
                loadPhotos();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without an "errorMsg" extra a fixed failure text is used. The reload is posted to the main
     * looper, so it runs on the UI thread whichever thread delivers the callback.
     */
    public void onUploadResult(Intent data) {
        boolean isSuccess = data.getBooleanExtra("isPhotoUploaded", false);
        String message = data.getStringExtra("errorMsg") != null
                ? data.getStringExtra("errorMsg")
                : "Photo upload failed";
        MediaUtils.showToast(this, message, isSuccess);
        new Handler(Looper.getMainLooper()).post(() -> reloadAfterUpload(isSuccess));
    }
    /**
     * If no activity can open the page, startActivity throws before dismiss, so the exception is
     * logged and the dialog stays open.
     */
    public final void openTipsLink(Dialog dialog) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://www.picture-guide.example/tips.html?utm_source=app&utm_medium=banner"));
            startActivity(intent);
            dialog.dismiss();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Opens full-width on a transparent background. Its views are looked up after show, and a
     * failed lookup throws into the catch and is logged.
     */
    public final void showPhotoTipsDialog() {
        try {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_photo_tips);
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            }
            dialog.setCancelable(true);
            dialog.show();
            ImageView closeIcon = dialog.findViewById(R.id.close_icon);
            Button btnPhotoTips = dialog.findViewById(R.id.photo_tips_button);
            TextView tvtextdesc = dialog.findViewById(R.id.tips_description);
            btnPhotoTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTipsLink(dialog);
                }
            });
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Wraps the single camera URI string in a list for the same upload path that picked media
     * uses.
     */
    public void uploadCameraPhoto(Uri uri) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(uri.toString());
        ImageUploadParams params = new ImageUploadParams(this, paths, new JSONObject(), this::onUploadResult, UploadType.ADD_PHOTO);
        MediaUtils.handleImageUpload(params);
    }
    /**
     * Builds the multipart request in RetrofitConnect's shared singleton state: the image list and
     * each field are added first, then the accumulated Map and body1 are read. The reply returns
     * with flag 24. On an exception, only the progress dialog is cancelled.
     */
    public final void uploadProfilePhoto(File file) {
        CommonUtilities.getInstance().showProgressDialog(this, "Please wait");
        try {
            ArrayList list = new ArrayList<>();
            // The list is built by copying selectedImagePath again, so that field must hold the
            // chosen image when this runs.
            list.add(ImageCopier.getInstance().copyImage(this, true, selectedImagePath));
            RetrofitConnect.getInstance().addMutliImageFile("PhotoFile", list);
            RetrofitConnect.getInstance().addField("MatriId", Constants.MATRIID);
            RetrofitConnect.getInstance().addField("CommunityId", Constants.COMMUNITYID);
            // The encrypted id is derived from the same member id sent in MatriId.
            RetrofitConnect.getInstance().addField("EncryptId", CommonUtilities.getInstance().getEncryptMatriId(Constants.MATRIID));
            RetrofitConnect.getInstance().addField("OutputType", "2");

            RetrofitConnect.getInstance().addField("AppType", Constants.APP_TYPE);
            RetrofitConnect.getInstance().addField("AppVersion", Constants.AppVersion);
            RetrofitConnect.getInstance().addField("DevicePlatform", Constants.DevicePlatform);
            RetrofitConnect.getInstance().addField("DeviceModel", Constants.deviceModel);
            RetrofitConnect.getInstance().addField("DeviceVersion", Constants.osVersion);
            // Reads Map and body1 only after every field above is added, so the request carries
            // all of them.
            Call<String> getUserPhotoResponse = this.apiServices.uploadImageFile1(UrlGenerator.getRetrofitRequestUrlForPost(24), RetrofitConnect.getInstance().Map, RetrofitConnect.getInstance().body1);
            pendingCalls.add(getUserPhotoResponse);
            RetrofitConnect.getInstance().AddToEnqueue(getUserPhotoResponse, responseListener, 24);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            CommonUtilities.getInstance().cancelProgressDialog(this);
        }
    }
}
