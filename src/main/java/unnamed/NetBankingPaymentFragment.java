/*
 * Lets the user pick a bank for net-banking payment and hands the order to a gateway activity.
 * onAttach stores the host activity and its PaymentOptionListener. onCreateView reads the argument
 * Bundle, binds the views and, in upselling mode, enqueues request 2018; onReceiveResult turns its
 * reply into upsellingPaymentMap and gatewayMode. Tapping a bank shortcut fills bankNameInput and
 * clicks the pay button, which runs submitPayment. That method maps the shown name back to a code
 * through the static bankNameMap, builds a positional parameter list for code 2022 and starts the
 * gateway.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.appsflyer.AppsFlyerLib;
import com.brinora.ResourceIds;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.Gateway;
import com.brinora.ui.activities.JuspayGateway;
import com.brinora.ui.activities.UpsellingPayment;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.registration.RegistrationPayementActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NetBankingPaymentFragment extends Fragment implements View.OnClickListener, ApiCallbackListener{
  private PaymentOptionListener optionListener;
  private Activity hostActivity;
  private  String paymentOption;
  /**
   * Static, so it points at the EditText bound by the most recently created view of any instance;
   * submitPayment, onResume and the TextWatcher all read it through this field.
   */
  public  static EditText bankNameInput;
  private  Button payButton;
  private  TextView axisBankView;
  private  TextView iciciBankView;
  private  TextView hdfcBankView;
  private  TextView sbiBankView;
  /**
   * Plan details from the payment_option_map argument. The regular branch of submitPayment reads
   * PRODUCT_ID, ORDERID, ACTUALAMOUNT, AddonPacks, package_CURRENCY and TOTAL_AMOUNT from it, and
   * the amount label reads TOTAL_AMOUNT.
   */
  private HashMap<String, String> paymentOptionMap;
  /**
   * Read from flagFromRightMenu and passed unchanged to the host's onPaymentOptionSelected when
   * the bank field is tapped.
   */
  private int rightMenuFlag;
  private String countryCode;
  private TextInputLayout bankInputLayout;
  /**
   * Maps bank code to display name, from the net_bank_map argument. It is static and set to null
   * in onDestroy; while it is null, submitPayment shows the generic error toast instead of paying.
   */
  public static  HashMap<String,String> bankNameMap;
  private HashMap<String, String> netBankMap;
  private TextView assistanceText;
  private String matriId;
  private  TextView liveChatText;
  private  TextView amountDueText;
  private LinearLayout cardLayout;
  private  View hiddenView;
  private  TextView titleText;
  /**
   * Sent as the fourth entry of the 2018 request in onCreateView.
   */
  private String enableFlag="true";
  private LinearLayout upsellingLayout;
  /**
   * Defaults to "1" and is replaced by ENABLEJUSTPAYBROWSER from a successful 2018 reply. Only the
   * upselling branch of submitPayment reads it: "1" (case-insensitive) selects one gateway
   * activity, and any other value selects Gateway.
   */
  private String gatewayMode="1";
  private Bundle fragmentArguments;
  /**
   * Comes from the HIGHERPACKENABLE argument. It stays empty when there are no arguments and
   * becomes null if the Bundle lacks the key.
   */
  private String higherPackEnabled="";
  private String upsellingProductId;
  private String upsellingError;
  private String displayAmount;
  /**
   * Key of the first bankNameMap entry whose value matches the bank text. If no entry matches, it
   * keeps its previous value, which is null on first use.
   */
  private String selectedBankCode;
  /**
   * Built by onReceiveResult from a 2018 reply and read only by the upselling branch of
   * submitPayment. It is null until a reply is parsed, so paying earlier throws inside
   * submitPayment and the exception is only logged. After a reply that is not a success it is an
   * empty map, so every lookup yields null.
   */
  private HashMap<String, String> upsellingPaymentMap;
  private ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
  private List<Call> pendingCalls = new ArrayList<>();
  /**
   * Passed to AddToEnqueue so that replies come back to this fragment's onReceiveResult and
   * onReceiveError.
   */
  private ApiCallbackListener responseListener = this;

  /**
   * Checks run in order: blank or placeholder bank text, then missing maps, then no network; the
   * first that fails shows its message and nothing is sent. Otherwise it resolves the bank code,
   * sends a payment lead, starts the gateway and logs a purchase event. Exceptions are caught and
   * logged, so a failure partway through can leave the lead sent without a gateway started.
   */
  private void submitPayment()
    {
        try
        {
            // "Select Bank" is matched case-insensitively, and text that is only whitespace counts
            // as empty.
            if (bankNameInput.getText().toString().equalsIgnoreCase("Select Bank")||bankNameInput.getText().toString().trim().isEmpty())
            {
                CommonUtilities.getInstance().setError(bankInputLayout, bankNameInput, "Select Bank", getActivity());
            }
            else if (paymentOptionMap == null || bankNameMap == null)
            {
                // Both maps are checked on every path, although the upselling branch reads
                // upsellingPaymentMap instead of paymentOptionMap.
                CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(ResourceIds.StringIds.GENERIC_ERROR_MESSAGE), getActivity());
            }
            else if (!CommonUtilities.getInstance().isNetAvailable(getActivity()))
            {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
            else
            {

                try {

                    // Linear search by value, case-insensitive, that stops at the first hit. With
                    // {"B7": "HDFC Bank"} and the text "hdfc bank", selectedBankCode becomes "B7".
                    // HashMap iteration order is unspecified, so if two codes share a name, either
                    // may win.
                    for (String key: bankNameMap.keySet())
                    {
                        if(bankNameMap.get(key).equalsIgnoreCase(bankNameInput.getText().toString())){
                            System.out.println(key);
                            selectedBankCode=key;
                            break;
                        }
                    }

                    // There are three cases. With no from_upselling key, the regular branch runs;
                    // with "upselling", the upselling branch runs; any other value runs neither
                    // branch, and only the purchase event below is logged.
                    String backFrom = fragmentArguments.getString("from_upselling");
                    if(backFrom !=null)
                    {
                        if (fragmentArguments.getString("from_upselling").equalsIgnoreCase("upselling"))
                        {

                            // Payment Lead Service Call for Payment
                            CommonServiceCodes.getInstance().callPaymentLeadAPI("4", upsellingPaymentMap.get("PRODUCT_ID"), paymentOption, "0");

                            // The list has no keys, so each value is identified only by its
                            // position. Both branches build 19 entries in the same slots,
                            // differing in the option (slot 4), the extra id (slot 8) and the
                            // channel string (slot 10), counting from 1. Keep the two lists in
                            // step when changing either.
                            ArrayList<String> paymentParametersList = new ArrayList<>();
                            paymentParametersList.add(matriId);
                            paymentParametersList.add(upsellingPaymentMap.get("ORDERID"));
                            paymentParametersList.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(hostActivity, "Country_Code"));
                            paymentParametersList.add(fragmentArguments.getString("upselling_option_selected"));
                            paymentParametersList.add(upsellingPaymentMap.get("ACTUALAMOUNT"));
                            paymentParametersList.add(selectedBankCode);
                            paymentParametersList.add(upsellingPaymentMap.get("PRODUCT_ID"));
                            paymentParametersList.add(new UpsellingPayment().getUpsellingId());
                            paymentParametersList.add(higherPackEnabled);
                            // Global referrer set before the gateway starts. The regular branch
                            // sets PAYMENT_REFERRER instead, and onCreateView sets DEFAULT_SOURCE
                            // when the 2018 request goes out.
                            Constants.trkReferrer= hostActivity.getResources().getString(ResourceIds.StringIds.UPSELLING_REFERRER);
                            paymentParametersList.add(hostActivity.getResources().getString(ResourceIds.StringIds.PAYMENT_CHANNEL));
                            paymentParametersList.add(hostActivity.getResources().getString(ResourceIds.StringIds.DEFAULT_SOURCE));
                            // The button label is sent as a value (slot 12). In the registration
                            // flow onCreateView changed it to the continue text, so this value
                            // depends on how the fragment was opened.
                            paymentParametersList.add(payButton.getText().toString());
                            paymentParametersList.add("");
                            paymentParametersList.add("");
                            paymentParametersList.add("");
                            paymentParametersList.add(upsellingPaymentMap.get("package_CURRENCY"));
                            paymentParametersList.add(upsellingPaymentMap.get("TOTAL_AMOUNT"));
                            paymentParametersList.add("");
                            paymentParametersList.add("");
                            Map<String, String> hashMap = WebServiceUrlParameters.getInstance().getRetroFitParameters(paymentParametersList, 2022);


                            Intent intent=null;
                            // Uses this fragment's gatewayMode from the 2018 reply, while the
                            // regular branch below uses the global Constants.GatewayMode.
                            if (gatewayMode.equalsIgnoreCase("1")){
                               intent = new Intent(getActivity(), JuspayGateway.class);
                            }else{
                                intent  = new Intent(getActivity(), Gateway.class);
                            }

                            // The gateway receives the parameter map flattened to one string, plus
                            // the product id and selected option as separate extras.
                            intent.putExtra("params", Constants.convertMaptoString(hashMap));
                            intent.putExtra("product_id",upsellingPaymentMap.get("PRODUCT_ID"));
                            intent.putExtra("option_selected",fragmentArguments.getString("upselling_option_selected"));
                            startActivity(intent);

                        }
                    }
                    else
                    {


                        // Payment Lead service call for payment
                        CommonServiceCodes.getInstance().callPaymentLeadAPI("4", paymentOptionMap.get("PRODUCT_ID"), paymentOption, "0");

                        ArrayList<String> paymentParametersList = new ArrayList<>();
                        paymentParametersList.add(matriId);
                        paymentParametersList.add(paymentOptionMap.get("ORDERID"));
                        paymentParametersList.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(hostActivity, "Country_Code"));
                        paymentParametersList.add(paymentOption);
                        paymentParametersList.add(paymentOptionMap.get("ACTUALAMOUNT"));
                        paymentParametersList.add(selectedBankCode);
                        paymentParametersList.add(paymentOptionMap.get("PRODUCT_ID"));
                        paymentParametersList.add(paymentOptionMap.get("AddonPacks"));
                        paymentParametersList.add(higherPackEnabled);
                        Constants.trkReferrer= hostActivity.getResources().getString(ResourceIds.StringIds.PAYMENT_REFERRER);
                        paymentParametersList.add(hostActivity.getResources().getString(ResourceIds.StringIds.PRODUCT_TYPE));
                        paymentParametersList.add(hostActivity.getResources().getString(ResourceIds.StringIds.DEFAULT_SOURCE));
                        paymentParametersList.add(payButton.getText().toString());
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        paymentParametersList.add(paymentOptionMap.get("package_CURRENCY"));
                        paymentParametersList.add(paymentOptionMap.get("TOTAL_AMOUNT"));
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        Map<String, String> hashMap = WebServiceUrlParameters.getInstance().getRetroFitParameters(paymentParametersList, 2022);
                        Intent intent=null;
                        if (Constants.GatewayMode.equalsIgnoreCase("1")){
                            intent = new Intent(getActivity(), JuspayGateway.class);
                        }else{
                            intent  = new Intent(getActivity(), Gateway.class);
                        }
                        intent.putExtra("params", Constants.convertMaptoString(hashMap));
                        intent.putExtra("product_id",paymentOptionMap.get("PRODUCT_ID"));
                        intent.putExtra("option_selected",paymentOption);
                        startActivity(intent);

                        // The tracking category depends on the static paymentFlag, which
                        // onCreateView sets true when CallFrom is FromRegistration. Only the
                        // regular branch sends this event.
                        if (RegistrationPayementActivity.paymentFlag) {
                            CommonServiceCodes.getInstance().sendFATrack(hostActivity, ResourceIds.StringIds.REGISTRATION_PAYMENT_CATEGORY, ResourceIds.StringIds.PAY_ACTION, ResourceIds.StringIds.REGISTRATION_PAYMENT_CATEGORY);
                        } else {
                            CommonServiceCodes.getInstance().sendFATrack(hostActivity, ResourceIds.StringIds.PAYMENT_CATEGORY, ResourceIds.StringIds.PAY_ACTION, ResourceIds.StringIds.PAYMENT_CATEGORY);
                        }
                    }

                    // AppsFlyer purchase event
                    HashMap<String, Object> eventValue = new HashMap<String, Object>();
                    // Currency and revenue are fixed values, not the plan amount.
                    eventValue.put("CURRENCY", "INR");
                    eventValue.put("REVENUE", "0");
                    AppsFlyerLib.getInstance().logEvent(hostActivity, "af_purchase", eventValue);

                }

                catch (Exception e)
                {
                    ExceptionTrack.getInstance().TrackLog(e);
                }


            }
        }
        catch(Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }



    /**
     * Stores the host for later resource and preference lookups. If the host does not implement
     * PaymentOptionListener, the ClassCastException is caught and logged right here and
     * optionListener stays null. A later tap on the bank field then throws in onClick, where it is
     * logged.
     */
    @Override
    public void onAttach(Activity activity)
    {
        try
        {
            super.onAttach(activity);
            hostActivity = activity;
            if (activity instanceof PaymentOptionListener)
                {optionListener = (PaymentOptionListener) activity;}
            else
                {throw new ClassCastException(activity.toString() + " must implemenet FirstPage_Registration_Fragment");}
        }
        catch(Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
        // Dispatches on view id; an exception in any branch is caught below and only logged.
        if (v.getId() == ResourceIds.Ids.PAY_BUTTON)
        {submitPayment();}
        else if(v.getId() == ResourceIds.Ids.BANK_NAME_INPUT)
        {
            // Tells the host which menu opened the screen and shows all four bank shortcuts.
            optionListener.onPaymentOptionSelected(rightMenuFlag);
            sbiBankView.setVisibility(View.VISIBLE);
            hdfcBankView.setVisibility(View.VISIBLE);
            axisBankView.setVisibility(View.VISIBLE);
            iciciBankView.setVisibility(View.VISIBLE);
        }
        else if (v.getId() == ResourceIds.Ids.AXIS_BANK_VIEW)
        {
            // Each shortcut branch shows the other three shortcuts and writes a bank name, which
            // must equal a bankNameMap value for submitPayment to find a code. It then sets the
            // icon and clicks the pay button, which re-enters onClick with PAY_BUTTON and runs
            // submitPayment. Here the icon goes on sbiBankView because that field holds the
            // AXIS_BANK_VIEW view.
            hdfcBankView.setVisibility(View.VISIBLE);
            axisBankView.setVisibility(View.VISIBLE);
            iciciBankView.setVisibility(View.VISIBLE);
            bankNameInput.setText("AXIS Bank");
            sbiBankView.setCompoundDrawablesWithIntrinsicBounds(0, ResourceIds.DrawableIds.AXIS_ICON, 0, 0);
            payButton.performClick();
        }
        else if(v.getId() == ResourceIds.Ids.HDFC_BANK_VIEW)
        {
            sbiBankView.setVisibility(View.VISIBLE);
            axisBankView.setVisibility(View.VISIBLE);
            iciciBankView.setVisibility(View.VISIBLE);
            bankNameInput.setText("HDFC Bank");
            hdfcBankView.setCompoundDrawablesWithIntrinsicBounds(0, ResourceIds.DrawableIds.HDFC_ICON, 0, 0);
            payButton.performClick();
        }
        else if(v.getId() == ResourceIds.Ids.ICICI_BANK_VIEW)
        {
            sbiBankView.setVisibility(View.VISIBLE);
            axisBankView.setVisibility(View.VISIBLE);
            hdfcBankView.setVisibility(View.VISIBLE);
            bankNameInput.setText("ICICI Bank");
            iciciBankView.setCompoundDrawablesWithIntrinsicBounds(0, ResourceIds.DrawableIds.ICICI_ICON, 0, 0);
            payButton.performClick();
        }
        else if(v.getId() == ResourceIds.Ids.SBI_BANK_VIEW)
        {
            sbiBankView.setVisibility(View.VISIBLE);
            iciciBankView.setVisibility(View.VISIBLE);
            hdfcBankView.setVisibility(View.VISIBLE);
            bankNameInput.setText("State Bank of India");
            // axisBankView holds the SBI_BANK_VIEW view, so the icon lands on the tapped shortcut.
            axisBankView.setCompoundDrawablesWithIntrinsicBounds(0, ResourceIds.DrawableIds.SBI_ICON, 0, 0);
            payButton.performClick();
        }
        else if(v.getId() == ResourceIds.Ids.ASSISTANCE_TEXT)
        {
            // Opens a phone intent for the same number shown in assistanceText.
            CommonUtilities.getInstance().callPhoneIntent(hostActivity, Constants.payment_assistance_no);
        }
        else if(v.getId() == ResourceIds.Ids.LIVE_CHAT_TEXT)
        {
            // livechat info sent to server
            CommonServiceCodes.getInstance().NordaliaApiCall(hostActivity, "Payment_CN");
              com.nordalia.livechat.client.a.h().o(1, Constants.MATRIID,Constants.LOGIN_DOMAIN_NAME,SharedPreferenceData.getInstance().getDataInSharedPreferences(hostActivity, Constants.NUMBEROFPAYMENTS)
                      ,SharedPreferenceData.getInstance().getDataInSharedPreferences(hostActivity, Constants.GAMOOGATAG));

        }
        }
        catch(Exception e){
        ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Order matters here. The first argument read and the 2018 request come before the views
        // are bound, and the amount label reads paymentOptionMap, so the maps must be loaded
        // first. Arguments are read again further down for the menu flag and netBankMap.
        View v = inflater.inflate(ResourceIds.LayoutIds.NET_BANKING_LAYOUT, container, false);
        titleText= (TextView) v.findViewById(ResourceIds.Ids.TITLE_TEXT);
        titleText.setVisibility(View.GONE);
        hiddenView=v.findViewById(ResourceIds.Ids.HIDDEN_VIEW);
        hiddenView.setVisibility(View.GONE);
        upsellingLayout=(LinearLayout) v.findViewById(ResourceIds.Ids.UPSELLING_LAYOUT);
        upsellingLayout.setVisibility(View.GONE);
        matriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "UserMatriId");

        
         fragmentArguments = getArguments();
        if (fragmentArguments != null)
        {
            paymentOption = fragmentArguments.getString("pay_option");
            // Unchecked casts; a missing key leaves the map null, which submitPayment later
            // reports with the generic error toast.
            paymentOptionMap = (HashMap<String, String>) fragmentArguments.getSerializable("payment_option_map");
            bankNameMap = (HashMap<String, String>) fragmentArguments.getSerializable("net_bank_map");
            countryCode = fragmentArguments.getString("countrycode");
            higherPackEnabled=fragmentArguments.getString("HIGHERPACKENABLE");
        }
        if(fragmentArguments != null){

            String backFrom = fragmentArguments.getString("from_upselling");
            if(backFrom!=null)
            {
                if(fragmentArguments.getString("from_upselling").equalsIgnoreCase("upselling"))
                {
                    // Relies on hostActivity from onAttach, which runs before onCreateView.
                    if(CommonUtilities.getInstance().isNetAvailable(hostActivity))
                    {
                        // Request 2018 fetches the upselling order. Like the payment lists it is
                        // positional, with 19 entries, and "501" and "app" sit in slots 6 and 7.
                        ArrayList<String> paymentParametersList = new ArrayList<>();
                        paymentParametersList.add(matriId);
                        paymentParametersList.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(hostActivity, "Country_Code"));
                       paymentParametersList.add(fragmentArguments.getString("upselling_product_id"));
                        paymentParametersList.add(enableFlag);
                        paymentParametersList.add(fragmentArguments.getString("upselling_option_selected"));
                        paymentParametersList.add("501");
                        paymentParametersList.add("app");
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        Constants.trkReferrer= hostActivity.getResources().getString(ResourceIds.StringIds.DEFAULT_SOURCE);
                        paymentParametersList.add(hostActivity.getResources().getString(ResourceIds.StringIds.PAYMENT_CHANNEL));
                        paymentParametersList.add(hostActivity.getResources().getString(ResourceIds.StringIds.DEFAULT_SOURCE));
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        paymentParametersList.add("");
                        // The call is kept in pendingCalls and enqueued. Its reply arrives
                        // asynchronously in onReceiveResult with opCode 2018, possibly after the
                        // user has already pressed pay.
                        Call call =  ApiRequestFactory.createCall(paymentParametersList, 2018,apiService,UrlGenerator.getRetrofitRequestUrlForPost(2018));
                        pendingCalls.add(call);
                        RetrofitConnect.getInstance().AddToEnqueue(call,responseListener,2018);

                    }
                    else
                    {
                        CommonUtilities.getInstance().showNetworkErrorDialog(hostActivity);
                    }

                }
            }

        }



        bankNameInput = (EditText) v.findViewById(ResourceIds.Ids.BANK_NAME_INPUT);
        bankInputLayout = (TextInputLayout) v.findViewById(ResourceIds.Ids.BANK_INPUT_LAYOUT);
        payButton = (Button) v.findViewById(ResourceIds.Ids.PAY_BUTTON);
        // The SBI and AXIS views are bound crosswise: axisBankView gets SBI_BANK_VIEW and
        // sbiBankView gets AXIS_BANK_VIEW. The onClick branches set icons through these fields, so
        // changing one side without the other puts icons on the wrong shortcut.
        axisBankView = (TextView) v.findViewById(ResourceIds.Ids.SBI_BANK_VIEW);
        iciciBankView = (TextView) v.findViewById(ResourceIds.Ids.ICICI_BANK_VIEW);
        hdfcBankView = (TextView) v.findViewById(ResourceIds.Ids.HDFC_BANK_VIEW);
        sbiBankView = (TextView) v.findViewById(ResourceIds.Ids.AXIS_BANK_VIEW);
        assistanceText = (TextView) v.findViewById(ResourceIds.Ids.ASSISTANCE_TEXT);
        assistanceText.setText(Constants.payment_assistance_no);
        amountDueText = (TextView) v.findViewById(ResourceIds.Ids.AMOUNT_DUE_TEXT);

        // Outside upselling mode, paymentOptionMap must be non-null here; onCreateView has no try
        // block, so a missing payment_option_map argument throws at this point.
        if(fragmentArguments !=null && fragmentArguments.getString("from_upselling") != null
                && fragmentArguments.getString("from_upselling").equalsIgnoreCase("upselling"))
        {
            amountDueText.setVisibility(View.GONE);
        }
        else
        {
            amountDueText.setText("Amount Due " + paymentOptionMap.get("TOTAL_AMOUNT"));
        }

        assistanceText.setOnClickListener(this);
        liveChatText = (TextView) v.findViewById(ResourceIds.Ids.LIVE_CHAT_TEXT);
        liveChatText.setOnClickListener(this);
        sbiBankView.setOnClickListener(this);
        iciciBankView.setOnClickListener(this);
        hdfcBankView.setOnClickListener(this);
        axisBankView.setOnClickListener(this);
        payButton.setOnClickListener(this);


        // netBankMap is read from the same net_bank_map key as bankNameMap, but the bank lookup in
        // submitPayment uses only bankNameMap.
        fragmentArguments = getArguments();
        if (fragmentArguments != null)
        {
            rightMenuFlag = fragmentArguments.getInt("flagFromRightMenu");
            netBankMap = (HashMap<String,String>)fragmentArguments.getSerializable("net_bank_map");
            paymentOption = fragmentArguments.getString("pay_option");
        }

        bankNameInput.setOnClickListener(this);
        // Prefills from the global selection. onResume runs after onCreateView and clears the
        // field again, so this text does not survive to the first display.
        if (Constants.selectbank.length() > 0)
        {
            String bankName = Constants.selectbank;
            bankNameInput.setText(bankName);
        }
        else
        {
            bankNameInput.setText("");
        }

        bankNameInput.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clears the validation error set by submitPayment once the field holds non-blank
            // text. The static field is read, not the Editable passed in.
            public void afterTextChanged(Editable s)
            {
                if(bankNameInput.getText().toString().trim().length() > 0)
                {
                    CommonUtilities.getInstance().removeError(bankInputLayout, bankNameInput, getActivity());
                }
            }
        });
        // Unlike the earlier reads, this one assumes arguments are present; with no Bundle it
        // throws.
        if (fragmentArguments.getString("CallFrom") != null)
        {
            // Registration and payment entry points hide the amount and card layout and remove the
            // card margins. Registration also sets paymentFlag for tracking and relabels the pay
            // button, and that label is later sent as slot 12.
            if (fragmentArguments.getString("CallFrom").equalsIgnoreCase("FromRegistration") || fragmentArguments.getString("CallFrom").equalsIgnoreCase("FromPayment"))
            {
                amountDueText.setVisibility(View.GONE);
                cardLayout = (LinearLayout) v.findViewById(ResourceIds.Ids.CARD_LAYOUT);
                cardLayout.setVisibility(View.GONE);
                if (fragmentArguments.getString("CallFrom").equalsIgnoreCase("FromRegistration"))
                {
                    RegistrationPayementActivity.paymentFlag = true;
                    payButton.setText(hostActivity.getResources().getString(ResourceIds.StringIds.CONTINUE_BUTTON_TEXT));
                }
                CardView cardView=(CardView) v.findViewById(ResourceIds.Ids.CARD_VIEW);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = 0;
                lp.setMargins(margin, margin, margin, margin);
                cardView.setLayoutParams(lp);
            }

        }
        if(CommonUtilities.isGlobalMatrimony())
        {
            liveChatText.setVisibility(View.GONE);
        }
        return v;


    }





    @Override
    public void onDestroy(){
        super.onDestroy();
        // Because the field is static, this also clears the map for any other instance still on
        // screen; its submitPayment then shows the generic error toast.
        bankNameMap = null;
    }

  @Override
  public void onResume()
  {
      super.onResume();
      // Clears the selection on every resume, including a return from the gateway activity, so the
      // user has to pick a bank again.
      bankNameInput.setText("");
  }

    /**
     * Handles only opCode 2018. Checks run in order: an ExceptionBlock reply, then an empty reply,
     * then JSON. A null body makes the contains call throw outside any try.
     */
    @Override
    public void onReceiveResult(int opCode, Response result) {

        String httpResponse = (String) result.body();
      if (opCode == 2018)
      {
          if (httpResponse.contains("ExceptionBlock"))
          {
              try {
                  // Keeps the text after the first "~": "ExceptionBlock~Timeout" gives "Timeout".
                  // With no "~", index 1 is out of range and the exception is logged.
                  upsellingError = httpResponse.split("~")[1];
              }
              catch (Exception e)
              {
                  ErrorLogger.logError("", opCode, ExceptionTrack.getInstance(), e, result);
              }

          }
          else if (httpResponse.isEmpty())
          {
              CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(ResourceIds.StringIds.GENERIC_ERROR_MESSAGE), hostActivity);
          }
          else {
              try {
                  JSONObject jobj = new JSONObject(httpResponse);
                  // The map is replaced before the success check, so a reply with another
                  // RESPONSECODE or ERRORDESC leaves it empty rather than null.
                  upsellingPaymentMap = new HashMap<>();

                  // Both tests are case-insensitive; a missing key throws JSONException, which is
                  // caught below.
                  if (jobj.getString("RESPONSECODE").equalsIgnoreCase("200") && jobj.getString("ERRORDESC").equalsIgnoreCase("Success")) {
                      JSONObject paymentRedirect = jobj.getJSONObject("PAYMENTREDIRECT");

                      JSONObject packageRateDesc = paymentRedirect.getJSONObject("PACKAGERATEDESC");
                      upsellingPaymentMap.put("ORDERID", packageRateDesc.getString("ORDERID"));
                      SharedPreferenceData.getInstance().updateDataInSharedPreferences(hostActivity, "", packageRateDesc.getString("ORDERID"));
                      upsellingPaymentMap.put("package_CURRENCY", packageRateDesc.getString("CURRENCY"));
                      upsellingPaymentMap.put("ACTUALAMOUNT", packageRateDesc.getString("ACTUALAMOUNT"));
                      upsellingPaymentMap.put("DISPLAYTOTAMOUNTPAID", packageRateDesc.getString("DISPLAYTOTAMOUNTPAID"));
                      displayAmount = upsellingPaymentMap.get("DISPLAYTOTAMOUNTPAID");
                      JSONObject selectedPackage = paymentRedirect.getJSONObject("SELECTEDPACKAGE");
                      JSONObject selectedPackageDesc = selectedPackage.getJSONObject("SELECTEDPACKAGEDESC");
                      upsellingPaymentMap.put("NAME", selectedPackageDesc.getString("NAME"));
                      upsellingPaymentMap.put("VALIDMONTHS", selectedPackageDesc.getString("VALIDMONTHS"));
                      upsellingPaymentMap.put("VALIDDAYS", selectedPackageDesc.getString("VALIDDAYS"));
                      upsellingPaymentMap.put("PHONECOUNT", selectedPackageDesc.getString("PHONECOUNT"));
                      upsellingPaymentMap.put("SMSCOUNT", selectedPackageDesc.getString("SMSCOUNT"));
                      upsellingPaymentMap.put("PROFILEHIGHLIGHTERDAYS", selectedPackageDesc.getString("PROFILEHIGHLIGHTERDAYS"));
                      upsellingPaymentMap.put("RATE", selectedPackageDesc.getString("RATE"));
                      upsellingPaymentMap.put("PRODUCT_ID", selectedPackageDesc.getString("PRODUCT_ID"));
                      upsellingPaymentMap.put("selected_CURRENCY", selectedPackageDesc.getString("CURRENCY"));
                      // TOTAL_AMOUNT comes from TOTALDISPLAYAMOUNTPAID, a different key from
                      // DISPLAYTOTAMOUNTPAID above. If any getString in this block throws, the
                      // entries already put stay and gatewayMode keeps its old value.
                      upsellingPaymentMap.put("TOTAL_AMOUNT", packageRateDesc.getString("TOTALDISPLAYAMOUNTPAID"));
                      gatewayMode = jobj.getString("ENABLEJUSTPAYBROWSER");


                  }
              } catch (Exception e) {
                  ErrorLogger.logError("", opCode, ExceptionTrack.getInstance(), e, result);
              }
          }
      }

    }

    /**
     * Nothing is done on error: upsellingPaymentMap and gatewayMode keep their previous values,
     * which are null and "1" on first load.
     */
    @Override
    public void onReceiveError(int opCode, String errorMessage) {

    }

    /**
     * The host activity must implement this. onAttach casts the host to it, and onClick calls it
     * with rightMenuFlag when the bank field is tapped.
     */
    public interface PaymentOptionListener
    {
        public void onPaymentOptionSelected(int flag);
    }

}
