/*
 * Listener for one API reply. It converts the reply to EI_PM_OperationModel and reports success or
 * failure back to the codes object its callback holds, passing itself along.
 */
package com.brinora.utils;

import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EI_PM_OperationModel;

import retrofit2.Response;
import unnamed.ApiCallbackListener;

/** Receives the reply to the interest of callback and hands it to CommonServiceCodes. */
class UndoResponseCallback implements ApiCallbackListener {
    final CommonServiceCodesClosure2x1 callback;

    UndoResponseCallback(CommonServiceCodesClosure2x1 callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        EI_PM_OperationModel model = null;
        try {
            model = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
        } catch (Exception e) {
            // A failed conversion is logged, and the null model is still passed to interestSent.
            ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
        }
        callback.codes.interestSent(this, model);
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        // The error text is not passed on.
        callback.codes.interestFailed(this);
    }
}
