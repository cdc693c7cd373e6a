/*
 * Shows a small modal message dialog after a profile action such as shortlisting, sending
 * interest, mail or a reminder. onCreateDialog reads the arguments bundle into static fields and
 * clears the shared pending-action flags. It then picks a layout from the paid status, msgValue
 * and sometimes errorCode, and loads the member photo with a gender-specific placeholder. Close
 * views and any upgrade button all route to onClick, which clears the same flags, notifies the
 * optional slide listener and dismisses, or opens the payment offers screen. For an unpaid
 * reminder within 24 hours, it hands off to a contextual payment promo and never shows its own
 * content.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brinora.ResourceIds.DrawableIds;
import com.brinora.ResourceIds.LayoutIds;
import com.brinora.ResourceIds.StringIds;
import com.brinora.ResourceIds.ViewIds;
import com.brinora.helpers.CircleImageView;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

/**
 * One click handler serves every clickable view this dialog inflates: the close image, the close
 * button of the remove-shortlist layout, and the upgrade button of the upgrade layout.
 */
public class MessageDialogFragment extends DialogFragment implements View.OnClickListener {
    public TextView messageView;
    public ImageView iconView, photoView, closeView;
    public CircleImageView circlePhotoView;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateDialog, so it is available
     * when the Dialog is constructed.
     */
    public Context context;
    /**
     * May be replaced several times during one onCreateDialog run, because most msgValue branches
     * inflate a fresh layout. Only the last inflated view becomes the dialog content.
     */
    public View contentView = null;
    public String from;
    /**
     * These are static, so every instance shares them and each onCreateDialog with arguments
     * overwrites them. Bundle.getString returns null for an absent key, so a missing "msgval"
     * stores null. When the fragment has no arguments, the values left by the previous dialog stay
     * in place.
     */
    public static String msgValue = "", errorCode = "", memberPhoto = "", mailSendTo = "", memberName = "";
    public Button actionButton;
    public CustomButton upgradeButton;
    public Bundle arguments;
    // Set when the payment promo is shown instead of this dialog
    public boolean promoShown = false;
    /**
     * Optional. When set, closing through onClick or cancelling through onCancel calls
     * slideUpAnimation(true, true) on it. It is held only in this field, not in the arguments
     * bundle.
     */
    public ShortlistActionDialog.ActionListener slideListener;

    /**
     * Fragments need a public no-arg constructor. from starts empty and is replaced by the "from"
     * argument, possibly null, in onCreateDialog.
     */
    public MessageDialogFragment() {
        super();
        this.from = "";
    }

    /**
     * Call before the user can close the dialog. A listener set later misses any dismissal that
     * has already happened.
     */
    public void setSlideListener(ShortlistActionDialog.ActionListener slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (this.slideListener != null)
            this.slideListener.slideUpAnimation(true, true);
        // Resetting these flags here, in onClick and in onCreateDialog means no path out of the
        // dialog leaves them set.
        if (AppFlags.primaryActionPending) {
            AppFlags.primaryActionPending = false;
        }
        if (AppFlags.secondaryActionPending) {
            AppFlags.secondaryActionPending = false;
        }
        if (ViewProfileFragment.actionInProgress)
            ViewProfileFragment.actionInProgress = false;

    }

    /**
     * Dispatches on view id. Views with any other id are ignored.
     */
    @Override
    public void onClick(View v) {
        // Both close views share one path. Flags are reset and the listener is notified before
        // dismiss(), so the caller sees the cleared state when its animation starts.
        if (v.getId() == ViewIds.closeImage || v.getId() == ViewIds.closeButton) {
            if (AppFlags.primaryActionPending) {
                AppFlags.primaryActionPending = false;
            }
            if (AppFlags.secondaryActionPending) {
                AppFlags.secondaryActionPending = false;
            }
            if (ViewProfileFragment.actionInProgress)
                ViewProfileFragment.actionInProgress = false;
            if (this.slideListener != null)
                this.slideListener.slideUpAnimation(true, true);
            dismiss();
        } else if (v.getId() == ViewIds.upgradeButton) {
            dismiss();
            // Constants.ADDON_SEPERATE is forced to false before the offers activity starts, so
            // that screen reads the updated value.
            Constants.ADDON_SEPERATE = false;
            Intent upgradeIntent = new Intent(getActivity(), PaymentOffersActivityNew.class);
            upgradeIntent.putExtra("activity", "Upgrade_Popup");
            startActivity(upgradeIntent);
        }
    }

