/*
 * Replays the send-interest flow on screen after an undo response arrives. It reaches all its
 * state through outer.callback, and reads and writes the parts kept on the codes object through
 * static CommonServiceCodes accessors: activity, fragment manager, dialog, argument bundle, source
 * label and API count. The steps run in a fixed order: drop any stale "sendinterest" fragment and
 * dialog, build a fresh argument Bundle from the undo model and callback fields, show the dialog,
 * report to the static result listener, then clear the dialog reference and, when the API count is
 * zero, set the undo flag and show a snackbar.
 */
package com.brinora.utils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brinora.ResourceIds;
import com.brinora.data.model.EI_PM_OperationModel;

import unnamed.ShortlistActionDialog;

/**
 * Runnable that rebuilds the send-interest dialog from the undo response and shows it, reports a
 * result code to the calling screen and confirms the interest.
 */
class CommonServiceCodesClosure2x1x1 implements Runnable {
    /**
     * Keeps the enclosing callback, whose callback field supplies the context, codes object,
     * listener and profile fields that run() reads, plus the model parsed from the undo response.
     */
    public CommonServiceCodesClosure2x1x1(UndoResponseCallback undoResponseCallback, EI_PM_OperationModel undoModel) {
        this.outer = undoResponseCallback;
        this.undoModel = undoModel;
    }
    final UndoResponseCallback outer;
    final EI_PM_OperationModel undoModel;

