/*
 * Lets the user verify identity in one of two ways: uploading a photo of a chosen proof type, or
 * submitting a written reason. The proof types come as a JSON object in the launching intent's
 * "proofList" extra. onCreate turns its keys into a position-to-key map and its values into
 * spinner labels behind a "Choose Option" placeholder. Choosing a real type stores its key in
 * proofCategory and opens a camera/gallery dialog; the camera result comes back through
 * onActivityResult and the picker result through pickImageLauncher, and both set selectedFile and
 * hasSelectedImage. Upload and reason requests are enqueued with codes 24 and 20061, which
 * onReceiveResult switches on to update the layouts or move on.
 */
package com.brinora.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.brinora.ResourceIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.Myspinner;
import com.brinora.ui.fragments.VerifyMobile_FragmentActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.PermissionsHelper;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.BaseActivity2;
import unnamed.CameraFileHelper;
import unnamed.ErrorLogger;
import unnamed.FileUriResolver;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ParamMap;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;

/**
 * One instance handles spinner selection, every click in the screen and its dialog, and both API
 * responses, so all three callbacks share the fields below.
 */
public class IdVerification extends BaseActivity2 implements AdapterView.OnItemSelectedListener, View.OnClickListener, ApiResponseListener {
	public Myspinner proofSpinner;
	public ArrayAdapter<String> proofAdapter;
	/**
	 * Maps spinner position to proof key; position 0 holds "0" for the placeholder label.
	 */
	public ParamMap<Integer, String> proofIndexMap = null;
	/**
	 * Sent as the ProofCategory upload field. Being static, it keeps its last value across
	 * instances in the same process until a new type is selected.
	 */
	public static String proofCategory = "1";
	public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
	public CustomButton uploadButton, submitButton;
	public RelativeLayout uploadLayout, successLayout;
	public static ImageView proofImageView;
	public JSONObject proofList;
	public FrameLayout proofFrame;
	public View retryView;
	public ProgressBar progressBar;
	public File selectedFile;
	public androidx.appcompat.app.AlertDialog proofDialog;
	/**
	 * Upload proceeds only when this is true and selectedFile is non-null.
	 */
	public boolean hasSelectedImage = false;
	public ProgressDialog progressDialog = null;
	public String selectedImagePath;
	public EditText reasonEditText;
	public String cameraImageUri;

	/**
	 * Built once per activity against the base URL for key 1000; both the upload and reason calls
	 * go through it.
	 */
	public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
	/**
	 * Passed to AddToEnqueue so responses for codes 24 and 20061 come back into onReceiveResult or
	 * onReceiveError.
	 */
	public ApiResponseListener responseListener = this;
	/**
	 * Each call enqueued by uploadProofPhoto or submitReason is recorded here.
	 */
	public List<Call> pendingCalls = new ArrayList<>();

