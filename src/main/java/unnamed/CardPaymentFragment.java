/*
 * Collects a card number, expiry and CVV, checks them as they are typed and again on the pay
 * button, and hands the details to a gateway activity. The card-number watcher asks Cardvalidation
 * for a type code and sets the icon and length limits. It then posts request 20087, whose reply
 * shows or hides the recurring checkbox. When from_upselling is "upselling", the card and expiry
 * come from the arguments and are locked, and request 2018 fills paymentDetails and gatewayMode
 * for later use. validateAndPay runs its checks in a fixed order, stops at the first failure, and
 * otherwise builds the positional 2020 parameter list and starts JuspayGateway or Gateway; replies
 * reach onReceiveResult because the fragment registers itself as the callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.appsflyer.AppsFlyerLib;
import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomCheckBox;
import com.brinora.ui.activities.Gateway;
import com.brinora.ui.activities.JuspayGateway;
import com.brinora.ui.activities.UpsellingPayment;
import com.brinora.utils.Cardvalidation;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.registration.RegistrationPayementActivity;
import com.brinora.view.webview.WebViewActivity;
import com.nordalia.livechat.client.LiveChatActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This fragment is used to implement card payment for all card types
 */

public class CardPaymentFragment extends Fragment  implements View.OnClickListener,ApiResponseListener {

