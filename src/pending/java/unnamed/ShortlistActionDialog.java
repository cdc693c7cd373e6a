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

/**
 * Bottom-sheet dialog for acting on a shortlisted profile. Several fields are static, so every
 * instance shares the last values written to them.
 */
public class ShortlistActionDialog extends DialogFragment implements View.OnClickListener, ApiCallbackListener {

    public TextView headerText;
    public ImageView closeIcon;
    public ImageView benefitImage;
    public TextView shortlistedName;
    public RadioGroup declineReasonGroup;
    public EditText messageInput;
    public RelativeLayout rootLayout;
    public CustomButton changeMindButton;
    public CustomButton secondaryButton;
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

    public FragmentActivity activity;
    public boolean showPlans = false;
    public boolean showPromo = false;
    public boolean fromDialog = false;
    public boolean pcsPromo = false;
    public boolean showEiCta = false;
    public String interestDate = "";
    public Context context;

    /**
     * Static, so this is shared across instances; a second dialog overwrites what the first one
     * set.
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
    public String autofillContent = "";
    public View rootView;
    public String checkedFlag ="0";
    public int itemAdapterPos;
    public static String dvmAction;
    public String extraParam = "";
    public String mutualResCode = "";
    public String paymentAmount = "";
    public Bundle argumentBundle = null;
    public FragmentManager fragmentManager = null;
    public View contentView = null;
    public ProgressDialog progressDialog = null;
    public SendReminderDialog messageDialog = null;
    public ArrayList<String> requestParams = null;
    public ShortlistActionDialog actionDialog = null;
    public ViewProfileFragment profileManager = null;
    /**
     * Built when the instance is constructed, using the retrofit base URL at index 0.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * Points at this instance, so API results come back to this dialog's own callbacks.
     */
    public ApiCallbackListener apiCallback = this;
    public List<Call> pendingCalls = new ArrayList<>();
    public boolean checking = false;
    public boolean actionDone = false;
    public String payStatus = "";
    public String orderId = "";
    public String paymentMode ="";
    public String merchantId = "";
    public String currency = "";
    public String paymentNote = "";
    public String d7MessageText = "";
    public String couponCode = "";
    public String errorMessage = "";
    public boolean paymentDone = false;
    public boolean dismissOnDone = false;
    public boolean isLoading = false;
    public ViewGroup containerView = null;
    public int pendingCount = 0;
    public static String emptyValue = "";
    public static ActionListener actionListener;
    public static ResultListener resultListener;
    public ActionHelper actionHelper;
    public Dialog dialog;
    public Handler uiHandler;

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

    public static SendReminderDialog messageDialogOf(ShortlistActionDialog actionDialog) {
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

    public static void setMessageDialog(ShortlistActionDialog actionDialog, SendReminderDialog reminderDialog) {
        actionDialog.messageDialog = reminderDialog;
    }

    /**
     * Delegates to the instance method, which does nothing unless payStatus is "1" and paymentDone
     * is false.
     */
    public static void showPaymentPopup(ShortlistActionDialog actionDialog) {
        actionDialog.showPaymentPopup2();
    }

    public static void callSubmitPublishStatus(ShortlistActionDialog actionDialog, boolean isOn) {
        actionDialog.submitPublishStatus(isOn);
    }

    public final void startLottieAnimation() {
    }

    /**
     * Inflates the shortlist popup into contentView and fills it from the viewer's gender and paid
     * status. When status is false, only the title, image and close icon stay visible. Any failure
     * is logged and swallowed, which can leave the popup partly built.
     */
    public final void setupPopupView(Dialog dialog, ViewGroup root, String title, boolean status) {
        try {
            dialog.setCanceledOnTouchOutside(true);
            // Cleared first so that, if inflation throws, contentView does not still hold the
            // layout from an earlier call.
            contentView = null;
            // Passing false attaches nothing to root yet; root is only used to work out layout
            // params.
            contentView = getActivity().getLayoutInflater().inflate(ResourceIds.LayoutIds.shortlistPopupLayout, root, false);
            this.headerText = (TextView) contentView.findViewById(ResourceIds.Ids.popupTitle);
            this.messageText2 = contentView.findViewById(ResourceIds.Ids.popupMessage);
            this.imageView = contentView.findViewById(ResourceIds.Ids.popupProfileImage);
            this.confirmButton2 = contentView.findViewById(ResourceIds.Ids.popupActionButton);
            okButton = contentView.findViewById(ResourceIds.Ids.popupOkButton);
            ImageView closeIcon = contentView.findViewById(ResourceIds.Ids.popupClose);
            // Records that the popup has been built. It is set before the texts are filled in, so
            // it is true even if a later step throws.
            checking = true;
            headerText.setText(title);
            // Any SESSPAIDSTATUS other than "1" gets the send-interest wording. Only "1" gets the
            // send-message wording.
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                String userGen = Constants.USER_GENDER.equalsIgnoreCase("1") ? "Why wait? Go ahead and express your interest to her." : "Why wait? Go ahead and express your interest to him.";
                messageText2.setText(userGen);
                confirmButton2.setText(getResources().getString(ResourceIds.StringIds.sendInterestLabel));
            } else {
                String userGen = Constants.USER_GENDER.equalsIgnoreCase("1") ? "Why wait? Go ahead and send message to her." : "Why wait? Go ahead and send message to him.";
                messageText2.setText(userGen);
                confirmButton2.setText(getResources().getString(ResourceIds.StringIds.sendMessageLabel));
            }
            // Gender "1" loads the female placeholder and "2" the male one. Any other value loads
            // no image, so the view keeps whatever it showed before.
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(context, imageUrl, imageView,
                        ResourceIds.DrawableIds.femalePlaceholder, ResourceIds.DrawableIds.femalePlaceholder, 1, true, true);

            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                CommonUtilities.getInstance().loadGlideImage(context, imageUrl, imageView,
                        ResourceIds.DrawableIds.malePlaceholder, ResourceIds.DrawableIds.malePlaceholder, 1, true, true);
            }
            if (!status) {
                messageText2.setVisibility(View.GONE);
                confirmButton2.setVisibility(View.GONE);
            }
            // Both clicks go to this class's onClick. The close icon is a local variable, so the
            // closeIcon field is left untouched.
            confirmButton2.setOnClickListener(this);
            closeIcon.setOnClickListener(this);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public final void showPaymentPopup2() {
        // Stops the payment popup from showing again once paymentDone is set.
        if (!paymentDone) {
            if (payStatus.equalsIgnoreCase("1")) {
                // The order matters to the receiving popup: orderId, paymentMode, merchantId,
                // currency, payStatus.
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
     * Routes a button id to its action. Ids that match neither button are ignored, and exceptions
     * are logged and not rethrown.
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
     * Tells the listener first, using the actionDone value from before the reset, and only then
     * clears the shared flags. The next dialog starts from a clean state even when the listener is
     * null.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (null != actionListener) {
            // The second argument is always true on cancel.
            actionListener.slideUpAnimation(actionDone, true);
        }
        actionDone = false;
        // The flags are cleared only if they are set, so the end result is always false whatever
        // their earlier value.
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
     * slideUpAnimation is told whether an action finished before the dismissal. returnData carries
     * a status together with the adapter position of the affected item.
     */
    public interface ActionListener {
        void slideUpAnimation(boolean status, boolean isActivity);
        void returnData(final int status, final int adapterPos );
    }

    public interface ResultListener {
        void onResult(final int status, final int adapterPos);
    }

}
