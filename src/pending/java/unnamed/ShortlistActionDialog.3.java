package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.view.photogallery.PhotoGallery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * A dialog fragment that picks one layout from shortlistOperation and builds it in onCreateDialog.
 * Its results go back to the caller through the static resultListener as request codes such as
 * 902, 906 and 907.
 */
public class ShortlistActionDialog extends DialogFragment implements View.OnClickListener, ApiCallbackListener {

    /**
     * These fields are static, so every instance of this dialog shares them, and a value set for
     * one dialog stays until something overwrites it. callFrom is reset in onDismiss; the others
     * are only replaced when the next dialog reads its bundle.
     */
    public static String matriId, shortlistOperation, messageIds, matriIdName, memberPhoto, dvmAction, selfContactNo, pageType;
    public static String callFrom = "";
    public static ActionListener resultListener;

    public ImageView closeIcon, benefitImage;
    public Dialog dialog;
    public CheckBox checkBoxMail, checkBoxOne;
    public Handler uiHandler;
    public CheckBox checkBoxViewProfile;
    public LinearLayout planLayout, couponLayout, rateOptionThree, bankLayout1;
    public TextView messageText, shortlistActionText, interestText, discountText, shortlistedName, communicationText, mailTitle, expiryText, messageBodyTwo,
            counterView, savingsText, footerText, accountNoteText, noteText;
    public CustomButton changeMindButton, cancelButton, confirmButton, changeMindInfoButton, laterButton;
    public int itemAdapterPos;
    public CustomButton applyCouponButton, primaryButton, secondaryButton;
    public RadioGroup declineReasonGroup;
    public RelativeLayout paidRow;
    public String mailMessage, repliedMessage;
    public Context context;
    public FragmentActivity hostActivity;
    public CustomButton benefitOkButton, sendAnotherButton;
    public EditText messageInput;
    public ImageView imageView;
    public boolean showPlans = false, showPromo = false, fromDialog = false, pcsPromo = false, showEiCta = false;
    public String interestPrefValue = "", autofillContent = "", extraParam = "", mutualResCode = "", profileCreatedBy = "";
    public Bundle argumentBundle = null;
    public FragmentManager fragmentManager = null;
    public View contentView = null;
    public ProgressDialog progressDialog = null;
    public ArrayList<String> requestParams = null;
    public ViewProfileFragment viewProfileFragment = null;
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public boolean actionDone = false;
    public String promoStatus = "", promoImageUrl = "", promoButtonName = "", promoDirection = "", promoTitle = "", promoGaLabel = "",
            d7MessageText = "", firebaseGa = "", fromPage = "";
    public boolean quickResponse = false, quickViewProfile = false;
    public ViewGroup containerView = null;
    public int pendingCount = 0;

    public interface ActionListener {
        void returnData(int requestCode, int position);

        void slideUpAnimation(boolean actionDone, boolean fromBackPress);
    }

    public interface ResultListener {
        void onResult(int requestCode, int value);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // No dialog is built while the fragment is detached from an activity.
        if (getActivity() == null)
            return null;


        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        containerView = null;

        context = getActivity();
        argumentBundle = getArguments();

