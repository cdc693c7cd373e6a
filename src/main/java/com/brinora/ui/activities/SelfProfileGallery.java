/*
 * Shows the member's own photos in a swipeable pager with dot indicators, previous and next
 * buttons and a status label for each photo, and lets the member make the shown photo primary or
 * delete it. The image lists come from the launching intent or the saved bundle. Every change to
 * allImages is followed by a new GalleryAdapter and a call to updateIndicators, so the pager and
 * the dots match the list. Both actions send a 1-based photo position to the server through
 * Retrofit. onReceiveResult applies the swap or removal locally only after a "200" response code,
 * using currentPosition, which the page listener keeps in step with the visible page.
 */
package com.brinora.ui.activities;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.CommonParser;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.GalleryAdapter;
import androidx.appcompat.app.ActionBar;
import unnamed.ViewProfileFragment;

public class SelfProfileGallery extends BaseScreenActivity implements
        View.OnClickListener, ApiResponseListener {

    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;
    public LinearLayout indicatorLayout;
    public TextView prevButton, nextButton, statusText;
    /**
     * allImages drives the pager, the dots and the status logic; underValidationImages is only
     * checked for membership to choose the status label, and backs the pager only when allImages
     * is null or empty.
     */
    public ArrayList<String> allImages = null, underValidationImages = null;
    /**
     * Index of the visible page, set from the "selecteditem" extra, updated by onPageSelected and
     * reset to 0 after a swap or deletion; onReceiveResult uses it as the index to swap or remove.
     */
    public int currentPosition = 0;
    public ImageView statusIcon;
    /**
     * Client for the base URL built from 20051; both the set-primary and the delete requests go
     * through it.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20051));
    /**
     * Passed to RetrofitConnect when enqueuing, so results come back to onReceiveResult and
     * onReceiveError of this activity.
     */
    public ApiResponseListener responseListener = this;
    /**
     * Each call this screen enqueues is added here.
     */
    public List<Call> pendingCalls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_profileview_pager);

        // Transition type 0 is used when opening; onBackPressed uses 1 when closing.
        CommonUtilities.getInstance().setTransition(this, 0);
        if (ViewProfileFragment.actionInProgress) {
            ViewProfileFragment.actionInProgress = false;
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getResources().getString(R.string.add_photo_album));
        }
        // The layout's progress bar is hidden; network waits use the progress dialog from
        // CommonUtilities instead.
        findViewById(R.id.progress_bar).setVisibility(View.GONE);

        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);

        /*  initializing previous and next buttons */
        prevButton = (TextView) findViewById(R.id.prev_photo_tv);
        nextButton = (TextView) findViewById(R.id.next_photo_tv);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        /*  setting listener */
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        LinearLayout setPrimary = (LinearLayout) findViewById(R.id.set_primary_layout_ll);
        LinearLayout deleteImagell = (LinearLayout) findViewById(R.id.delete_layout_ll);


        statusIcon = (ImageView) findViewById(R.id.statusIcon);
        ImageView statusline = (ImageView) findViewById(R.id.status_line_icon);

        statusText = (TextView) findViewById(R.id.status_tv);
        TextView statusName = (TextView) findViewById(R.id.status_name);
        setPrimary.setOnClickListener(this);
        deleteImagell.setOnClickListener(this);
        statusName.setText(getResources().getString(R.string.photo_status_button_label));
        statusline.setImageResource(R.drawable.status_line_icon);

        // On recreation the lists come back from the saved bundle, which onSaveInstanceState fills
        // with the current lists, so they keep later swaps and deletions.
        if (savedInstanceState != null) {

            allImages = (ArrayList<String>) savedInstanceState.getSerializable("allSelfImages");
            underValidationImages = (ArrayList<String>) savedInstanceState.getSerializable("underValidationImages");
        } else {
            if (getIntent().getExtras() != null) {
                allImages = (ArrayList<String>) getIntent().getExtras().getSerializable("allSelfImages");
                underValidationImages = (ArrayList<String>) getIntent().getExtras().getSerializable("underValidationImages");
            }
        }

        // If the list contains the add-photo placeholder resource URI, the last entry is dropped;
        // only one entry is removed, wherever the placeholder sits.
        if (allImages != null) {
            if (allImages.contains(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName()
                    + "/" + R.drawable.add_photo_placeholder)) {
                allImages.remove(allImages.size() - 1);
            }
        }
        // An empty or missing allImages makes the pager show underValidationImages instead.
        if (allImages != null && allImages.size() > 0) {
            pagerAdapter = new GalleryAdapter(this, allImages,"", "self");
        }else{
            pagerAdapter = new GalleryAdapter(this, underValidationImages,"","self");
        }

        viewPager.setAdapter(pagerAdapter);
        // The page to open comes from the "selecteditem" extra, defaulting to 0, and is read from
        // the intent even when the lists came from the saved bundle.
        currentPosition = getIntent().getIntExtra("selecteditem", 0);
        // Stored preferences are loaded into Constants, which the requests read Constants.MATRIID
        // from; flagFromManage is reset to 0 until a request succeeds.
        CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(SelfProfileGallery.this);
        Constants.flagFromManage = 0;
        viewPager.setCurrentItem(currentPosition);

        // The dots are drawn after currentPosition is known, so the right dot starts selected.
        updateIndicators();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                try {
                    // Next is hidden on the last page and Previous on the first; with a single
                    // photo both are hidden.
                    if (position == pagerAdapter.getCount() - 1) {
                        nextButton.setVisibility(View.GONE);
                    } else {
                        nextButton.setVisibility(View.VISIBLE);
                    }

                    if (position == 0) {
                        prevButton.setVisibility(View.GONE);
                    } else {
                        prevButton.setVisibility(View.VISIBLE);
                    }
                    // An image found in underValidationImages shows the in-progress status;
                    // otherwise page 0 shows as the profile photo and any other page as approved.
                    // Example: allImages [a,b,c] with underValidationImages [c] gives profile
                    // photo, approved, in progress.
                    if(allImages.size()>0) {
                        for (int ij = 0; ij < allImages.size(); ij++) {
                            if (underValidationImages.contains(allImages.get(position))) {
                                statusIcon.setImageResource(R.drawable.img_status_progress);
                                statusText.setText(getResources().getString(R.string.status_in_progress));
                            } else if (position == 0 && !underValidationImages.contains(allImages.get(position))) {
                                statusIcon.setImageResource(R.drawable.img_status_profile_photo);
                                statusText.setText(getResources().getString(R.string.status_profile_photo));
                            } else if (position != 0 && !underValidationImages.contains(allImages.get(position))) {
                                statusIcon.setImageResource(R.drawable.img_status_approve);
                                statusText.setText(getResources().getString(R.string.status_approved));
                            }
                        }
                    }
                }catch (NullPointerException e){
                    // A null list reaches here as a logged NullPointerException instead of a
                    // crash.
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }

            // Marks the indicator of the selected page
            @Override
            public void onPageSelected(int position) {
                try{
                // currentPosition must equal the visible page because the set-primary and delete
                // responses act on this index.
                currentPosition = position;
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    View v = null;

                    if (i != position) {
                        // Dots are found by their Integer tag, which updateIndicators sets to the
                        // dot's index; a missing dot gives null, and the resulting
                        // NullPointerException is logged.
                        v = indicatorLayout.findViewWithTag(i);
                        v.setSelected(false);
                    }
                }
                indicatorLayout.findViewWithTag(position).setSelected(true);
                }catch (NullPointerException e){
                    ExceptionTrack.getInstance().TrackLog(e);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle theBundle) {
        super.onSaveInstanceState(theBundle);
        // Re-saves the original intent extras, then stores the current lists under the keys that
        // onCreate reads back.
        theBundle.putAll(getIntent().getExtras());
        theBundle.putSerializable("allSelfImages", allImages);
        theBundle.putSerializable("underValidationImages", underValidationImages);
    }

    // Adding Image navigating Indicators
    public final void updateIndicators() {
        // Rebuilds the dots from scratch: one ImageButton per entry in allImages, tagged with its
        // index so onPageSelected can find it, with the dot at currentPosition preselected. With
        // fewer than two images the row is hidden, but the dots are still built.
        try {
            if (allImages.size() < 2) {
                indicatorLayout.setVisibility(View.GONE);
            } else {
                indicatorLayout.setVisibility(View.VISIBLE);
            }

            // Existing dots are removed first, so a shorter list after a delete leaves no extra
            // dots; both branches then add the same buttons.
            if (indicatorLayout.getChildCount() > 0) {
                indicatorLayout.removeAllViews();
                for (int i = 0; i < allImages.size(); i++) {
                    ImageButton button = new ImageButton(this);
                    button.setTag(i);
                    button.setImageResource(R.drawable.yellow_dot_background);
                    button.setBackgroundResource(0);
                    button.setPadding(5, 15, 5, 15);
                    // Padding and size are raw pixel values, so the dots do not scale with screen
                    // density.
                    button.setLayoutParams(new LinearLayout.LayoutParams(20, 20));

                    if (i == currentPosition)
                        button.setSelected(true);

                    indicatorLayout.addView(button);
                }
            } else {

                for (int i = 0; i < allImages.size(); i++) {
                    ImageButton button = new ImageButton(this);
                    button.setTag(i);
                    button.setImageResource(R.drawable.yellow_dot_background);
                    button.setBackgroundResource(0);
                    button.setPadding(5, 15, 5, 15);
                    button.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
                    if (i == currentPosition)
                        button.setSelected(true);
                    indicatorLayout.addView(button);

                }
            }
        }catch (NullPointerException e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.prev_photo_tv) {
            // Previous and Next move the pager by one page; the page listener then updates
            // currentPosition and the dots.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);

        } else if (v.getId() == R.id.next_photo_tv) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

        } else if (v.getId() == R.id.delete_layout_ll) {
            // Delete checks the network before showing the confirmation, and the dialog's Yes
            // handler checks it again before sending.
            if (CommonUtilities.getInstance().isNetAvailable(this)) {
                showDeleteConfirmDialog();

            } else {
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_network_available), this);
            }
        } else if (v.getId() == R.id.set_primary_layout_ll) {
            boolean inetStatus =  CommonUtilities.getInstance().isNetAvailable(this);
            if (inetStatus) {
                // Set primary logs an analytics event, shows a progress dialog and sends
                // Constants.MATRIID plus the position of the visible page under service code 27.
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(R.string.sa1_category),
                        getResources().getString(R.string.set_primary_title), getResources().getString(R.string.setProfilePhoto), 1L);
                CommonUtilities.getInstance().showProgressDialog(this, getResources().getString(R.string.loading_primary_photo));
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(Constants.MATRIID);
                // The position is 1-based: on the third page (index 2) the value sent is "3".
                arrayList.add("" + (viewPager.getCurrentItem() + 1));
                Call<CommonParser> call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(27),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayList, 27));
                pendingCalls.add(call);
                // Service code 27 is also handed back to onReceiveResult, where it selects the
                // set-primary branch.
                RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 27);

            } else {

                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_network_available), this);
            }

        }
    }

    @Override
    public void onBackPressed() {
            // Closes the screen with transition type 1; the toolbar's up arrow routes here too.
            finish();
            CommonUtilities.getInstance().setTransition(this, 1);

    }

    @Override
    public void onReceiveResult(int serviceCode, Response result) {
        // A null response skips parsing; the progress dialog is closed either way, by the finally
        // block and by the last line.
        if (null != result) {
            try {
                // The body is converted to CommonParser for both service codes; a failed
                // conversion or a null response code lands in the catch and is tracked with the
                // service code and response.
                CommonParser commonRes = RetrofitConnect.getInstance().dataConvertor(result, CommonParser.class);
                switch (serviceCode) {
                    case 27:
                        if (commonRes.RESPONSECODE.equalsIgnoreCase("200")) {
                            // The swap, redraw and toast run only when the launching intent has
                            // extras; flagFromManage is copied from them.
                            if (getIntent().getExtras() != null) {
                                Constants.flagFromManage = getIntent().getExtras().getInt("flagFromManage");
                                // Moves the new primary photo to index 0 by swapping it with the
                                // first. Example: [a,b,c] with currentPosition 2 becomes [c,b,a],
                                // and the pager returns to page 0.
                                Collections.swap(allImages, 0, currentPosition);
                                currentPosition = 0;  //intially swaps the image so primary image position is set as zero
                                // A fresh GalleryAdapter is set so the pager binds to the
                                // reordered list; updateIndicators then redraws the dots for page
                                // 0.
                                pagerAdapter = new GalleryAdapter(this, allImages,"", "self");
                                viewPager.setAdapter(pagerAdapter);
                                updateIndicators();
                                CommonUtilities.getInstance().displayToastMessage("Image  swaped successfully", SelfProfileGallery.this);
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(commonRes.ERRORDESC, SelfProfileGallery.this);
                        }
                        break;
                    case 26:
                        if (commonRes.RESPONSECODE.equalsIgnoreCase("200")) {
                            if (getIntent().getExtras() != null) {
                                Constants.flagFromManage = getIntent().getExtras().getInt("flagFromManage");
                            }
                            // Removes the image on the page visible now and returns to page 0; the
                            // stored PhotoCount is rewritten with the new list size as a string.
                            allImages.remove(currentPosition);
                            allImages = allImages;
                            currentPosition = 0;
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "PhotoCount", "" + allImages.size());
                            CommonUtilities.getInstance().displayToastMessage("Image  deleted successfully", SelfProfileGallery.this);
                            // Deleting the last photo sets Constants.profile_photo to 0 and closes
                            // the screen instead of rebuilding an empty pager.
                            if (allImages.size() == 0) {
                                Constants.profile_photo = 0;
                                finish();
                            } else {
                                pagerAdapter = new GalleryAdapter(this, allImages,"", "self");
                                viewPager.setAdapter(pagerAdapter);
                                updateIndicators();
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage("Image not deleted successfully", SelfProfileGallery.this);
                        }
                        break;
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + serviceCode, result);
            } finally {
                CommonUtilities.getInstance().cancelProgressDialog(this);
            }
        }
        CommonUtilities.getInstance().cancelProgressDialog(SelfProfileGallery.this);
    }

    @Override
    public void onReceiveError(int serviceCode, String msgInfo) {
        // Errors only close the progress dialog; no message is shown.
        CommonUtilities.getInstance().cancelProgressDialog(this);
    }

    /***
     * Delete Image dialog conformation box
     */
    private void showDeleteConfirmDialog() {
        // Nothing is removed locally here; the list changes only when onReceiveResult gets a "200"
        // for code 26.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SelfProfileGallery.this);
        alertDialogBuilder.setMessage(R.string.confirm_deletePhoto);
        alertDialogBuilder.setPositiveButton(R.string.confirm_yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes shows a progress dialog and, with network, sends service code 26
                        // with MATRIID, the 1-based position of the visible page, "2" and
                        // Constants.APP_TYPE; No only dismisses the dialog.
                        CommonUtilities.getInstance().showProgressDialog(SelfProfileGallery.this, getResources().getString(R.string.loading));
                        if (CommonUtilities.getInstance().isNetAvailable(SelfProfileGallery.this)) {
                            // With network, the progress dialog is shown again with the noProfiles
                            // string before the request goes out.
                            CommonUtilities.getInstance().showProgressDialog(SelfProfileGallery.this, getResources().getString(R.string.noProfiles));
                            ArrayList<String> list = new ArrayList<String>();
                            list.add(Constants.MATRIID);
                            list.add("" + (viewPager.getCurrentItem() + 1));
                            list.add("2");
                            list.add(Constants.APP_TYPE);
                            Call<CommonParser> call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(26),
                                    WebServiceUrlParameters.getInstance().getRetroFitParameters(list, 26));
                            pendingCalls.add(call);
                            RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 26);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_network_available), SelfProfileGallery.this);
                        }
                    }
                }).setNegativeButton(R.string.confirm_no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like Back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