	/**
	 * Registered as a field initialiser because registerForActivityResult must be called before
	 * the activity reaches STARTED; the photo picker result arrives in the callback below.
	 */
	public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher = registerForActivityResult(
		new ActivityResultContracts.PickVisualMedia(),
		new ActivityResultCallback<Uri>() {
			@Override
			public void onActivityResult(Uri uri) {
				// A null uri means the picker closed without a choice; the whole activity then
				// finishes, not just the source dialog.
				if (uri != null) {
					try {
						// Starts a millisecond timing track keyed by the proof_pick string under
						// the time-track category.
						TimeElapseUtils.getInstance(IdVerification.this).trackStart(getString(ResourceIds.StringIds.proof_pick_track), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(ResourceIds.StringIds.time_track_category), getString(ResourceIds.StringIds.proof_pick_track), getString(ResourceIds.StringIds.proof_pick_track)));
						// The file path is resolved from the content uri so that a File can be
						// handed to the multipart upload. If resolving fails, the catch clears
						// the selection, so upload still asks for a proof.
						selectedImagePath = FileUriResolver.getPath(IdVerification.this, uri);
						selectedFile = new File(selectedImagePath);
						com.bumptech.glide.Glide.with(IdVerification.this).load(selectedImagePath).centerCrop().into(proofImageView);
						// This flag is set only after the preview load has been started, so a
						// failure earlier in the block never leaves it set; the catch also
						// clears any previous selection.
						hasSelectedImage = true;
					} catch (Exception ex) {
						// Clears the preview so a failed pick does not leave an earlier image
						// showing.
						proofImageView.setImageResource(android.R.color.transparent);
						selectedFile = null;
						hasSelectedImage = false;
						ExceptionTrack.getInstance().TrackLog(ex);
						CommonUtilities.getInstance().displayToastMessage("Unable to load the selected image. Please select proof again", IdVerification.this);
					}

				} else {
					finish();
				}
			}
		});

	/**
	 * Parses proofCategory as an int and sends the upload event only for keys above zero; for
	 * example, the placeholder key "0" sends nothing, while "1" sends one event.
	 */
	public final void trackProofAnalytics() {
		int index = Integer.parseInt(proofCategory);
		if (index > 0) {
			GAAnalyticsOperations.getInstance().sendAnalyticsEvent(IdVerification.this
				, getString(ResourceIds.StringIds.analytics_category),
					getString(ResourceIds.StringIds.analytics_action), getString(ResourceIds.StringIds.analytics_label_upload), 1L);
		}
	}

	/**
	 * Shows a non-cancellable progress dialog, which onReceiveResult case 20061 or onReceiveError
	 * dismisses, then posts the reason. The values go as an ordered list with code 20061 and carry
	 * no names, so their positions identify them: MatriId, reason, two resource strings, two
	 * blanks.
	 */
	public final void submitReason(String reason) {
		try {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("Processing...");
			progressDialog.show();
			ArrayList<String> postParams = new ArrayList<>();
			postParams.add(Constants.MATRIID);
			postParams.add(reason);
			postParams.add(getResources().getString(ResourceIds.StringIds.reason_request_type));
			postParams.add(getResources().getString(ResourceIds.StringIds.reason_request_source));
			postParams.add("");
			postParams.add("");
			Call<CommonParser> callGetRequest = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20061)
					, WebServiceUrlParameters.getInstance().getRetroFitParameters(postParams, 20061));
			pendingCalls.add(callGetRequest);
			// Code 20061 selects the reason branch in onReceiveResult.
			RetrofitConnect.getInstance().AddToEnqueue(callGetRequest, responseListener, 20061);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Each call inflates a new source-picker view and replaces proofDialog. The camera and gallery
	 * text and layout views all route to onClick, which maps camera to option 1 and gallery to
	 * option 2.
	 */
	public final void showProofDialog() {
		try {
			// INFLATE DIALOG LAYOUT.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View proofDialogView = inflater.inflate(ResourceIds.LayoutIds.dialog_proof_source, (ViewGroup) findViewById(ResourceIds.Ids.dialog_proof_source_root));
			TextView startCameraButton = proofDialogView.findViewById(ResourceIds.Ids.camera_text);
			TextView openGalleryButton = proofDialogView.findViewById(ResourceIds.Ids.gallery_text);
			RelativeLayout galleryLayout = proofDialogView.findViewById(ResourceIds.Ids.gallery_layout);
			RelativeLayout cameraLayout = proofDialogView.findViewById(ResourceIds.Ids.camera_layout);
			galleryLayout.setOnClickListener(this);
			cameraLayout.setOnClickListener(this);
			startCameraButton.setOnClickListener(this);
			openGalleryButton.setOnClickListener(this);
			// BUILD DIALOG BOX.
			dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(IdVerification.this);
			// SETTING DIALOG VIEW.
			dialogBuilder.setView(proofDialogView);
			proofDialog = dialogBuilder.create();
			proofDialog.setCancelable(true);
			proofDialog.setCanceledOnTouchOutside(true);
			proofDialog.show();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}
	/**
	 * Option 1 opens the camera, requesting CAMERA permission first if needed; option 2 launches
	 * the system photo picker; any other value does nothing.
	 */
	public final void chooseImageSource(int option) {
		if (option == 1) {
			if (PermissionsHelper.getInstance().isPermissionGranted(getApplicationContext(),Manifest.permission.CAMERA)) {
				openCamera();
			} else {
				try {
					String[] PERMISSIONS_STORAGE = {Manifest.permission.CAMERA};
					PermissionsHelper.getInstance().requestPermissions(IdVerification.this, PERMISSIONS_STORAGE, new PermissionsHelper.PermissionCallback() {
						@Override
						public void onResponseReceived(HashMap<String, PermissionsHelper.PermissionGrant> permissionDetails) {
						// Re-checks the actual grant rather than reading permissionDetails, so
						// only a granted permission opens the camera; otherwise the user is
						// pointed to settings.
						if (PermissionsHelper.getInstance().isPermissionGranted(IdVerification.this,Manifest.permission.CAMERA)) {
							openCamera();
						} else {
							PermissionsHelper.getInstance().showPermissionSettings(IdVerification.this, permissionDetails);
						}
						}
					});

				} catch (Exception e) {
					ExceptionTrack.getInstance().TrackLog(e);
				}
			}
		} else if(option==2) {
			// ImageOnly limits the picker to images; the result goes to pickImageLauncher's
			// callback, not to onActivityResult's code 1 branch.
			pickImageLauncher.launch(
				new PickVisualMediaRequest.Builder()
					.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
					.build());
		}
	}
	public final String getCameraImageUri() {
		return cameraImageUri;
	}
	/**
	 * Dismisses the source dialog before launching the camera with request code 1, which
	 * onActivityResult checks.
	 */
	public final void openCamera() {
		try {
			if (proofDialog != null) {
				proofDialog.dismiss();
			}
			Intent cameraImageIntents = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File getImage = CameraFileHelper.createImageFile(getApplicationContext());
			if (getImage != null) {
				cameraImageUri = Uri.fromFile(getImage).toString();
			}
			cameraImageIntents.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(IdVerification.this, "com.rajputmatrimony.fileprovider", getImage));
			startActivityForResult(cameraImageIntents, 1);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}
	/**
	 * Handles only a successful camera capture (code 1, RESULT_OK); cancelled results are ignored,
	 * and other results go to super.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (resultCode != RESULT_CANCELED) {
				if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
					selectedImagePath = getCameraImageUri();
					selectedFile = new File(Uri.parse(selectedImagePath).getPath());
					com.bumptech.glide.Glide.with(this).load(selectedImagePath).apply(new RequestOptions().centerCrop()).into(proofImageView);
					hasSelectedImage = true;
				} else {
					super.onActivityResult(requestCode, resultCode, data);
				}
			}
		} catch (NullPointerException ex) {
			ExceptionTrack.getInstance().TrackLog(ex);
		}
	}
	/**
	 * Back presses are consumed with no action, so this screen closes only where code calls
	 * finish.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Dispatches on view id: proof chooser, camera, gallery, upload, reason submit, or retry.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceIds.Ids.choose_proof) {
			showProofDialog();
		} else if (id == ResourceIds.Ids.camera_text || id == ResourceIds.Ids.camera_layout) {
			chooseImageSource(1);
		} else if (id == ResourceIds.Ids.gallery_text || id == ResourceIds.Ids.gallery_layout) {
			chooseImageSource(2);
		} else if (id == ResourceIds.Ids.upload_button) {
			GAAnalyticsOperations.getInstance().sendAnalyticsEvent(IdVerification.this, "IdproofImageUpload",
					getResources().getString(ResourceIds.StringIds.analytics_action_submit), "IdproofImageUpload", 1L);
			// Analytics fire before the selection check, so a tap with no proof chosen is still
			// counted.
			trackProofAnalytics();
			if (hasSelectedImage && null != selectedFile)
				uploadProofPhoto(selectedFile);
			else
				CommonUtilities.getInstance().displayToastMessage("Please select proof", IdVerification.this);
		} else if (id == ResourceIds.Ids.submit_reason_button) {
			if (CommonUtilities.getInstance().isNetAvailable(IdVerification.this)) {
				// The trimmed length must exceed 50: 50 characters is rejected, 51 is accepted.
				// The untrimmed text is what gets submitted.
				if (reasonEditText.getText().toString().trim().length() == 0) {
					CommonUtilities.getInstance().displayToastMessage("Please enter the reason", IdVerification.this);
				} else if (reasonEditText.getText().toString().trim().length() <= 50) {
					CommonUtilities.getInstance().displayToastMessage("Please input at least 50 characters", IdVerification.this);
				} else {
					submitReason(reasonEditText.getText().toString());
					GAAnalyticsOperations.getInstance().sendAnalyticsEvent(IdVerification.this, "Id_Verification"
							, getResources().getString(ResourceIds.StringIds.analytics_action_submit), "Id_Reason", 1L);
				}
			} else {
				CommonUtilities.getInstance().displayToastMessage(getResources().getString((ResourceIds.StringIds.no_network)), IdVerification.this);
			}
		} else if (id == ResourceIds.Ids.retry_view) {
			// Retry hides everything and shows progress, then re-checks the network; on success it
			// reattaches the adapter built in onCreate rather than rebuilding the list.
			retryView.setVisibility(View.GONE);
			uploadLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			if (CommonUtilities.getInstance().isNetAvailable(IdVerification.this)) {
				proofAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				proofSpinner.setAdapter(proofAdapter);
				uploadLayout.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
			} else {
				retryView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
				uploadLayout.setVisibility(View.GONE);
				CommonUtilities.getInstance().displayToastMessage(getResources().getString((ResourceIds.StringIds.no_network)), IdVerification.this);
			}
		}
	}
	/**
	 * The whole setup runs in one try, so a malformed proofList extra is logged and leaves the
	 * screen only partly set up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(ResourceIds.LayoutIds.activity_id_verification);
			CommonUtilities.getInstance().setTransition(this,0);
			Toolbar toolbaract = (Toolbar) findViewById(ResourceIds.Ids.toolbar);
			setSupportActionBar(toolbaract);
			getSupportActionBar().setTitle("Verification");
			GAAnalyticsOperations.getInstance().sendAnalyticsEvent(IdVerification.this, "Id_Verification",
					getResources().getString(ResourceIds.StringIds.analytics_action_view), "Id_Photo_Verification", 1L);
			proofSpinner = (Myspinner) findViewById(ResourceIds.Ids.proof_spinner);
			uploadLayout = findViewById(ResourceIds.Ids.upload_layout);
			successLayout = findViewById(ResourceIds.Ids.success_layout);
			uploadButton = findViewById(ResourceIds.Ids.upload_button);
			submitButton = findViewById(ResourceIds.Ids.submit_reason_button);
			proofImageView = findViewById(ResourceIds.Ids.proof_image);
			reasonEditText = findViewById(ResourceIds.Ids.reason_edit_text);
			proofFrame = findViewById(ResourceIds.Ids.proof_frame);
			retryView = proofFrame.findViewById(ResourceIds.Ids.retry_view);
			retryView.setOnClickListener(this);
			progressBar = findViewById(ResourceIds.Ids.progress_bar);
			proofList = new JSONObject(getIntent().getStringExtra("proofList"));
			proofIndexMap = new ParamMap<>();
			Iterator<String> iterator = proofList.keys();
			// The labels array has one extra slot for the placeholder. For example,
			// {"1":"Passport","3":"Licence"} gives labels ["Choose Option","Passport","Licence"]
			// and the map {0:"0",1:"1",2:"3"}, in JSONObject key order.
			int length = proofList.length(), proofIterator = 1;
			String[] empty = new String[length + 1];
			proofIndexMap.put(0, "0");
			empty[0] = "Choose Option";
			while (iterator.hasNext()) {
				String key = iterator.next();
				proofIndexMap.put(proofIterator, key);
				empty[proofIterator] = proofList.getString(key);
				proofIterator++;
			}
			uploadButton.setOnClickListener(this);
			submitButton.setOnClickListener(this);
			uploadLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			proofAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, empty);
			// When offline, the adapter is not attached; only the retry view is shown, and retry
			// repeats this check.
			if (CommonUtilities.getInstance().isNetAvailable(this)) {
				proofAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				proofSpinner.setAdapter(proofAdapter);
				progressBar.setVisibility(View.INVISIBLE);
			} else {
				CommonUtilities.getInstance().displayToastMessage(getResources().getString((ResourceIds.StringIds.no_network)), IdVerification.this);
				retryView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
				uploadLayout.setVisibility(View.GONE);
				successLayout.setVisibility(View.GONE);
			}
			proofSpinner.setOnItemSelectedListener(IdVerification.this);
			GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getString(ResourceIds.StringIds.analytics_category), getString(ResourceIds.StringIds.analytics_action), getString(ResourceIds.StringIds.analytics_label_open), 1L);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Position 0 clears any chosen image and file; any other position stores its key and opens the
	 * source dialog again, even if that type was already chosen.
	 */
	@Override
	public void onItemSelected(AdapterView<?> adapter, View spinnerView, int position, long l) {
		if (position != 0) {
			proofCategory = proofIndexMap.get(proofSpinner.getSelectedItemPosition());
			showProofDialog();
		} else {
			proofImageView.setImageResource(android.R.color.transparent);
			selectedFile = null;
			hasSelectedImage = false;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}

	/**
	 * For either request code, an error only dismisses the progress dialog; layouts and selection
	 * stay as they were, so the user can tap again.
	 */
	@Override
	public void onReceiveError(int apiRequestCode, String message) {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void onReceiveResult(int apiRequestCode, Response obj) {
		switch (apiRequestCode) {
			// Upload result: the dialog is dismissed before parsing so it closes even if
			// conversion throws. A non-200 code switches to the retry view; 200 shows the success
			// layout.
			case 24:
				try {
					if (progressDialog != null)
						progressDialog.dismiss();
					CommonParser data = RetrofitConnect.getInstance().dataConvertor(obj, CommonParser.class);
					if (obj != null) {
						if (!data.RESPONSECODE.equalsIgnoreCase("200")) {
							successLayout.setVisibility(View.GONE);
							uploadLayout.setVisibility(View.GONE);
							retryView.setVisibility(View.VISIBLE);
							progressBar.setVisibility(View.INVISIBLE);
							CommonUtilities.getInstance().displayToastMessage("Upload Failed. Please try again", IdVerification.this);
						} else {
							progressBar.setVisibility(View.INVISIBLE);
							uploadLayout.setVisibility(View.GONE);
							successLayout.setVisibility(View.VISIBLE);
						}
					}
				} catch (Exception e) {
					ErrorLogger.log("", apiRequestCode, ExceptionTrack.getInstance(), e, obj);
				}
				break;
			// Reason result: on 200 it opens VerifyMobile_FragmentActivity, finishes this screen
			// and applies transition 1; on another code it shows the server's ERRORDESC. A null or
			// empty response switches to the retry view.
			case 20061:
				try {
					CommonParser data = RetrofitConnect.getInstance().dataConvertor(obj, CommonParser.class);
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					if (obj != null && !obj.toString().isEmpty()) {
						if (data.RESPONSECODE.equalsIgnoreCase("200")) {
							startActivity(new Intent(IdVerification.this, VerifyMobile_FragmentActivity.class));
							CommonUtilities.getInstance().displayToastMessageLong("Thank you for submitting your proof", IdVerification.this);
							finish();
							CommonUtilities.getInstance().setTransition(this,1);
						} else {
							CommonUtilities.getInstance().displayToastMessage(data.ERRORDESC, IdVerification.this);
						}
					} else {
						successLayout.setVisibility(View.GONE);
						uploadLayout.setVisibility(View.GONE);
						retryView.setVisibility(View.VISIBLE);
						progressBar.setVisibility(View.INVISIBLE);
					}
				} catch (Exception e) {
					ErrorLogger.log("", apiRequestCode, ExceptionTrack.getInstance(), e, obj);
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * Dismisses the source dialog and opens an ACTION_PICK image chooser with request code 2.
	 */
	public final void openGallery() {
		try {
			if (proofDialog != null) {
				proofDialog.dismiss();
			}
			Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			galleryIntent.setType("image/*");
			startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 2);
		} catch (Exception ex) {
			ExceptionTrack.getInstance().TrackLog(ex);
		}
	}
	public final Uri createImageUri() {
		File getImage = CameraFileHelper.createImageFile(getApplicationContext());
		Uri outputFileUri = null;
		if (getImage != null) {
			outputFileUri = Uri.fromFile(getImage);
			cameraImageUri = outputFileUri.toString();
		}
		return outputFileUri;
	}
	/**
	 * The multipart parts and fields are collected on the RetrofitConnect singleton, then its Map
	 * and body are read into the call, so they must all be added before uploadImageFile is called.
	 * ProofCategory sends the current proofCategory value.
	 */
	public final void uploadProofPhoto(File selectedFile) {
		try {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("Processing...");
			progressDialog.show();
			RetrofitConnect.getInstance().addImageFile("PhotoFile", selectedFile);
			RetrofitConnect.getInstance().addField("MatriId", Constants.MATRIID);
			RetrofitConnect.getInstance().addField("CommunityId", Constants.COMMUNITYID);
			RetrofitConnect.getInstance().addField("EncryptId", CommonUtilities.getInstance().getEncryptMatriId(Constants.MATRIID));
			RetrofitConnect.getInstance().addField("OutputType", "2");
			RetrofitConnect.getInstance().addField("AppType",Constants.APP_TYPE);
			RetrofitConnect.getInstance().addField("AppVersion",Constants.AppVersion);
			RetrofitConnect.getInstance().addField("DevicePlatform",Constants.DevicePlatform);
			RetrofitConnect.getInstance().addField("DeviceModel",Constants.deviceModel);
			RetrofitConnect.getInstance().addField("DeviceVersion",Constants.osVersion);
			RetrofitConnect.getInstance().addField("ProofPhoto", "Yes");
			RetrofitConnect.getInstance().addField("ProofCategory", proofCategory);
			Call<String> call = apiServices.uploadImageFile(UrlGenerator.getRetrofitRequestUrlForPost(24), RetrofitConnect.getInstance().Map, RetrofitConnect.getInstance().body);
			pendingCalls.add(call);
			RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 24);
		} catch (Exception e) {
			// The dialog is dismissed here because a failure before enqueueing means no response
			// callback will close it.
			if (progressDialog != null)
				progressDialog.dismiss();
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}
}
