package com.brinora.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceDataNew;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import unnamed.ApiResponseListener;

/**
 * Registration page 3: education, occupation and annual income, each picked from the drawer
 * (ProfilePickerFragment types 7, 14 and 65). Continue checks that all three are chosen, sends them
 * for the member (517) and, once accepted, opens page 4.
 */
public class RegistrationThirdPageFragment extends Fragment implements View.OnClickListener, ApiResponseListener {

    /** Set by the picker once the doctor-education list (type 77) has loaded. */
    public static boolean doctorEducationLoaded;

    public interface ThirdPageListener {
        void navigateTo(int pickerID);
    }

    public static final int PICK_EDUCATION = 7;
    public static final int PICK_OCCUPATION = 14;
    public static final int PICK_ANNUAL_INCOME = 65;

    public Context context;
    public ThirdPageListener listener;
    public int secondPage;
    public boolean fromIntermediate;
    public TextInputLayout educationLayout, occupationLayout, incomeLayout;
    public EditText educationField, occupationField, incomeField;
    public Button continueButton;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof ThirdPageListener) {
            listener = (ThirdPageListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_third_page, container, false);
        if (getArguments() != null) {
            secondPage = getArguments().getInt("secondPage");
            fromIntermediate = getArguments().getBoolean("isFromIntermediate", false);
        }
        educationLayout = view.findViewById(R.id.layout_education);
        occupationLayout = view.findViewById(R.id.layout_occupation);
        incomeLayout = view.findViewById(R.id.layout_annual_income);
        educationField = view.findViewById(R.id.edit_education);
        occupationField = view.findViewById(R.id.edit_occupation);
        incomeField = view.findViewById(R.id.edit_annual_income);
        continueButton = view.findViewById(R.id.button_third_page_continue);
        educationField.setOnClickListener(this);
        occupationField.setOnClickListener(this);
        incomeField.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        refreshFieldViews();
        return view;
    }

    /** Shows the picked values (Constants) in the fields and clears the errors of those filled. */
    public void refreshFieldViews() {
        show(educationLayout, educationField, Constants.regEducation);
        show(occupationLayout, occupationField, Constants.regOccupation);
        show(incomeLayout, incomeField, Constants.regAnnualIncome);
    }

    private static void show(TextInputLayout layout, EditText field, String value) {
        field.setText(value);
        if (value != null && !value.isEmpty()) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }

    /** A pick came back from the drawer (pickerTag 77: the doctor-education list). */
    public void onPickerSelected(int pickerTag) {
        if (isAdded()) {
            refreshFieldViews();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edit_education) {
            listener.navigateTo(PICK_EDUCATION);
        } else if (id == R.id.edit_occupation) {
            listener.navigateTo(PICK_OCCUPATION);
        } else if (id == R.id.edit_annual_income) {
            listener.navigateTo(PICK_ANNUAL_INCOME);
        } else if (id == R.id.button_third_page_continue) {
            validateAndSubmit();
        }
    }

    /** The first empty field gets its error; with all three chosen, the page is sent. */
    public final void validateAndSubmit() {
        if (Constants.regEducation.isEmpty()) {
            CommonUtilities.getInstance().setError(educationLayout, educationField, getString(R.string.education_error), context);
        } else if (Constants.regOccupation.isEmpty()) {
            CommonUtilities.getInstance().setError(occupationLayout, occupationField, getString(R.string.occupation_error), context);
        } else if (Constants.regAnnualIncome.isEmpty()) {
            CommonUtilities.getInstance().setError(incomeLayout, incomeField, getString(R.string.annual_income_error), context);
        } else if (!CommonUtilities.getInstance().isNetAvailable(context)) {
            CommonUtilities.getInstance().showNetworkErrorDialog(context);
        } else {
            submit();
        }
    }

    private void submit() {
        try {
            JSONObject page = new JSONObject();
            page.put("CommunityId", Constants.regCommunityKey);
            page.put("MemberId", Constants.memberID);
            page.put("Education", Constants.regEducationKey);
            page.put("Occupation", Constants.regOccupationKey);
            page.put("Annual_Income", Constants.regAnnualIncomeKey);
            ArrayList<String> params = new ArrayList<>();
            params.add(page.toString());
            params.add(Constants.regCommunityKey);
            params.add(String.valueOf(3));
            CommonUtilities.getInstance().showProgressDialog(context, getString(R.string.progress_loading));
            ApiServices services = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20050));
            Call<String> call = services.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(517),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 517));
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 517);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        CommonUtilities.getInstance().cancelProgressDialog(context);
        if (!isAdded()) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(String.valueOf(response.body()));
            if (CommonUtilities.getInstance().isRegistrationServiceResponseValidOrNot(reply)) {
                SharedPreferenceDataNew.sharedDataContextFile(context).savePref_file_value(getString(R.string.pref_registration_page_key), "4");
                Intent intent = new Intent(context, Registration_ForthPage_Home_FragmentActivity.class);
                intent.putExtra("secondPage", 3);
                startActivity(intent);
                requireActivity().finish();
            } else {
                CommonUtilities.getInstance().showErrorDialog(context, "Alert", reply.optString("ERRORDESC", getString(R.string.generic_error)));
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, String.valueOf(requestCode), response);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        CommonUtilities.getInstance().cancelProgressDialog(context);
        if (isAdded()) {
            CommonUtilities.getInstance().showErrorDialog(context, "Alert", getString(R.string.generic_error));
        }
    }
}