    /**
     * Looked up in onCreateView; every watcher and click handler below reads these fields
     * directly, so they are only usable once the view has been inflated.
     */
    public EditText cardNumberEditText, cvvEditText, expiryEditText;
    public TextInputLayout cardInputLayout, expiryInputLayout, cvvInputLayout;
    public ImageView cardTypeImage;
    public CustomButton payButton;
    public LinearLayout upsellingLayout, registrationLayout;
    public CustomCheckBox recurringCheckBox;
    public Spinner monthSpinner, yearSpinner;
    public TextView assistanceText, liveChatText, amountDueText, clearCardText, policyText;
    public View upsellingView;
    public Activity activity;
    /**
     * Index 0 is a placeholder, so positions 1 to 12 line up with month numbers; the upselling
     * setup relies on this by indexing the array with the month number passed in the arguments.
     */
    public String[] monthOptions = {"Expiry Month", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Filled in onCreateView with a placeholder followed by the current year and the next twenty;
     * the upselling setup finds its spinner position with indexOf on the year string.
     */
    public ArrayList<String> yearList;
    /**
     * selectedMonth and selectedYear hold the spinner text, placeholders included, while
     * validateAndPay reads the expiry from expiryEditText. gatewayMode starts at "1" and is
     * overwritten by a successful 2018 reply; the upselling pay path picks JuspayGateway when it
     * equals "1".
     */
    public String displayTotalAmount, selectedMonth = "", selectedYear = "", matriId, exceptionMessage, userName,
            payOption, higherPackEnable = "", gatewayMode = "1";
    /**
     * cardType is 0 while the number has 10 or fewer digits, otherwise the code returned by
     * Cardvalidation, where -1 means the number was rejected. currentMonth comes from
     * Calendar.MONTH and is zero-based, so January is 0.
     */
    public int cardType, currentYear, currentMonth, cvvLength;
    /**
     * Filled only by a 2018 reply; it is replaced by a new empty map before the reply's codes are
     * checked, so a non-success reply leaves it empty rather than null.
     */
    public HashMap<String, String> paymentDetails;
    public TextView upsellingTitle;
    public Bundle fragmentArgs;
    /**
     * Payment values supplied under payment_option_map; the non-upselling pay path and
     * fetchCardInfo read the product id, order id, amounts and currency from it.
     */
    public HashMap<String, String> paymentOptionMap;
    /**
     * Icon for the detected card type; passed to clearValidation so that clearing the card field's
     * error keeps the matching icon.
     */
    public Drawable cardDrawable;
    public Boolean isNri;
    /**
     * Single-slot filter array reused for every card-number limit: 16 characters for types 4, 11,
     * 15 and 8, and 19 again once the field is emptied.
     */
    public InputFilter[] fArray;
    public ApiServices apiServices;
    /**
     * Set to this fragment, so replies to the requests enqueued here come back to onReceiveResult.
     */
    public ApiResponseListener callback;
    /**
     * Every call enqueued by this fragment is appended here.
     */
    public List<Call> pendingCalls;
    /**
     * Sent as the fourth value of the 2018 request.
     */
    public String recurringFlag = "true";

    public CardPaymentFragment() {
        // Builds the API service from the base URL for code 20049 when the instance is created,
        // before any view exists, so requests posted from onCreateView and fetchCardInfo can use
        // it.
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
        callback = this;
        pendingCalls = new ArrayList<>();
    }

    /**
     * Called from the fragment transaction when the fragment is attached to a context
     *
     * @param activity The host Activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept because the pay flow, the 2018 request and the click handlers read resources and
        // preferences through this field as well as through getActivity().
        this.activity = activity;
    }

    /**
     * Called when the fragment is starting
     *
     * @param savedInstanceState If the fragment is being re-created from a previous saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called when the fragment is ready to display its view
     *
     * @param inflater           to inflate the UI layout
     * @param container          To use as the parent view
     * @param savedInstanceState If the fragment is being re-created from a previous saved state
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts as null, so if inflation throws, the catch below logs the exception and null is
        // returned; a failure later in setup returns the view with the remaining steps skipped.
        View cardPaymentView = null;
        try {
            cardPaymentView = inflater.inflate(R.layout.card_payment_fragment, container, false);
            yearList = new ArrayList<>();
            fArray = new InputFilter[1];
            // matriId is the first value of every parameter list built here; userName is sent only
            // with the pay parameters.
            matriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "UserMatriId");
            userName = SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "User_Name");
            fragmentArgs = getArguments();
            // isnriflag, pay_option, payment_option_map and HIGHERPACKENABLE are read only when
            // arguments exist; otherwise isNri, payOption and paymentOptionMap stay null and
            // higherPackEnable stays "".
            if(fragmentArgs!=null) {
                isNri=fragmentArgs.getBoolean("isnriflag");
                payOption = fragmentArgs.getString("pay_option");
                paymentOptionMap = (HashMap<String, String>) fragmentArgs.getSerializable("payment_option_map");
                higherPackEnable = fragmentArgs.getString("HIGHERPACKENABLE");
            }
            // Captured once per view creation; both expiry checks compare the typed date against
            // these values.
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            currentMonth = Calendar.getInstance().get(Calendar.MONTH);
            // Entry 0 is the placeholder and the loop adds years Y through Y+20 for the current
            // year Y, giving 22 entries in total.
            yearList.add("Expiry Year");

            for (int i = currentYear; i < currentYear + 21; i++) {
                yearList.add(Integer.toString(i));
            }
            cardNumberEditText = cardPaymentView.findViewById(R.id.cardNumberEditText);
            cvvEditText = cardPaymentView.findViewById(R.id.cvvNumberEditText);
            cardTypeImage = cardPaymentView.findViewById(R.id.cardView);
            payButton = cardPaymentView.findViewById(R.id.payButton);
            assistanceText = cardPaymentView.findViewById(R.id.assistanceTextView);
            amountDueText = cardPaymentView.findViewById(R.id.amountDueTextView);
            liveChatText = cardPaymentView.findViewById(R.id.liveChatTextView);
            monthSpinner = cardPaymentView.findViewById(R.id.spinnerMonth);
            yearSpinner = cardPaymentView.findViewById(R.id.spinnerYear);
            clearCardText = cardPaymentView.findViewById(R.id.clearCardTextView);
            policyText = cardPaymentView.findViewById(R.id.policyTextView);
            recurringCheckBox = cardPaymentView.findViewById(R.id.recurringCheckbox);
            expiryEditText = cardPaymentView.findViewById(R.id.expireEText);
            cardInputLayout = cardPaymentView.findViewById(R.id.cardIlayout);
            expiryInputLayout = cardPaymentView.findViewById(R.id.expiryInputLayout);
            cvvInputLayout = cardPaymentView.findViewById(R.id.cvvInputLayout);
            cvvInputLayout.setTypeface(FontHelper.getFont(getActivity(), R.font.system_sans_number));
            cvvEditText.setTypeface(FontHelper.getFont(getActivity(), R.font.system_sans_number));
            assistanceText.setOnClickListener(this);
            cardNumberEditText.setOnClickListener(this);
            cvvEditText.setOnClickListener(this);
            liveChatText.setOnClickListener(this);
            payButton.setOnClickListener(this);
            clearCardText.setOnClickListener(this);
            policyText.setOnClickListener(this);
            assistanceText.setText(Constants.payment_assistance_no);
            // The amount comes from the TOTAL_AMOUNT key of the map passed in the arguments.
            amountDueText.setText("Amount Due " + paymentOptionMap.get("TOTAL_AMOUNT"));
            assistanceText.setText(Constants.payment_assistance_no);

            // When isGlobalMatrimony is true the live-chat link is hidden, so its branch in
            // onClick cannot be reached by a tap.
            if (CommonUtilities.isGlobalMatrimony()) {
                liveChatText.setVisibility(View.GONE);
            }

            // Touching either spinner hides the soft keyboard for both the card and CVV fields;
            // returning false lets the spinner still handle the touch and open its list.
            monthSpinner.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(cardNumberEditText.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(cvvEditText.getWindowToken(), 0);
                    return false;
                }
            });
            yearSpinner.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(cardNumberEditText.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(cvvEditText.getWindowToken(), 0);
                    return false;
                }
            });
            // Both spinners use the same single-choice row layout; the month adapter shows
            // monthOptions, placeholder included.
            ArrayAdapter monthAdapter = new ArrayAdapter(getActivity(), R.layout.select_dialog_singlechoice, monthOptions);
            monthSpinner.setAdapter(monthAdapter);
            monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a real month (any position but 0) opens the year spinner at once.
                    // This does not happen when a from_upselling argument is present, where the
                    // upselling setup selects the month from code.
                    int spinPos = monthSpinner.getSelectedItemPosition();
                    selectedMonth = parent.getItemAtPosition(position).toString();
                    if (spinPos != 0 && fragmentArgs.getString("from_upselling") == null){
                        yearSpinner.performClick();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The year adapter shows yearList, whose position 0 is the placeholder.
            ArrayAdapter yearAdapter = new ArrayAdapter(getActivity(), R.layout.select_dialog_singlechoice, yearList);
            yearSpinner.setAdapter(yearAdapter);
            yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the text as shown, so choosing the placeholder stores "Expiry Year".
                    selectedYear = parent.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            /**
             * CVV  Field Text Change Listener
             */
            cvvEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clears the error once exactly three characters are present; a four-character
                    // CVV for type 1 clears it only while it passes through three characters.
                    if (cvvEditText.getText().toString().trim().length() == 3) {
                        CommonUtilities.getInstance().removeError(cvvInputLayout, cvvEditText, getActivity());
                    }
                }
            });
            /**
             * Expiry Date Field Key Listener
             */
            expiryEditText.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // While the cursor is not at the end, a key press only moves the cursor to the
                    // end and is consumed. Edits therefore always happen at the end, and the
                    // formatting below sees characters in typing order.
                    if (expiryEditText.getSelectionStart() == expiryEditText.getText().toString().length()) {
                        return false; // work as usual
                    }
                    expiryEditText.setSelection(expiryEditText.getText().toString().length());
                    return true;
                }

            });
            /**
             * Expiry Date Field Text Change Listener
             */
            expiryEditText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                }

                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // Keeps the cursor at the end after every change, including the rewrites done
                    // in afterTextChanged.
                    expiryEditText.setSelection(expiryEditText.getText().toString().length());
                }

                public void afterTextChanged(Editable arg0) {

                    // Rewrites the text into MM/YY as it is typed, and each setText here runs this
                    // watcher again with the new text. A single digit above 1 becomes a padded
                    // month: typing 5 gives "05", which then passes the two-character check
                    // because 5 is not above 12.
                    if (arg0.toString().trim().length() == 1 && Integer.parseInt(arg0.toString().trim()) > 1) {
                        expiryEditText.setText("0" + arg0.toString().trim());
                        expiryEditText.setSelection(expiryEditText.getText().toString().length());
                    }
                    if (arg0.toString().trim().length() == 2) {
                        // A two-character month above 12 is cut back to its first digit: typing 1
                        // then 3 gives "13", which becomes "1".
                        if (Integer.parseInt(arg0.toString().trim()) > 12) {
                            expiryEditText.setText("" + arg0.toString().charAt(0));
                        }
                    } else if (arg0.length() == 3) {
                        if (arg0.toString().contains("/")) {
                            expiryEditText.setText(arg0.toString().replace("/", ""));
                            expiryEditText.setSelection(expiryEditText.getText().toString().length());
                        } else {
                            expiryEditText.setText("" + arg0.subSequence(0, 2) + "/" + arg0.toString().charAt(2));
                            expiryEditText.setSelection(expiryEditText.getText().toString().length());
                        }
                    } else if (arg0.length() == 5) {
                        String expiryMonth = "", expiryYear = "";
                        if (expiryEditText.getText().toString().split("/").length == 2) {
                            int arrr = expiryEditText.getText().toString().split("/").length;
                            expiryMonth = expiryEditText.getText().toString().split("/")[0];
                            expiryYear = "20" + expiryEditText.getText().toString().split("/")[1];
                            // Re-checks the date only when the expiry field already shows an
                            // error, so an error raised by validateAndPay is updated or cleared as
                            // soon as the corrected fifth character is typed.
                            if (expiryInputLayout.getError() != null && expiryInputLayout.getError().toString().trim().length() > 0) {

                                // Follows the same order as validateAndPay. A year before the
                                // current one sets the year error first, and a date outside the
                                // current year's past months clears the error.
                                if (expiryYear.length() != 4 || expiryYear.equalsIgnoreCase("") || Integer.parseInt(expiryYear) < currentYear) {
                                    CommonUtilities.getInstance().setError(expiryInputLayout, expiryEditText, "Please enter the correct year", getActivity());
                                    CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, "", cardDrawable);
                                } else if (!(Integer.parseInt(expiryYear) == currentYear && Integer.parseInt(expiryMonth) <= currentMonth)) {
                                    CommonUtilities.getInstance().removeError(expiryInputLayout, expiryEditText, getActivity());
                                } else {
                                    CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, "", cardDrawable);
                                    CommonUtilities.getInstance().setError(expiryInputLayout, expiryEditText, "Enter a valid date", getActivity());
                                }
                            }
                        }
                        // Focus moves to the CVV field whenever the text reaches five characters,
                        // whether or not the re-check ran.
                        cvvEditText.requestFocus();
                    }
                }
            });
            /**
             * Card Type
             */
            cardDrawable = getResources().getDrawable(R.drawable.img_wrong);
            cardNumberEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Remove all spacing char
                    String cardSrt = s.toString().replaceAll(" ", "");
                    // At 10 or fewer digits the type resets to 0, the CVV field is shown again,
                    // and the recurring checkbox is unchecked and hidden, undoing what an earlier
                    // type or 20087 reply set. The icon and length filter stay as they were.
                    if (cardSrt.toString().length() <= 10) {
                        cardType = 0;
                        cvvEditText.setVisibility(View.VISIBLE);
                        recurringCheckBox.setChecked(false);
                        recurringCheckBox.setVisibility(View.GONE);
                    } else if (cardSrt.toString().length() > 10) {
                        // Only numbers longer than 10 digits are classified. A result of -1 shows
                        // the error icon and hides the recurring checkbox without calling the
                        // server.
                        cardType = Cardvalidation.checkCreditCardRINRI(cardSrt.toString());
                        if (cardType == -1) {
                            cardTypeImage.setImageResource(R.drawable.img_wrong);
                            cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_wrong, 0);
                            cardDrawable = getResources().getDrawable(R.drawable.img_wrong);
                            recurringCheckBox.setChecked(false);
                            recurringCheckBox.setVisibility(View.GONE);
                        } else {
                            // Card type codes as returned by Cardvalidation
                            switch (cardType) {
                                case 1:
                                    // Type 1 limits the CVV to 4 characters and leaves the
                                    // card-number length limit unchanged.
                                    cvvLength = 4;
                                    InputFilter[] FilterArray = new InputFilter[1];
                                    FilterArray[0] = new InputFilter.LengthFilter(cvvLength);
                                    cvvEditText.setFilters(FilterArray);
                                    cardTypeImage.setImageResource(R.drawable.instapay);
                                    cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.instapay, 0);
                                    cardDrawable = getResources().getDrawable(R.drawable.instapay);
                                    CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, " ", cardDrawable);
                                    break;
                                case 4:
                                    // The 16-character limit applies to the raw text, spaces
                                    // included, and stays in force until the field is emptied,
                                    // when afterTextChanged restores 19.
                                    fArray[0] = new InputFilter.LengthFilter(16);
                                    cardNumberEditText.setFilters(fArray);
                                    cardTypeImage.setImageResource(R.drawable.ic_maestro);
                                    cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_maestro, 0);
                                    cardDrawable = getResources().getDrawable(R.drawable.ic_maestro);
                                    CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, " ", cardDrawable);
                                    break;
                                case 11:
                                    fArray[0] = new InputFilter.LengthFilter(16);
                                    cardNumberEditText.setFilters(fArray);
                                    cardTypeImage.setImageResource(R.drawable.img_mastes);
                                    cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_mastes, 0);
                                    cardDrawable = getResources().getDrawable(R.drawable.img_mastes);
                                    CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, " ", cardDrawable);
                                    break;
                                case 15:
                                    fArray[0] = new InputFilter.LengthFilter(16);
                                    cardNumberEditText.setFilters(fArray);
                                    cardTypeImage.setImageResource(R.drawable.img_discover);
                                    cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_discover, 0);
                                    cardDrawable = getResources().getDrawable(R.drawable.img_discover);
                                    CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, " ", cardDrawable);
                                    break;
                                case 7:
                                    // For type 7, a 19-digit number hides the expiry spinners and
                                    // the CVV field. The spinners are not shown again; the CVV
                                    // field returns once the number has 10 or fewer digits.
                                    if (cardSrt.length() == 19) {
                                        monthSpinner.setVisibility(View.GONE);
                                        yearSpinner.setVisibility(View.GONE);
                                        cvvEditText.setVisibility(View.GONE);
                                    }
                                    cardTypeImage.setImageResource(R.drawable.icon_rp_rupay);
                                    cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_rp_rupay, 0);
                                    cardDrawable = getResources().getDrawable(R.drawable.icon_rp_rupay);
                                    CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, " ", cardDrawable);
                                    break;
                                case 8:
                                    fArray[0] = new InputFilter.LengthFilter(16);
                                    cardNumberEditText.setFilters(fArray);
                                    cardTypeImage.setImageResource(R.drawable.img_visa);
                                    cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_visa, 0);
                                    cardDrawable = getResources().getDrawable(R.drawable.img_visa);
                                    CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, " ", cardDrawable);
                                    break;
                                default:
                                    // Any code other than those listed shows the wrong-card icon
                                    // but still reaches fetchCardInfo, because only -1 skips it.
                                    cardTypeImage.setImageResource(R.drawable.img_wrong);
                                    cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_wrong, 0);
                                    cardDrawable = getResources().getDrawable(R.drawable.img_wrong);
                                    break;
                            }
                            // Runs on every change once the number is past 10 digits and not
                            // rejected, so one 20087 request is enqueued per keystroke, and each
                            // reply sets the recurring checkbox in turn.
                            fetchCardInfo();
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Emptying the field, which the clear-card link also does, raises the limit
                    // back to 19 so that a number of another type can be typed.
                    if (s.length() == 0)
                    {
                        fArray[0] = new InputFilter.LengthFilter(19);
                        cardNumberEditText.setFilters(fArray);
                    }
                }
            });

            // Registration and payment flows hide the amount line and the registration layout.
            // Only the registration flow sets the static paymentFlag, which later picks the
            // registration analytics event in validateAndPay, and relabels the pay button.
            if (fragmentArgs.getString("CallFrom") != null && (fragmentArgs.getString("CallFrom").equalsIgnoreCase("FromRegistration") || fragmentArgs.getString("CallFrom").equalsIgnoreCase("FromPayment"))) {
                amountDueText.setVisibility(View.GONE);
                registrationLayout = cardPaymentView.findViewById(R.id.rigLayout);
                registrationLayout.setVisibility(View.GONE);
                if (fragmentArgs.getString("CallFrom").equalsIgnoreCase("FromRegistration")) {
                    RegistrationPayementActivity.paymentFlag = true;
                    payButton.setText(activity.getResources().getString(R.string.str_pay_button));
                }
                // In these two flows the know-more card is given full width and zero margins.
                View view = (CardView) cardPaymentView.findViewById(R.id.knowMoreLayout);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                view.setLayoutParams(params);
            }

            // Upselling flow: the card number and expiry come from the arguments, and their
            // controls stay locked until the clear-card link enables them again. The expiry text
            // field and the CVV are not filled here.
            if (fragmentArgs.getString("from_upselling") != null && fragmentArgs.getString("from_upselling").equalsIgnoreCase("upselling")) {
                clearCardText.setVisibility(View.VISIBLE);
                amountDueText.setVisibility(View.GONE);
                upsellingTitle = cardPaymentView.findViewById(R.id.upsellRenewTextView);
                upsellingTitle.setVisibility(View.GONE);
                upsellingView = cardPaymentView.findViewById(R.id.kmLine);
                upsellingView.setVisibility(View.GONE);
                upsellingLayout = cardPaymentView.findViewById(R.id.holderLayoutTwo);
                upsellingLayout.setVisibility(View.GONE);
                // Setting the text runs the card watcher, so fetchCardInfo fires before the 2018
                // request below; paymentDetails is still null at that point, so the product id
                // comes from paymentOptionMap.
                cardNumberEditText.setText(fragmentArgs.getString("upselling_card_num"));
                cardNumberEditText.setFocusable(false);
                cardNumberEditText.setFocusableInTouchMode(false);
                cardNumberEditText.setClickable(false);
                // The month argument is a number used as an index: "3" gives monthOptions[3],
                // which is "03", parsed back to 3 and used as the spinner position. The selection
                // also runs the month listener, which leaves the year spinner closed because
                // from_upselling is set.
                selectedMonth = monthOptions[Integer.parseInt(fragmentArgs.getString("upselling_spinner_month_value"))];
                selectedYear = fragmentArgs.getString("upselling_spinner_year_value");
                monthSpinner.setSelection(Integer.parseInt(monthOptions[Integer.parseInt(fragmentArgs.getString("upselling_spinner_month_value"))]));
                monthSpinner.setEnabled(false);
                // indexOf matches the year string against yearList, so only a year in the listed
                // range finds a spinner position.
                yearSpinner.setSelection(yearList.indexOf(fragmentArgs.getString("upselling_spinner_year_value")));
                yearSpinner.setEnabled(false);
                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    // Request 2018 fetches the package and order details for the upselling
                    // payment, and its reply fills paymentDetails and gatewayMode for the
                    // upselling pay path. Values are positional, with empty strings filling unused
                    // slots, so the count and order stay as built.
                    ArrayList<String> retroFitParameters = new ArrayList<>();
                    retroFitParameters.add(matriId);
                    retroFitParameters.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                    retroFitParameters.add(fragmentArgs.getString("upselling_product_id"));
                    retroFitParameters.add(recurringFlag); //recurring flag
                    retroFitParameters.add(fragmentArgs.getString("upselling_option_selected"));
                    retroFitParameters.add("501");
                    retroFitParameters.add("app");
                    retroFitParameters.add("");
                    retroFitParameters.add("");
                    // Constants.trkReferrer is a shared static; it is set here to the upselling
                    // referrer and set again on pay.
                    Constants.trkReferrer = activity.getResources().getString(R.string.trk_referrer_upselling);
                    retroFitParameters.add(activity.getResources().getString(R.string.upselling_payment_page));
                    retroFitParameters.add(activity.getResources().getString(R.string.payment_channel));
                    retroFitParameters.add("");
                    retroFitParameters.add("");
                    retroFitParameters.add("");
                    retroFitParameters.add("");
                    retroFitParameters.add("");
                    retroFitParameters.add("");
                    retroFitParameters.add("");
                    retroFitParameters.add("");

                    Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2018), WebServiceUrlParameters.getInstance().getRetroFitParameters(retroFitParameters, 2018));
                    // Recorded in pendingCalls and enqueued under request code 2018, so
                    // onReceiveResult can tell the reply apart from 20087 replies.
                    pendingCalls.add(call);
                    RetrofitConnect.getInstance().AddToEnqueue(call, callback, 2018);

                } else {
                    // Offline, the network error dialog is shown and paymentDetails stays null.
                    CommonUtilities.getInstance().showNetworkErrorDialog(activity);
                }
            }
            // getString needs the fragment to be attached, so the screen timer is stopped under
            // the card payment screen name only while isAdded is true.
            if (isAdded()) {
                TimeElapseUtils.getInstance(getActivity()).trackStop(getString(R.string.card_payment_screen));
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return cardPaymentView;
    }

    /**
     * Called when the Fragment is visible to the user
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Used to Invoke Click Event on View
     *
     * @param v View to which listener is set
     */
    @Override
    public void onClick(View v) {
        try {
            // Views are told apart by id. Only NumberFormatException and
            // Resources.NotFoundException are caught here, so any other runtime exception from a
            // branch propagates.
            switch (v.getId()) {
                /**
                 * Pay button click
                 */
                case R.id.payButton:
                    validateAndPay();
                    break;
                /**
                 * Assistance no click
                 */
                case R.id.assistanceTextView:
                    // Starts the phone intent with the same number shown in the assistance text.
                    CommonUtilities.getInstance().callPhoneIntent(activity, Constants.payment_assistance_no);
                    break;
                /**
                 * Live chat click
                 */
                case R.id.liveChatTextView:
                    // Records the tap under the tag "Payment_CN", then calls a.h().o with 1,
                    // Constants.MATRIID, Constants.LOGIN_DOMAIN_NAME and the preference values
                    // stored under Constants.NUMBEROFPAYMENTS and Constants.GAMOOGATAG.
                    CommonServiceCodes.getInstance().NordaliaApiCall(activity, "Payment_CN");
                    com.nordalia.livechat.client.a.h().o(1, Constants.MATRIID, Constants.LOGIN_DOMAIN_NAME, SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.NUMBEROFPAYMENTS), SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.GAMOOGATAG));
                    break;
                /**
                 * Clear card click
                 */
                case R.id.clearCardTextView:
                    // Undoes the upselling lock. Clearing the text runs the card watcher, which
                    // resets the type to 0 and the length limit to 19, and both spinners return to
                    // their placeholders and become usable again.
                    cardNumberEditText.setText("");
                    cardNumberEditText.setFocusable(true);
                    cardNumberEditText.setFocusableInTouchMode(true);
                    cardNumberEditText.setClickable(true);
                    monthSpinner.setSelection(0);
                    monthSpinner.setEnabled(true);
                    yearSpinner.setSelection(0);
                    yearSpinner.setEnabled(true);
                    break;
                /**
                 * Enter card div click
                 */
                case R.id.cardNumberEditText:
                    // The card and CVV fields both route their taps through showKeyboard.
                    showKeyboard(cardNumberEditText);
                    break;
                /**
                 * Cvv info div click
                 */
                case R.id.cvvNumberEditText:
                    showKeyboard(cvvEditText);
                    break;
                case R.id.policyTextView:
                    // Online, WebViewActivity opens with policyId 1; offline, a progress dialog
                    // carrying the no-network message is shown instead.
                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("policyId", 1));
                    } else {
                        CommonUtilities.getInstance().showProgressDialog(getActivity(), activity.getResources().getString(R.string.str_nonetworkconnection));
                    }
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        } catch (Resources.NotFoundException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Handles API responses
     */
    @Override
    public void onReceiveResult(int requestcode, Response responseObj) {
        // The body is cast to String before the request code is checked, and both branches below
        // work on that text.
        String resultData = (String) responseObj.body();

        /**
         * Payment Details Api Response
         */
        if (requestcode == 2018) {
            // An ExceptionBlock reply keeps the text after the first "~" in exceptionMessage; a
            // reply with no "~" throws at the index and is logged instead.
            if (resultData.contains("ExceptionBlock")) {
                try {
                    exceptionMessage = resultData.split("~")[1];
                } catch (Exception e) {
                    ErrorLogger.logResponseException("", requestcode, ExceptionTrack.getInstance(), e, responseObj);
                }
            } else {
                // An empty body shows the common error toast and leaves paymentDetails as it was.
                if (resultData.isEmpty()) {
                    CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.error_message_common), activity);
                } else {
                    try {
                        JSONObject mJsonObj = new JSONObject(resultData);
                        // paymentDetails is filled only when RESPONSECODE is "200" and ERRORDESC
                        // is "Success", both compared ignoring case. A missing key throws
                        // JSONException, which is logged and leaves the map holding only the
                        // values put before the failure.
                        paymentDetails = new HashMap();
                        if (mJsonObj.getString("RESPONSECODE").equalsIgnoreCase("200")) {
                            if (mJsonObj.getString("ERRORDESC").equalsIgnoreCase("Success")) {
                                JSONObject paymentRedirectObj = mJsonObj.getJSONObject("PAYMENTREDIRECT");
                                JSONObject packageRateDescObj = paymentRedirectObj.getJSONObject("PACKAGERATEDESC");
                                // The keys match those read from paymentOptionMap (ORDERID,
                                // ACTUALAMOUNT, package_CURRENCY, TOTAL_AMOUNT, PRODUCT_ID), so
                                // the upselling pay path builds the same parameter positions from
                                // this map.
                                paymentDetails.put("ORDERID", packageRateDescObj.getString("ORDERID"));
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "", packageRateDescObj.getString("ORDERID"));
                                paymentDetails.put("package_CURRENCY", packageRateDescObj.getString("CURRENCY"));
                                paymentDetails.put("ACTUALAMOUNT", packageRateDescObj.getString("ACTUALAMOUNT"));
                                paymentDetails.put("DISPLAYTOTAMOUNTPAID", packageRateDescObj.getString("DISPLAYTOTAMOUNTPAID"));
                                // displayTotalAmount is taken from the map entry just stored.
                                displayTotalAmount = paymentDetails.get("DISPLAYTOTAMOUNTPAID");
                                JSONObject selectedArrayObj = paymentRedirectObj.getJSONObject("SELECTEDPACKAGE");
                                JSONObject selectedPackageDescObj = selectedArrayObj.getJSONObject("SELECTEDPACKAGEDESC");
                                paymentDetails.put("NAME", selectedPackageDescObj.getString("NAME"));
                                paymentDetails.put("VALIDMONTHS", selectedPackageDescObj.getString("VALIDMONTHS"));
                                paymentDetails.put("VALIDDAYS", selectedPackageDescObj.getString("VALIDDAYS"));
                                paymentDetails.put("PHONECOUNT", selectedPackageDescObj.getString("PHONECOUNT"));
                                paymentDetails.put("SMSCOUNT", selectedPackageDescObj.getString("SMSCOUNT"));
                                paymentDetails.put("PROFILEHIGHLIGHTERDAYS", selectedPackageDescObj.getString("PROFILEHIGHLIGHTERDAYS"));
                                paymentDetails.put("RATE", selectedPackageDescObj.getString("RATE"));
                                paymentDetails.put("PRODUCT_ID", selectedPackageDescObj.getString("PRODUCT_ID"));
                                paymentDetails.put("selected_CURRENCY", selectedPackageDescObj.getString("CURRENCY"));
                                // TOTAL_AMOUNT comes from TOTALDISPLAYAMOUNTPAID, a different key
                                // from the DISPLAYTOTAMOUNTPAID stored above.
                                paymentDetails.put("TOTAL_AMOUNT", packageRateDescObj.getString("TOTALDISPLAYAMOUNTPAID"));
                                // Set last, so gatewayMode changes only when every earlier read
                                // succeeded; a value of "1" sends the upselling payment to
                                // JuspayGateway.
                                gatewayMode = mJsonObj.getString("ENABLEJUSTPAYBROWSER");
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.logResponseException("", requestcode, ExceptionTrack.getInstance(), e, responseObj);
                    }
                }
            }

        }
        // Reply to fetchCardInfo. A null, empty or ExceptionBlock body leaves the recurring
        // checkbox as it was; otherwise RIRECURRINGCARDTYPE of "1" shows it checked, and any other
        // value unchecks and hides it.
        if (requestcode == 20087) {
            if (resultData != null) {
                if (resultData.length() != 0 && !resultData.contains("ExceptionBlock")) {
                    try {
                        JSONObject mJsonObj = new JSONObject(resultData);
                        if(mJsonObj.getString("RIRECURRINGCARDTYPE").equalsIgnoreCase("1"))
                        {
                            recurringCheckBox.setChecked(true);
                            recurringCheckBox.setVisibility(View.VISIBLE);
                        }else{
                            recurringCheckBox.setChecked(false);
                            recurringCheckBox.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, requestcode + "", responseObj);
                    }
                }
            }
        }
    }

    /**
     * Handles API errors
     */
    @Override
    public void onReceiveError(int requestcode, String resultData) {

    }
    /**
     * Fetch Card Details
     */
    public final void fetchCardInfo() {
        // Offline this does nothing. Otherwise it sends the member id, the card number without
        // spaces, the country code and a product id as request 20087. In the upselling flow the
        // product id comes from paymentDetails once a 2018 reply has stored PRODUCT_ID, otherwise
        // from paymentOptionMap.
        try {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                ArrayList<String> retroFitParameters = new ArrayList<>();
                retroFitParameters.add(matriId);
                retroFitParameters.add("" + cardNumberEditText.getText().toString().replaceAll(" ", ""));
                retroFitParameters.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                if (fragmentArgs.getString("from_upselling") != null && paymentDetails != null && paymentDetails.get("PRODUCT_ID") != null) {
                    retroFitParameters.add(paymentDetails.get("PRODUCT_ID"));
                } else {
                    retroFitParameters.add(paymentOptionMap.get("PRODUCT_ID"));
                }
                Call<String> call2 = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20087), WebServiceUrlParameters.getInstance().getRetroFitParameters(retroFitParameters, 20087));
                pendingCalls.add(call2);
                RetrofitConnect.getInstance().AddToEnqueue(call2, callback, 20087);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    /**
     * This method hides the keyboard
     */

    private void hideKeyboard() {
        // Uses the fragment's root view for the window token, so the view must exist; the only
        // caller is validateAndPay, which runs from a click.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Shows keyboard
     *
     * @param v -> An edit text on which keyboard has to be shown
     */
    public final void showKeyboard(View v) {
        // Any exception while requesting the keyboard, including a null activity, is logged and
        // not rethrown.
        try {
            if (LiveChatActivity.l0 != null) {
                if (LiveChatActivity.l0.N) {
                    LiveChatActivity.l0.finish();
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, 0);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Validates all the details given by the user
     */

    private void validateAndPay() {
        try {
            // Checks run in this order and only the first failure is reported: empty number,
            // rejected type, raw length, expiry length, month, year, a past month in the current
            // year, then CVV. cardNo has its spaces removed for the empty check and the request.
            String cardNo = cardNumberEditText.getText().toString().replaceAll(" ", "");
            String expiryMonth = "", expiryYear = "";
            // expiryMonth and expiryYear stay empty unless the text splits into exactly two parts;
            // "08/YY" gives "08" and "20YY".
            if (expiryEditText.getText().toString().split("/").length == 2) {
                int len = expiryEditText.getText().toString().split("/").length;
                expiryMonth = expiryEditText.getText().toString().split("/")[0];
                expiryYear = "20" + expiryEditText.getText().toString().split("/")[1];
            }
            // Hidden on every tap of the pay button, whether or not validation passes.
            hideKeyboard();

            if (cardNo.length() == 0) {
                CommonUtilities.getInstance().setError(cardInputLayout, cardNumberEditText, "Enter a valid card number", getActivity());
            } else if (cardType == -1) {
                CommonUtilities.getInstance().setError(cardInputLayout, cardNumberEditText, "Invalid card", getActivity());
            } else if (cardNumberEditText.length() <= 11) {
                CommonUtilities.getInstance().setError(cardInputLayout, cardNumberEditText, "Enter a valid card number", getActivity());
            } else if (expiryEditText.getText().toString().length() != 5) {
                CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, " ", cardDrawable);
                CommonUtilities.getInstance().setError(expiryInputLayout, expiryEditText, "Enter a valid date", getActivity());
            } else if (!(expiryMonth.length() == 2) || expiryMonth.equalsIgnoreCase("") || Integer.parseInt(expiryMonth) == 0 || Integer.parseInt(expiryMonth) > 12) {
                CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, "", cardDrawable);
                CommonUtilities.getInstance().setError(expiryInputLayout, expiryEditText, "Please enter the correct month", getActivity());
            } else if (!(expiryYear.length() == 4) || expiryYear.equalsIgnoreCase("") || Integer.parseInt(expiryYear) < currentYear) {
                CommonUtilities.getInstance().setError(expiryInputLayout, expiryEditText, "Please enter the correct year", getActivity());
                CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, "", cardDrawable);
            } else if ((Integer.parseInt(expiryYear) == currentYear && Integer.parseInt(expiryMonth) <= currentMonth)) {
                CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, "", cardDrawable);
                CommonUtilities.getInstance().setError(expiryInputLayout, expiryEditText, "Enter a valid date", getActivity());
            } else if (cvvEditText.getVisibility() == View.VISIBLE && !(cvvEditText.getText().length() == 3 || cvvEditText.getText().length() == 4)) {
                if (cvvEditText.getText().length() == 0) {
                    CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, "", cardDrawable);
                    CommonUtilities.getInstance().removeError(expiryInputLayout, expiryEditText, getActivity());
                    CommonUtilities.getInstance().setError(cvvInputLayout, cvvEditText, "Enter valid CVV", getActivity());
                } else {
                    CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, "", cardDrawable);
                    CommonUtilities.getInstance().removeError(expiryInputLayout, expiryEditText, getActivity());
                    CommonUtilities.getInstance().setError(cvvInputLayout, cvvEditText, "Enter valid CVV", getActivity());
                }
            } else {
                // Without paymentOptionMap the common error toast is shown and nothing is sent,
                // even in the upselling flow.
                if (paymentOptionMap == null) {
                    CommonUtilities.getInstance().displayToastMessage(this.activity.getResources().getString(R.string.error_message_common), getActivity());
                    return;
                }
                // Every field's error is cleared before sending, because the earlier branches each
                // cleared only some of them.
                CommonUtilities.getInstance().clearValidation(cardInputLayout, cardNumberEditText, "", cardDrawable);
                CommonUtilities.getInstance().removeError(expiryInputLayout, expiryEditText, getActivity());
                CommonUtilities.getInstance().removeError(cvvInputLayout, cvvEditText, getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(this.activity)) {
                    String label = "";
                    String labelValue = "";
                    // The label and value follow the checkbox, which the 20087 reply controls.
                    // Hidden sends "0", shown but unchecked sends "0" with a different label, and
                    // shown and checked sends "1"; the final else is reached only for INVISIBLE.
                    if(recurringCheckBox.getVisibility() == View.GONE)
                    {
                        label = this.activity.getResources().getString(R.string.recurring_card_booking_flag_unselected);
                        labelValue = "0";
                    }
                    else if(recurringCheckBox.getVisibility() == View.VISIBLE && !recurringCheckBox.isChecked())
                    {
                        label = this.activity.getResources().getString(R.string.recurring_card_booking_flag_selected);
                        labelValue = "0";
                    }
                    else if(recurringCheckBox.getVisibility() == View.VISIBLE && recurringCheckBox.isChecked()){
                        label = this.activity.getResources().getString(R.string.recurring_card_flag_selected);
                        labelValue = "1";
                    }else{
                        label = "";
                        labelValue = "";
                    }
                    // The card-payment select event is logged with that label before the branch is
                    // chosen.
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.activity, this.activity.getResources().getString(R.string.fa_cat_payment_cardpayment), this.activity.getResources().getString(R.string.ga_select), label, 1L);
                    // A from_upselling argument with any other value skips both payment branches
                    // but still reaches the purchase event below.
                    if (fragmentArgs.getString("from_upselling") != null) {
                        if (fragmentArgs.getString("from_upselling").equalsIgnoreCase("upselling")) {
                            if (paymentDetails.get("PRODUCTID") != null && fragmentArgs.getString("upselling_option_selected")!= null) {
                                CommonServiceCodes.getInstance().callPaymentLeadAPI("4", paymentDetails.get("PRODUCTID"), fragmentArgs.getString("upselling_option_selected"), "0");
                            }
                            // Pay parameters for code 2020 are built in a fixed order from
                            // paymentDetails, filled by the 2018 reply, and from the upselling
                            // arguments. The list holds the card number, the expiry and the CVV,
                            // is converted into one string and is passed to the gateway activity
                            // as the "params" extra.
                            ArrayList<String> retroFitParameters = new ArrayList<>();
                            retroFitParameters.add(matriId);
                            retroFitParameters.add(paymentDetails.get("ORDERID"));
                            retroFitParameters.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this.activity, "Country_Code"));
                            retroFitParameters.add(fragmentArgs.getString("upselling_option_selected"));
                            retroFitParameters.add(paymentDetails.get("ACTUALAMOUNT"));
                            retroFitParameters.add(cardNo);
                            retroFitParameters.add(paymentDetails.get("PRODUCT_ID"));
                            retroFitParameters.add(this.userName);
                            retroFitParameters.add(expiryMonth);
                            retroFitParameters.add(expiryYear);
                            retroFitParameters.add(cvvEditText.getText().toString());
                            retroFitParameters.add(new UpsellingPayment().getAddonPacks());
                            retroFitParameters.add(this.higherPackEnable);
                            Constants.trkReferrer = this.activity.getResources().getString(R.string.trk_referrer_upselling);
                            retroFitParameters.add(this.activity.getResources().getString(R.string.upselling_payment_page));
                            retroFitParameters.add(this.activity.getResources().getString(R.string.payment_channel));
                            // The pay button's current label is sent as one of the values, so
                            // relabelling the button changes what is sent.
                            retroFitParameters.add(payButton.getText().toString());
                            retroFitParameters.add("");
                            retroFitParameters.add("");
                            retroFitParameters.add("");
                            retroFitParameters.add(paymentDetails.get("package_CURRENCY"));
                            retroFitParameters.add(paymentDetails.get("TOTAL_AMOUNT"));
                            retroFitParameters.add("");
                            retroFitParameters.add("");
                            // labelValue, the recurring choice, takes the last position.
                            retroFitParameters.add(labelValue);
                            Map<String, String> paramsList = WebServiceUrlParameters.getInstance().getRetroFitParameters(retroFitParameters, 2020);
                            Intent gatewayIntent;
                            // This branch chooses the gateway from the gatewayMode field set by
                            // the 2018 reply, which keeps its default "1" if no reply arrived.
                            if (gatewayMode.equalsIgnoreCase("1")) {
                                gatewayIntent = new Intent(getActivity(), JuspayGateway.class);
                            } else {
                                gatewayIntent = new Intent(getActivity(), Gateway.class);
                            }
                            // The gateway receives the product id and selected option as separate
                            // extras alongside the params string.
                            gatewayIntent.putExtra("params", Constants.convertMaptoString(paramsList));
                            gatewayIntent.putExtra("product_id", paymentDetails.get("PRODUCT_ID"));
                            gatewayIntent.putExtra("option_selected", fragmentArgs.getString("upselling_option_selected"));
                            startActivity(gatewayIntent);
                        }
                    } else {
                        // The lead call is made only when a product id is present; the payment
                        // goes ahead either way.
                        if (paymentOptionMap.get("PRODUCT_ID") != null) {
                            CommonServiceCodes.getInstance().callPaymentLeadAPI("4", paymentOptionMap.get("PRODUCT_ID"), payOption, "0");
                        }
                        // Same positions as the upselling list, filled from paymentOptionMap,
                        // payOption and the card-payment page name, with the add-on packs taken
                        // from the map.
                        ArrayList<String> retroFitParameters = new ArrayList<>();
                        retroFitParameters.add(matriId);
                        retroFitParameters.add(paymentOptionMap.get("ORDERID"));
                        retroFitParameters.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this.activity, "Country_Code"));
                        retroFitParameters.add(payOption);
                        retroFitParameters.add(paymentOptionMap.get("ACTUALAMOUNT"));
                        retroFitParameters.add(cardNo);
                        retroFitParameters.add(paymentOptionMap.get("PRODUCT_ID"));
                        retroFitParameters.add(this.userName);
                        retroFitParameters.add(expiryMonth);
                        retroFitParameters.add(expiryYear);
                        retroFitParameters.add(cvvEditText.getText().toString());
                        retroFitParameters.add(paymentOptionMap.get("AddonPacks"));
                        retroFitParameters.add(this.higherPackEnable);
                        Constants.trkReferrer = this.activity.getResources().getString(R.string.trk_referrer_payment);
                        retroFitParameters.add(this.activity.getResources().getString(R.string.card_payment_page));
                        retroFitParameters.add(this.activity.getResources().getString(R.string.payment_channel));
                        retroFitParameters.add(payButton.getText().toString());
                        retroFitParameters.add("");
                        retroFitParameters.add("");
                        retroFitParameters.add("");
                        retroFitParameters.add(paymentOptionMap.get("package_CURRENCY"));
                        retroFitParameters.add(paymentOptionMap.get("TOTAL_AMOUNT"));
                        retroFitParameters.add("");
                        retroFitParameters.add("");
                        retroFitParameters.add(labelValue);
                        Map<String, String> paramsList = WebServiceUrlParameters.getInstance().getRetroFitParameters(retroFitParameters, 2020);
                        Intent gatewayIntent;
                        // This branch reads the static Constants.GatewayMode, not the gatewayMode
                        // field.
                        if (Constants.GatewayMode.equalsIgnoreCase("1")) {
                            gatewayIntent = new Intent(getActivity(), JuspayGateway.class);
                        } else {
                            gatewayIntent = new Intent(getActivity(), Gateway.class);
                        }
                        gatewayIntent.putExtra("params", Constants.convertMaptoString(paramsList));
                        gatewayIntent.putExtra("product_id", paymentOptionMap.get("PRODUCT_ID"));
                        gatewayIntent.putExtra("option_selected", payOption);
                        startActivity(gatewayIntent);
                        // paymentFlag is the static set in onCreateView for the registration flow;
                        // it picks which analytics event records the card-pay click.
                        if (RegistrationPayementActivity.paymentFlag) {
                            CommonServiceCodes.getInstance().sendFATrack(this.activity, R.string.fa_registration_payment, R.string.fa_card_pay_click, R.string.fa_registration_payment);
                        } else {
                            CommonServiceCodes.getInstance().sendFATrack(this.activity, R.string.fa_payment, R.string.fa_card_pay_click, R.string.fa_payment);
                        }
                    }
                    // Logged after either branch for each online attempt that passes validation,
                    // with fixed currency "INR" and revenue "0".
                    HashMap<String, Object> eventValues = new HashMap<>();
                    eventValues.put("CURRENCY", "INR");
                    eventValues.put("REVENUE", "0");
                    AppsFlyerLib.getInstance().logEvent(this.activity, "af_purchase", eventValues);
                } else {
                    // Offline, the network error dialog is shown and neither a payment nor an
                    // event is sent.
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
            }
        } catch (Exception e) {
            // Any exception during validation or sending is logged, and the tap ends there.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

}
