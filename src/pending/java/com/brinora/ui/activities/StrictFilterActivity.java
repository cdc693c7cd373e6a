package com.brinora.ui.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EditprofileSaveModel;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.BaseActivity2;
import unnamed.Nullable2;
import unnamed.PhotoItem;
import unnamed.StrictFilterAdapter;
import unnamed.StrictFilterListener;
import androidx.appcompat.app.ActionBar;
import unnamed.ViewUtils3;

/**
 * Lets the member review strict partner filters passed in the intent and save the ones not
 * ignored. Saving is offered only after a filter change enables it.
 */
public class StrictFilterActivity extends BaseActivity2 implements View.OnClickListener, ApiResponseListener, StrictFilterListener {

    /*Filter List*/
    public RecyclerView filterList;
    /*List Adapter*/
    public StrictFilterAdapter filterAdapter;
    /*Filter List*/
    public List<PhotoItem> filterItems;



    public TextView saveButton, infoButton;

    /**
     * Set through setSaveEnabled by the adapter callback. While false, pressing save just shows a
     * skip message and closes.
     */
    public boolean saveEnabled = false;
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public List<Call> pendingCalls = new ArrayList<>();
    public ApiResponseListener responseListener = this;
    public NestedScrollView scrollContainer;

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.strict_filter_activity);

            scrollContainer = (NestedScrollView) findViewById(R.id.searchfilter_container);
            /*Save*/
            saveButton = (TextView) findViewById(R.id.save_btn1);
            /*Information*/
            infoButton = (TextView) findViewById(R.id.help_btn1);
            filterList = (RecyclerView) findViewById(R.id.rv_filter);

            Toolbar tb = (Toolbar) findViewById(R.id.tool_bar);
            setSupportActionBar(tb);
            scrollContainer.requestFocus();
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setHomeButtonEnabled(true);
                ab.setTitle(getResources().getString(R.string.strict_filter));
            }

            CommonUtilities.getInstance().setTransition(StrictFilterActivity.this, 0);

            /*Retrieve data from the intent*/
            List<PhotoItem> list = (List<PhotoItem>) getIntent().getExtras().getSerializable("strictArrayList");
            if (list != null) {

                filterItems = (List<PhotoItem>) getIntent().getExtras().getSerializable("strictArrayList");
            } else {
                filterItems = new ArrayList<>();
            }

            filterAdapter = new StrictFilterAdapter(StrictFilterActivity.this, filterItems, this);

            LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            filterList.setLayoutManager(llm);
            filterList.setItemAnimator(new DefaultItemAnimator());
            filterList.setAdapter(filterAdapter);
            // Nested scrolling is off so the list scrolls with the outer NestedScrollView instead
            // of on its own.
            ViewUtils3.setNestedScrollingEnabled(filterList, false);

            saveButton.setOnClickListener(this);
            infoButton.setOnClickListener(this);

        }
        catch (Resources.NotFoundException e)
        {
            ExceptionTrack.getInstance().TrackLog(e);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setSaveEnabled(boolean doEnable) {
        saveEnabled = doEnable;
    }

    /**
     * On Click listeners
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_btn1) {
            if (saveEnabled) {

                if (CommonUtilities.getInstance().isNetAvailable(this)) {

                    saveStrictFilter();
                } else {
                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_network_available), this);
                }
            }
            else{
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.strict_skip), StrictFilterActivity.this);
                finish();

            }
        } else if (v.getId() == R.id.help_btn1) {
            // The help page opens only when a web view base URL has been configured.
            if (Constants.WEBVIEWURL != null && !Constants.WEBVIEWURL.equals("")) {
                CommonServiceCodes.getInstance().callWebAppPage(StrictFilterActivity.this, "wcsm");
            }
        }
    }

    /***
     * Save API call
     ***/
    private void saveStrictFilter() {
        try {
            CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.loading_strict_filter));
            ArrayList<String> arrayList = new ArrayList<>();
            JSONObject paramObject = new JSONObject();
            JSONObject paramObject1 = new JSONObject();

            // Filters marked ignored are left out entirely, so the server receives only active
            // keys. For example, {"strictflag":{"age":"..."}} when only age is active.
            for (int i = 0; i < filterItems.size(); i++) {
                if(!filterItems.get(i).isIgnored()) // Don't add Ignored filter to param
                    paramObject1.put(filterItems.get(i).getKey(), filterItems.get(i).getValue());
            }

            paramObject.put("strictflag", paramObject1);
            arrayList.add(paramObject.toString());

            Call<EditprofileSaveModel> call = apiServices.doSaveEditProfile(UrlGenerator.getRetrofitRequestUrlForPost(517),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayList, 20093));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 20093);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);

        }
    }

    /***
     * Handling the response
     ***/
    @Override
    public void onReceiveResult(int serviceCode, Response result) {
        switch (serviceCode) {

            case 20093:
                try {
                    // Set before parsing, so it is set even when the save fails or the parse
                    // throws.
                    WebAppsActivity.refreshCookieState = 1;
                    EditprofileSaveModel commonRes = RetrofitConnect.getInstance().dataConvertor(result, EditprofileSaveModel.class);

                    if (commonRes.MEMBERADDITIONALINFO.RESPONSECODE.equalsIgnoreCase("200")) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(StrictFilterActivity.this,getResources().getString(R.string.ai3_category),
                                getResources().getString(R.string.ai3_action),getResources().getString(R.string.ai3_label), 1L);
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.strict_add_success), StrictFilterActivity.this);
                        // The launching intent is returned as the result data, so the caller gets
                        // back its own extras with RESULT_OK.
                        setResult(RESULT_OK, getIntent());
                        finish();
                    } else {
                        if (commonRes.MEMBERADDITIONALINFO.ERRORDESC != null && commonRes.MEMBERADDITIONALINFO.ERRORDESC.length() > 0)
                            CommonUtilities.getInstance().displayToastMessageCenter(commonRes.MEMBERADDITIONALINFO.ERRORDESC, this);
                        else
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.def_errMsg), StrictFilterActivity.this);
                    }
                } catch (Exception e) {
                    try {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, "" + serviceCode, result);
                    } catch (Exception e1) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e1, "" + serviceCode, result);
                    }
                } finally {
                    CommonUtilities.getInstance().cancelProgressDialog(this);
                }
                break;
        }
        // Covers any service code not handled by the switch, which has no finally of its own.
        CommonUtilities.getInstance().cancelProgressDialog(StrictFilterActivity.this);
    }

    @Override
    public void onReceiveError(int requestCode, String httpErrorMsg) {
        CommonUtilities.getInstance().cancelProgressDialog(this);
    }
}
