/*
 * Runs the screen where the user types the PIN sent by SMS to a changed mobile number, asks for
 * the SMS again, or phones support. Taps reach onClick. The verify and resend branches build
 * ordered parameter lists and queue Retrofit calls through RetrofitConnect, with this activity as
 * the listener. Replies come back to onReceiveResult, tagged 2048 for verification and 2047 for
 * resend. The ProgressDialog in pDialog is shown before a verify call and closed by either the
 * result or the error callback. Success opens HomeScreenActivity.
 */
package com.brinora.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.CommonParser;
import com.brinora.helpers.CustomButton;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.ErrorLogger;

public class EditVerifyMobileActivity extends BaseScreenActivity implements View.OnClickListener, ApiResponseListener {

    public Context context;
    public EditText pincodeedit;
    public CustomButton pinverifybt;
    public TextView mobiletxtview, supportcenter, resendbtn;
    /**
     * Counts up from 1 and is raised before the check on each resend tap. The first tap makes it 2
     * and the button stays clickable. The second makes it 3, which disables the button, yet that
     * second request is still sent.
     */
    public int resendcount = 1;
    public ProgressDialog pDialog = null;
    /**
     * Every call on this screen goes through this one service, built for base URL index 0.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * Points at this activity and is handed to AddToEnqueue, so replies land in onReceiveResult or
     * onReceiveError here.
     */
    public ApiResponseListener OnReceiveResult = this;
    /**
     * Every call this screen queues, for verify or resend, is added here.
     */
    public List<Call> callsListProfile = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole setup sits in one try block, so any failure is only logged through
        // ExceptionTrack.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.editverifymobile_layout);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            context = this;
            pincodeedit = (EditText) findViewById(R.id.mobprint);
            pinverifybt = (CustomButton) findViewById(R.id.mobprintbt);
            mobiletxtview = (TextView) findViewById(R.id.mobTxt);
            supportcenter = (TextView) findViewById(R.id.support_edit);
            resendbtn = (TextView) findViewById(R.id.resend_edit);
            // The number comes from the "changedmobileno" intent extra. If the extra is absent,
            // string concatenation shows the text "null".
            mobiletxtview.setText(getResources().getString(R.string.an_sms_has_been_sent) + " " + getIntent().getStringExtra("changedmobileno"));
            pinverifybt.setOnClickListener(this);
            supportcenter.setOnClickListener(this);
            resendbtn.setOnClickListener(this);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    @Override
    public void onBackPressed() {
        // Super is never called, so the back key only shows a toast and the activity stays open.
        CommonUtilities.getInstance().displayToastMessage("Back option is disabled in verification", EditVerifyMobileActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mobprintbt:
                // Connectivity is checked first. When offline, a network error dialog is shown and
                // no request is made.
                if (CommonUtilities.getInstance().isNetAvailable(getApplicationContext())) {
                    if (!pincodeedit.getText().toString().isEmpty()) {
                        // The PIN is trimmed before it is sent.
                        sendVerificationPin(pincodeedit.getText().toString().trim());
                    } else {
                        CommonUtilities.getInstance().displayToastMessage("Enter the verification pin", EditVerifyMobileActivity.this);
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(EditVerifyMobileActivity.this);
                }
                break;

            case R.id.support_edit:
                TelephonyManager telephoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                int state = telephoneManager.getSimState();
                // The dialer intent is fired only when the SIM reports a ready state; any other
                // state shows an error dialog.
                if (state == TelephonyManager.SIM_STATE_READY) {
                    CommonUtilities.getInstance().callPhoneIntent(this, "+910000000000");
                } else {
                    CommonUtilities.getInstance().showErrorDialog(this, "Alert", "SIM Card is not available");
                }
                break;
            case R.id.resend_edit:
                // Disable resending once the limit is reached
                resendcount++;
                if (resendcount >= 3) {
                    resendbtn.setClickable(false);
                }
                // The body holds the country code, member id and number taken from Constants, and
                // goes into the list as its fourth entry in string form.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("PriMobileCountryCode", Constants.editconsCountrycode);
                    jsonObject.put("MatriId", Constants.MATRIID);
                    jsonObject.put("PriMobileNo", Constants.editconsPhoneNumber);
                    // The list is read by position and is passed with the same id, 2047, that
                    // selects the request URL and tags the callback.
                    List<String> listParams = new ArrayList();
                    listParams.add(Constants.MATRIID);
                    listParams.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Gender").trim());
                    listParams.add(Constants.COMMUNITYID);
                    listParams.add(jsonObject.toString());
                    Call<CommonParser> call = apiService.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(2047), WebServiceUrlParameters.getInstance().getRetroFitParameters(listParams, 2047));
                    callsListProfile.add(call);
                    // Tagging the call with 2047 routes its reply to the 2047 branch of
                    // onReceiveResult.
                    RetrofitConnect.getInstance().AddToEnqueue(call, OnReceiveResult, 2047);
                } catch (JSONException e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
        }
    }