    /**
     * Builds the whole dialog in one pass: read arguments, clear flags, inflate a base layout,
     * then let msgValue override it. It ends by configuring and showing the window unless a promo
     * took over. The returned Dialog is the one DialogFragment manages.
     */
    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog uses the context captured in onAttach, not the activity fetched later for
        // inflation.
        Dialog dialog = new Dialog(context);
        arguments = getArguments();
        // Each read replaces the matching static field, storing null for any absent key.
        if (arguments != null) {
            from = arguments.getString("from");
            msgValue = arguments.getString("msgval");
            errorCode = arguments.getString("errorcode");
            memberPhoto = arguments.getString("memberphoto");
            mailSendTo = arguments.getString("mailsendto");
        }
        // Clearing the flags at creation time means they are already false while the dialog is on
        // screen, whichever way it is later closed.
        if (AppFlags.primaryActionPending) {
            AppFlags.primaryActionPending = false;
        }
        if (AppFlags.secondaryActionPending) {
            AppFlags.secondaryActionPending = false;
        }
        if (ViewProfileFragment.actionInProgress)
            ViewProfileFragment.actionInProgress = false;
        // Like the reads above, this one is skipped when the fragment was created without
        // arguments. Every branch below also assumes msgValue is non-null,
        // which holds only while "msgval" was supplied or the static default survives.
        if (arguments != null)
            memberName = arguments.getString("membername");
        // Drops the title bar, so the inflated layout fills the whole dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Base layout: paid status "1" gets the plain message layout, and any other value gets the
        // upgrade layout with its button. Most branches below inflate their own layout. This base
        // survives only for unpaidmobileview, unpaidhoroscopeview, the final else branch, and
        // sendreminder with an errorCode other than 200, 679 or 680.
        if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
            contentView = getActivity().getLayoutInflater().inflate(LayoutIds.messageDialog, null);
            closeView = contentView.findViewById(ViewIds.closeImage);
            closeView.setOnClickListener(this);
        } else {
            contentView = getActivity().getLayoutInflater().inflate(LayoutIds.upgradeMessageDialog, null);
            closeView = contentView.findViewById(ViewIds.closeImage);
            closeView.setOnClickListener(this);
            upgradeButton = (CustomButton) contentView.findViewById(ViewIds.upgradeButton);
            upgradeButton.setOnClickListener(this);
        }
        // These lookups bind the base layout's message and photo views, which the branches that
        // keep the base layout reuse.
        messageView = (TextView) contentView.findViewById(ViewIds.messageText);
        photoView = contentView.findViewById(ViewIds.profileImage);
        // Gender "1" selects the female placeholder and any other value the male one. The same
        // choice repeats in every branch that loads a photo.
        if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
            CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                    DrawableIds.femalePlaceholder, 1, false, true);
        } else {
            CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                    DrawableIds.malePlaceholder, 1, false, true);
        }
        // Remove-shortlist uses its own layout, with a circular photo view and a close button as
        // the only action. The name comes straight from the arguments bundle, not memberName. For
        // example, membername "Member" gives "Member " followed by the removedFromShortlist text.
        // Without a name, only that text is shown.
        if (msgValue.equalsIgnoreCase("removeshortlist")) {
            contentView = getActivity().getLayoutInflater().inflate(LayoutIds.removeShortlistDialog, null);
            actionButton = contentView.findViewById(ViewIds.closeButton);
            messageView = (TextView) contentView.findViewById(ViewIds.messageText);
            messageView.setText(arguments.getString("membername") != null ? arguments.getString("membername") + " " + getString(StringIds.removedFromShortlist) : getString(StringIds.removedFromShortlist));
            circlePhotoView = contentView.findViewById(ViewIds.profileImage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, circlePhotoView, -1,
                        DrawableIds.femalePlaceholder, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, circlePhotoView, -1,
                        DrawableIds.malePlaceholder, 1, false, true);
            }
            actionButton.setOnClickListener(this);
        } else if (msgValue.equalsIgnoreCase("undoshortlist")) {
            contentView = getActivity().getLayoutInflater().inflate(LayoutIds.messageDialog, null);
            closeView = contentView.findViewById(ViewIds.closeImage);
            messageView = (TextView) contentView.findViewById(ViewIds.messageText);
            messageView.setText(getResources().getString(StringIds.undoShortlistMessage));
            photoView = (ImageView) contentView.findViewById(ViewIds.profileImage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.femalePlaceholder, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.malePlaceholder, 1, false, true);
            }
            iconView = contentView.findViewById(ViewIds.iconImage);
            iconView.setImageResource(DrawableIds.shortlistIcon);
            closeView.setOnClickListener(this);
        } else if (msgValue.equalsIgnoreCase("undosendinterest")) {
            contentView = getActivity().getLayoutInflater().inflate(LayoutIds.messageDialog, null);
            closeView = contentView.findViewById(ViewIds.closeImage);
            messageView = (TextView) contentView.findViewById(ViewIds.messageText);
            messageView.setText(getResources().getString(StringIds.undoInterestMessage));
            photoView = contentView.findViewById(ViewIds.profileImage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.femalePlaceholder, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.malePlaceholder, 1, false, true);
            }
            iconView = contentView.findViewById(ViewIds.iconImage);
            iconView.setImageResource(DrawableIds.interestIcon);
            closeView.setOnClickListener(this);
        } else if (msgValue.equalsIgnoreCase("unpaidmobileview")) {
            messageView.setText(String.format(getString(StringIds.premiumContactMessage), memberName));
            iconView = contentView.findViewById(ViewIds.iconImage);
            iconView.setImageResource(DrawableIds.mobileIcon);
        } else if (msgValue.equalsIgnoreCase("unpaidhoroscopeview")) {
            messageView.setText(String.format(getString(StringIds.premiumContactMessage), memberName));
            iconView = contentView.findViewById(ViewIds.iconImage);
            iconView.setImageResource(DrawableIds.horoscopeIcon);
        } else if (msgValue.equalsIgnoreCase("become_premium_member")) {
            contentView = getActivity().getLayoutInflater().inflate(LayoutIds.upgradeMessageDialog, null);
            closeView = contentView.findViewById(ViewIds.closeImage);
            iconView = contentView.findViewById(ViewIds.iconImage);
            iconView.setImageResource(DrawableIds.interestIcon);
            photoView = contentView.findViewById(ViewIds.profileImage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.femalePlaceholder, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.malePlaceholder, 1, false, true);
            }
            messageView = (TextView) contentView.findViewById(ViewIds.messageText);
            messageView.setText(String.format(getString(StringIds.premiumContactMessage), memberName));
            upgradeButton = (CustomButton) contentView.findViewById(ViewIds.upgradeButton);
            upgradeButton.setOnClickListener(this);
            closeView.setOnClickListener(this);
        } else if (msgValue.equalsIgnoreCase("mailsentsuccessfully")) {
            contentView = getActivity().getLayoutInflater().inflate(LayoutIds.messageDialog, null);
            closeView = contentView.findViewById(ViewIds.closeImage);
            messageView = (TextView) contentView.findViewById(ViewIds.messageText);
            messageView.setText(String.format(getString(StringIds.mailSentMessage), mailSendTo));
            iconView = contentView.findViewById(ViewIds.iconImage);
            iconView.setImageResource(DrawableIds.mailIcon);
            photoView = contentView.findViewById(ViewIds.profileImage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {

                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.femalePlaceholder, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.malePlaceholder, 1, false, true);
            }
            closeView.setOnClickListener(this);
        } else if (msgValue.equalsIgnoreCase("replymailsentsuccessfully")) {
            contentView = getActivity().getLayoutInflater().inflate(LayoutIds.messageDialog, null);
            closeView = contentView.findViewById(ViewIds.closeImage);
            messageView = (TextView) contentView.findViewById(ViewIds.messageText);
            messageView.setText(getResources().getString(StringIds.replyMailSentMessage));
            iconView = contentView.findViewById(ViewIds.iconImage);
            iconView.setImageResource(DrawableIds.mailIcon);
            photoView = contentView.findViewById(ViewIds.profileImage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.femalePlaceholder, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.malePlaceholder, 1, false, true);
            }
            closeView.setOnClickListener(this);
        } else if (msgValue.equalsIgnoreCase("sendreminder")) {
            if (errorCode.equalsIgnoreCase("200")) {
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    contentView = getActivity().getLayoutInflater().inflate(LayoutIds.messageDialog, null);
                    closeView = contentView.findViewById(ViewIds.closeImage);
                    messageView = (TextView) contentView.findViewById(ViewIds.messageText);
                    messageView.setText(getResources().getString(StringIds.reminderSentMessage));
                    photoView = contentView.findViewById(ViewIds.profileImage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.femalePlaceholder, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.malePlaceholder, 1, false, true);
                    }
                    iconView = contentView.findViewById(ViewIds.iconImage);
                    iconView.setImageResource(DrawableIds.interestIcon);
                    closeView.setOnClickListener(this);
                } else {
                    contentView = getActivity().getLayoutInflater().inflate(LayoutIds.upgradeMessageDialog, null);
                    closeView = contentView.findViewById(ViewIds.closeImage);
                    iconView = contentView.findViewById(ViewIds.iconImage);
                    iconView.setImageResource(DrawableIds.interestIcon);
                    photoView = contentView.findViewById(ViewIds.profileImage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.femalePlaceholder, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.malePlaceholder, 1, false, true);
                    }
                    messageView = (TextView) contentView.findViewById(ViewIds.messageText);
                    messageView.setText(getResources().getString(StringIds.reminderSentMessage));
                    upgradeButton = (CustomButton) contentView.findViewById(ViewIds.upgradeButton);
                    upgradeButton.setOnClickListener(this);
                    closeView.setOnClickListener(this);
                }
            } else if (errorCode.equalsIgnoreCase("679")) {
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    contentView = getActivity().getLayoutInflater().inflate(LayoutIds.messageDialog, null);
                    closeView = contentView.findViewById(ViewIds.closeImage);
                    messageView = (TextView) contentView.findViewById(ViewIds.messageText);
                    messageView.setText(getResources().getString(StringIds.reminderFailedMessage));
                    photoView = contentView.findViewById(ViewIds.profileImage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.femalePlaceholder, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.malePlaceholder, 1, false, true);
                    }
                    iconView = contentView.findViewById(ViewIds.iconImage);
                    iconView.setImageResource(DrawableIds.interestIcon);
                    closeView.setOnClickListener(this);
                } else {
                    contentView = getActivity().getLayoutInflater().inflate(LayoutIds.upgradeMessageDialog, null);
                    closeView = contentView.findViewById(ViewIds.closeImage);
                    iconView = contentView.findViewById(ViewIds.iconImage);
                    iconView.setImageResource(DrawableIds.interestIcon);
                    photoView = contentView.findViewById(ViewIds.profileImage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.femalePlaceholder, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.malePlaceholder, 1, false, true);
                    }
                    messageView = (TextView) contentView.findViewById(ViewIds.messageText);
                    messageView.setText(getResources().getString(StringIds.reminderFailedMessage));
                    upgradeButton = (CustomButton) contentView.findViewById(ViewIds.upgradeButton);
                    upgradeButton.setOnClickListener(this);
                    closeView.setOnClickListener(this);
                }
            } else if (errorCode.equalsIgnoreCase("680")) {
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    contentView = getActivity().getLayoutInflater().inflate(LayoutIds.messageDialog, null);
                    closeView = contentView.findViewById(ViewIds.closeImage);
                    messageView = (TextView) contentView.findViewById(ViewIds.messageText);
                    messageView.setText(getResources().getString(StringIds.reminderWithin24HoursMessage));
                    photoView = contentView.findViewById(ViewIds.profileImage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.femalePlaceholder, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.malePlaceholder, 1, false, true);
                    }
                    iconView = contentView.findViewById(ViewIds.iconImage);
                    iconView.setImageResource(DrawableIds.interestIcon);
                    closeView.setOnClickListener(this);
                } else {
                    contentView = getActivity().getLayoutInflater().inflate(LayoutIds.upgradeMessageDialog, null);
                    closeView = contentView.findViewById(ViewIds.closeImage);
                    iconView = contentView.findViewById(ViewIds.iconImage);
                    iconView.setImageResource(DrawableIds.interestIcon);
                    photoView = contentView.findViewById(ViewIds.profileImage);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.femalePlaceholder, 1, false, true);
                    } else {
                        CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                                DrawableIds.malePlaceholder, 1, false, true);
                    }
                    messageView = (TextView) contentView.findViewById(ViewIds.messageText);
                    messageView.setText(getResources().getString(StringIds.reminderWithin24HoursMessage));
                    upgradeButton = (CustomButton) contentView.findViewById(ViewIds.upgradeButton);
                    upgradeButton.setOnClickListener(this);
                    closeView.setOnClickListener(this);
                }
            }
        } else if (msgValue.equalsIgnoreCase("sendreminderlessthan24hrs")) {
            if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                contentView = getActivity().getLayoutInflater().inflate(LayoutIds.messageDialog, null);
                closeView = contentView.findViewById(ViewIds.closeImage);
                iconView = contentView.findViewById(ViewIds.iconImage);
                messageView = (TextView) contentView.findViewById(ViewIds.messageText);
                iconView.setImageResource(DrawableIds.interestIcon);
                photoView = contentView.findViewById(ViewIds.profileImage);
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.photoPlaceholder, 1, false, true);
                messageView.setText(getResources().getString(StringIds.reminderWithin24HoursMessage));
                closeView.setOnClickListener(this);
            } else {
                // Setting promoShown before dismiss() makes the final block skip setContentView
                // and show, so this dialog is returned empty.
                promoShown = true;
                // Gender "1" picks the text ending "her", "2" the one ending "him", and any other
                // value an empty message.
                String promoMsg = Constants.USER_GENDER.equalsIgnoreCase("1") ? "You can send a reminder only after 24 hrs. Become a premium member & contact her directly" :
                        Constants.USER_GENDER.equalsIgnoreCase("2") ? "You can send a reminder only after 24 hrs. Become a premium member & contact him directly" : "";
                // The promo receives the activity, the message, the static memberPhoto, this
                // Dialog, the from value, an empty string, and a title.
                // StringResourceFormatter.appendString builds the title from promoSuffix and a
                // builder holding promoTitle followed by " - ".
                CommonServiceCodes.getInstance().showContexualPaymentPromo(getActivity(), promoMsg, memberPhoto, dialog, this.from, "",
                        StringResourceFormatter.appendString(getResources(), StringIds.promoSuffix,
                                new StringBuilder().append(getResources().getString(StringIds.promoTitle)).
                                        append(" - ")));
                dismiss();
            }
        } else if (msgValue.equalsIgnoreCase("contactmember")) {
            contentView = getActivity().getLayoutInflater().inflate(LayoutIds.upgradeMessageDialog, null);
            closeView = contentView.findViewById(ViewIds.closeImage);
            iconView = contentView.findViewById(ViewIds.iconImage);
            iconView.setImageResource(DrawableIds.interestIcon);
            photoView = contentView.findViewById(ViewIds.profileImage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.femalePlaceholder, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.malePlaceholder, 1, false, true);
            }
            messageView = (TextView) contentView.findViewById(ViewIds.messageText);
            messageView.setText(getResources().getString(StringIds.contactMemberMessage));
            upgradeButton = (CustomButton) contentView.findViewById(ViewIds.upgradeButton);
            upgradeButton.setOnClickListener(this);
            closeView.setOnClickListener(this);
        } else if (msgValue.equalsIgnoreCase("alreadymakeshortlisted")) {
            contentView = getActivity().getLayoutInflater().inflate(LayoutIds.upgradeMessageDialog, null);
            closeView = contentView.findViewById(ViewIds.closeImage);
            iconView = contentView.findViewById(ViewIds.iconImage);
            iconView.setImageResource(DrawableIds.shortlistIcon);
            photoView = contentView.findViewById(ViewIds.profileImage);
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.femalePlaceholder, 1, false, true);
            } else {
                CommonUtilities.getInstance().loadGlideImage(getActivity(), MessageDialogFragment.memberPhoto, photoView, -1,
                        DrawableIds.malePlaceholder, 1, false, true);
            }
            messageView = (TextView) contentView.findViewById(ViewIds.messageText);
            messageView.setText(getResources().getString(StringIds.alreadyShortlistedMessage));
            upgradeButton = (CustomButton) contentView.findViewById(ViewIds.upgradeButton);
            upgradeButton.setOnClickListener(this);
            closeView.setOnClickListener(this);
        } else {
            if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("0")) {
                messageView.setText(getResources().getString(StringIds.undoInterestMessage));
            }
        }
        // Reached by every branch. Only the promo branch sets promoShown, so every other path ends
        // up showing its inflated contentView.
        if (!promoShown) {
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (window != null)
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The current attributes are copied first so that only width and height change.
            // WRAP_CONTENT sizes the window to the inflated layout rather than the default dialog
            // width.
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.copyFrom(window.getAttributes());
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
            // An outside tap cancels the dialog, which runs onCancel and its flag reset and
            // listener call.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        return dialog;
    }
}
