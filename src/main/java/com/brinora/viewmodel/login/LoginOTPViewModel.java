package com.brinora.viewmodel.login;

import android.text.Editable;
import android.view.View;

import java.util.Observable;

import unnamed.LiveValue;
import unnamed.MutableBooleanLiveData;

/**
 * View model of the OTP login layout: the texts its views show and edit, whether the code can be
 * submitted, and the events it passes on to its observer (the screen): a clicked view, or the
 * length of an OTP box's text after it changed.
 */
public class LoginOTPViewModel extends Observable {

    public LiveValue<String> headerText = new LiveValue<>();

    public LiveValue<String> subHeaderText = new LiveValue<>();

    public LiveValue<String> pickerText = new LiveValue<>();

    public LiveValue<String> inputText = new LiveValue<>();

    public LiveValue<String> footerText = new LiveValue<>();

    public LiveValue<String> otpDigit1 = new LiveValue<>();

    public LiveValue<String> otpDigit2 = new LiveValue<>();

    public LiveValue<String> otpDigit3 = new LiveValue<>();

    public LiveValue<String> otpDigit4 = new LiveValue<>();

    public LiveValue<String> otpDigit5 = new LiveValue<>();

    public LiveValue<String> otpDigit6 = new LiveValue<>();

    public MutableBooleanLiveData canSubmit = new MutableBooleanLiveData();

    /** A bound view was clicked: the observer gets the view. */
    public void onClick(View view) {
        setChanged();
        notifyObservers(view);
    }

    /** An OTP box's text changed: the observer gets its new length. */
    public void onOtpTextChanged(Editable text) {
        setChanged();
        notifyObservers(text.length());
    }
}
