package com.brinora.utils;

import android.content.Context;
import android.view.View;

/**
 * One interest sent from a list, a grid or a dialog (CommonServiceCodes.sendinterestListOrGrid):
 * the row and member it concerns and whom to tell. Running it sends the interest; its reply comes
 * to an UndoResponseCallback holding it.
 */
class CommonServiceCodesClosure2x1 implements Runnable {
    final CommonServiceCodes codes;
    final Context context;
    /** The row view that slides away once the interest is sent, or null. */
    final View viewAnimation;
    /** "bottomDash" for the dashboard's bottom list, else the caller's list name or "". */
    final String actionFor;
    final String memberPhoto;
    final String currentOppositeMatriid;
    /** A ShortlistActionDialog.ActionListener, told the result code, or null. */
    final Object listener;
    final String callFrom;
    final String profileCreatedBy;
    /** Set once the interest is confirmed, so an undo of the row no longer applies. */
    final boolean[] isUndoClicked = {false};

    CommonServiceCodesClosure2x1(CommonServiceCodes codes, Context context, View viewAnimation, String actionFor,
                                 String memberPhoto, String currentOppositeMatriid, Object listener, String callFrom,
                                 String profileCreatedBy) {
        this.codes = codes;
        this.context = context;
        this.viewAnimation = viewAnimation;
        this.actionFor = actionFor;
        this.memberPhoto = memberPhoto;
        this.currentOppositeMatriid = currentOppositeMatriid;
        this.listener = listener;
        this.callFrom = callFrom;
        this.profileCreatedBy = profileCreatedBy;
    }

    @Override
    public void run() {
        codes.sendInterest(this);
    }
}
