/*
 * Builds its screen in code inside the bound layout's root: a summary line from the intent extras,
 * then the request button, then a status line. The view model is built from the same intent and
 * observed by this activity. The button hands its own label to startPayment, and update reacts to
 * what the model publishes: progress, a result, an error or the string "finish".
 */
package com.brinora.view.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brinora.ResourceIds;
import com.brinora.data.model.PaymentDoorstepModel;
import com.brinora.ui.activities.BaseScreenActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ErrorHandler;
import com.brinora.utils.ProgressHandler;
import com.brinora.viewmodel.payment.DoorStepPaymentModel;

import java.util.Observable;
import java.util.Observer;

import unnamed.MvvmDoorStepBinding;

/**
 * Pay at the doorstep (from the failed-payment screen): the pack (name, months, rate, total) and a
 * request for a collection at home, sent through DoorStepPaymentModel (request 2021).
 */
public class DoorStepPayment extends BaseScreenActivity implements Observer {

    public MvvmDoorStepBinding binding;
    public DoorStepPaymentModel viewModel;
    public TextView summaryText;
    public TextView statusText;
    public Button requestButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ResourceIds.LayoutIds.mvvm_door_step);
        viewModel = new DoorStepPaymentModel(getIntent());
        viewModel.addObserver(this);
        // The cast requires the mvvm_door_step root to be a LinearLayout; any other root throws
        // ClassCastException here.
        LinearLayout root = (LinearLayout) binding.getRoot();
        summaryText = new TextView(this);
        summaryText.setText(getIntent().getStringExtra("name") + " - " + getIntent().getStringExtra("months") + " months - "
                + getIntent().getStringExtra("symbol_currency") + " " + getIntent().getStringExtra("TOTAL_AMOUNT"));
        statusText = new TextView(this);
        requestButton = new Button(this);
        requestButton.setText(getString(ResourceIds.string.doorStepOption));
        // The button's current text is the value sent, so changing its label changes what
        // startPayment receives.
        requestButton.setOnClickListener(v -> viewModel.startPayment(requestButton.getText().toString()));
        root.addView(summaryText);
        root.addView(requestButton);
        root.addView(statusText);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (arg instanceof ProgressHandler) {
            // The button is disabled while progress shows, so a second request cannot start
            // mid-call.
            requestButton.setEnabled(!((ProgressHandler) arg).getShowHide());
        } else if (arg instanceof PaymentDoorstepModel) {
            statusText.setText(((PaymentDoorstepModel) arg).MESSAGE);
            // Once a result arrives the button is hidden, and nothing here shows it again.
            requestButton.setVisibility(View.GONE);
        } else if (arg instanceof ErrorHandler) {
            Object error = ((ErrorHandler) arg).getError();
            // The error is either a string resource id or a value shown as text: an Integer is
            // resolved through getString, and anything else goes through String.valueOf.
            String text = error instanceof Integer ? getString((Integer) error) : String.valueOf(error);
            statusText.setText(text);
            CommonUtilities.getInstance().displayToastMessage(text, this);
        } else if ("finish".equals(arg)) {
            finish();
        }
    }
}
