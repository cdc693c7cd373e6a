/*
 * Shows one DialogFragment whose layout and behaviour depend on the "shortlistoperation" argument:
 * shortlisting, sending interest, mailing, replying, accepting or declining, and requesting
 * protected details. onCreateDialog copies the arguments (or the saved state, which mirrors them)
 * into fields, most of them static, then inflates the layout for the chosen operation and wires
 * its views to onClick. onClick either closes the dialog, opens another screen or dialog, or shows
 * a progress spinner and enqueues a Retrofit call. Each call reports back to onReceiveResult under
 * the tag passed to AddToEnqueue: 12, 13, 25, 304, 307/310, 309, 20089 or 20090. Outcomes go to
 * the static ActionListener and ResultListener as an integer status plus the list position, often
 * followed by a MessageDialogFragment or a fresh ShortlistActionDialog. Because member id,
 * operation, source tag and listener are static, any instance opened from this one overwrites them
 * for all instances.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brinora.ResourceIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.helpers.CustomButton;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import android.content.Intent;
import com.brinora.ResourceIds.Ids;
import com.brinora.ResourceIds.StringIds;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.WebServiceUrlParameters;
import java.util.HashMap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import com.bumptech.glide.Glide;
import com.brinora.R;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.view.photogallery.PhotoGallery;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONObject;
import retrofit2.Response;
import android.content.res.Resources;
import android.view.Gravity;

public class ShortlistActionDialog extends DialogFragment implements View.OnClickListener, ApiCallbackListener {

    /**
     * View references bound by whichever layout onCreateDialog or setupPopupView inflates; each
     * layout binds only a few of them, and the rest stay null for that instance, so a click
     * handler reading one assumes the matching operation was set up.
     */
    public TextView headerText;
    public ImageView closeIcon;
    public ImageView benefitImage;
    public TextView shortlistedName;
    /**
     * Filled only on the paid_decline_message path, with one RadioButton per stored decline reason
     * whose id is the reason key; the decline-confirm click and submitPublishStatus(true) read the
     * checked id back, and getCheckedRadioButtonId gives -1 when nothing is checked.
     */
    public RadioGroup declineReasonGroup;
    /**
     * Message body box; sendMail and sendReply send its raw text, the send clicks reject it when
     * it is empty after trimming, and the d7message path compares its trimmed text with
     * d7MessageText.
     */
    public EditText messageInput;
    public RelativeLayout rootLayout;
    public CustomButton changeMindButton;
    public CustomButton secondaryButton;
    /**
     * Action button of the popup built by setupPopupView; the post-shortlist click compares its
     * label with the send-interest string to choose between sending interest and opening the mail
     * screen.
     */
    public CustomButton confirmButton2;

    public CustomButton changeMindInfoButton;
    public TextView messageText;
    public TextView messageText2;
    public TextView messageBodyTwo;
    public TextView dateText;
    public TextView expiryText;
    public TextView footerText;
    public ImageView imageView;
    public CustomButton applyCouponButton;
    public CustomButton confirmButton;
    public CustomButton laterButton;
    public CustomButton cancelButton;
    public LinearLayout planLayout;
    public LinearLayout couponLayout;
    public LinearLayout bankLayout;
    public TextView discountText;
    public TextView mailTitle;
    public TextView savingsText;
    public TextView noteText;
    public CheckBox agreeCheckBox;
    public CheckBox checkBoxViewProfile;
    public CheckBox checkBoxMail;
    public TextView interestText;
    public LinearLayout rateOptionOne;
    public TextView footerText2;
    public CustomButton nextButton;
    public CustomButton setupButton;
    public TextView toolbarText;
    public CustomButton okButton;
    public TextView counterView;

    /**
     * Set from getActivity() or the context just before its FragmentManager is read to show a
     * follow-up dialog in onReceiveResult.
     */
    public FragmentActivity activity;
    /**
     * Set true on this instance after a successful send-interest response; onCreateDialog only
     * advances the profile pager for View_Profile while it is still false.
     */
    public boolean showPlans = false;
    /**
     * Set when the contextual payment promo replaces this dialog; it keeps onCreateDialog from
     * installing contentView, so the promo shows alone.
     */
    public boolean showPromo = false;
    /**
     * Taken from the "LoginIntermediate" argument when present; trackSendEvent then uses the fixed
     * from-dialog action instead of dvmAction.
     */
    public boolean fromDialog = false;
    public boolean pcsPromo = false;
    /**
     * From the "showEICTA" argument; on the non-dashboard makeshortlist path it selects the
     * send-interest/message prompt built by setupPopupView instead of a toast.
     */
    public boolean showEiCta = false;
    /**
     * Compared with "5" in onStart to choose whether the window is anchored to the bottom; it
     * starts empty.
     */
    public String interestDate = "";
    public Context context;

    /**
     * Static so that helper classes can read it through the static getters below without holding
     * this instance; every instance shares one copy, and the newest writer wins.
     */
    public static String photoUrl;
    public static String memberName;
    public static String matriId;
    public static String imageUrl;
    public static String pageTitle;
    public static String repliedMessage;
    public static String mailMessage;

    public String requestType;
    public String requestValue;
    /**
     * Pre-filled message body from the "autofillcontent" argument; it goes through
     * getHtmlTagRemover before filling messageInput, and for d7message that stripped text is also
     * kept in d7MessageText.
     */
    public String autofillContent = "";
    public View rootView;
    /**
     * "1" while the most recently clicked of the agree, mail and view-profile checkboxes is
     * ticked, "0" otherwise; sendMail sends it as its last parameter, except for d7message, which
     * always sends "1".
     */
    public String checkedFlag ="0";
    /**
     * List position of the member acted on, read from the arguments or saved state; it is passed
     * back with most listener callbacks and copied into Constants.selected_list_item_position
     * after a successful send.
     */
    public int itemAdapterPos;
    /**
     * Source tag read from the "fromGA" argument and set to empty when missing, so the many string
     * comparisons and the switch in sendGaEvent never see null; it mostly picks analytics labels
     * but also steers a few layout and pager decisions.
     */
    public static String dvmAction;
    /**
     * Taken from the "ngrpid" argument only when present, otherwise left empty;
     * submitPublishStatus appends it as the last request parameter.
     */
    public String extraParam = "";
    /**
     * When it equals "923", the delayed close on the send-interest banner shows the
     * mutual-interest popup instead of any other follow-up; a code-13 response of 923 stores it
     * here.
     */
    public String mutualResCode = "";
    public String paymentAmount = "";
    /**
     * Starts as getArguments() in onCreateDialog and onStart, but several paths replace it with a
     * new Bundle for the next dialog they open, after which lookups on this field read that new
     * bundle.
     */
    public Bundle argumentBundle = null;
    public FragmentManager fragmentManager = null;
    public View contentView = null;
    /**
     * Each request path creates a new non-cancelable spinner here; onReceiveResult closes it in
     * its finally block and onReceiveError closes it too, so it may outlive the dialog that
     * started it.
     */
    public ProgressDialog progressDialog = null;
    public MessageDialogFragment messageDialog = null;
    /**
     * Positional parameter list handed to getRetroFitParameters together with a request id; each
     * request path rebuilds it from scratch in its own order.
     */
    public ArrayList<String> requestParams = null;
    /**
     * Holds a second instance opened from this one for reply_mail or an error popup; it is cleared
     * after being shown so this instance stops referencing it.
     */
    public ShortlistActionDialog actionDialog = null;
    /**
     * ViewProfileFragment used only to call moveToNextProfile after an action succeeds; it is
     * created on first use.
     */
    public ViewProfileFragment profileManager = null;
    /**
     * Built once per instance from base URL index 0; every request in this class is made through
     * it.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * Points at this instance, so every enqueued call reports to onReceiveResult or onReceiveError
     * here.
     */
    public ApiCallbackListener apiCallback = this;
    /**
     * Every call this instance enqueues is added here.
     */
    public List<Call> pendingCalls = new ArrayList<>();
    /**
     * Set by setupPopupView and reset in the finally of the confirm click; only printed.
     */
    public boolean checking = false;
    /**
     * True once an accept, decline or reply has succeeded; passed to slideUpAnimation on cancel,
     * close or back, after which it goes back to false.
     */
    public boolean actionDone = false;
    /**
     * Inputs for showPaymentPopup2, which shows the payment popup only when payStatus is "1" and
     * paymentDone is false; the five strings are passed in the order order id, mode, merchant id,
     * currency, status.
     */
    public String payStatus = "";
    public String orderId = "";
    public String paymentMode ="";
    public String merchantId = "";
    public String currency = "";
    public String paymentNote = "";
    /**
     * The stripped pre-filled d7message text; the send click compares the trimmed input with it to
     * tell an unchanged message (status 0) from an edited one (status 1).
     */
    public String d7MessageText = "";
    /**
     * Tag compared when tracking accept and decline results; the values checked are
     * "quickResponse", "INMPQuick", "commHistory", an empty string and anything containing "MB".
     */
    public String couponCode = "";
    /**
     * On the post-shortlist click from View_Profile a non-empty value replaces dvmAction; the
     * accept and decline result tracking also compares it with "MB" and "INMPQuick".
     */
    public String errorMessage = "";
    public boolean paymentDone = false;
    /**
     * When true, the close button reports 906 with 401 and the reply result reports 906 with 200
     * to the listener instead of showing the reply confirmation.
     */
    public boolean dismissOnDone = false;
    /**
     * Selects the quick-response tracking labels in the accept and decline results.
     */
    public boolean isLoading = false;
    /**
     * Always null, so inflate returns the layout detached and setContentView can attach it; with a
     * null root the two-argument inflate call behaves the same as passing false.
     */
    public ViewGroup containerView = null;
    /**
     * Passed as the second argument of resultListener2.onResult(903, …) after a successful
     * decline.
     */
    public int pendingCount = 0;
    public static String emptyValue = "";
    /**
     * Static and shared by all instances; several success paths set it to null after use, so later
     * callbacks from any instance find no listener and skip it.
     */
    public static ActionListener resultListener;
    public static ResultListener resultListener2;
    public ActionHelper actionHelper;
    public Dialog dialog;
    /**
     * Set only on the send-interest plans path; onPause uses its presence to close the dialog and
     * drop the pending delayed runnable.
     */
    public Handler uiHandler;

    public static String memberPhoto;
    public static String messageIds;
    /**
     * Static entry-point tag: copied from the arguments only for the six accepted values, set to
     * postShortlist or VP-PS by the post-shortlist click, and reset to empty in onDismiss.
     */
    public static String callFrom = "";
    /**
     * Static operation name that selects the layout in onCreateDialog and the branch in onClick,
     * onReceiveResult and sendMail; onStart re-reads it from this instance's arguments so the
     * visible dialog gets its own value back after another instance overwrote it.
     */
    public static String shortlistOperation;
    /**
     * Listener for d7message: the send click passes 0 with the unchanged text or 1 with the edited
     * text, and the close button passes 401 with an empty string.
     */
    public DailyMessageListener callback;
    public boolean requestSent = false;
    /**
     * pageType "2" picks one side wherever it is compared: the accept heading, request type "2"
     * with URL id 307, the change-mind accept popup and the interest-decline handling of the
     * 307/310 result; any other value takes the other side.
     */
    public static String matriIdName, selfContactNo, pageType;
    public CheckBox checkBoxOne;
    public LinearLayout rateOptionThree, bankLayout1;
    public TextView shortlistActionText, communicationText, accountNoteText;
    public CustomButton primaryButton;
    public RelativeLayout paidRow;
    public FragmentActivity hostActivity;
    public CustomButton benefitOkButton, sendAnotherButton;
    /**
     * Holds today's date while the daily counter is checked and then, reused, today's interest
     * count read back from preferences.
     */
    public String interestPrefValue = "", profileCreatedBy = "";
    public ViewProfileFragment viewProfileFragment = null;
    public String promoStatus = "", promoImageUrl = "", promoButtonName = "", promoDirection = "", promoTitle = "", promoGaLabel = "", firebaseGa = "", fromPage = "";
    /**
     * quickResponse comes from "quickRes"; when set, a failed request closes the dialog and
     * reports 906 with 200 to the listener.
     */
    public boolean quickResponse = false, quickViewProfile = false;
	public List<Call> getCalls = new ArrayList<>();
    // reason id chosen when the publish status was submitted, 0 when declined without one
    public int selectedReasonId = 0;

    // Static accessors used by callbacks outside this class.
    public static Bundle argumentBundleOf(ShortlistActionDialog actionDialog) {
        return actionDialog.argumentBundle;
    }

    public static String getDvmAction() {
        return dvmAction;
    }

    public static Context contextOf(ShortlistActionDialog actionDialog) {
        return actionDialog.context;
    }

    public static String getImageUrl() {
        return imageUrl;
    }

    public static int pendingCountOf(ShortlistActionDialog actionDialog) {
        return actionDialog.pendingCount;
    }

    public static String getMemberName() {
        return memberName;
    }

    public static Dialog dialogOf(ShortlistActionDialog actionDialog) {
        return actionDialog.dialog;
    }

    public static String getPhotoUrl() {
        return photoUrl;
    }

    public static FragmentManager fragmentManagerOf(ShortlistActionDialog actionDialog) {
        return actionDialog.fragmentManager;
    }

    public static String getPageTitle() {
        return pageTitle;
    }

    public static int adapterPositionOf(ShortlistActionDialog actionDialog) {
        return actionDialog.itemAdapterPos;
    }

    public static boolean isActionDone(ShortlistActionDialog actionDialog) {
        return actionDialog.actionDone;
    }

    public static String mutualResCodeOf(ShortlistActionDialog actionDialog) {
        return actionDialog.mutualResCode;
    }

    public static ViewProfileFragment profileManagerOf(ShortlistActionDialog actionDialog) {
        return actionDialog.profileManager;
    }

    public static String paymentAmountOf(ShortlistActionDialog actionDialog) {
        return actionDialog.paymentAmount;
    }

    public static MessageDialogFragment messageDialogOf(ShortlistActionDialog actionDialog) {
        return actionDialog.messageDialog;
    }

    public static void setArgumentBundle(ShortlistActionDialog actionDialog, Bundle bundle) {
        actionDialog.argumentBundle = bundle;
    }

    public static void setActionDone(ShortlistActionDialog actionDialog, boolean done) {
        actionDialog.actionDone = done;
    }

    public static void setProfileManager(ShortlistActionDialog actionDialog, ViewProfileFragment manager) {
        actionDialog.profileManager = manager;
    }

    public static void setMessageDialog(ShortlistActionDialog actionDialog, MessageDialogFragment reminderDialog) {
        actionDialog.messageDialog = reminderDialog;
    }

    /**
     * Instance bridge for showPaymentPopup2, which shows nothing unless payStatus is "1" and no
     * payment is marked done.
     */
    public static void showPaymentPopup(ShortlistActionDialog actionDialog) {
        actionDialog.showPaymentPopup2();
    }

    /**
     * Bridge to submitPublishStatus: true sends the checked reason id, false sends the fixed
     * reason "8" with no selection needed.
     */
    public static void callSubmitPublishStatus(ShortlistActionDialog actionDialog, boolean isOn) {
        actionDialog.submitPublishStatus(isOn);
    }

    public final void startLottieAnimation() {
    }

    /**
     * Inflates the shared popup layout into contentView and fills it: the header gets title, free
     * members get a send-interest prompt and button, paid members a send-message prompt, and the
     * photo at imageUrl loads with a placeholder matching the gender code (no load for codes other
     * than "1" or "2"). With status false the prompt and action button are hidden, leaving title,
     * photo and close. The action button and close icon route to onClick; the caller relies on
     * onCreateDialog's final step to install contentView when showPromo is false.
     */
    public final void setupPopupView(Dialog dialog, ViewGroup root, String title, boolean status) {
        try {
            dialog.setCanceledOnTouchOutside(true);
            contentView = null;
            contentView = getActivity().getLayoutInflater().inflate(ResourceIds.LayoutIds.shortlistPopupLayout, root, false);
            this.headerText = (TextView) contentView.findViewById(ResourceIds.Ids.popupTitle);
            this.messageText2 = contentView.findViewById(ResourceIds.Ids.popupMessage);
            this.imageView = contentView.findViewById(ResourceIds.Ids.popupProfileImage);
            this.confirmButton2 = contentView.findViewById(ResourceIds.Ids.popupActionButton);
            okButton = contentView.findViewById(ResourceIds.Ids.popupOkButton);
            ImageView closeIcon = contentView.findViewById(ResourceIds.Ids.popupClose);
            // Marks that the popup is built; the confirm click prints it and clears it in its
            // finally block.
            checking = true;
            headerText.setText(title);
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                // Gender code "1" words the prompt for her, any other code for him; the button
                // text switches with the paid status in the same branch.
                String userGen = Constants.USER_GENDER.equalsIgnoreCase("1") ? "Why wait? Go ahead and express your interest to her." : "Why wait? Go ahead and express your interest to him.";
                messageText2.setText(userGen);
                confirmButton2.setText(getResources().getString(ResourceIds.StringIds.sendInterestLabel));
            } else {
                String userGen = Constants.USER_GENDER.equalsIgnoreCase("1") ? "Why wait? Go ahead and send message to her." : "Why wait? Go ahead and send message to him.";
                messageText2.setText(userGen);
                confirmButton2.setText(getResources().getString(ResourceIds.StringIds.sendMessageLabel));
            }
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(context, imageUrl, imageView,
                        ResourceIds.DrawableIds.femalePlaceholder, ResourceIds.DrawableIds.femalePlaceholder, 1, true, true);

            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                CommonUtilities.getInstance().loadGlideImage(context, imageUrl, imageView,
                        ResourceIds.DrawableIds.malePlaceholder, ResourceIds.DrawableIds.malePlaceholder, 1, true, true);
            }
            // With status false only the title, photo and close icon remain, as used for the
            // already-shortlisted notice.
            if (!status) {
                messageText2.setVisibility(View.GONE);
                confirmButton2.setVisibility(View.GONE);
            }
            confirmButton2.setOnClickListener(this);
            closeIcon.setOnClickListener(this);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows the shared payment popup through CommonUtilities only when no payment is marked done
     * and payStatus is "1"; with payStatus at its initial empty value it does nothing, so callers
     * may invoke it unconditionally after an action.
     */
    public final void showPaymentPopup2() {
        if (!paymentDone) {
            if (payStatus.equalsIgnoreCase("1")) {
                ArrayList<String> param = new ArrayList<>();
                param.add(orderId);
                param.add(paymentMode);
                param.add(merchantId);
                param.add(currency);
                param.add(payStatus);
                CommonUtilities.getInstance().
                        showPaymentPopup(context, param, false, CommonUtilities.getInstance().getDVMAction(context, dvmAction), paymentNote);
            }
        }
    }


    /**
     * Routes publishButton to submitPublishStatus(true), sending the checked reason, and
     * replyButton to sendReply; any other id does nothing. onClick forwards the non-d7message
     * send-message click and the decline-confirm click here with the clicked view's id.
     */
    public final void handleButtonClick(int btnId) {
        try {
            if (btnId == ResourceIds.Ids.publishButton) {
                submitPublishStatus(true);
            } else if(btnId == ResourceIds.Ids.replyButton){
                sendReply();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }



    /**
     * Runs when the dialog is cancelled: reports actionDone to slideUpAnimation as an
     * activity-level slide, then resets actionDone and clears the global flags that mark a dialog,
     * a popup and a profile action as active.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (null != resultListener) {
            resultListener.slideUpAnimation(actionDone, true);
        }
        actionDone = false;
        if (AppFlags.isDialogShowing) {
            AppFlags.isDialogShowing = false;
        }
        if (AppFlags.isPopupShowing) {
            AppFlags.isPopupShowing = false;
        }
        if (ViewProfileFragment.actionInProgress) {
            ViewProfileFragment.actionInProgress = false;
        }
    }

    /**
     * Single click handler for every layout built in onCreateDialog and setupPopupView,
     * dispatching on the view id. Branches dismiss, open another dialog or screen, record a
     * checkbox flag, or show a spinner and enqueue a Retrofit call whose result returns to
     * onReceiveResult under the tag passed to AddToEnqueue. Branches that need the network check
     * isNetAvailable first and toast msg_no_network otherwise.
     */
    @Override
    public void onClick(View view) {

        // Every click, whatever the button, first clears these three global flags.
        if (AppFlags.actionPending)
            AppFlags.actionPending = false;

        if (AppFlags.refreshPending)
            AppFlags.refreshPending = false;

        if (ViewProfileFragment.actionInProgress)
            ViewProfileFragment.actionInProgress = false;

        // Post-shortlist action button: closes this dialog first, then sends interest or opens the
        // mail screen for the member at Constants.selected_list_item_position.
        if (view.getId() == Ids.btn_post_shortlist_action) {
            ShortlistActionDialog.this.dismiss();
            callFrom = "postShortlist";
            // From View_Profile, a non-empty errorMessage takes the place of the static source tag
            // and callFrom becomes VP-PS; for example errorMessage "MB_X" makes dvmAction "MB_X"
            // for this send and for later readers of the static.
            if ((dvmAction != null) && (dvmAction.equals("View_Profile"))) {
                dvmAction = errorMessage.isEmpty() ? dvmAction : errorMessage;
                callFrom = "VP-PS";
            }
            // Free members (SESSPAIDSTATUS "0") coming from the communication tabs named by
            // communication_tab_eight or communication_tab_two read the member from
            // Constants.communicationList and can only send interest; everyone else reads
            // Constants.alllistdata and the button label chooses interest or mail.
            if (dvmAction != null && Constants.SESSPAIDSTATUS.equalsIgnoreCase("0") && (dvmAction.equalsIgnoreCase(context.getString(StringIds.communication_tab_eight)) || dvmAction.equalsIgnoreCase(context.getString(StringIds.communication_tab_two)))) {
                if (confirmButton2.getText().toString().equalsIgnoreCase(getString(StringIds.label_send_interest))) {
                    // The eiDashBottomLst argument is passed when present, otherwise an empty
                    // string.
                    CommonServiceCodes.getInstance().sendinterestListOrGrid(
                            null, this.argumentBundle != null && this.argumentBundle.getString("eiDashBottomLst") != null ? this.argumentBundle.getString("eiDashBottomLst") : "",
                            this.context, Constants.selected_list_item_position,
                            Constants.communicationList.get(Constants.selected_list_item_position).THUMBNAME,
                            dvmAction, Constants.communicationList.get(Constants.selected_list_item_position).MATRIID,
                            ShortlistActionDialog.resultListener, this.context.getResources().getString(StringIds.ga_interest_category),
                            this.context.getResources().getString(StringIds.ga_post_shortlist_prefix), "Send Interest", callFrom, "");
                }
            } else {
                // The bounds check keeps a stale selected position from reading past alllistdata;
                // when it fails nothing is sent.
                if (Constants.alllistdata != null && Constants.selected_list_item_position < Constants.alllistdata.size()) {
                    if (confirmButton2.getText().toString().equalsIgnoreCase(getString(StringIds.label_send_interest))) {
                        CommonServiceCodes.getInstance().sendinterestListOrGrid(
                                null, this.argumentBundle != null && this.argumentBundle.getString("eiDashBottomLst") != null ? this.argumentBundle.getString("eiDashBottomLst") : "",
                                this.context, Constants.selected_list_item_position,
                                Constants.alllistdata.get(Constants.selected_list_item_position).THUMBNAME,
                                dvmAction, Constants.alllistdata.get(Constants.selected_list_item_position).MATRIID, ShortlistActionDialog.resultListener,
                                this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix),
                                "Send Interest", callFrom, "");

                    } else {
                        // Any other label opens the paid mail screen through sendMailAutoFill with
                        // the paidmember_viewprofile operation and a sendmail~ tag.
                        CommonServiceCodes.getInstance().sendMailAutoFill(this.context, ShortlistActionDialog.resultListener,
                                matriId, "paidmember_viewprofile", "sendmail~", dvmAction, "", memberName, memberPhoto);
                        actionDialog = null;
                    }
                }
            }
        } else if (view.getId() == Ids.btn_confirm_shortlist || view.getId() == Ids.btn_confirm_shortlist_alt) {
            // Confirm button: shows a non-cancelable spinner, then enqueues the favourite request
            // under tag 12 for makeshortlist or the interest request under tag 304 for
            // sendinterest; onReceiveResult handles both tags in one case, choosing the model by
            // shortlistOperation.
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                requestSent = true;
                progressDialog = new ProgressDialog(this.context);
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("processing...");
                progressDialog.show();
                System.out.println("Checking " + checking);
                try {
                    if (shortlistOperation.equalsIgnoreCase("makeshortlist")) {
                        String action = null;

                        if (dvmAction.equalsIgnoreCase("All")) {
                            action = this.context.getResources().getString(StringIds.ga_all_matches);
                        } else if (dvmAction.equalsIgnoreCase("LM")) {
                            action = this.context.getResources().getString(StringIds.ga_latest_matches);
                        } else if (dvmAction.equalsIgnoreCase("SP")) {
                            action = this.context.getResources().getString(StringIds.ga_sp_source);
                        } else if (dvmAction.equalsIgnoreCase("whoviewed")) {
                            action = this.context.getResources().getString(StringIds.ga_who_viewed);
                        } else if (dvmAction.equalsIgnoreCase("whoshortlisted")) {
                            action = this.context.getResources().getString(StringIds.ga_who_shortlisted);
                        } else if (dvmAction.equalsIgnoreCase("today")) {
                            action = this.context.getResources().getString(StringIds.ga_today_matches);
                        } else if (dvmAction.equalsIgnoreCase("View_Profile")) {
                            action = this.context.getResources().getString(StringIds.ga_view_profile);
                        } else if (dvmAction.equalsIgnoreCase("Gallery")) {
                            action = this.context.getResources().getString(StringIds.ga_gallery);
                        } else if (dvmAction.equalsIgnoreCase("CV")) {
                            action = this.context.getResources().getString(StringIds.ga_cv);
                        } else if (dvmAction.equalsIgnoreCase("VC")) {
                            action = this.context.getResources().getString(StringIds.ga_vc);
                        } else if (dvmAction.equalsIgnoreCase("VN")) {
                            action = this.context.getResources().getString(StringIds.ga_vn);
                        } else if (dvmAction.equalsIgnoreCase("ExtMatchesinMatches") || dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches") ||
                                dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp") || dvmAction.equalsIgnoreCase("ExtendedMatches_vp")
                                || dvmAction.equalsIgnoreCase("NEARBY MATCHES") || dvmAction.equalsIgnoreCase("nearby_vp")) {
                            action = this.context.getResources().getString(StringIds.ga_interest_category);
                        }

                        String label = this.context.getResources().getString(StringIds.ga_default_action);

                        if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                            label = this.context.getResources().getString(StringIds.ga_shortlist_label_free);
                        } else {
                            label = this.context.getResources().getString(StringIds.ga_shortlist_label_paid);
                        }

                        // Request 30 parameters, in order: own id, target id, own gender code and
                        // the literal "favourite"; the URL uses post id 12 and the callback tag is
                        // 12.
                        requestParams = new ArrayList<>();
                        requestParams.add(Constants.MATRIID);
                        requestParams.add(ShortlistActionDialog.matriId);
                        requestParams.add(Constants.USER_GENDER);
                        requestParams.add("favourite");
                        Call<ProfileActionModel> favouriteCall = apiServices.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(12), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 30));
                        pendingCalls.add(favouriteCall);
                        RetrofitConnect.getInstance().AddToEnqueue(favouriteCall, this.apiCallback, 12);
                    } else if (shortlistOperation.equalsIgnoreCase("sendinterest")) {

                        // Chooses analytics category and action from the source tag. For the
                        // listed sources a postShortlist entry files under the interest category
                        // with action post-shortlist prefix plus source name, e.g. "LM" from
                        // postShortlist gives ga_post_shortlist_prefix + ga_latest_matches; other
                        // entries use the source name as category and the default action.
                        // Communication-tab sources use the tab name as category. An unmatched tag
                        // leaves both empty.
                        String category = "";
                        String action = "";
                        if (dvmAction.equalsIgnoreCase("All")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_all_matches);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_all_matches) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("LM")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_latest_matches);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_latest_matches) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("SP")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_sp_source);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_sp_source) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("whoviewed")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_who_viewed);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_who_viewed) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("whoshortlisted")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_who_shortlisted);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_who_shortlisted) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("today")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_today_matches);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_today_matches) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("View_Profile")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_view_profile);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_view_profile) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("nearby_vp")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_nearby_profile);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_nearby_profile) : this.context.getResources().getString(StringIds.ga_default_action);

                        } else if (dvmAction.equalsIgnoreCase("Gallery")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_gallery);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_gallery) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("CV")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_cv);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_cv) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("VC")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_vc);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_vc) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("VN")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_vn);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_vn) : this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase("NEARBY MATCHES")) {
                            if (callFrom.equalsIgnoreCase("postShortlist")) {
                                category = this.context.getResources().getString(StringIds.ga_interest_category);
                            } else {
                                category = this.context.getResources().getString(StringIds.ga_nearby_matches);
                            }
                            action = callFrom.equalsIgnoreCase("postShortlist") ? this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_nearby_matches) : this.context.getResources().getString(StringIds.ga_default_action);

                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.interest_source_tab))) {
                            category = this.context.getResources().getString(StringIds.interest_source_tab) + " - " + this.context.getResources().getString(StringIds.ga_latest_matches);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_one))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_one);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_three))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_three);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_five))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_five);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_seven))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_seven);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_six))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_six);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        } else if (dvmAction.equalsIgnoreCase(this.context.getResources().getString(StringIds.communication_tab_four))) {
                            category = this.context.getResources().getString(StringIds.communication_tab_four);
                            action = this.context.getResources().getString(StringIds.ga_default_action);
                        }
                        String label = "";

                        // The label records whether the member is free or paid; the extended-match
                        // branches below recompute the same value.
                        if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                            label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                        } else {
                            label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                        }

                        // Extended-match and nearby_vp sources send their own event here, prefixed
                        // the same way for postShortlist, so for nearby_vp the values chosen above
                        // are not sent; every other tag, including one that matched nothing, sends
                        // category, action and label as computed.
                        if (dvmAction != null) {
                            if (dvmAction.equalsIgnoreCase("ExtMatchesinMatches")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }


                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_ext_matches_in_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_matches), label, 1L);
                                }

                            } else if (dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_ext_matches_in_latest_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_latest_matches), label, 1L);
                                }

                            } else if (dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_extended_latest_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_extended_latest_matches), label, 1L);
                                }

                            } else if (dvmAction.equalsIgnoreCase("ExtendedMatches_vp")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_extended_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_extended_matches), label, 1L);
                                }
                            } else if (dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches_vp")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_extended_latest_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_extended_latest_matches), label, 1L);
                                }
                            } else if (dvmAction.equalsIgnoreCase("nearby_vp")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_nearby_profile), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_nearby_profile), label, 1L);
                                }
                            } else if (dvmAction.equalsIgnoreCase("ExtMatchesinMatches_vp")) {
                                if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_free);
                                } else {
                                    label = this.context.getResources().getString(StringIds.ga_interest_label_paid);
                                }

                                if (callFrom.equalsIgnoreCase("postShortlist")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_post_shortlist_prefix) + this.context.getResources().getString(StringIds.ga_extended_matches), label, 1L);
                                } else {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                                            this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_extended_matches), label, 1L);
                                }

                            } else {
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, category, action,
                                        label, 1L);
                            }
                        } else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context, category, action,
                                    label, 1L);
                        }
                        // Request 304 parameters, in order: own id, target id, message ids and the
                        // literal "2"; the URL uses post id 14 and the callback tag is 304.
                        requestParams = new ArrayList<>();
                        requestParams.add(Constants.MATRIID);
                        requestParams.add(ShortlistActionDialog.matriId);
                        requestParams.add(ShortlistActionDialog.messageIds);
                        requestParams.add("2");
                        Call<EI_PM_OperationModel> interestCall = apiServices.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(14), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 304));
                        pendingCalls.add(interestCall);
                        RetrofitConnect.getInstance().AddToEnqueue(interestCall, this.apiCallback, 304);
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                } finally {
                    // Runs whether or not a request was enqueued, so checking is always cleared
                    // after the confirm click.
                    checking = false;
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
            }
        } else if (view.getId() == R.id.btnok) {
            // Empty or whitespace-only text is rejected before the network check; sendMail itself
            // sends the untrimmed text.
            if (messageInput.getText().toString().trim().isEmpty()) {
                CommonUtilities.getInstance().displayToastMessage("Enter mail content", getActivity());
            } else {
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    try {
                        sendMail();
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
                }
            }
        } else if (view.getId() == Ids.btn_send_message) {
            // The network check comes before the empty-text check here. For d7message nothing is
            // sent: the trimmed text goes to callback with 0 when it equals the pre-filled text or
            // with 1 when edited, then the dialog closes; other operations go through
            // handleButtonClick.
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                if (messageInput.getText().toString().trim().isEmpty()) {
                    CommonUtilities.getInstance().displayToastMessage("Enter mail content", getActivity());
                } else {
                    if (shortlistOperation.equalsIgnoreCase("d7message")) {
                        if (d7MessageText.equalsIgnoreCase(messageInput.getText().toString().trim())) {
                            callback.onMessageAction(0, d7MessageText);
                        } else {
                            callback.onMessageAction(1, messageInput.getText().toString().trim());
                        }
                        this.dismiss();
                    } else {
                        handleButtonClick(view.getId());
                    }
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
            }
        } else if (view.getId() == Ids.btn_send_interest) {
            // Closes the dialog first, then shows a spinner owned by this instance that stays up
            // until onReceiveResult's finally block closes it.
            try {
                this.dismiss();
                progressDialog = new ProgressDialog(this.context);
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage("Sending Interest...");

                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }

                // The gaLable argument is the analytics label; when it is empty the generic
                // interest-popup label is used.
                if (this.argumentBundle.getString("gaLable").equalsIgnoreCase("")) {
                    sendGaEvent(this.context.getResources().getString(StringIds.ga_interest_category), this.context.getResources().getString(StringIds.ga_interest_popup_label));
                } else {
                    sendGaEvent(this.context.getResources().getString(StringIds.ga_interest_category), this.argumentBundle.getString("gaLable"));
                }

                // Request 302 parameters, in order: own id, target id, "single", "1", "1"; the URL
                // uses post id 13 and the callback tag is 13, so the reply is handled by case 13.
                requestParams = new ArrayList<>();
                requestParams.add(Constants.MATRIID);
                requestParams.add(matriId);
                requestParams.add("single");
                requestParams.add("1");
                requestParams.add("1");
                Call<EI_PM_OperationModel> interestCall = apiServices.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(13), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 302));
                pendingCalls.add(interestCall);
                RetrofitConnect.getInstance().AddToEnqueue(interestCall, this.apiCallback, 13);

            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        } else if (view.getId() == Ids.btn_decline_confirm) {
            // Decline confirm: sends an analytics event named after the checked reason, then
            // forwards the click to handleButtonClick; offline it toasts and closes without
            // sending.
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {

                // Maps the checked radio button id to the decline reason tracked in the event
                HashMap eventMessage = new HashMap();
                eventMessage.put("4", "Profiles");
                eventMessage.put("5", "Location");
                eventMessage.put("6", "Profession");
                eventMessage.put("7", "Horoscopes");
                eventMessage.put("8", "NotSpecified");

                // With no selection getCheckedRadioButtonId gives -1, the lookup misses and the
                // action is plain "confirm"; id 5 gives "Location - confirm".
                String s1 = "";
                s1 = s1 + declineReasonGroup.getCheckedRadioButtonId();

                String eventAction = (String) eventMessage.get(s1);

                eventAction = (((eventAction == null) || (eventAction.length() == 0)) ? "confirm" : eventAction + " - confirm");

                trackSendEvent(eventAction);

                handleButtonClick(view.getId());
            } else {
                CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
                this.dismiss();
            }
        } else if (view.getId() == Ids.btn_decline_skip) {
            // Skip declines without a reason: submitPublishStatus(false) sends reason "8" and
            // resets selectedReasonId to 0, then the dismiss label is tracked.
            submitPublishStatus(false);
            trackSendEvent(this.context.getResources().getString(StringIds.ga_dismiss_label));
        } else if (view.getId() == Ids.btn_reply_mail) {
            // Opens a fresh instance in reply_mail mode carrying the current member id, name and
            // message ids; this instance closes before the new one shows, and the new one's
            // onCreateDialog rewrites the shared static fields from this bundle.
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                actionDialog = new ShortlistActionDialog();
                argumentBundle = new Bundle();
                argumentBundle.putString("shortlistmatriid", ShortlistActionDialog.matriId);
                argumentBundle.putString("shortlistmatriidname", ShortlistActionDialog.memberName);
                argumentBundle.putString("mailreplied", "mailreplied");
                argumentBundle.putString("shortlistoperation", "reply_mail");
                argumentBundle.putString("msgids", ShortlistActionDialog.messageIds);
                fragmentManager = getActivity().getSupportFragmentManager();
                ShortlistActionDialog.this.dismiss();
                actionDialog.setArguments(argumentBundle);
                actionDialog.show(fragmentManager, "sendmail");
            } else {
                CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
            }
        } else if (view.getId() == Ids.btn_send_mail_reply) {
            // Opens the mail screen through sendMailAutoFill with the
            // communi_happened_once_mailscreen operation and the vp_sendmailreply tag.
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                CommonServiceCodes.getInstance().sendMailAutoFill(getActivity(), ShortlistActionDialog.resultListener,
                        matriId, "communi_happened_once_mailscreen", "vp_sendmailreply", dvmAction, "", memberName, memberPhoto);
            } else {
                CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
            }
        } else if (view.getId() == Ids.btn_send_mail_reply_dismiss) {
            // Same call as above without the network check, and this dialog also closes.
            CommonServiceCodes.getInstance().sendMailAutoFill(getActivity(), ShortlistActionDialog.resultListener,
                    matriId, "communi_happened_once_mailscreen", "vp_sendmailreply", dvmAction, "", memberName, memberPhoto);
            ShortlistActionDialog.this.dismiss();
        } else if (view.getId() == Ids.btn_no_network) {
            CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(StringIds.msg_no_network), getActivity());
        } else if (view.getId() == Ids.btn_close) {
            ShortlistActionDialog.this.dismiss();
        } else if (view.getId() == Ids.btn_rate_us_dismiss) {
            // Stores Rate_Us_Enable = "1" in the quick-tour preferences before closing.
            SharedPreferenceData.getInstance().updateDataInSharedPreferencesForQuickTour(getActivity(), "Rate_Us_Enable", "1");
            this.dismiss();
        } else if (view.getId() == Ids.btn_upgrade) {
            // Closes and opens the payment offers screen tagged Upgrade_Popup, clearing
            // ADDON_SEPERATE first; offline the click does nothing.
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                this.dismiss();
                Constants.ADDON_SEPERATE = false;
                Intent intent = new Intent(getActivity(), PaymentOffersActivityNew.class);
                intent.putExtra("activity", "Upgrade_Popup");
                startActivity(intent);
            }
        } else if (view.getId() == Ids.btn_dialog_close) {
            // Close button: reports to the listener the same way onCancel does and resets
            // actionDone; for d7message it also passes 401 with an empty string to callback, and
            // with dismissOnDone the listener gets 906 with 401.
            if (AppFlags.actionPending)
                AppFlags.actionPending = false;

            if (AppFlags.refreshPending)
                AppFlags.refreshPending = false;

            if (ViewProfileFragment.actionInProgress)
                ViewProfileFragment.actionInProgress = false;

            if (ShortlistActionDialog.resultListener != null) {
                ShortlistActionDialog.resultListener.slideUpAnimation(actionDone, true);
            }
            actionDone = false;
            if (shortlistOperation != null) {
                if (shortlistOperation.equalsIgnoreCase("d7message")) {
                    callback.onMessageAction(401, "");
                }
            }
            if (dismissOnDone) {
                ShortlistActionDialog.resultListener.returnData(906, 401);
            }
            ShortlistActionDialog.this.dismiss();
        } else if (view.getId() == Ids.btn_cancel || view.getId() == Ids.btn_ok) {
            ShortlistActionDialog.this.dismiss();
        } else if (view.getId() == Ids.chk_agree) {
            // Each checkbox sends a tracking event only when ticked and only for the four
            // extended-match sources; every tick or untick overwrites checkedFlag, so the last
            // checkbox clicked sets what sendMail sends.
            if (agreeCheckBox.isChecked()) {
                if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                }
                checkedFlag = "1";
            } else {
                checkedFlag = "0";
            }
        } else if (view.getId() == Ids.chk_mail) {
            if (checkBoxMail.isChecked()) {
                if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                }
                checkedFlag = "1";
            } else {
                checkedFlag = "0";
            }
        } else if (view.getId() == Ids.chk_view_profile) {
            if (checkBoxViewProfile.isChecked()) {
                if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtendedMatches_vp")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_extended_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                } else if (dvmAction != null && dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                            this.context.getResources().getString(StringIds.ga_checkbox_category), this.context.getResources().getString(StringIds.ga_ext_matches_in_latest_matches), this.context.getResources().getString(StringIds.ga_checkbox_label), 1L);
                }
                checkedFlag = "1";
            } else {
                checkedFlag = "0";
            }
        } else if (view.getId() == Ids.btn_request_protected) {
            // ReqProtectedPhone sends request type 4 under callback tag 20089, ReqProtectedHoro
            // sends type 6 under 20090; both results share one case in onReceiveResult, and any
            // other operation does nothing.
            if (shortlistOperation.equalsIgnoreCase("ReqProtectedPhone")) {
                requestShortlist(4, 20089);
            } else {
                if (shortlistOperation.equalsIgnoreCase("ReqProtectedHoro")) {
                    requestShortlist(6, 20090);
                }
            }
        } else if (view.getId() == Ids.btn_dismiss_tracked) {
            // Tracks the dismiss under the popup category with the source tag as the action before
            // closing.
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.context,
                    this.context.getResources().getString(StringIds.ga_popup_category),
                    dvmAction,
                    this.context.getResources().getString(StringIds.ga_dismiss_label), 1L);
            this.dismiss();
        }
    }

    /**
     * Builds the Dialog for the current operation: captures the host activity as context, loads
     * the fields from savedInstanceState when recreating (onSaveInstanceState copies the arguments
     * there, so the keys match) or else from the arguments, then inflates and wires one layout per
     * shortlistOperation. Some branches instead show another popup or a toast and close at once,
     * or set showPromo. Finally contentView, when set, becomes the full-width content, and a
     * back-key handler is attached.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without a host activity there is no inflater or context to build with.
        if (getActivity() == null)
            return null;


        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        containerView = null;

        context = getActivity();
        argumentBundle = getArguments();

        // A contentView still attached from an earlier creation is detached first, because a View
        // can have only one parent and adding it again would throw.
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) (contentView.getParent())).removeView(contentView);
        }

        if (savedInstanceState != null) {
            matriId = savedInstanceState.getString("shortlistmatriid");
            shortlistOperation = savedInstanceState.getString("shortlistoperation");
            mutualResCode = savedInstanceState.getString("mutualResCode");
            matriIdName = savedInstanceState.getString("shortlistmatriidname");
            mailMessage = savedInstanceState.getString("mailmessage");
            repliedMessage = savedInstanceState.getString("repliedmessage");
            memberPhoto = savedInstanceState.getString("memberphoto");
            selfContactNo = savedInstanceState.getString("self_contactno");
            pageType = savedInstanceState.getString("vp_msgtype");
            messageIds = savedInstanceState.getString("msgids");
            dvmAction = savedInstanceState.getString("fromGA");
            itemAdapterPos = savedInstanceState.getInt("itemAdapterPos");
            pcsPromo = savedInstanceState.getBoolean("pcsPromo");
            profileCreatedBy = savedInstanceState.getString("profileCreatedBy");
            showEiCta = savedInstanceState.getBoolean("showEICTA", false);

        } else {
            // Only this branch reads autofillcontent, ngrpid, LoginIntermediate, callFrom, the
            // promo keys, quickRes, firebaseGA, fromPage and quick_vp, so after recreation those
            // fields keep their defaults.
            if (argumentBundle != null) {
                mutualResCode = argumentBundle.getString("mutualResCode");
                matriId = argumentBundle.getString("shortlistmatriid");
                shortlistOperation = argumentBundle.getString("shortlistoperation");
                matriIdName = argumentBundle.getString("shortlistmatriidname");
                mailMessage = argumentBundle.getString("mailmessage");
                repliedMessage = argumentBundle.getString("repliedmessage");
                memberPhoto = argumentBundle.getString("memberphoto");
                selfContactNo = argumentBundle.getString("self_contactno");
                pageType = argumentBundle.getString("vp_msgtype");
                messageIds = argumentBundle.getString("msgids");
                dvmAction = argumentBundle.getString("fromGA");
                pcsPromo = argumentBundle.getBoolean("pcsPromo");
                profileCreatedBy = argumentBundle.getString("profileCreatedBy");
                if (argumentBundle.getString("ngrpid") != null)
                    extraParam = argumentBundle.getString("ngrpid");
                itemAdapterPos = argumentBundle.getInt("itemAdapterPos");
                autofillContent = argumentBundle.getString("autofillcontent");
                if (argumentBundle.containsKey("LoginIntermediate"))
                    fromDialog = argumentBundle.getBoolean("LoginIntermediate");
                // callFrom is taken only when it is one of the six listed tags; any other or
                // missing value leaves the static as it was.
                if (argumentBundle.getString("callFrom") != null && (argumentBundle.getString("callFrom").equalsIgnoreCase("postShortlist") ||
                        argumentBundle.getString("callFrom").equalsIgnoreCase("Dashboard") ||
                        argumentBundle.getString("callFrom").equalsIgnoreCase("EI") ||
                        argumentBundle.getString("callFrom").equalsIgnoreCase("PM") ||
                        argumentBundle.getString("callFrom").equalsIgnoreCase("commEI") ||
                        argumentBundle.getString("callFrom").equalsIgnoreCase("commPM"))) {
                    callFrom = argumentBundle.getString("callFrom");
                }
                // The promo fields are read only when the "showpromo" key is present.
                if (argumentBundle.containsKey("showpromo")) {
                    promoStatus = argumentBundle.getString("showpromo");
                    promoImageUrl = argumentBundle.getString("imageurl");
                    promoButtonName = argumentBundle.getString("buttonname");
                    promoDirection = argumentBundle.getString("direction");
                    promoTitle = argumentBundle.getString("title");
                    promoGaLabel = argumentBundle.getString("galabel");
                }
                quickResponse = argumentBundle.getBoolean("quickRes", false);
                firebaseGa = argumentBundle.getString("firebaseGA") != null ? argumentBundle.getString("firebaseGA") : "";
                fromPage = argumentBundle.getString("fromPage") != null ? argumentBundle.getString("fromPage") : "";
                quickViewProfile = argumentBundle.getBoolean("quick_vp", false);
                showEiCta = argumentBundle.getBoolean("showEICTA", false);
            }
        }
        if (dvmAction == null){
            dvmAction = "";
        }
        // Non-cancelable autostart prompt; both buttons store AutoStart = "1", so the prompt is
        // recorded as handled either way, and only Skip calls autoStartApp(…, false) first.
        if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("autostart")) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.lay_autostart_permissionpopup, containerView, false);
            CustomTextView tvMessage = contentView.findViewById(R.id.tv_autostart_message);
            ImageView imgNotification =  contentView.findViewById(R.id.imgnotification);
            CustomButton btnallow =  contentView.findViewById(R.id.btnallow);
            CustomButton btnSkip =  contentView.findViewById(R.id.btnSkip);
            // Glide loads the animated GIF from the raw resource into the notification image.
            Glide.with(context).asGif().load(com.brinora.R.raw.permision).into(imgNotification);
            tvMessage.setText(CommonUtilities.getInstance().setFromHtml("To receive notifications from your matches, please allow " + context.getResources().getString(com.brinora.R.string.app_name) + " to Autostart."));
            btnallow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(contextOf(ShortlistActionDialog.this), "AutoStart", "1");
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(com.brinora.R.string.mOd_AutoStart), context.getResources().getString(com.brinora.R.string.mconf_title), context.getResources().getString(com.brinora.R.string.gaosback), 1L);
                    ShortlistActionDialog.this.dismiss();
                }
            });
            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtilities.getInstance().autoStartApp(contextOf(ShortlistActionDialog.this), false);
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "AutoStart", "1");
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(com.brinora.R.string.mOd_AutoStart), context.getResources().getString(com.brinora.R.string.mconf_title), context.getResources().getString(com.brinora.R.string.gadismiss), 1L);
                    ShortlistActionDialog.this.dismiss();
                }
            });
        }else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("makeshortlist")) {
            CommonUtilities.getInstance().showRateUs(context,"RATE_US_SHORTLIST");
            if (callFrom.equalsIgnoreCase("Dashboard")) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                String sesPaidStatus = SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "SesPaid_Status");
                if (sesPaidStatus.equalsIgnoreCase("0")) {
                    contentView = null;
                    contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_plans1, containerView, false);
                    bankLayout1 = contentView.findViewById(R.id.permium);
                    interestText = contentView.findViewById(R.id.tv_message);
                    bankLayout1.setOnClickListener(this);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        interestText.setText(context.getResources().getString(com.brinora.R.string.Shortlisted_FeamnonSes));
                    } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                        interestText.setText(context.getResources().getString(com.brinora.R.string.Shortlisted_MaleNonses));
                    }
                    // After 4500 ms reports 902 and then 907 for the item, tries the payment popup
                    // and closes with dismissAllowingStateLoss, which does not throw if the host
                    // has already saved state; this Handler is not kept in uiHandler, so onPause
                    // does not cancel it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                if (resultListener != null)
                                    resultListener.returnData(902, itemAdapterPos);
                                if (resultListener != null)
                                    resultListener.returnData(907, itemAdapterPos);
                                showPaymentPopup2();

                                ShortlistActionDialog.this.dismissAllowingStateLoss();
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    }, 4500);
                } else {//make shortlist
                    // Paid dashboard path: the thank-you text is built from SHORTLIST_MSG and a
                    // space followed by the member name; the photo placeholder is the male
                    // drawable for gender code "1" and the female one otherwise.
                    contentView = getActivity().getLayoutInflater().inflate(R.layout.make_shotlist, containerView, false);
                    ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                    savingsText = contentView.findViewById(R.id.thank_you_message);
                    StringBuilder thankYouMessage = new StringBuilder();
                    SpannableStringAppender.append(context.getResources(), R.string.SHORTLIST_MSG, thankYouMessage, " ");
                    thankYouMessage.append(matriIdName);
                    savingsText.setText(thankYouMessage.toString());

                    closeIcon = contentView.findViewById(R.id.close);
                    closeIcon.setImageResource(com.brinora.R.drawable.close_icon);
                    imageView = contentView.findViewById(R.id.member_photo);

                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                    } else {
                        CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);
                    }
                    shortlistActionText = contentView.findViewById(R.id.doller);
                    shortlistActionText.setOnClickListener(this);
                    ivClose.setOnClickListener(this);
                }

            } else {
                // When RATE_SHORTLIST_COUNT is "2" the window lets touches pass through, the dim
                // is cleared and the dialog is dismissed; no layout is inflated here, so the
                // installation step below is skipped.
                if (SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "RATE_SHORTLIST_COUNT").equalsIgnoreCase("2")) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        dialog.dismiss();
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                }else if (showEiCta){
                    StringBuilder appendMsg = new StringBuilder();
                    SpannableStringAppender.append(context.getResources(), R.string.SHORTLIST_MSG, appendMsg, " ");
                    setupPopupView(dialog,containerView,appendMsg.append(matriIdName).toString(),true);
                } else {
                    // Default: no popup, only a toast with the shortlist message and member name.
                    dismiss();
                    StringBuilder endShort = new StringBuilder();
                    SpannableStringAppender.append(context.getResources(), R.string.SHORTLIST_MSG, endShort, " ");
                    CommonUtilities.getInstance().displayToastMessage(endShort.append(matriIdName).toString(), context);
                }

            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("alreadymakeshortlisted")) {
            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "SesPaid_Status").equalsIgnoreCase("0")) {
                showPromo = true;
                String msg = "";
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    msg = "Already shortlisted this member. Become a premium member & contact her directly";
                } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                    msg = "Already shortlisted this member. Become a premium member & contact him directly";
                }

                StringBuilder append = new StringBuilder();
                SpannableStringAppender.append(context.getResources(),R.string.SHORTLIST,append, " - ");
                CommonServiceCodes.getInstance().showContexualPaymentPromo(context, msg, memberPhoto, dialog, dvmAction,"",StringResourceFormatter.format(context.getResources(), R.string.SHORTLISTED, append));
                dismiss();
            } else {
                setupPopupView(dialog, containerView, "You have already shortlisted this member", false);
            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("reply_mail")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.mail_send_layout, containerView, false);

            mailTitle = contentView.findViewById(R.id.mail_send);
            messageInput = contentView.findViewById(R.id.message_edit);
            discountText = contentView.findViewById(R.id.profile_name_desc);

            discountText.setText(matriIdName);
            mailTitle.setOnClickListener(this);

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("sendinterest")) {

            // The condition is true for free members and for paid members whose source is not one
            // of the twelve listed; those get the plans banner that closes itself after 4.5 s.
            // Paid members from a listed source get sendinterest_layout, possibly swapped below.
            try {
                dialog.setCancelable(false);
                if (!dvmAction.equalsIgnoreCase("SP") && !dvmAction.equalsIgnoreCase(getString(com.brinora.R.string.SE)) && !dvmAction.equalsIgnoreCase("All") && !dvmAction.equalsIgnoreCase("LM") && !dvmAction.equalsIgnoreCase("VN") && !dvmAction.equalsIgnoreCase("CV") && !dvmAction.equalsIgnoreCase("VC") && !dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches") && !dvmAction.equalsIgnoreCase("ExtMatchesinMatches") && !dvmAction.equalsIgnoreCase("ExtendedMatches_vp") && !dvmAction.equalsIgnoreCase("ExtendedLatestMatches_vp") && !dvmAction.equalsIgnoreCase("NEARBY MATCHES") || !Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_plans1, containerView, false);
                    bankLayout1 = contentView.findViewById(R.id.permium);
                    interestText = contentView.findViewById(R.id.tv_message);
                    bankLayout1.setOnClickListener(this);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        interestText.setText(context.getResources().getString(com.brinora.R.string.INTEREST_FEAMLE));
                    } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                        interestText.setText(context.getResources().getString(com.brinora.R.string.INTEREST_MALE));
                    }
                    // Kept in a field so onPause can cancel this runnable and close the dialog
                    // instead.
                    uiHandler = new Handler();
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // After 4500 ms reports 907 and then shows exactly one follow-up:
                                // the mutual-interest popup when mutualResCode is "923", else the
                                // intermediate popup when showRateUs returns false, else the
                                // payment popup; the dialog closes even if that throws.
                                if (resultListener != null)
                                    resultListener.returnData(907, itemAdapterPos);

                                if (mutualResCode.equalsIgnoreCase("923")) {
                                    CommonUtilities.getInstance().mutualEIPopup(context, memberPhoto, 1, "");
                                } else if (!CommonUtilities.getInstance().showRateUs(context, "RATE_US_EI_SENT")) {
                                    CommonServiceCodes.getInstance().intermediatePopUp(context, profileCreatedBy, fragmentManager, dvmAction,"ei");
                                } else {
                                    showPaymentPopup2();
                                }

                                ShortlistActionDialog.this.dismissAllowingStateLoss();
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                                ShortlistActionDialog.this.dismissAllowingStateLoss();
                            }
                        }
                    }, 4500);

                } else {
                    dialog.setCanceledOnTouchOutside(false);
                    contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.sendinterest_layout, containerView, false);
                    ImageView ivClose = contentView.findViewById(com.brinora.R.id.shortlist_icon);
                    ImageView profilePhoto = contentView.findViewById(com.brinora.R.id.profile_photo);
                    CustomButton cbDollar = contentView.findViewById(com.brinora.R.id.permium);
                    CustomButton cbClosePopup = contentView.findViewById(com.brinora.R.id.btn_upgrade);
                    ivClose.setOnClickListener(this);
                    cbDollar.setOnClickListener(this);
                    // Reports status 0 with position 0 to the listener as soon as this layout is
                    // built.
                    if (resultListener != null)
                        resultListener.returnData(0, 0);
                    // This button gets its own listener here, so it closes the Dialog if it is
                    // showing and opens payment offers tagged PaymentPromo without passing through
                    // onClick.
                    cbClosePopup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialogOf(ShortlistActionDialog.this) != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            Constants.ADDON_SEPERATE = false;
                            context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("activity", "PaymentPromo"));
                        }
                    });
                    // For SP the button reads MS_TEXT and the photo loads with no daily counting.
                    if (dvmAction.equalsIgnoreCase("SP")) {
                        cbClosePopup.setText(getString(com.brinora.R.string.MS_TEXT));
                        if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                            CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, profilePhoto, -1, com.brinora.R.drawable.male, 1, false, true);

                        } else {
                            CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, profilePhoto, -1, com.brinora.R.drawable.female, 1, false, true);

                        }
                    } else {
                        // Keeps a per-day counter in preferences: when InterestDate is empty or
                        // not today (dd-MM-yyyy), the date becomes today and InterestCount resets
                        // to "1".
                        Date currentTime = new Date();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        interestPrefValue = dateFormat.format(currentTime);
                        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "InterestDate").trim().length() == 0)
                        {
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context,"InterestDate", interestPrefValue);
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context,"InterestCount", "1");
                        }
                        else if (!SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "InterestDate").equalsIgnoreCase(interestPrefValue)) {
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context,"InterestDate", interestPrefValue);
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(context,"InterestCount", "1");
                        }
                        // The same field now holds today's interest count
                        interestPrefValue = SharedPreferenceData.getInstance().getDataInSharedPreferences(context,"InterestCount");
                        // At a count of exactly "5" the upgrade prompt in sendinterest_layout
                        // stays; any other count swaps it for the plans banner. Either way the
                        // stored count then goes up by one: the first interest of a day reads "1",
                        // shows the banner and stores "2"; the fifth reads "5", shows the upgrade
                        // prompt and stores "6".
                        if (interestPrefValue.equalsIgnoreCase("5")) {
                            String headerStr;
                            TextView tvHeader = contentView.findViewById(R.id.dollar_desc_header);
                            TextView txtHeader = contentView.findViewById(R.id.dollar_desc);
                            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                                headerStr = "Contact her directly with an upgraded plan!";
                                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, profilePhoto, R.drawable.male, R.drawable.male, 1, false, true);
                            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                headerStr = "Contact him directly with an upgraded plan!";
                                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, profilePhoto, R.drawable.female, R.drawable.female, 1, false, true);
                            } else {
                                headerStr = "";
                            }
                            // The header names the member in bold markup, adds the gender-specific
                            // upgrade line after a newline, and passes through getHtmlTagRemover
                            // before display.
                            headerStr = "Interested in <b>" + matriIdName + "'s</b> profile?" + "\n" + headerStr;
                            tvHeader.setVisibility(View.GONE);
                            txtHeader.setText(CommonUtilities.getInstance().getHtmlTagRemover(headerStr));
                        } else
                        {
                            contentView = null;
                            contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_plans1, containerView, false);
                            bankLayout1 = contentView.findViewById(R.id.permium);
                            interestText = contentView.findViewById(R.id.tv_message);
                            bankLayout1.setOnClickListener(this);
                            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                                interestText.setText(context.getResources().getString(com.brinora.R.string.INTEREST_FEAMLE));
                            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                interestText.setText(context.getResources().getString(com.brinora.R.string.INTEREST_MALE));
                            }
                            // Same 4.5 s close as the banner above but without the intermediate or
                            // rate-us step, and not held in uiHandler.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (resultListener != null)
                                            resultListener.returnData(907, itemAdapterPos);

                                        if (mutualResCode.equalsIgnoreCase("923")) {
                                            CommonUtilities.getInstance().mutualEIPopup(context, memberPhoto, 1, "");
                                        } else {
                                            showPaymentPopup2();
                                        }

                                        ShortlistActionDialog.this.dismissAllowingStateLoss();
                                    } catch (Exception e) {
                                        ExceptionTrack.getInstance().TrackLog(e);
                                    }
                                }
                            }, 4500);

                        }
                        // A count that is not a number makes parseInt throw, which the surrounding
                        // catch tracks.
                        int newCount = Integer.parseInt(interestPrefValue) + 1;
                        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context,"InterestCount", String.valueOf(newCount));

                    }

                }

                // From View_Profile, unless a send-interest success already set showPlans on this
                // instance, asks a ViewProfileFragment to move to the next profile.
                if (dvmAction.equalsIgnoreCase("View_Profile") && !showPlans) {
                    viewProfileFragment = viewProfileFragment != null ? viewProfileFragment : new ViewProfileFragment();
                    viewProfileFragment.moveToNextProfile("", 100, context);
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("exceedsendinterestlimit")) {
            dialog.setCanceledOnTouchOutside(true);
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.send_interest_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                imageView = contentView.findViewById(R.id.member_photo);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                closeIcon = contentView.findViewById(R.id.close);
                closeIcon.setImageResource(com.brinora.R.drawable.jdp_shortlist_interest_icon);
                messageText = contentView.findViewById(R.id.message);
                messageText.setText(context.getResources().getString(com.brinora.R.string.INTEREST_LIMIT_EXCEED));
                CustomButton cbClose = contentView.findViewById(R.id.close_popup);
                cbClose.setOnClickListener(this);
                ivClose.setOnClickListener(this);

            } else {
                contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.sendinterest_limit_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                imageView = contentView.findViewById(R.id.member_photo);

                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                closeIcon = contentView.findViewById(R.id.close);
                closeIcon.setImageResource(com.brinora.R.drawable.jdp_shortlist_interest_icon);
                messageText = contentView.findViewById(R.id.message);
                messageText.setText(context.getResources().getString(com.brinora.R.string.INTEREST_LIMIT_EXCEED));
                ivClose.setOnClickListener(this);
            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("ignoredprofile") || shortlistOperation.equalsIgnoreCase("blockedprofile")) {
            dialog.setCanceledOnTouchOutside(true);
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                contentView = getActivity().getLayoutInflater().inflate(R.layout.send_interest_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);

                CustomButton cbClose = contentView.findViewById(R.id.close_popup);
                imageView = contentView.findViewById(R.id.member_photo);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                messageText = contentView.findViewById(R.id.message);
                if (shortlistOperation.equalsIgnoreCase("ignoredprofile")) {
                    messageText.setText(String.format(getString(com.brinora.R.string.PROFILE_STATUS), "Ignored"));
                } else {
                    messageText.setText(String.format(getString(com.brinora.R.string.PROFILE_STATUS), "Blocked"));
                }

                ivClose.setOnClickListener(this);
                cbClose.setOnClickListener(this);

            } else {
                contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.sendinterest_limit_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                imageView = contentView.findViewById(R.id.member_photo);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                messageText = contentView.findViewById(R.id.message);
                if (shortlistOperation.equalsIgnoreCase("ignoredprofile")) {
                    messageText.setText(String.format(getString(com.brinora.R.string.PROFILE_STATUS), "Ignored"));
                } else {
                    messageText.setText(String.format(getString(com.brinora.R.string.PROFILE_STATUS), "Blocked"));
                }
                ivClose.setOnClickListener(this);

            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("alreadyinterestsent")) {

            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")){
                showPromo = true;
                String msg = "";
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    msg = "Interest already sent. Become a premium member & contact her directly";
                } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                    msg = "Interest already sent. Become a premium member & contact him directly";
                }
                StringBuilder append = new StringBuilder();
                SpannableStringAppender.append(context.getResources(),R.string.SHORTLIST,append, " - ");
                CommonServiceCodes.getInstance().showContexualPaymentPromo(context, msg, memberPhoto, dialog, dvmAction,"",StringResourceFormatter.format(context.getResources(), R.string.Shortlist_Interest_Mail, append));
                dismiss();
            }else {
                contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.sendinterest_limit_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                closeIcon = contentView.findViewById(R.id.close);
                closeIcon.setImageResource(com.brinora.R.drawable.jdp_shortlist_interest_icon);
                imageView = contentView.findViewById(R.id.member_photo);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                messageText = contentView.findViewById(R.id.message);
                messageText.setText(context.getResources().getString(com.brinora.R.string.ALREADY_INTEREST_SENT));
                ivClose.setOnClickListener(this);
            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("removeshortlist")) {
            dialog.setCanceledOnTouchOutside(true);
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                contentView = getActivity().getLayoutInflater().inflate(R.layout.send_interest_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                imageView = contentView.findViewById(R.id.member_photo);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                closeIcon = contentView.findViewById(R.id.close);
                closeIcon.setImageResource(com.brinora.R.drawable.close_icon);
                messageText = contentView.findViewById(R.id.message);
                messageText.setText(context.getResources().getString(com.brinora.R.string.REMOVEHSORTLIST));
                CustomButton cbClose = contentView.findViewById(R.id.close_popup);
                cbClose.setOnClickListener(this);
                ivClose.setOnClickListener(this);

            } else {
                contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.sendinterest_limit_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                imageView = contentView.findViewById(R.id.member_photo);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                closeIcon = contentView.findViewById(R.id.close);
                closeIcon.setImageResource(com.brinora.R.drawable.close_icon);
                messageText = contentView.findViewById(R.id.message);
                messageText.setText(context.getResources().getString(com.brinora.R.string.REMOVEHSORTLIST));
                ivClose.setOnClickListener(this);
            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("paidmember")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.shotlist_paid_mail_layout, containerView, false);
            primaryButton = contentView.findViewById(R.id.btnok);
            secondaryButton = contentView.findViewById(R.id.btncancel);
            messageInput = contentView.findViewById(R.id.message_edit);
            discountText = contentView.findViewById(R.id.mailmember);
            paidRow = contentView.findViewById(R.id.row_one);
            checkBoxMail = contentView.findViewById(R.id.chk_delete_msg);
            String displayName = matriIdName.length() >= 16 ? matriIdName.substring(0, 16) + "..." : matriIdName;
            discountText.setText("Send Message to " + displayName);
            messageInput.setText(CommonUtilities.getInstance().getHtmlTagRemover(autofillContent));
            primaryButton.setOnClickListener(this);
            secondaryButton.setOnClickListener(this);
            checkBoxMail.setOnClickListener(this);
            // Tracking tag: extended-match sources become EM_SM and Gallery becomes ELP_SM before
            // matching. View_Profile entries are then classified by how the profile was reached,
            // in this order: cached search-by-id, search-by-id, SearchScreen, extended-matches
            // flag, source tag, DailyMatches, from page; the first match sends one event.
            String trackedAction = dvmAction;
            if (!(TextUtils.isEmpty(trackedAction))) {
                if (trackedAction.equalsIgnoreCase("ExtMatchesinLatestMatches") ||
                        trackedAction.equalsIgnoreCase("ExtMatchesinMatches"))
                    trackedAction = "EM_SM";
                else if (trackedAction.equalsIgnoreCase("Gallery"))
                    trackedAction = "ELP_SM";

                if (trackedAction.equalsIgnoreCase("View_Profile")) {

                    if (ViewProfileActivity.fromScreen != null &&
                            ViewProfileActivity.fromScreen.equalsIgnoreCase("searchbyid") &&
                            ViewProfileFragment.profilesCached) {  //VSP

                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "VSP", "PM_VP");
                    } else if (ViewProfileActivity.fromScreen != null &&
                            ViewProfileActivity.fromScreen.equalsIgnoreCase("searchbyid")) {  //SRCH_ID_SM

                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "SRCH_ID_SM", "PM_VP");
                    } else if (dvmAction.equalsIgnoreCase("SearchScreen")) {//SRH_RST

                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "SRH_RST", "PM_VP");
                    } else if (ViewProfileActivity.extendedMatchesFlag != null && (ViewProfileActivity.extendedMatchesFlag.equalsIgnoreCase("ExtendedLatestMatches") || ViewProfileActivity.extendedMatchesFlag.equalsIgnoreCase("ExtendedMatches"))) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "EM_SM", "PM_VP");
                    } else if (ViewProfileFragment.sourceTag != null && !TextUtils.isEmpty(ViewProfileFragment.sourceTag)) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", ViewProfileFragment.sourceTag, "PM_VP");
                    } else if (ViewProfileActivity.fromScreen != null && ViewProfileActivity.fromScreen.equalsIgnoreCase("DailyMatches")) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "DM", "PM_VP");
                    } else if(ViewProfileActivity.fromPage != null&&!TextUtils.isEmpty(ViewProfileActivity.fromPage)){
                        CommonServiceCodes.getInstance().commonFATrack(context,"PM",ViewProfileActivity.fromPage,"PM_VP");
                    }
                } else if (dvmAction.equalsIgnoreCase("SearchScreen")) {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", "SRH_RST", "");
                } else if (!TextUtils.isEmpty(trackedAction)) {
                    if (trackedAction.equalsIgnoreCase("ELP_SM")) {
                        // ELP_SM carries the VP label only while the photo gallery reports a
                        // pending send-mail.
                        if (PhotoGallery.Companion.getSendMailPending()) {
                            CommonServiceCodes.getInstance().commonFATrack(context, "PM", trackedAction, "VP");
                        } else {
                            CommonServiceCodes.getInstance().commonFATrack(context, "PM", trackedAction, "");
                        }
                    } else
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", trackedAction, "");
                }
            }
            // Paid members do not see the secondary button or the row_one section.
            if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                secondaryButton.setVisibility(View.GONE);
                paidRow.setVisibility(View.GONE);
            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("paidmember_viewprofile")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.vp_paid_mail_layout, containerView, false);
            primaryButton = contentView.findViewById(R.id.btnok);
            messageInput = contentView.findViewById(R.id.message_edit);
            shortlistedName = contentView.findViewById(R.id.vp_mailmember);
            checkBoxViewProfile = contentView.findViewById(R.id.chk_delete_msg_vp);
            shortlistedName.setText(matriIdName + "(" + matriId + ")");
            messageInput.setText(CommonUtilities.getInstance().getHtmlTagRemover(autofillContent));
            primaryButton.setOnClickListener(this);
            checkBoxViewProfile.setOnClickListener(this);
            if (!(TextUtils.isEmpty(dvmAction))) {
                if (dvmAction.equalsIgnoreCase("View_Profile")) {

                    if (ViewProfileFragment.sourceTag != null && !TextUtils.isEmpty(ViewProfileFragment.sourceTag)) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", ViewProfileFragment.sourceTag, "PM_PS_VP");
                    } else if (ViewProfileActivity.fromScreen != null && ViewProfileActivity.fromScreen.equalsIgnoreCase("searchbyid") && ViewProfileFragment.profilesCached) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "VSP", "PM_PS_VP");
                    } else if (ViewProfileActivity.fromScreen != null && ViewProfileActivity.fromScreen.equalsIgnoreCase("searchbyid")) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "SRCH_ID_SM", "PM_PS_VP");
                    } else if (dvmAction.equalsIgnoreCase("SearchScreen")) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "SRH_RST", "PM_PS_VP");
                    } else if (ViewProfileActivity.fromScreen != null && ViewProfileActivity.fromScreen.equalsIgnoreCase("communication")) {
                        // Only the MBSREP and MBRACC communication pages are tracked, as MB_RR_VP
                        // and MB_RA_VP; other communication pages send nothing.
                        String communicationTag = "";
                        if (ViewProfileActivity.fromPage != null && ViewProfileActivity.fromPage.equalsIgnoreCase("MBSREP")) {
                            communicationTag = "MB_RR_VP";
                        } else if (ViewProfileActivity.fromPage != null && ViewProfileActivity.fromPage.equalsIgnoreCase("MBRACC")) {
                            communicationTag = "MB_RA_VP";
                        }
                        if (!TextUtils.isEmpty(communicationTag)) {
                            CommonServiceCodes.getInstance().commonFATrack(context, "PM", communicationTag, "PM_PS_VP");
                        }
                    } else if (ViewProfileActivity.fromScreen != null && ViewProfileActivity.fromScreen.equalsIgnoreCase("DailyMatches")) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "DM", "PM_PS_VP");
                    }else if(ViewProfileActivity.fromPage != null&&!TextUtils.isEmpty(ViewProfileActivity.fromPage)){
                        CommonServiceCodes.getInstance().commonFATrack(context,"PM",ViewProfileActivity.fromPage,"PM_PS_VP");
                    }

                } else if (dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches_vp") || dvmAction.equalsIgnoreCase("ExtMatchesinMatches_vp")) {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", "EM_SM", "PM_PS_VP");
                } else if (dvmAction.equalsIgnoreCase("ExtMatchesinLatestMatches") || dvmAction.equalsIgnoreCase("ExtMatchesinMatches")) {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", "EM_SM", "PM_PS");
                } else if (!TextUtils.isEmpty(dvmAction) && dvmAction.equalsIgnoreCase("VC") && callFrom.equalsIgnoreCase("postShortlist")) {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", dvmAction, "PS");
                } else if (dvmAction.equalsIgnoreCase("SearchScreen")) {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", "SRH_RST", "PM_PS");
                } else if (HomeScreenActivity.cachedValue != null && !TextUtils.isEmpty(HomeScreenActivity.cachedValue)) {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", "QL", StringConcat.join(new StringBuilder(), HomeScreenActivity.cachedValue, "_PS"));
                } else {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", dvmAction, "PM_PS");
                }

            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("sendanothermsg")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.shotlist_email_layout, containerView, false);
            expiryText = contentView.findViewById(R.id.expiery_date);
            messageBodyTwo = contentView.findViewById(R.id.message_text);
            sendAnotherButton = contentView.findViewById(R.id.btn_send_another);
            expiryText.setMovementMethod(LinkMovementMethod.getInstance());
            messageBodyTwo.setMovementMethod(LinkMovementMethod.getInstance());
            expiryText.setText(CommonUtilities.getInstance().getHtmlTagRemover(mailMessage));
            messageBodyTwo.setText(CommonUtilities.getInstance().getHtmlTagRemover(repliedMessage));
            sendAnotherButton.setOnClickListener(this);
        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("communi_happened_once")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.communication_happened_once, containerView, false);
            communicationText = contentView.findViewById(R.id.cross_icon);
            communicationText.setOnClickListener(this);
        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("communi_happened_once_mailscreen")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.shortlist_paid_mail_layout, containerView, false);
            mailTitle = contentView.findViewById(R.id.btnok);
            messageInput = contentView.findViewById(R.id.message_edit);
            discountText = contentView.findViewById(R.id.profile_name_desc);
            checkBoxOne = contentView.findViewById(R.id.chk_delete_msg_mail);
            discountText.setText(matriIdName);
            messageInput.setText(CommonUtilities.getInstance().getHtmlTagRemover(autofillContent));
            mailTitle.setOnClickListener(this);
            checkBoxOne.setOnClickListener(this);
            if (dvmAction.equalsIgnoreCase("View_Profile")) {
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1"))
                    mailTitle.setText("Send Mail");
            }
            String trackedAction = dvmAction;
            if (!(TextUtils.isEmpty(trackedAction))) {
                if (trackedAction.equalsIgnoreCase("View_Profile")) {
                    if (ViewProfileActivity.fromPage != null && ViewProfileActivity.fromPage.equalsIgnoreCase("MBSREP")) {
                        trackedAction = "MB_RR_VP";
                    } else if (ViewProfileActivity.fromPage != null && ViewProfileActivity.fromPage.equalsIgnoreCase("MBRACC")) {
                        trackedAction = "MB_RA_VP";
                    } else if (ViewProfileFragment.sourceTag != null && !TextUtils.isEmpty(ViewProfileFragment.sourceTag))
                        trackedAction = ViewProfileFragment.sourceTag;

                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", trackedAction, "PM_VP");
                } else if (dvmAction.equalsIgnoreCase("View_Profile_More")) {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", "ViewProfile_More_SendMessage", "VMS");
                } else if (trackedAction.equalsIgnoreCase("sendmail")) {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", "ViewProfile_ContactDetails_SendMail", "VCS");
                } else {
                    if (trackedAction.equals("MailBox-Replied-RM"))
                        trackedAction = "MB_RSM";
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", trackedAction, "");
                }
            }
        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("view_respond_free")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.viewprofile_normalmail_layout, containerView, false);
            ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
            imageView = contentView.findViewById(R.id.member_photo);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

            } else {
                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

            }
            laterButton = contentView.findViewById(R.id.mail_later);
            applyCouponButton = contentView.findViewById(R.id.mail_apply);
            closeIcon = contentView.findViewById(R.id.close);
            closeIcon.setImageResource(com.brinora.R.drawable.jdp_shortlist_interest_icon);
            laterButton.setOnClickListener(this);
            applyCouponButton.setOnClickListener(this);
            ivClose.setOnClickListener(this);


        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("view_respond_paid") || shortlistOperation.equalsIgnoreCase("d7message")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.viewprofile_respond_paid_layout, containerView);
            CustomButton ivClose = contentView.findViewById(R.id.shortlist_icon);
            CustomButton mailSend = contentView.findViewById(R.id.mail_send);
            messageBodyTwo = contentView.findViewById(R.id.lbl_text);
            noteText = contentView.findViewById(R.id.note_text);
            messageBodyTwo.setMovementMethod(new ScrollingMovementMethod());
            messageBodyTwo.setText(CommonUtilities.getInstance().getHtmlTagRemover(mailMessage));
            messageInput = contentView.findViewById(R.id.message_edit);
            mailSend.setOnClickListener(this);
            ivClose.setOnClickListener(this);
            // d7message keeps the stripped pre-filled text for the unchanged-message check,
            // relabels the send button, hides the note and replaces the mail text with a fixed
            // line in black at 15sp.
            if (shortlistOperation.equalsIgnoreCase("d7message")) {
                d7MessageText = CommonUtilities.getInstance().getHtmlTagRemover(autofillContent);
                mailSend.setText(getString(com.brinora.R.string.sign_up_member_search_text).toUpperCase());
                noteText.setVisibility(View.GONE);
                messageBodyTwo.setText(com.brinora.R.string.d7_paidmember);
                messageBodyTwo.setTextColor(getResources().getColor(com.brinora.R.color.black));
                messageBodyTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                messageInput.setText(CommonUtilities.getInstance().getHtmlTagRemover(autofillContent));
                if (!TextUtils.isEmpty(dvmAction)) {
                    CommonServiceCodes.getInstance().commonFATrack(context, "PM", "DM", "");

                }
            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("paid_decline_message")) {
            dialog.setCanceledOnTouchOutside(false);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.popup_decline, containerView, false);
            TextView lblText = contentView.findViewById(R.id.lbl_notsatisfied);
            declineReasonGroup = contentView.findViewById(R.id.radio_gr);
            cancelButton = contentView.findViewById(R.id.btn_decline_cancel);
            confirmButton = contentView.findViewById(R.id.btn_decline_ok);
            cancelButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
            Typeface robotoLightFont = ResourcesCompat.getFont(getActivity(),
                    com.brinora.R.font.roboto_light);
            if (pageType.equalsIgnoreCase("2")) {
                StringBuilder messageDetails = new StringBuilder();
                SpannableStringAppender.append(context.getResources(),R.string.ACCEPT_SUCCESS_HEADING, messageDetails, " ");

                lblText.setText(messageDetails.append(matriIdName).append(".").toString());

            } else {
                StringBuilder messageDetails = new StringBuilder();
                SpannableStringAppender.append(context.getResources(),R.string.DECLINE_SUCCESS_HEADING, messageDetails, " ");
                lblText.setText(messageDetails.append(matriIdName).append(".").toString());

            }
            // Reasons come from the DECLINEREASON map in preferences; each key is parsed as an
            // integer and becomes the RadioButton id, which the decline-confirm click and
            // submitPublishStatus read back. A missing map leaves the group empty, so only a
            // reasonless decline or -1 can be sent.
            ParamMap<String, String> arrayMap = SharedPreferenceData.getInstance().getArrayMapInSP(getActivity(), "DECLINEREASON");
            if (arrayMap != null) {
                for (int i = 0; i < arrayMap.size(); i++) {
                    RadioButton rbReason = new RadioButton(context);
                    rbReason.setTypeface(robotoLightFont);
                    rbReason.setId(Integer.parseInt(arrayMap.keyAt(i)));
                    CommonUtilities.getInstance().setDeclineReason(context, 2, arrayMap.keyAt(i), arrayMap.valueAt(i), rbReason);
                    rbReason.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimension(com.brinora.R.dimen.fourteen));
                    // A button just created has no parent; the check guards addView, which throws
                    // for a child that already has one.
                    if(rbReason.getParent() != null) {
                        ((ViewGroup) rbReason.getParent()).removeView(rbReason);
                    }
                    declineReasonGroup.addView(rbReason);
                }
            }


        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("vp_acceptinterest_free")) {
            dialog.setCanceledOnTouchOutside(true);
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                contentView = getActivity().getLayoutInflater().inflate(R.layout.send_interest_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                CustomButton cbOk = contentView.findViewById(R.id.close_popup);
                messageText = contentView.findViewById(R.id.message);
                messageText.setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(com.brinora.R.string.accept_interest_alert)) + " " + matriIdName);
                imageView = contentView.findViewById(R.id.member_photo);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                closeIcon = contentView.findViewById(R.id.close);
                closeIcon.setImageResource(com.brinora.R.drawable.jdp_shortlist_interest_icon);
                cbOk.setOnClickListener(this);
                ivClose.setOnClickListener(this);

            } else {
                contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.sendinterest_limit_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                closeIcon = contentView.findViewById(R.id.close);
                closeIcon.setImageResource(com.brinora.R.drawable.jdp_shortlist_interest_icon);
                imageView = contentView.findViewById(R.id.member_photo);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                messageText = contentView.findViewById(R.id.message);
                StringBuilder messageDetails = new StringBuilder();
                SpannableStringAppender.append(context.getResources(),R.string.accept_interest_alert, messageDetails, " ");
                messageText.setText(messageDetails.append(matriIdName).toString());
                ivClose.setOnClickListener(this);
            }

            Constants.isInboxActionDone = true;
            actionDone = true;
            if (resultListener != null) {
                resultListener.slideUpAnimation(true,false);
                resultListener.returnData(902, itemAdapterPos);
            }

            viewProfileFragment = viewProfileFragment != null ? viewProfileFragment : new ViewProfileFragment();
            viewProfileFragment.moveToNextProfile("", 300, context);

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("vp_declineinterest_free")) {
            dialog.setCanceledOnTouchOutside(true);
            actionDone = true;
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                contentView = getActivity().getLayoutInflater().inflate(R.layout.send_interest_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                CustomButton cbOk = contentView.findViewById(R.id.close_popup);
                messageText = contentView.findViewById(R.id.message);
                imageView = contentView.findViewById(R.id.member_photo);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                messageText.setText(context.getResources().getString(com.brinora.R.string.reject_sucess_message));
                closeIcon = contentView.findViewById(R.id.close);
                closeIcon.setImageResource(com.brinora.R.drawable.jdp_shortlist_interest_icon);

                cbOk.setOnClickListener(this);
                ivClose.setOnClickListener(this);

            } else {
                contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.sendinterest_limit_error_layout, containerView, false);
                ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                closeIcon = contentView.findViewById(R.id.close);
                closeIcon.setImageResource(com.brinora.R.drawable.jdp_shortlist_interest_icon);
                imageView = contentView.findViewById(R.id.member_photo);
                if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                } else {
                    CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                }
                messageText = contentView.findViewById(R.id.message);
                messageText.setText(context.getResources().getString(com.brinora.R.string.reject_sucess_message));
                ivClose.setOnClickListener(this);
            }
            viewProfileFragment = viewProfileFragment != null ? viewProfileFragment : new ViewProfileFragment();
            viewProfileFragment.moveToNextProfile("", 300, context);

        } else if (shortlistOperation.equalsIgnoreCase("changemind")) {
            dialog.setCanceledOnTouchOutside(true);
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                if (pageType.equalsIgnoreCase("2")) { // Accepted

                    contentView = getActivity().getLayoutInflater().inflate(R.layout.change_mind_accept_popup, containerView, false);
                    ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                    messageText = contentView.findViewById(R.id.change_mind_message);
                    messageText.setText(context.getResources().getString(com.brinora.R.string.CHANGE_MIND_POPUP));
                    imageView = contentView.findViewById(R.id.member_photo);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                    } else {
                        CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                    }
                    closeIcon = contentView.findViewById(R.id.close);
                    closeIcon.setImageResource(com.brinora.R.drawable.jdp_shortlist_interest_icon);

                    changeMindButton = contentView.findViewById(R.id.cancel_accept);
                    changeMindButton.setOnClickListener(this);
                    ivClose.setOnClickListener(this);

                } else {
                    contentView = getActivity().getLayoutInflater().inflate(R.layout.change_mind_reject_popup, containerView, false);
                    changeMindInfoButton = contentView.findViewById(R.id.got_it_reject);
                    TextView message = contentView.findViewById(R.id.reject_message);
                    message.setText(CommonUtilities.getInstance().getHtmlTagRemover(mailMessage));
                    changeMindInfoButton.setOnClickListener(this);


                }
            } else {
                if (pageType.equalsIgnoreCase("2")) { // Accepted
                    contentView = getActivity().getLayoutInflater().inflate(R.layout.change_mind_accept_popup, containerView, false);
                    ImageView ivClose = contentView.findViewById(R.id.shortlist_icon);
                    messageText = contentView.findViewById(R.id.change_mind_message);
                    messageText.setText(context.getResources().getString(com.brinora.R.string.CHANGE_MIND_POPUP));
                    imageView = contentView.findViewById(R.id.member_photo);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.male, 1, false, true);

                    } else {
                        CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, imageView, -1, com.brinora.R.drawable.female, 1, false, true);

                    }
                    closeIcon = contentView.findViewById(R.id.close);
                    closeIcon.setImageResource(com.brinora.R.drawable.jdp_shortlist_interest_icon);

                    changeMindButton = contentView.findViewById(R.id.cancel_accept);
                    changeMindButton.setOnClickListener(this);
                    ivClose.setOnClickListener(this);
                } else {
                    contentView = getActivity().getLayoutInflater().inflate(R.layout.change_mind_reject_popup, containerView, false);
                    changeMindInfoButton = contentView.findViewById(R.id.got_it_reject);
                    TextView message =  contentView.findViewById(R.id.reject_message);
                    message.setText(CommonUtilities.getInstance().getHtmlTagRemover(mailMessage));
                    changeMindInfoButton.setOnClickListener(this);
                }

            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("rateus")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.rate_us_shortlist, containerView, false);
            planLayout = contentView.findViewById(R.id.ll_plan);
            couponLayout = contentView.findViewById(R.id.ll_coupon);
            rateOptionThree = contentView.findViewById(R.id.ll_lablemore);
            planLayout.setOnClickListener(this);
            couponLayout.setOnClickListener(this);
            rateOptionThree.setOnClickListener(this);
            TextView tvTitle = contentView.findViewById(R.id.tv_title);
            TextView tvDesc = contentView.findViewById(R.id.tv_desc);
            tvTitle.setText(String.format(context.getResources().getString(R.string.RATE_US_SUBGEADING_SHORTLIST), context.getResources().getString(R.string.app_name)));
            tvDesc.setText(String.format(context.getResources().getString(R.string.RATE_US_SUBDESC_SHORTLIST), context.getResources().getString(R.string.app_name)));
        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("selfmobileview")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.self_mobile_response_shortlist, containerView, false);
            ImageView memberImage = contentView.findViewById(R.id.iv_memberPhoto);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, memberImage, -1, com.brinora.R.drawable.bride_icon, 1, false, true);
            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, memberImage, -1, com.brinora.R.drawable.bride_icon, 1, false, true);
            }
            TextView numberSharesText = contentView.findViewById(R.id.tv_number_shares);
            StringBuilder thankYouMessage = new StringBuilder();
            SpannableStringAppender.append(context.getResources(), R.string.number_shares, thankYouMessage, " ");
            numberSharesText.setText(thankYouMessage.append(matriIdName).toString());
            TextView phoneNumberText = contentView.findViewById(R.id.tv_number_phone);
            if (selfContactNo.contains("+"))
                phoneNumberText.setText(selfContactNo);
            else
                phoneNumberText.setText("+" + selfContactNo);
        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("upselling_membership_benefit")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.annual_plan_popup, containerView, false);
            benefitOkButton = contentView.findViewById(R.id.ok_button);
            benefitImage =  contentView.findViewById(R.id.crownlink);
            benefitOkButton.setOnClickListener(this);
            benefitImage.setOnClickListener(this);
        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("ReqProtectedPhone")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.protected_counter, containerView, false);
            counterView = contentView.findViewById(R.id.tv_view_message);
            accountNoteText =  contentView.findViewById(R.id.tv_account_pwd_note);
            footerText =  contentView.findViewById(R.id.firabse_policy_link);
            accountNoteText.setOnClickListener(this);
            footerText.setOnClickListener(this);
            counterView.setText(context.getResources().getString(com.brinora.R.string.ProfileViewedNumProtected));

        } else if (shortlistOperation.equalsIgnoreCase("ReqProtectedHoro")) {
            dialog.setCanceledOnTouchOutside(true);
            contentView = getActivity().getLayoutInflater().inflate(com.brinora.R.layout.protected_counter, containerView, false);
            counterView = contentView.findViewById(R.id.tv_view_message);
            accountNoteText =  contentView.findViewById(R.id.tv_account_pwd_note);
            footerText =  contentView.findViewById(R.id.firabse_policy_link);
            accountNoteText.setOnClickListener(this);
            footerText.setOnClickListener(this);
            counterView.setText(context.getResources().getString(com.brinora.R.string.ProfileViewedHoroProtected));
        }

        // Installs the layout only when a branch produced one and no promo took over.
        if (!showPromo && contentView != null) {

            dialog.setContentView(contentView);

            Window window = dialog.getWindow();
            if (window != null && window.getAttributes() != null) {
                // Set the background to transparent to allow the root view to show through
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());

                // Set window width to match parent and dynamic height based on content
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                window.setAttributes(layoutParams);

                // Show the dialog after setting the window attributes
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
        // Back key: for paid_decline_message with a non-null member name, key-down sends a
        // reasonless decline, and the key-up then takes the other branch and closes. Otherwise
        // each back event clears the in-progress flag, closes and reports to the listener like
        // onCancel. Back events are always consumed, so the framework's own cancel does not run
        // for them.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent event) {

                if (keycode == KeyEvent.KEYCODE_BACK) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN && getMemberName() != null && shortlistOperation.equalsIgnoreCase("paid_decline_message")) {
                        submitPublishStatus(false);
                    } else {
                        if (ViewProfileFragment.actionInProgress) {
                            ViewProfileFragment.actionInProgress = false;
                        }

                        dismiss();

                        if (resultListener != null)
                            resultListener.slideUpAnimation(actionDone, true);

                        actionDone = false;
                    }

                    return true;
                }

                return false;
            }
        });

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Clears the static callFrom, so a later dialog does not inherit this entry point unless its
     * arguments supply one.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        callFrom = "";
    }

    /**
     * uiHandler exists only on the send-interest plans path; pausing there closes the dialog at
     * once and drops the pending 4.5 s runnable, so its follow-up popups do not run after the host
     * pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (uiHandler != null) {
            dismissAllowingStateLoss();
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * For quick-response dialogs a failed request closes the dialog and reports 906 with 200 to
     * the listener; in every case the spinner is closed.
     */
    @Override
    public void onReceiveError(int requestCode, String errorMessage) {
        if (quickResponse) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            dismiss();
            resultListener.returnData(906, 200);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

	/**
	 * Dispatches on the tag passed to AddToEnqueue. Each case converts the body to its model and
	 * treats RESPONSECODE "200" as success; other codes show ERRORDESC, a fixed message or a
	 * follow-up dialog. Successes usually notify resultListener with a status and the item
	 * position, then open a confirmation. Exceptions inside a case are tracked with the code and
	 * response, and the finally block closes the spinner, so cases need not.
	 */
	@Override
	public void onReceiveResult(int code, Response response) {
		try {
			switch (code) {
				// Shortlist or send-interest result
				case 12:
				case 304:
					try {
						// Tags 12 and 304 share this case; shortlistOperation, not the tag, picks
						// the model and the outcome.
						if (shortlistOperation.equalsIgnoreCase("makeshortlist")) {
							ProfileActionModel profileInfoModel = RetrofitConnect.getInstance().dataConvertor(response, ProfileActionModel.class);
							// Shortlist success reports 3000, shows the undo-shortlist
							// confirmation on the host's FragmentManager, and then drops the
							// static listener so later callbacks from any instance skip it;
							// failure reports 2000 and drops it too.
							if (profileInfoModel.RESPONSECODE.equalsIgnoreCase("200")) {
								if (resultListener != null) {
									resultListener.returnData(3000, itemAdapterPos);
								}
								messageDialog = new MessageDialogFragment();
								argumentBundle = new Bundle();
								argumentBundle.putString("msgval", "undoshortlist");
								argumentBundle.putString("memberphoto", memberPhoto);
								activity = getActivity();
								fragmentManager = activity.getSupportFragmentManager();
								messageDialog.setArguments(argumentBundle);
								dismiss();
								messageDialog.show(fragmentManager, "undointerest");
								resultListener = null;
							} else {
								dismiss();
								if (resultListener != null) {
									resultListener.returnData(2000, itemAdapterPos);
									resultListener = null;
								}
							}
						} else if (shortlistOperation.equalsIgnoreCase("sendinterest")) {
							EI_PM_OperationModel profileInfoModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
							// Send-interest success reports 900, clears the communication flags,
							// records the position, shows the undo-interest confirmation and sets
							// showPlans; failure toasts a fixed message and cancels the shared
							// progress dialog.
							if (profileInfoModel.RESPONSECODE.equalsIgnoreCase("200")) {
								if (resultListener != null) {
									resultListener.returnData(900, itemAdapterPos);
								}
								Constants.isCommunicationHappen = false;
								Constants.selected_list_item_position = itemAdapterPos;
								Constants.isSendintHapp = false;
								messageDialog = new MessageDialogFragment();
								argumentBundle = new Bundle();
								argumentBundle.putString("msgval", "undosendinterest");
								argumentBundle.putString("memberphoto", memberPhoto);
								// context was set from getActivity(), so the cast matches the host
								// activity.
								activity = (FragmentActivity) this.context;
								fragmentManager = activity.getSupportFragmentManager();
								dismiss();
								showPlans = true;
								messageDialog.setArguments(argumentBundle);
								messageDialog.show(fragmentManager, "undointerest");
								resultListener = null;
							} else {
								dismiss();
								CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(ResourceIds.StringIds.sendInterestFailedMessage), this.context);
								CommonUtilities.getInstance().cancelProgressDialog(getActivity());
							}
						}
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
					}
					break;
				case 25:
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					try {
						// Mail result: success sets the communication flags, reports 905 and, from
						// View_Profile, advances the pager with messageSentNotice instead of
						// showing the mail-sent confirmation; then rate-us is requested under
						// RATE_US_PM_SENT. Failure toasts ERRORDESC.
						EI_PM_OperationModel sendMailCustomModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
						if (sendMailCustomModel.RESPONSECODE.equalsIgnoreCase("200")) {
							Constants.isCommunicationHappen = true;
							Constants.selected_list_item_position = itemAdapterPos;
							Constants.isSendmessageHapp = true;
							messageDialog = new MessageDialogFragment();
							argumentBundle = new Bundle();
							argumentBundle.putString("msgval", "mailsentsuccessfully");
							argumentBundle.putString("mailsendto", memberName);
							argumentBundle.putString("memberphoto", memberPhoto);
							if (resultListener != null) {
								resultListener.returnData(905, itemAdapterPos);
							}
							if (dvmAction.equalsIgnoreCase("View_Profile")) {
								profileManager = null;
								profileManager = new ViewProfileFragment();
								profileManager.moveToNextProfile(this.context.getResources().getString(ResourceIds.StringIds.messageSentNotice), 1500, this.context);
							} else {
								activity = getActivity();
								fragmentManager = activity.getSupportFragmentManager();
								messageDialog.setArguments(argumentBundle);
								messageDialog.show(fragmentManager, "mailsent");
							}
							dismiss();
							CommonUtilities.getInstance().showRateUs(this.context, "RATE_US_PM_SENT");
						} else {
							CommonUtilities.getInstance().displayToastMessage(sendMailCustomModel.ERRORDESC, this.context);
							dismiss();
						}
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
					}
					break;
				case 13:
					try {
						// Result of the single send-interest click, whose dialog already closed.
						// Success reports 901, marks the selected list item's MSGINT as "1" and
						// opens the paid mail screen with the gaLable tag. 628 opens
						// exceedsendinterestlimit, 637 alreadyinterestsent, 630 or 631
						// ignoredprofile; 627 and 616 toast fixed messages, 923 is only stored,
						// and anything else toasts ERRORDESC.
						EI_PM_OperationModel sendMailCustomModelN = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
						if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("200")) {
							if (resultListener != null) {
								resultListener.returnData(901, itemAdapterPos);
							}
							// The list item is looked up by Constants.selected_list_item_position,
							// not by itemAdapterPos.
							Constants.alllistdata.get(Constants.selected_list_item_position).MSGINT = "1";
							CommonServiceCodes.getInstance().sendMailAutoFill(this.context, resultListener, matriId, "paidmember_viewprofile", "sendmail~" + argumentBundle.getString("gaLable"), dvmAction, "", memberName, memberPhoto);
							actionDialog = null;
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("628")) {
							// Each follow-up popup is a fresh instance whose onCreateDialog
							// rewrites the static fields from this bundle; only id, operation and
							// photo are passed.
							if (actionDialog == null) {
								actionDialog = new ShortlistActionDialog();
							}
							argumentBundle = new Bundle();
							argumentBundle.putString("shortlistmatriid", matriId);
							argumentBundle.putString("shortlistoperation", "exceedsendinterestlimit");
							argumentBundle.putString("memberphoto", memberPhoto);
							activity = (FragmentActivity) this.context;
							fragmentManager = activity.getSupportFragmentManager();
							actionDialog.setArguments(argumentBundle);
							actionDialog.show(fragmentManager, "exceedsendinterest");
							actionDialog = null;
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("637")) {
							if (actionDialog == null) {
								actionDialog = new ShortlistActionDialog();
							}
							argumentBundle = new Bundle();
							argumentBundle.putString("shortlistmatriid", matriId);
							argumentBundle.putString("shortlistoperation", "alreadyinterestsent");
							argumentBundle.putString("memberphoto", memberPhoto);
							activity = (FragmentActivity) this.context;
							fragmentManager = activity.getSupportFragmentManager();
							actionDialog.setArguments(argumentBundle);
							actionDialog.show(fragmentManager, "alreadyinterestsent");
							actionDialog = null;
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("631") || sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("630")) {
							if (actionDialog == null) {
								actionDialog = new ShortlistActionDialog();
							}
							argumentBundle = new Bundle();
							argumentBundle.putString("shortlistmatriid", matriId);
							argumentBundle.putString("shortlistoperation", "ignoredprofile");
							argumentBundle.putString("memberphoto", memberPhoto);
							activity = (FragmentActivity) this.context;
							fragmentManager = activity.getSupportFragmentManager();
							actionDialog.setArguments(argumentBundle);
							actionDialog.show(fragmentManager, "ignoredprofile");
							actionDialog = null;
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("627")) {
							CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(ResourceIds.StringIds.interestCode627Message), this.context);
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("616")) {
							CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(ResourceIds.StringIds.interestCode616Message), this.context);
						} else if (sendMailCustomModelN.RESPONSECODE.equalsIgnoreCase("923")) {
							mutualResCode = sendMailCustomModelN.RESPONSECODE;
						} else {
							CommonUtilities.getInstance().displayToastMessage(sendMailCustomModelN.ERRORDESC, this.context);
						}
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
					}
					break;
				case 309:
					try {
						// Reply result. Success closes the dialog, sets actionDone, slides up and
						// animates rootView when set; with dismissOnDone it reports 906 with 200,
						// else after 500 ms it shows the reply confirmation, reports 906 for the
						// item, advances the pager and asks for rate-us. Failure reports 906 with
						// 200 under dismissOnDone, or toasts ERRORDESC and keeps actionDone false.
						EI_PM_OperationModel acceptDecModel = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
						if (acceptDecModel.RESPONSECODE.equalsIgnoreCase("200")) {
							// Captured now, while getActivity() still returns the host, because
							// the delayed runnable runs after this fragment is dismissed.
							final FragmentManager msgFManager = getActivity().getSupportFragmentManager();
							dismiss();
							actionDone = true;
							if (resultListener != null) {
								resultListener.slideUpAnimation(true, false);
							}
							if (rootView != null) {
								CommonUtilities.getInstance().transitionAnimation(rootView, 2, 500);
							}
							if (dismissOnDone) {
								resultListener.returnData(906, 200);
							} else {
								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {
										setMessageDialog(ShortlistActionDialog.this, new MessageDialogFragment());
										argumentBundle = new Bundle();
										argumentBundle.putString("msgval", "replymailsentsuccessfully");
										argumentBundle.putString("mailsendto", memberName);
										argumentBundle.putString("memberphoto", memberPhoto);
										argumentBundle.putInt("itemAdapterPos", itemAdapterPos);
										Constants.isInboxActionDone = true;
										if (resultListener != null) {
											resultListener.returnData(906, itemAdapterPos);
										}
										messageDialog.setSlideListener(resultListener);
										messageDialog.setArguments(argumentBundle);
										messageDialog.show(msgFManager, "mailreplied");
										profileManager = null != profileManager ? profileManager : new ViewProfileFragment();
										profileManager.moveToNextProfile("", 300, context);
										CommonUtilities.getInstance().showRateUs(context, "RATE_US_PM_ACCEPTED");
									}
								}, 500);
							}
							// Exactly one tracking event is sent, the first that matches:
							// quickResponse with an MB error tag, quickResponse with INMPQuick,
							// loading with an MB coupon, loading with an empty coupon, else coupon
							// with source; couponCode "quickResponse" with errorMessage "MB_X"
							// tracks "MB_X" with label "quickResponse".
							if (couponCode.equalsIgnoreCase("quickResponse")) {
								if (null != errorMessage && errorMessage.contains("MB")) {
									CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.acceptTrackCategory), errorMessage, couponCode);
									return;
								}
							}
							if (couponCode.equalsIgnoreCase("quickResponse")) {
								if (null != errorMessage && errorMessage.equalsIgnoreCase("INMPQuick")) {
									CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.acceptTrackCategory), errorMessage, errorMessage);
									return;
								}
							}

							if (isLoading && couponCode.contains("MB")) {
								CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.acceptTrackCategory), couponCode, "QUICK_VP");
								return;
							} else if (isLoading && null != couponCode && couponCode.isEmpty()) {
								CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.acceptTrackCategory), "quickResponse", dvmAction);
								return;
							}
							CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.acceptTrackCategory), couponCode, dvmAction);

						} else {
							if (dismissOnDone) {
								dismiss();
								resultListener.returnData(906, 200);
							} else {
								actionDone = false;
								CommonUtilities.getInstance().displayToastMessageLong(acceptDecModel.ERRORDESC, this.context);
							}
						}
					} catch (Exception e) {
						// A failure while handling still closes a dismissOnDone dialog and reports
						// 906 with 200, so the host is not left waiting.
						if (dismissOnDone) {
							dismiss();
							resultListener.returnData(906, 200);
						}
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
					}
					break;
				case 307:
				case 310:
					try {
						// Publish-status result: the body is a raw string parsed as JSON; pageType
						// "2" selects the interest-decline handling, any other value the
						// message-decline handling.
						String responseObj = (String) response.body();
						if (pageType.equalsIgnoreCase("2")) {
							JSONObject declineIntObj = new JSONObject(responseObj);
							// Success sets actionDone, slides up, closes and marks the inbox
							// action done; after 500 ms it reports 903 for the item (and
							// pendingCount to resultListener2 when both listeners exist) and
							// toasts the declined notice unless the host is ViewProfileActivity.
							if (declineIntObj.getString("RESPONSECODE").equalsIgnoreCase("200")) {
								actionDone = true;
								if (resultListener != null) {
									resultListener.slideUpAnimation(true, false);
								}
								actionDialog = new ShortlistActionDialog();
								argumentBundle = new Bundle();
								argumentBundle.putString("shortlistmatriid", matriId);
								argumentBundle.putString("memberphoto", memberPhoto);
								argumentBundle.putString("shortlistoperation", "vp_declineinterest_free");
								actionDialog.setArguments(argumentBundle);
								dismiss();
								Constants.isInboxActionDone = true;
								if (rootView != null) {
									CommonUtilities.getInstance().transitionAnimation(rootView, 2, 500);
								}
								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {

										setActionDone(ShortlistActionDialog.this, true);
										if (resultListener != null) {
											if (resultListener2 != null) {
												resultListener2.onResult(903, pendingCount);
											}
											resultListener.slideUpAnimation(actionDone, true);
											resultListener.returnData(903, itemAdapterPos);
										}
										if (!(context instanceof ViewProfileActivity)) {
											CommonUtilities.getInstance().displayToastMessageLong(context.getString(ResourceIds.StringIds.interestDeclinedMessage) + " " + memberName + " (" + matriId + ")", context);
										}
									}
								}, 500);
								// One tracking event follows, the first that matches: loading with
								// INMPQuick, loading with an MB tag, loading with an empty
								// errorMessage, commHistory, else the decline category with
								// couponCode.
								if (isLoading && null != couponCode && couponCode.equalsIgnoreCase("INMPQuick")) {
									CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.declineTrackCategory), couponCode, "INMPQuick");
									return;
								} else if (isLoading && errorMessage.contains("MB") || isLoading && couponCode.contains("MB")) {
									CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.declineTrackCategory), couponCode, "QUICK_VP");
									return;
								} else if (isLoading && null != errorMessage && errorMessage.isEmpty()) {
									CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.declineTrackCategory), "quickResponse", "");
									return;
								} else if (null != couponCode && couponCode.equalsIgnoreCase("commHistory")) {
									CommonServiceCodes.getInstance().commonFATrack(context, "commonEI_decline", "commHistory", "");
									return;
								}
								CommonServiceCodes.getInstance().commonFATrack(context, context.getString(ResourceIds.StringIds.declineTrackCategory), couponCode, "");
							} else {
								// Code 701 from the declineActionSource source counts as declined:
								// it closes, sets actionDone and reports 903 at once without the
								// delay; 616 toasts a fixed message, anything else ERRORDESC, both
								// resetting actionDone.
								if (null != dvmAction && dvmAction.equalsIgnoreCase(context.getString(ResourceIds.StringIds.declineActionSource))
										&& declineIntObj.getString("RESPONSECODE").equalsIgnoreCase("701")) {
									dismiss();
									actionDone = true;
									if (resultListener != null) {
										resultListener.returnData(903, itemAdapterPos);
									}
									if (!(context instanceof ViewProfileActivity)) {
										CommonUtilities.getInstance().displayToastMessageLong(context.getString(ResourceIds.StringIds.interestDeclinedMessage) + " " + memberName, context);
									}
								} else if (declineIntObj.getString("RESPONSECODE").equalsIgnoreCase("616")) {
									actionDone = false;
									CommonUtilities.getInstance().displayToastMessage(this.context.getString(ResourceIds.StringIds.interestCode616Message), this.context);
									dismiss();
								} else {
									actionDone = false;
									CommonUtilities.getInstance().displayToastMessageLong(declineIntObj.getString("ERRORDESC"), this.context);
									dismiss();
								}
							}
						} else {
							JSONObject inboxActionObj = new JSONObject(responseObj);
							// Message-decline success reports 903 at once, toasts outside
							// ViewProfileActivity, advances the pager and tracks commHistory when
							// that is the coupon tag; failure closes and toasts ERRORDESC.
							if (inboxActionObj.getString("RESPONSECODE").equalsIgnoreCase("200")) {
								dismiss();
								actionDone = true;
								if (resultListener != null) {
									if (resultListener2 != null) {
										resultListener2.onResult(903, pendingCount);
									}
									resultListener.slideUpAnimation(actionDone, true);
									resultListener.returnData(903, itemAdapterPos);
								}
								if (!(this.context instanceof ViewProfileActivity)) {
									CommonUtilities.getInstance().displayToastMessage(this.context.getString(ResourceIds.StringIds.messageDeclinedMessage) + " " + memberName, this.context);
								}
								profileManager = null != profileManager ? profileManager : new ViewProfileFragment();
								profileManager.moveToNextProfile("", 300, this.context);
								if (null != couponCode && couponCode.equalsIgnoreCase("commHistory")) {
									CommonServiceCodes.getInstance().commonFATrack(this.context, "commonPM_decline", "commHistory", "");
								}
							} else {
								dismiss();
								CommonUtilities.getInstance().displayToastMessageLong(inboxActionObj.getString("ERRORDESC"), this.context);
							}
						}
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
					}

					break;
				case 20089:
				case 20090:
					// Protected-detail request result: success toasts a fixed message, failure
					// ERRORDESC, and the dialog closes either way; this case has no inner try, so
					// failures reach the outer catch.
					ProfileActionModel profileActionModel = RetrofitConnect.getInstance().dataConvertor(response, ProfileActionModel.class);
					if (profileActionModel.RESPONSECODE.equalsIgnoreCase("200")) {
						CommonUtilities.getInstance().displayToastMessage(this.context.getResources().getString(ResourceIds.StringIds.profileActionSuccessMessage), this.context);
					} else {
						CommonUtilities.getInstance().displayToastMessage(profileActionModel.ERRORDESC, this.context);
					}
					dismiss();
					break;

			}
		} catch (Exception e) {
			// Failures while handling or tracking a response are tracked here
			ExceptionTrack.getInstance().TrackResponseCatch(e, "" + code, response);
		} finally {
			// Runs after every case, including the early returns in the accept and decline
			// tracking, so the spinner always closes.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //  keep the arguments across recreation
        Bundle state = getArguments();
        // onCreateDialog reads the same key names back from savedInstanceState when the fragment
        // is recreated.
        outState.putAll(state);
    }

    /**
     * Refreshes context, arguments and the static shortlistOperation from this instance, since
     * another instance may have rewritten the static. For send interest, or a free member's
     * dashboard shortlist (interestDate not "5"), or SP when interestDate is "5", the window sits
     * at the bottom 100 px above the edge with dim amount 0, so nothing behind it darkens.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            context = getActivity();
            argumentBundle = getArguments();
            if (argumentBundle != null) {
                shortlistOperation = argumentBundle.getString("shortlistoperation");
            }
            if(shortlistOperation.equalsIgnoreCase("sendinterest")&&!interestDate.equalsIgnoreCase("5")
                    ||interestDate.equalsIgnoreCase("5")&& dvmAction.equalsIgnoreCase("SP")
                    ||(callFrom.equalsIgnoreCase("Dashboard")&&!interestDate.equalsIgnoreCase("5") &&  SharedPreferenceData.getInstance().getDataInSharedPreferences(context,"SesPaid_Status").equalsIgnoreCase("0"))) {
                Window window = getDialog().getWindow();
                if (window != null && window.getAttributes () != null) {
                    WindowManager.LayoutParams params = window.getAttributes ();
                    params.dimAmount = 0.0f;
                    params.gravity = Gravity.BOTTOM;
                    params.y = 100;
                    params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    window.setAttributes (params);
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog (e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Must be set before a d7message dialog is used: send and close hand the text or 401 to this
     * listener.
     */
    public void setCallback(DailyMessageListener callback) {
        this.callback = callback;
    }

    /*
    SEND EMAIL
    */
    public final void sendMail() {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Sending Mail...");
            progressDialog.show();
            if (argumentBundle.getString("gaLable").equalsIgnoreCase("")) {
                sendGaEvent(context.getResources().getString(StringIds.gaSendMailCategory), context.getResources().getString(StringIds.gaSendMailNoLabel));
            } else {
                sendGaEvent(context.getResources().getString(StringIds.gaSendMailCategory), context.getResources().getString(StringIds.gaSendMailWithLabel));
            }
            requestParams = new ArrayList<>();
            requestParams.add(Constants.MATRIID);
            requestParams.add(matriId);
            requestParams.add(messageInput.getText().toString());
            requestParams.add("New");
            requestParams.add("single");
            if (shortlistOperation.equalsIgnoreCase("d7message")){
                requestParams.add("1");
            }else{
                requestParams.add(checkedFlag);
            }
            Call<EI_PM_OperationModel> call = apiServices.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(25),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,
                            25));
            pendingCalls.add(call);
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
            if (requestId == 4) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.gaShortlistRequestCategory), dvmAction, context.getResources().getString(StringIds.gaRequestTypeFourLabel), 1L);
            } else if (requestId == 6) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(StringIds.gaShortlistRequestCategory), dvmAction, context.getResources().getString(StringIds.gaRequestTypeSixLabel), 1L);
            }
            ArrayList requestParams = new ArrayList<>();
            requestParams.add(Constants.MATRIID);
            requestParams.add(matriId);
            requestParams.add(Constants.COMMUNITYID);
            requestParams.add(""+requestId);
            requestParams.add("Request");
            requestParams.add("1");
            Call<ProfileActionModel> call = apiServices.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(2025),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2025));
            pendingCalls.add(call);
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
            requestParams.add(messageIds);
            Call<EI_PM_OperationModel> call = apiServices.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(309),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,
                            309));
            pendingCalls.add(call);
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
            context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("paymentPack", 5));
        } else {
            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(StringIds.noNetworkMessage), context);
        }
    }


    /**
     * Sends up to two events for label: one for EI or PM entry points (action is the from-dialog
     * action when opened from the login intermediate, else dvmAction) and one under the
     * comm-history action for commEI or commPM, both filed under the express-interest category.
     * Any other callFrom, including empty, sends nothing.
     */
    public final void trackSendEvent( String label) {
        try {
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
            requestParams.add(accept ? declineReasonGroup.getCheckedRadioButtonId() + "" : "8");
            if (accept){
                selectedReasonId=declineReasonGroup.getCheckedRadioButtonId();
            }else {
                selectedReasonId=0;
            }
            int callsId;
            // pageType "2" selects URL id 307, any other value 310, but the parameter-set id and
            // the callback tag stay 307, so either reply lands in the 307/310 case.
            if (pageType.equalsIgnoreCase("2")) {
                requestParams.add("2");
                callsId=307;
            } else {
                requestParams.add("1");
                callsId=310;
            }
            if (extraParam != null) {
                requestParams.add(extraParam);
            } else {
                requestParams.add("");
            }
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(callsId),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,
                            307));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, apiCallback, 307);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Maps dvmAction to a tracking action by exact, case-sensitive match, since a String switch
     * compares with equals; several dashboard cases contain an en dash, and any unknown tag sends
     * nothing. A null dvmAction would throw here, which onCreateDialog prevents by setting it to
     * empty.
     */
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
            default:
                break;
        }
    }
    /**
     * View animated by transitionAnimation after an accept or decline succeeds; when unset the
     * animation is skipped.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Assigns the static field through the instance, so it replaces the listener for every open
     * instance.
     */
    public void setReturnDataListener(ActionListener resultListener) {
        this.resultListener = resultListener;
    }
    public void setResultListener(ResultListener resultListener) {
        this.resultListener2 = resultListener;
    }


    /**
     * slideUpAnimation gets whether an action completed and whether the slide is activity-level;
     * returnData gets a status code and usually the adapter position, though some paths pass a
     * second code such as 401 or 200.
     */
    public interface ActionListener {
        void slideUpAnimation(boolean status, boolean isActivity);
        void returnData(final int status, final int adapterPos );
    }

    /**
     * Receives 903 with pendingCount after a successful decline, and only when resultListener is
     * also set.
     */
    public interface ResultListener {
        void onResult(final int status, final int adapterPos);
    }

    /** The listener shape PhotoGallery implements: the same callbacks as ActionListener. */
    public interface ActionCallback extends ActionListener {
    }

}
