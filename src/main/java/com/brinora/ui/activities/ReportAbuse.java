/*
 * Lets the user report a profile, identified by the intent extras "Matriid" and "maskedMatriid".
 * On start it sends request 20030, then shows the returned contact email and phone and keeps the
 * parsed abuse reasons in a static list. Tapping the abuse-type field opens a drawer holding
 * ReasonListFragment, which reads that list and writes the chosen text and reason id back through
 * static fields. Submit validates the input and sends request 20031. A success reply shows a toast
 * and finishes the activity. Views and the selection are kept in static fields so the nested
 * static fragment can reach them, which means every instance shares them.
 */
package com.brinora.ui.activities;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.ReportAbuseModel;
import com.brinora.helpers.CustomButton;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.CheckBoxListAdapter;
import unnamed.ErrorLogger;
import unnamed.Nullable2;
import unnamed.RefineSearchParser;
import androidx.appcompat.app.ActionBar;

public class ReportAbuse extends BaseScreenActivity implements View.OnClickListener, ApiResponseListener {

    /**
     * These static view references are assigned in initViews and read directly by
     * ReasonListFragment, so they point at the views of the most recently created instance.
     */
    public static DrawerLayout drawerLayout;
    public static EditText abuseTypeEdit;
    public static TextInputLayout commentsLayout, abuseTypeLayout;
    public static FrameLayout fragmentContainer;
    public TextView emailText, phoneText;
    public EditText commentsEdit;
    public View retryView = null, contentView = null;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public String matriid = "", maskedMatriid = "";
    /**
     * Starts empty and is set only when a reason is picked in the drawer; validateAndSubmit checks
     * it and submitReport sends it.
     */
    public static String selectedReasonId = "";
    /**
     * Null until a 20030 reply with code "200" is parsed; ReasonListFragment uses it both as
     * adapter data and to look up the clicked row.
     */
    public static ArrayList<RefineSearchCheckBox_ModelClass> reasonList;
    /**
     * Built when the activity object is constructed, using the base URL that UrlGenerator returns
     * for 1000; both requests on this screen go through it.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
    /**
     * Passed to AddToEnqueue so replies for codes 20030 and 20031 come back to onReceiveResult.
     */
    public ApiResponseListener callback = this;
    /**
     * Every call this class enqueues is added to this list.
     */
    public List<Call> pendingCalls = new ArrayList<>();

    /**
     * Returns the reason list
     */
    public static ArrayList getReasons() {
        return reasonList;
    }

    /**
     * Returns the fragmentContainer
     */
    public static FrameLayout getFragmentContainer() {
        return fragmentContainer;
    }

    /**
     * Returns the commentsLayout
     */
    public static TextInputLayout getCommentsLayout() {
        return commentsLayout;
    }

    /**
     * Returns the abuseTypeLayout
     */
    public static TextInputLayout getAbuseTypeLayout() {
        return abuseTypeLayout;
    }

    /**
     * Returns the drawerLayout
     */
    public static DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /**
     * Returns the abuseTypeEdit
     */
    public static EditText getAbuseTypeEdit() {
        return abuseTypeEdit;
    }

    /**
     * Setting selectedReasonId
     */
    public static void setSelectedReasonId(String selectedReasonId) {
        ReportAbuse.selectedReasonId = selectedReasonId;
    }

    /**
     * Activity inflate method to inflate views and initiate classes
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole setup runs inside one try, so an exception is only logged and the screen may
        // be left only partly set up.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_report_abuse);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setTitle(getResources().getString(R.string.report_abuse_title));
            }

            // Must run before the lines below, which dereference phoneText, abuseTypeEdit,
            // retryView, contentView and progressBar as set by initViews.
            initViews();

            phoneText.setOnClickListener(this);

            // With focus disabled, a tap on the field goes straight to onClick and opens the
            // reason drawer instead of bringing up the keyboard.
            abuseTypeEdit.setFocusable(false);

            // Loading state: only the spinner shows until the 20030 reply decides between the
            // content and the retry view.
            retryView.setVisibility(View.GONE);
            contentView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // This preset email stays only until a successful 20030 reply replaces it with
            // EMAILADDRESS.
            if (CommonUtilities.isGlobalMatrimony())
                emailText.setText("reportfraud@matchsite.example");

            // Offline, no request is sent; the retry view stays up until its click handler repeats
            // this check.
            if (CommonUtilities.getInstance().isNetAvailable(this))
                fetchDetails();
            else {
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_internet_message), this);
                retryView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                contentView.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * View initiation method
     */
    private void initViews() {
        abuseTypeLayout = findViewById(R.id.abuse_type_layout);
        commentsLayout = findViewById(R.id.comments_layout);
        EditText matriidEdit = findViewById(R.id.matriid_edit);
        abuseTypeEdit = findViewById(R.id.abuse_type_edit);
        commentsEdit = findViewById(R.id.comments_edit);
        CustomButton btnSubmit = findViewById(R.id.submit_button);
        emailText = findViewById(R.id.email_text);
        phoneText = findViewById(R.id.phone_text);
        abuseTypeLayout = findViewById(R.id.abuse_type_layout);
        commentsLayout = findViewById(R.id.comments_layout);
        drawerLayout = findViewById(R.id.drawer_layout);
        FrameLayout reportAbuseContentContainer = findViewById(R.id.report_abuse_frame);
        // The retry view is looked up inside the report_abuse_frame container rather than across
        // the whole activity layout.
        retryView = reportAbuseContentContainer.findViewById(R.id.retry_view);
        contentView = findViewById(R.id.content_view);
        progressBar = findViewById(R.id.progress_bar);
        fragmentContainer = findViewById(R.id.reason_list_container);

        // The raw id is what both requests send, while the masked id is only displayed; a missing
        // extra leaves the field null.
        matriid = getIntent().getStringExtra("Matriid");
        maskedMatriid = getIntent().getStringExtra("maskedMatriid");
        matriidEdit.setText(maskedMatriid);

        // Locking the drawer closed stops the user from swiping it open; openReasonList still
        // opens it with openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, fragmentContainer);

        abuseTypeEdit.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        retryView.setOnClickListener(this);

    }

