package unnamed;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brinora.ResourceIds.StringIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ShortlistActionDialog extends DialogFragment implements View.OnClickListener, ApiResponseListener {


    public boolean fromDialog = false;
    /**
     * These fields are static, so every instance of this dialog shares them and the last writer
     * wins.
     */
    public static String matriId, shortlistOperation, pageType;
    public static String messageIds,dvmAction,callFrom="";
    public String interestDate="";
    public Context context;
    public String checkedFlag="0";
    public RadioGroup declineReasonGroup;
    public String extraParam = "";
    public FragmentActivity activity;
    public static ActionListener resultListener;
    public static ResultListener resultListener2;
    public EditText messageInput;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //  keep the arguments across recreation
        Bundle state = getArguments();
        // The arguments are copied into the saved state so that a recreated dialog can read the
        // same keys again.
        outState.putAll(state);
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            context = getActivity();
            // The arguments are read on every start, not only on creation, so shortlistOperation
            // is refreshed each time the dialog becomes visible.
            argumentBundle = getArguments();
            if (argumentBundle != null) {
                // shortlistOperation is static, so if the bundle is missing it keeps whatever
                // value an earlier instance left behind.
                shortlistOperation = argumentBundle.getString("shortlistoperation");
            }
            // && binds tighter than ||, so any one of three cases moves the dialog to the bottom:
            // a sendinterest operation when interestDate is not "5"; interestDate "5" with
            // dvmAction "SP"; or a Dashboard call, interestDate not "5", with SesPaid_Status "0".
            if(shortlistOperation.equalsIgnoreCase("sendinterest")&&!interestDate.equalsIgnoreCase("5")
                    ||interestDate.equalsIgnoreCase("5")&& dvmAction.equalsIgnoreCase("SP")
                    ||(callFrom.equalsIgnoreCase("Dashboard")&&!interestDate.equalsIgnoreCase("5") &&  SharedPreferenceData.getInstance().getDataInSharedPreferences(context,"SesPaid_Status").equalsIgnoreCase("0"))) {
                Window window = getDialog().getWindow();
                if (window != null && window.getAttributes () != null) {
                    WindowManager.LayoutParams params = window.getAttributes ();
                    // FLAG_DIM_BEHIND is added below, but with a dimAmount of 0.0 the content
                    // behind the dialog stays at full brightness.
                    params.dimAmount = 0.0f;
                    params.gravity = Gravity.BOTTOM;
                    // With BOTTOM gravity, y is an offset up from the bottom edge, so the dialog
                    // sits 100 pixels above it.
                    params.y = 100;
                    params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    window.setAttributes ((android.view.WindowManager.LayoutParams) params);
                }
            }
        } catch (Exception e) {
            // A failure here is only logged, so the dialog still shows in its default position.
            ExceptionTrack.getInstance().TrackLog (e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public View rootView;

    public DailyMessageListener callback;
    public Bundle argumentBundle = null;
    public FragmentManager fragmentManager = null;

    //VIEWS === DEFINITIONS
    public ImageView imageView;


    public View contentView = null;
    public CustomButton primaryButton;
    public CustomButton secondaryButton;
    public CustomButton confirmButton2;

    //REQUEST
    public ProgressDialog progressDialog = null;
    public ArrayList<String> requestParams = null;
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public ApiResponseListener apiCallback = this;
    /**
     * Every enqueued request is added here and never removed in this class, so the list only grows
     * for the life of the dialog.
     */
    public List<Call> pendingCalls = new ArrayList<>();
    // reason id chosen when the publish status was submitted, 0 when declined without one
    public int selectedReasonId = 0;

    public void setCallback(DailyMessageListener callback) {
        this.callback = callback;
    }

    /*
    SEND EMAIL
    */
    public final void sendMail() {
        try {
            progressDialog = new ProgressDialog(context);
            // The progress dialog cannot be cancelled, so the user is blocked until the response
            // handler dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Sending Mail...");
            progressDialog.show();
            // The gaLable key is read as spelled. An empty value selects the no-label analytics
            // event.
            if (argumentBundle.getString("gaLable").equalsIgnoreCase("")) {
                sendGaEvent(context.getResources().getString(StringIds.gaSendMailCategory), context.getResources().getString(StringIds.gaSendMailNoLabel));
            } else {
                sendGaEvent(context.getResources().getString(StringIds.gaSendMailCategory), context.getResources().getString(StringIds.gaSendMailWithLabel));
            }
            // The order of these parameters is positional and matches request id 25, which is used
            // both for the URL and for the parameter builder.
            requestParams = new ArrayList<>();
            requestParams.add(Constants.MATRIID);
            requestParams.add(matriId);
            requestParams.add(messageInput.getText().toString());
            requestParams.add("New");
            requestParams.add("single");
            // A d7message operation always sends "1" in this slot. Every other operation sends
            // checkedFlag, which defaults to "0".
            if (shortlistOperation.equalsIgnoreCase("d7message")){
                requestParams.add("1");
            }else{
                requestParams.add(checkedFlag);
            }
            Call<EI_PM_OperationModel> call = apiServices.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(25),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,
                            25));
            pendingCalls.add(call);
            // Tag 25 is the id the response callback receives for this request.
            RetrofitConnect.getInstance().AddToEnqueue(call, apiCallback, 25);
        } catch (Resources.NotFoundException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /*
    REQUEST SHORTLIST OPERATION
     */
    public final void requestShortlist(int requestId, int tag) {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Requesting...");
            progressDialog.show();
            // Only request ids 4 and 6 send an analytics event. Any other id is still sent to the
            // server, but nothing is tracked.
            if (requestId == 4) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.gaShortlistRequestCategory), dvmAction, context.getResources().getString(StringIds.gaRequestTypeFourLabel), 1L);
            } else if (requestId == 6) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.gaShortlistRequestCategory), dvmAction, context.getResources().getString(StringIds.gaRequestTypeSixLabel), 1L);
            }
            ArrayList requestParams = new ArrayList<>();
            requestParams.add(Constants.MATRIID);
            requestParams.add(matriId);
            requestParams.add(Constants.COMMUNITYID);
            // The numeric id is sent as a string, for example 4 becomes "4".
            requestParams.add(""+requestId);
            requestParams.add("Request");
            requestParams.add("1");
            Call<ProfileActionModel> call = apiServices.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(2025),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2025));
            pendingCalls.add(call);
            // The response is routed by the caller's tag, not by the 2025 request id, so the
            // caller decides how the result is handled.
            RetrofitConnect.getInstance().AddToEnqueue(call, apiCallback, tag);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /*
  SEND REPLY
   */
    public final void sendReply() {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Processing...");
            progressDialog.show();
            requestParams = new ArrayList<>();
            requestParams.add(Constants.MATRIID);
            requestParams.add(matriId);
            requestParams.add(messageInput.getText().toString());
            requestParams.add("Reply");
            requestParams.add("single");
            // messageIds identifies the message being replied to. It is a static value that must
            // be set before this call.
            requestParams.add(messageIds);
            Call<EI_PM_OperationModel> call = apiServices.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(309),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,
                            309));
            pendingCalls.add(call);
            // Tag 309 matches the request id used for both the URL and the parameters.
            RetrofitConnect.getInstance().AddToEnqueue(call, apiCallback, 309);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
     /*
    OPEN PAYMENT OFFER
    */

    public final void openPaymentOffers() {
        if (CommonUtilities.getInstance().isNetAvailable(context)) {
            // paymentPack 5 is passed to the offers screen as given. Nothing is started when the
            // network is unavailable, and a toast is shown instead.
            context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("paymentPack", 5));
        } else {
            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(StringIds.noNetworkMessage), context);
        }
    }


    public final void trackSendEvent( String label) {
        try {
            // fromDialog chooses a fixed dialog action label. Otherwise dvmAction is passed as the
            // action.
            if (fromDialog) {
                if (callFrom.equalsIgnoreCase("EI")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,context.getResources().getString(StringIds.gaExpressInterestCategory) ,  context.getResources().getString(StringIds.gaFromDialogAction) , label, 1L);
                } else if (callFrom.equalsIgnoreCase("PM")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,context.getResources().getString(StringIds.gaPersonalMessageCategory), context.getResources().getString(StringIds.gaFromDialogAction) ,label, 1L);
                }
            } else {
                if (callFrom.equalsIgnoreCase("EI")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,context.getResources().getString(StringIds.gaExpressInterestCategory) ,dvmAction,label, 1L);
                } else if (callFrom.equalsIgnoreCase("PM")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,context.getResources().getString(StringIds.gaPersonalMessageCategory), dvmAction,label, 1L);
                }
            }
            // This check runs independently of the EI/PM branch above. Both commEI and commPM
            // report under the express-interest category with the comm-history action.
            if (callFrom.equalsIgnoreCase("commEI")) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,context.getResources().getString(StringIds.gaExpressInterestCategory) , context.getResources().getString(StringIds.gaCommHistory),label, 1L);

            } else if (callFrom.equalsIgnoreCase("commPM")) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,context.getResources().getString(StringIds.gaExpressInterestCategory) , context.getResources().getString(StringIds.gaCommHistory),label, 1L);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /*
  PROFILE SUBMIT PUBLISH STATUS
   */
    public final void submitPublishStatus(boolean accept) {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Processing...");
            progressDialog.show();
            ArrayList<String> requestParams = new ArrayList<>();
            requestParams.add(Constants.MATRIID);
            requestParams.add(matriId);
            requestParams.add(messageIds);
            requestParams.add(Constants.PUBLISHSTATUS);
            // Accepting sends the id of the checked radio button, and Android returns -1 when none
            // is checked. Declining always sends "8".
            requestParams.add(accept ? declineReasonGroup.getCheckedRadioButtonId() + "" : "8");
            if (accept){
                selectedReasonId=declineReasonGroup.getCheckedRadioButtonId();
            }else {
                selectedReasonId=0;
            }
            int callsId;
            // pageType "2" picks request id 307 and sends "2". Any other value picks 310 and sends
            // "1".
            if (pageType.equalsIgnoreCase("2")) {
                requestParams.add("2");
                callsId=307;
            } else {
                requestParams.add("1");
                callsId=310;
            }
            // A null extraParam is sent as an empty string, so the parameter count stays the same
            // on every call.
            if (extraParam != null) {
                requestParams.add(extraParam);
            } else {
                requestParams.add("");
            }
            // Only the URL follows callsId. The parameters are built with 307 and the response is
            // tagged 307 in both branches, so the handler sees 307 either way.
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(callsId),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,
                            307));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, apiCallback, 307);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    public final void sendGaEvent(String category, String label) {
        switch (dvmAction) {
            case "Gallery":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaGallery),label, 1L);
                break;
            case "VP":
            case "View_Profile":
            case "View Profile":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaViewProfile),label, 1L);
                break;
            case "nearby_vp":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaNearbyViewProfile),label, 1L);
                break;
            case "whoviewed":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaWhoViewed),label, 1L);
                break;
            case "whoshortlisted":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaWhoShortlisted),label, 1L);
                break;
            case "NEARBY MATCHES":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaNearbyMatches),label, 1L);
                break;
            case "LM":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaLm),label, 1L);
                break;
            case "ExtMatchesinLatestMatches":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaExtMatchesInLatestMatches),label, 1L);
                break;
            case "commHistory":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaCommHistory),label, 1L);
                break;
            case "ExtMatchesinMatches":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaExtMatchesInMatches),label, 1L);
                break;
            case "Dashboard\u2013 hand picked":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaDashboardHandPicked),label, 1L);
                break;
            case "Dashboard\u2013 just joined":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaDashboardJustJoined),label, 1L);
                break;
            case "Dashboard\u2013 Yet to respond to interest":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaDashboardYetToRespond),label, 1L);
                break;
            case "Dashboard\u2013Who shorlisted me":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaDashboardWhoShortlistedMe),label, 1L);
                break;
            case "Dashboard\u2013Viewed my profile":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaDashboardViewedMyProfile),label, 1L);
                break;
            case "Dashboard\u2013compatible matches":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaDashboardCompatibleMatches),label, 1L);
                break;
            case "Dashboard-awaiting for response":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaDashboardAwaitingResponse),label, 1L);
                break;
            case "Dashboard\u2013 premimum":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaDashboardPremium),label, 1L);
                break;
            case "ALL":
            case "All":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaAll),label, 1L);
                break;
            case "VN":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaVn),label, 1L);
                break;
            case "CV":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaCv),label, 1L);
                break;
            case "VC":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaVc),label, 1L);
                break;
            case "today":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaToday),label, 1L);
                break;
            case "SP":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaSp),label, 1L);
                break;
            case "ExtendedLatestMatches_vp":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,category,context.getResources().getString(StringIds.gaExtendedLatestMatchesViewProfile),label, 1L);
                break;
            case "ExtendedMatches_vp":
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, category, context.getResources().getString(StringIds.gaExtendedMatchesViewProfile), label, 1L);
                break;
            // An unlisted dvmAction sends no analytics event at all.
            default:
                break;
        }
    }
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setReturnDataListener(ActionListener resultListener) {
        // This writes a static field through the instance, so the listener is shared by every
        // instance of the dialog.
        this.resultListener = resultListener;
    }
    public void setResultListener(ResultListener resultListener) {
        // Like resultListener, this is static and shared by every instance.
        this.resultListener2 = resultListener;
    }
    public interface ActionListener {
        void returnData(int operation, int value);
        void slideUpAnimation(boolean isTrue, boolean data);
    }
    public interface ResultListener {
        void onResult(int pos, int size);

    }


}