        // contentView is an instance field that may still be attached to the previous dialog's
        // window. It is detached first, because a view can have only one parent.
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) (contentView.getParent())).removeView(contentView);
        }

        // After recreation, values are restored from the saved state instead of the arguments.
        // Only the keys listed here come back, so extraParam, autofillContent, callFrom, the promo
        // fields and the quick flags keep their field defaults or earlier static values.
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
                // callFrom changes only for the six listed sources. Any other value, or none,
                // leaves the static value from an earlier dialog in place until onDismiss clears
                // it.
                if (argumentBundle.getString("callFrom") != null && (argumentBundle.getString("callFrom").equalsIgnoreCase("postShortlist") ||
                        argumentBundle.getString("callFrom").equalsIgnoreCase("Dashboard") ||
                        argumentBundle.getString("callFrom").equalsIgnoreCase("EI") ||
                        argumentBundle.getString("callFrom").equalsIgnoreCase("PM") ||
                        argumentBundle.getString("callFrom").equalsIgnoreCase("commEI") ||
                        argumentBundle.getString("callFrom").equalsIgnoreCase("commPM"))) {
                    callFrom = argumentBundle.getString("callFrom");
                }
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
        // dvmAction is forced to "" because many branches below call equalsIgnoreCase on it
        // directly.
        if (dvmAction == null){
            dvmAction = "";
        }
        // The autostart prompt cannot be cancelled by back or an outside tap. Both buttons store
        // "1" under "AutoStart" before closing.
        if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("autostart")) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            contentView = getActivity().getLayoutInflater().inflate(R.layout.lay_autostart_permissionpopup, containerView, false);
            CustomTextView tvMessage = contentView.findViewById(R.id.tv_autostart_message);
            ImageView imgNotification =  contentView.findViewById(R.id.imgnotification);
            CustomButton btnallow =  contentView.findViewById(R.id.btnallow);
            CustomButton btnSkip =  contentView.findViewById(R.id.btnSkip);
            Glide.with(context).asGif().load(com.brinora.R.raw.permision).into(imgNotification);
            tvMessage.setText(CommonUtilities.getInstance().setFromHtml("To receive notifications from your matches, please allow " + context.getResources().getString(com.brinora.R.string.app_name) + " to Autostart."));
            btnallow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(getAppContext(ShortlistActionDialog.this), "AutoStart", "1");
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(com.brinora.R.string.mOd_AutoStart), context.getResources().getString(com.brinora.R.string.mconf_title), context.getResources().getString(com.brinora.R.string.gaosback), 1L);
                    ShortlistActionDialog.this.dismiss();
                }
            });
            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skip still marks AutoStart as handled, so the prompt is not shown again. It
                    // passes false to autoStartApp.
                    CommonUtilities.getInstance().autoStartApp(getAppContext(ShortlistActionDialog.this), false);
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "AutoStart", "1");
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(com.brinora.R.string.mOd_AutoStart), context.getResources().getString(com.brinora.R.string.mconf_title), context.getResources().getString(com.brinora.R.string.gadismiss), 1L);
                    ShortlistActionDialog.this.dismiss();
                }
            });
        }else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("makeshortlist")) {
            CommonUtilities.getInstance().showRateUs(context,"RATE_US_SHORTLIST");
            // Shortlists from the Dashboard are modal. An unpaid session ("0") gets the timed
            // plans card, and any other status gets the thank-you card.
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
                    // The card closes itself after 4500 ms. Listeners get 902 and then 907 for
                    // this adapter position before the payment popup opens.
                    // dismissAllowingStateLoss is used because the callback may run after the host
                    // has saved its state.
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
                // When the shortlist rate counter reads "2", the window is made non-modal and
                // undimmed and then closed, so nothing from this dialog stays visible.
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
                    // When the showEICTA argument is set, the shortlist message appears in a popup
                    // view. Otherwise it appears only as a toast, after the dialog has been
                    // dismissed.
                    setupPopupView(dialog,containerView,appendMsg.append(matriIdName).toString(),true);
                } else {
                    dismiss();
                    StringBuilder endShort = new StringBuilder();
                    SpannableStringAppender.append(context.getResources(), R.string.SHORTLIST_MSG, endShort, " ");
                    CommonUtilities.getInstance().displayToastMessage(endShort.append(matriIdName).toString(), context);
                }

            }

        } else if (shortlistOperation != null && shortlistOperation.equalsIgnoreCase("alreadymakeshortlisted")) {
            // Unpaid sessions get a contextual payment promo instead of this dialog's layout.
            // showPromo then keeps the content from being set below.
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

            try {
                dialog.setCancelable(false);
                // Java's && binds tighter than ||. The timed plans card is shown either when
                // dvmAction is none of the listed sources, or when the session is not paid. A paid
                // session from a listed source falls through to the sendinterest layout.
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
                    uiHandler = new Handler();
                    // Only this delayed task is stored in uiHandler, so only it is removed when
                    // onPause runs. The plans cards at the other two postDelayed calls are posted
                    // on new handlers that are not kept.
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (resultListener != null)
                                    resultListener.returnData(907, itemAdapterPos);

                                // A mutual-response code of "923" shows the mutual interest popup
                                // in place of the other follow-ups. The rate-us check runs only
                                // when the code is not "923". The intermediate popup opens only
                                // when showRateUs returns false.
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
                    if (resultListener != null)
                        resultListener.returnData(0, 0);
                    cbClosePopup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getLoadingDialog(ShortlistActionDialog.this) != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            Constants.ADDON_SEPERATE = false;
                            context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("activity", "PaymentPromo"));
                        }
                    });
                    if (dvmAction.equalsIgnoreCase("SP")) {
                        cbClosePopup.setText(getString(com.brinora.R.string.MS_TEXT));
                        if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                            CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, profilePhoto, -1, com.brinora.R.drawable.male, 1, false, true);

                        } else {
                            CommonUtilities.getInstance().loadGlideImage(context, memberPhoto, profilePhoto, -1, com.brinora.R.drawable.female, 1, false, true);

                        }
                    } else {
                        // This keeps a per-day interest counter in shared preferences, keyed by
                        // the date string in dd-MM-yyyy form. When the stored date is empty or is
                        // not today's, the count restarts at "1" before it is read.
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
                        // The upgrade header shows only when today's count is exactly "5". Any
                        // other count swaps in the plans card, which closes itself after a delay.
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
                        // The count is incremented after it is shown, so a count of "5" is stored
                        // back as "6". A non-numeric stored value makes parseInt throw, and the
                        // catch below logs it and skips the rest of this branch.
                        int newCount = Integer.parseInt(interestPrefValue) + 1;
                        SharedPreferenceData.getInstance().updateDataInSharedPreferences(context,"InterestCount", String.valueOf(newCount));

                    }

                }

                // This moves View_Profile callers on to the next profile once the interest is
                // handled. showPlans is never set to true within this method, so the check depends
                // only on dvmAction here.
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
            // Names of 16 or more characters are cut to 16 and followed by "...". For example, a
            // 20-character name shows its first 16 characters plus "...", and a name of exactly 16
            // also gets "...".
            String displayName = matriIdName.length() >= 16 ? matriIdName.substring(0, 16) + "..." : matriIdName;
            discountText.setText("Send Message to " + displayName);
            messageInput.setText(CommonUtilities.getInstance().getHtmlTagRemover(autofillContent));
            primaryButton.setOnClickListener(this);
            secondaryButton.setOnClickListener(this);
            checkBoxMail.setOnClickListener(this);
            // The analytics tag is normalised first: both extended-matches sources become "EM_SM"
            // and "Gallery" becomes "ELP_SM". The raw dvmAction is still used for the View_Profile
            // and SearchScreen checks.
            String trackedAction = dvmAction;
            if (!(TextUtils.isEmpty(trackedAction))) {
                if (trackedAction.equalsIgnoreCase("ExtMatchesinLatestMatches") ||
                        trackedAction.equalsIgnoreCase("ExtMatchesinMatches"))
                    trackedAction = "EM_SM";
                else if (trackedAction.equalsIgnoreCase("Gallery"))
                    trackedAction = "ELP_SM";

                if (trackedAction.equalsIgnoreCase("View_Profile")) {

                    // The branches are tried in order and only the first match is tracked. A
                    // search-by-id view with cached profiles is reported as "VSP" ahead of the
                    // plain search-by-id tag.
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
                        if (PhotoGallery.Companion.isGalleryMode()) {
                            CommonServiceCodes.getInstance().commonFATrack(context, "PM", trackedAction, "VP");
                        } else {
                            CommonServiceCodes.getInstance().commonFATrack(context, "PM", trackedAction, "");
                        }
                    } else
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", trackedAction, "");
                }
            }
            // Paid sessions hide the secondary button and the checkbox row, leaving only the
            // primary send action.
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

                    // Unlike the paidmember branch, a non-empty sourceTag is checked first here,
                    // so it takes precedence over the search-by-id tags.
                    if (ViewProfileFragment.sourceTag != null && !TextUtils.isEmpty(ViewProfileFragment.sourceTag)) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", ViewProfileFragment.sourceTag, "PM_PS_VP");
                    } else if (ViewProfileActivity.fromScreen != null && ViewProfileActivity.fromScreen.equalsIgnoreCase("searchbyid") && ViewProfileFragment.profilesCached) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "VSP", "PM_PS_VP");
                    } else if (ViewProfileActivity.fromScreen != null && ViewProfileActivity.fromScreen.equalsIgnoreCase("searchbyid")) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "SRCH_ID_SM", "PM_PS_VP");
                    } else if (dvmAction.equalsIgnoreCase("SearchScreen")) {
                        CommonServiceCodes.getInstance().commonFATrack(context, "PM", "SRH_RST", "PM_PS_VP");
                    } else if (ViewProfileActivity.fromScreen != null && ViewProfileActivity.fromScreen.equalsIgnoreCase("communication")) {
                        // Communication views are tracked only for the two mailbox pages. Any
                        // other page sends no event.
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
                    // Quick-link sources are tracked under "QL" with the cached value plus "_PS".
                    // For example, a cached value of "ABC" gives "ABC_PS".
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
                    // The exact, case-sensitive tag "MailBox-Replied-RM" is shortened to "MB_RSM"
                    // before tracking.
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
            // This two-argument inflate attaches to containerView only when it is non-null.
            // containerView is set to null at the start of this method, so the inflated layout
            // itself is returned.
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
            // d7message reuses the paid respond layout. It replaces the body with a fixed string
            // at 15sp, hides the note and prefills the input with the autofill text.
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
            Typeface robotoLightFont = FontHelper.load(getActivity(),
                    com.brinora.R.font.roboto_light);
            // pageType "2" selects the accept heading. Any other value selects the decline
            // heading. A null pageType throws here.
            if (pageType.equalsIgnoreCase("2")) {
                StringBuilder messageDetails = new StringBuilder();
                SpannableStringAppender.append(context.getResources(),R.string.ACCEPT_SUCCESS_HEADING, messageDetails, " ");

                lblText.setText(messageDetails.append(matriIdName).append(".").toString());

            } else {
                StringBuilder messageDetails = new StringBuilder();
                SpannableStringAppender.append(context.getResources(),R.string.DECLINE_SUCCESS_HEADING, messageDetails, " ");
                lblText.setText(messageDetails.append(matriIdName).append(".").toString());

            }
            // One radio button is added for each stored decline reason. Each key must parse as an
            // int, because it becomes the button's view id and is presumably read back on submit.
            KeyValueMap arrayMap = SharedPreferenceData.getInstance().getArrayMapInSP(getActivity(), "DECLINEREASON");
            if (arrayMap != null) {
                for (int i = 0; i < arrayMap.size(); i++) {
                    RadioButton rbReason = new RadioButton(context);
                    rbReason.setTypeface(robotoLightFont);
                    rbReason.setId(Integer.parseInt((String) arrayMap.keyAt(i)));
                    CommonUtilities.getInstance().setDeclineReason(context, 2, (String) arrayMap.keyAt(i), (String) arrayMap.valueAt(i), rbReason);
                    rbReason.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimension(com.brinora.R.dimen.fourteen));
                    // The button is detached from any parent before it is added, because addView
                    // fails on a view that already has one.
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

            // These flags tell the inbox and the back handler that an action completed. The
            // listener slides up and gets 902 for this position.
            Constants.isInboxActionDone = true;
            actionDone = true;
            if (resultListener != null) {
                resultListener.slideUpAnimation(true,false);
                resultListener.returnData(902, itemAdapterPos);
            }

            // An existing fragment instance is reused when present, and moveToNextProfile is then
            // called with 300.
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
                // pageType "2" means the interest was accepted. Both the free and the paid paths
                // then show the same accept popup, and other values show the reject text from
                // mailMessage.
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
            // A number already containing "+" is shown as it is. Otherwise "+" is prefixed, so
            // "12345" shows as "+12345". A null selfContactNo throws.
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

        // Branches that set showPromo have already handed off to the payment promo and dismissed.
        // So content is set only when a layout was inflated and no promo was shown.
        if (!showPromo && contentView != null) {

            dialog.setContentView(contentView);

            Window window = dialog.getWindow();
            if (window != null && window.getAttributes() != null) {
                // Set the background to transparent to allow the root view to show through
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The current attributes are copied first so that the flags set earlier survive.
                // Only width and height change: full width, and height wrapped to the content.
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
        // The back key is always consumed. For the decline-reason popup,
        // submitPublishStatus(false) runs on key-down once getMemberName() is non-null. Any other
        // case, or a key-up, dismisses and reports actionDone to the listener with fromBackPress
        // true.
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

                        // actionDone is reset so a later back press does not report this action
                        // again.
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

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // callFrom is static, so it is cleared here. Otherwise the next dialog would inherit it.
        callFrom = "";
    }

    @Override
    public void onPause() {
        super.onPause();
        // uiHandler is non-null only after the timed sendinterest card was created. Dismissing it
        // here and clearing its queue keeps the 4500 ms task from running once the fragment is
        // paused.
        if (uiHandler != null) {
            dismissAllowingStateLoss();
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String errorMessage) {
        // In quick-response mode, a failed request closes the dialog and reports 906 with the
        // value 200. In both modes an open progress dialog is dismissed.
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
}