    @Override
    public void run() {
        // The animated view may be absent, so it is only asked to redraw when present.
        View view = outer.callback.viewAnimation;
        if (view != null) {
            view.invalidate();
        }
        // A USER_GENDER of "1", in any letter case, gives "her"; every other value gives "him".
        String pronoun = Constants.USER_GENDER.equalsIgnoreCase("1") ? "her" : "him";
        String msgid = "";
        // The message ids stay an empty string unless both INTERESTSTATS and its MSGIDS are
        // present, so the bundle never receives null for "msgids".
        if (undoModel.INTERESTSTATS != null && undoModel.INTERESTSTATS.MSGIDS != null) {
            msgid = undoModel.INTERESTSTATS.MSGIDS;
        }
        String USERNAME = "";
        CommonServiceCodes.setActivity(outer.callback.codes, (FragmentActivity) outer.callback.context);
        // The fragment manager is taken from the context cast to FragmentActivity, so the context
        // must be a FragmentActivity or this cast throws.
        CommonServiceCodes.setFragmentManager(outer.callback.codes, CommonServiceCodes.getActivity2(outer.callback.codes).getSupportFragmentManager());
        Fragment fragment = CommonServiceCodes.getFragmentManager(outer.callback.codes).findFragmentByTag("sendinterest");
        // Removing the earlier fragment tagged "sendinterest" means the dialog shown below is the
        // only fragment under that tag.
        if (CommonServiceCodes.getFragmentManager(outer.callback.codes) != null && fragment != null) {
            CommonServiceCodes.getFragmentManager(outer.callback.codes).beginTransaction().remove(fragment).commit();
        }
        // A new dialog is created only when none is stored, and only a new one gets the
        // return-data listener.
        if (CommonServiceCodes.getShortSendDialog(outer.callback.codes) == null) {
            CommonServiceCodes.setShortSendDialog(outer.callback.codes, new ShortlistActionDialog());
            CommonServiceCodes.getShortSendDialog(outer.callback.codes).setReturnDataListener(outer.callback.listener);
        }
        // A dialog that is still showing and not already being removed is dismissed before it is
        // shown again with new arguments.
        if (CommonServiceCodes.getShortSendDialog(outer.callback.codes) != null && CommonServiceCodes.getShortSendDialog(outer.callback.codes).getDialog() != null && CommonServiceCodes.getShortSendDialog(outer.callback.codes).getDialog().isShowing() && !CommonServiceCodes.getShortSendDialog(outer.callback.codes).isRemoving()) {
            CommonServiceCodes.getShortSendDialog(outer.callback.codes).dismiss();
        }
        // A fresh Bundle each run keeps promo or pcs keys from an earlier run out of this one.
        CommonServiceCodes.setBundleArgs(outer.callback.codes, new Bundle());
        CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("mutualResCode", undoModel.RESPONSECODE);
        CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("shortlistmatriid", outer.callback.currentOppositeMatriid);
        // The name lookup is guarded against running past the end of alllistdata; for example, a
        // position of 5 with a list of size 3 falls back to USERNAME, which this method never
        // reassigns.
        CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("shortlistmatriidname", Constants.selected_list_item_position < Constants.alllistdata.size() ? Constants.alllistdata.get(Constants.selected_list_item_position).NAME : USERNAME);
        CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("shortlistoperation", "sendinterest");
        CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("memberphoto", outer.callback.memberPhoto);
        CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("msgids", msgid);
        CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("fromGA", CommonServiceCodes.getFrom(outer.callback.codes));
        // The six promo keys are added only when EIPROMO exists and SHOWPROMO equals "1" in any
        // letter case.
        if (undoModel.EIPROMO != null && undoModel.EIPROMO.SHOWPROMO.equalsIgnoreCase("1")) {
            CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("showpromo", undoModel.EIPROMO.SHOWPROMO);
            CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("imageurl", undoModel.EIPROMO.IMAGEURL);
            CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("buttonname", undoModel.EIPROMO.BUTTONNAME);
            CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("direction", undoModel.EIPROMO.PAYMENTREDIRECTION);
            CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("title", undoModel.EIPROMO.TITLE);
            CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("galabel", undoModel.EIPROMO.GALABEL);
        }
        // "postShortlist" is matched in any letter case, while the pcs promo source below must
        // match the string resource exactly.
        if (outer.callback.callFrom.equalsIgnoreCase("postShortlist")) {
            CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("callFrom", "postShortlist");
        } else {
            if (outer.callback.callFrom.equals(outer.callback.context.getString(ResourceIds.StringIds.pcs_promo_source))) {
                CommonServiceCodes.getBundleArgs(outer.callback.codes).putBoolean("pcsPromo", true);
                CommonServiceCodes.getBundleArgs(outer.callback.codes).putString("profileCreatedBy", outer.callback.profileCreatedBy);
            }
        }
        // The activity and fragment manager are bound again right before the arguments are
        // attached and the dialog is shown.
        CommonServiceCodes.setActivity(outer.callback.codes, (FragmentActivity) outer.callback.context);
        CommonServiceCodes.setFragmentManager(outer.callback.codes, CommonServiceCodes.getActivity2(outer.callback.codes).getSupportFragmentManager());
        // The arguments are attached before show() so the dialog sees them once it is added under
        // the "sendinterest" tag.
        CommonServiceCodes.getShortSendDialog(outer.callback.codes).setArguments(CommonServiceCodes.getBundleArgs(outer.callback.codes));
        CommonServiceCodes.getShortSendDialog(outer.callback.codes).show(CommonServiceCodes.getFragmentManager(outer.callback.codes), "sendinterest");
        // Result codes for the calling screen: 901 from the profile view, 905 otherwise
        if (!((CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase("LM") || CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase(outer.callback.context.getString(ResourceIds.StringIds.list_source_primary)) || CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase("ALL") || CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase("whoviewed") || CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase("whoshortlisted") || CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase("today") || CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase("CV") || CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase("VC") || (CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase(outer.callback.context.getResources().getString(ResourceIds.StringIds.list_source_secondary))) || (CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase(outer.callback.context.getResources().getString(ResourceIds.StringIds.list_source_tertiary))) || (CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase(outer.callback.context.getResources().getString(ResourceIds.StringIds.list_source_quaternary))) || (CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase(outer.callback.context.getResources().getString(ResourceIds.StringIds.list_source_quinary))) || (CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase(outer.callback.context.getResources().getString(ResourceIds.StringIds.list_source_senary))) || (CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase(outer.callback.context.getResources().getString(ResourceIds.StringIds.list_source_septenary))) || (CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase(outer.callback.context.getResources().getString(ResourceIds.StringIds.list_source_octonary)))) && !CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase(outer.callback.context.getResources().getString(ResourceIds.StringIds.list_source_excluded))) || outer.callback.actionFor != null && outer.callback.actionFor.equalsIgnoreCase("bottomDash")) {
            // The enclosing test passes when the source label matches none of the listed list
            // sources, when it matches the excluded source, or when actionFor is "bottomDash". For
            // example, a source of "LM" with a null actionFor sends no code, while "View_Profile"
            // sends 901.
            if (CommonServiceCodes.getFrom(outer.callback.codes).equalsIgnoreCase("View_Profile")) {
                if (ShortlistActionDialog.resultListener != null) {
                    ShortlistActionDialog.resultListener.returnData(901, Constants.selected_list_item_position);
                }
            } else {
                if (ShortlistActionDialog.resultListener != null) {
                    ShortlistActionDialog.resultListener.returnData(905, Constants.selected_list_item_position);
                }
            }
        }
        // This check is separate from the one above, so in a single run the listener can receive
        // 901 twice or receive both 905 and 901.
        if (outer.callback.callFrom.equalsIgnoreCase("VP-PS")) {
            if (ShortlistActionDialog.resultListener != null) {
                ShortlistActionDialog.resultListener.returnData(901, Constants.selected_list_item_position);
            }
        }
        // Clearing the stored reference makes the next run build a new dialog and register the
        // listener again. The dialog already shown stays attached through the fragment manager.
        CommonServiceCodes.setShortSendDialog(outer.callback.codes, null);
        // The undo flag and the snackbar happen only when the API count on the codes object is
        // zero. Writing into element 0 of the array lets any holder of the same array see the
        // flag.
        if (CommonServiceCodes.getApiCount(outer.callback.codes) == 0) {
            outer.callback.isUndoClicked[0] = true;
            CommonServiceCodes.showSnackBar(outer.callback.codes, "You have sent an interest to ".concat(pronoun));
        }
    }
}