    /*Verify the entered verification code*/
    public final void sendVerificationPin(String verification_pin) {
        // Shows a blocking dialog, then queues the verify request with member id, community id and
        // PIN in that order under id 2048. The reply arrives later in onReceiveResult.
        try {
            // The dialog cannot be cancelled by the user. It stays up until a 2048 result or an
            // error callback dismisses it.
            pDialog = new ProgressDialog(context);
            pDialog.setCancelable(false);
            pDialog.setIndeterminate(true);
            pDialog.setMessage("Verifying the PIN Number...");
            pDialog.show();
            List<String> listParams = new ArrayList();
            listParams.add(Constants.MATRIID);
            listParams.add(Constants.COMMUNITYID);
            listParams.add(verification_pin);
            // This call is typed Call<String>, unlike the resend call, so the 2048 branch parses
            // the JSON text itself.
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2048), WebServiceUrlParameters.getInstance().getRetroFitParameters(listParams, 2048));
            callsListProfile.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, OnReceiveResult, 2048);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Dispatches on the id given at enqueue time; ids other than 2047 and 2048 are ignored.
     */
    @Override
    public void onReceiveResult(int typeOfApi, Response response) {
        switch (typeOfApi) {
            case 2048:
                try {
                    // The dialog is dismissed first, so it closes whatever the reply turns out to
                    // be.
                    if (pDialog != null) {
                        if (pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                    // The cast matches the Call<String> type. A null body leads to the
                    // server-not-responding toast.
                    String resultVerify = (String) response.body();
                    if (resultVerify != null) {
                        JSONObject jsonResult = CommonUtilities.getInstance().convertToJsonObject(resultVerify);
                        // Both checks must pass, compared without regard to case: RESPONSECODE
                        // "200" and ERRORDESC "Success". Any other pair shows ERRORDESC in an
                        // alert.
                        if (jsonResult.getString("RESPONSECODE").equalsIgnoreCase("200") && jsonResult.getString("ERRORDESC").equalsIgnoreCase("Success")) {

                            JSONObject cookieInfoObj = jsonResult.getJSONObject("COOKIEINFO");
                            // PHONE_VERIFIED must be exactly "1" or "3", and the nested
                            // RESPONSECODE must be "200". For example,
                            // {"PHONE_VERIFIED":"3","RESPONSECODE":"200"} shows the success toast
                            // and opens the home screen, while "2" falls to the alert.
                            if (cookieInfoObj.getString("PHONE_VERIFIED").equals("1") || cookieInfoObj.getString("PHONE_VERIFIED").equals("3")) {
                                if (cookieInfoObj.getString("RESPONSECODE").equals("200")) {
                                    try {
                                        CommonUtilities.getInstance().displayToastMessage("Your mobile number is verified successfully", EditVerifyMobileActivity.this);
                                        startActivity(new Intent(EditVerifyMobileActivity.this, HomeScreenActivity.class));
                                    } catch (Exception ex) {
                                        ExceptionTrack.getInstance().TrackLog(ex);
                                    }
                                } else {
                                    CommonUtilities.getInstance().showErrorDialog(EditVerifyMobileActivity.this, "Alert", jsonResult.getString("ERRORDESC"));
                                }
                            } else {
                                CommonUtilities.getInstance().showErrorDialog(EditVerifyMobileActivity.this, "Alert", jsonResult.getString("ERRORDESC"));
                            }
                        } else {
                            CommonUtilities.getInstance().showErrorDialog(EditVerifyMobileActivity.this, "Alert", jsonResult.getString("ERRORDESC"));
                        }
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.server_not_responding), EditVerifyMobileActivity.this);
                    }
                } catch (Exception e) {
                    // A missing key makes getString or getJSONObject throw. The exception is
                    // logged here with the id and the raw response.
                    ErrorLogger.log("", 2048, ExceptionTrack.getInstance(), e, response);
                }
                break;
            case 2047:
                try {
                    // The body is converted to CommonParser. RESPONSECODE "200", in any case,
                    // shows the resent toast with the number from Constants; otherwise the
                    // server's ERRORDESC is shown.
                    CommonParser message = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                    if (message.RESPONSECODE.equalsIgnoreCase("200")) {
                        Toast.makeText(context, getResources().getString(R.string.verification_sms_resent) + " " + Constants.editconsPhoneNumber, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, message.ERRORDESC, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    ErrorLogger.log("", 2047, ExceptionTrack.getInstance(), e, response);
                }
                break;
        }
    }


    /**
     * Handles failures for both ids the same way: it only closes a showing dialog. No message is
     * shown, so a failed resend passes silently.
     */
    @Override
    public void onReceiveError(int typeOfApi, String message) {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