    /**
     * Submit report abuse data to API
     */
    private void submitReport(String comments) {

        try {
            // The dialog cannot be cancelled, so it blocks the screen until the 20031 branch of
            // onReceiveResult dismisses it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Processing...");
            progressDialog.show();

            // The list holds the key Constants.MATRIID, then the id, then the reason id and the
            // comments, and getRetroFitParameters turns it into request parameters for code 20031,
            // so the order matters. The comments may be empty when the reason is not "Others".
            ArrayList<String> paramNamesList = new ArrayList<>();
            paramNamesList.add(Constants.MATRIID);
            paramNamesList.add(matriid);
            paramNamesList.add(selectedReasonId);
            paramNamesList.add(comments);

            Call<ReportAbuseModel> submitreport = apiServices.getReportAbuse(UrlGenerator.getRetrofitRequestUrlForPost(9), WebServiceUrlParameters.getInstance().getRetroFitParameters(paramNamesList, 20031));
            pendingCalls.add(submitreport);
            RetrofitConnect.getInstance().AddToEnqueue(submitreport, callback, 20031);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * onBackPressed listener to close drawer
     */
    @Override
    public void onBackPressed() {
        // The first back press only closes an open reason drawer; otherwise the activity finishes
        // without calling super, so no fragment back stack is popped.
        if (drawerLayout.isDrawerOpen(fragmentContainer))
            drawerLayout.closeDrawer(fragmentContainer);
        else
            finish();
    }

    /**
     * Option menu item select listener
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Click listener
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.abuse_type_edit:
                    openReasonList();
                    break;

                case R.id.submit_button:
                    validateAndSubmit();
                    break;

                case R.id.retry_view:
                    // Retry resets to the loading state and repeats the same connectivity check as
                    // onCreate.
                    retryView.setVisibility(View.GONE);
                    contentView.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);

                    if (CommonUtilities.getInstance().isNetAvailable(this))
                        fetchDetails();
                    else {
                        retryView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        contentView.setVisibility(View.INVISIBLE);
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_internet_message), this);
                    }

                    break;

                case R.id.phone_text:
                    // ACTION_DIAL only fills in the dialer with the number shown, which comes from
                    // the 20030 reply; no call is placed without the user.
                    Intent contactUs = new Intent(android.content.Intent.ACTION_DIAL);
                    contactUs.setData(Uri.parse("tel:" + phoneText.getText().toString()));
                    startActivity(contactUs);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Response success handler
     */
    @Override
    public void onReceiveResult(int requestcode, Response response) {

        switch (requestcode) {

            // report abuse details and reason list
            case 20030:
                // A null RESPONSECODE or a failed conversion throws, and the catch below then
                // shows the retry view in the same way as a non-"200" code.
                try {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    ReportAbuseModel reportAbuseModel = RetrofitConnect.getInstance().dataConvertor(response, ReportAbuseModel.class);
                    if (reportAbuseModel.RESPONSECODE.equalsIgnoreCase("200")) {
                        // The model is turned back into JSON with the shared Gson mapper so that
                        // RefineSearchParser, which reads a JSONObject, can build the reason list
                        // for code 20030.
                        String datamodel = RetrofitConnect.getInstance().gsonMapper().toJson(reportAbuseModel);
                        reasonList = (ArrayList<RefineSearchCheckBox_ModelClass>) new RefineSearchParser(this).parseResponse(20030, new JSONObject(datamodel));
                        emailText.setText(reportAbuseModel.EMAILADDRESS);
                        phoneText.setText(reportAbuseModel.PHONENUMBER);
                        contentView.setVisibility(View.VISIBLE);
                        retryView.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        contentView.setVisibility(View.INVISIBLE);
                        retryView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    contentView.setVisibility(View.INVISIBLE);
                    retryView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    ErrorLogger.logResponseError("", requestcode, ExceptionTrack.getInstance(), e, response);
                }
                break;
            // report submission
            case 20031:
                try {
                    // The dialog is dismissed before the reply is checked, so it closes on both
                    // success and error codes.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ReportAbuseModel reportAbuseModel = RetrofitConnect.getInstance().dataConvertor(response, ReportAbuseModel.class);
                    // On success the activity closes; otherwise ERRORDESC is shown as a toast and
                    // the form stays filled in so the user can submit again.
                    if (reportAbuseModel.RESPONSECODE.equalsIgnoreCase("200")) {
                        CommonUtilities.getInstance().displayToastMessageLong(getResources().getString(R.string.report_abuse_success), ReportAbuse.this);
                        finish();
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(reportAbuseModel.ERRORDESC, ReportAbuse.this);
                    }
                } catch (Exception e) {
                    ErrorLogger.logResponseError("", requestcode, ExceptionTrack.getInstance(), e, response);
                }
                break;
        }
    }

    @Override
    public void onReceiveError(int requestcode, String errormsg) {

    }

    /**
     * Validates the selected abuse type and comments, then submits the report
     */
    public final void validateAndSubmit() {
        try {
            String drodownName = abuseTypeEdit.getText().toString();
            String commentsDetail = commentsEdit.getText().toString();

            // An empty or blank abuse type is checked first; it clears the comments error and
            // marks the type field, and nothing is sent.
            if (drodownName.trim().length() == 0) {
                commentsLayout.setError("");
                abuseTypeLayout.setError("Please select Abuse type");
            } else if (commentsDetail.trim().length() == 0 && !selectedReasonId.equalsIgnoreCase("") && drodownName.equalsIgnoreCase("Others")) {
                commentsLayout.setError("Comments required");
                abuseTypeLayout.setError("");
            } else {
                // One analytics event with value 1 is sent for each submission that passes
                // validation, before the request is enqueued; the comments are sent untrimmed.
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(R.string.ga_report_abuse_category), getResources().getString(R.string.ga_report_abuse_action), getResources().getString(R.string.ga_report_abuse_label), 1L);
                submitReport(commentsDetail);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Opens reason list
     */
    public final void openReasonList() {
        try {
            Bundle args = new Bundle();
            // The drawer is opened before its contents are replaced, so a new ReasonListFragment
            // is built each time the field is tapped.
            drawerLayout.openDrawer(fragmentContainer);
            // The support manager's back stack is cleared, while the new fragment goes through the
            // platform getFragmentManager, because ReasonListFragment extends
            // android.app.Fragment.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
            Fragment newFragment = new ReasonListFragment(0);
            newFragment.setArguments(args);
            transaction.replace(R.id.reason_list_container, newFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * API request method
     */
    public final void fetchDetails() {
        try {
            // Sends only the key Constants.MATRIID and the id under code 20030; the reply is
            // handled in the 20030 branch of onReceiveResult.
            progressBar.setVisibility(View.VISIBLE);
            ArrayList<String> parameters = new ArrayList<>();
            parameters.add(Constants.MATRIID);
            parameters.add(matriid);
            Call<ReportAbuseModel> fetchDetails = apiServices.getReportAbuse(UrlGenerator.getRetrofitRequestUrlForPost(9), WebServiceUrlParameters.getInstance().getRetroFitParameters(parameters, 20030));
            pendingCalls.add(fetchDetails);
            RetrofitConnect.getInstance().AddToEnqueue(fetchDetails, callback, 20030);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("ValidFragment")
    public static class ReasonListFragment extends Fragment {

        public ReasonListFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable2 ViewGroup container, @Nullable2 Bundle savedInstanceState) {
            View view = null;
            try {
                view = inflater.inflate(R.layout.fragment_reason_list, container, false);

                EditText searchEdit = view.findViewById(R.id.search_edit);
                ListView reasonListView = view.findViewById(R.id.reason_list_view);

                // The layout's search box is hidden, so the full reason list is always shown
                // without filtering.
                searchEdit.setVisibility(View.GONE);

                reasonListView.setAdapter(new CheckBoxListAdapter(getActivity(), getReasons()));

                reasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        getAbuseTypeLayout().setError("");
                        commentsLayout.setError("");
                        drawerLayout.closeDrawer(fragmentContainer);
                        abuseTypeEdit.setText(reasonList.get(position).getValue());
                        setSelectedReasonId(reasonList.get(position).getPosition());
                    }
                });

            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return view;
        }

        /**
         * The mode argument is ignored, so this constructor builds the same fragment as the
         * no-argument one.
         */
        public ReasonListFragment(int mode) {
        }
    }
}
