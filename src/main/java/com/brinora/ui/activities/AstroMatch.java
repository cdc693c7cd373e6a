/*
 * Lets the user request an astrology match report against another member, picking options that the
 * server supplies. onCreate wires up the views and calls fetchAstroDetails. The reply, routed to
 * onReceiveResult under request id 20018, either sends the user to AstroMatchDesc when no matches
 * remain, or fills three popup lists and four radio groups and records a default key for each.
 * Popup picks, radio changes and the options toggle then update the shared String fields. Submit
 * calls generateAstro, which sends those fields under request id 20019; a success opens the result
 * web view and closes this screen.
 */
package com.brinora.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.brinora.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.webview.AstroresultWebview;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ApiResponseListener;
import unnamed.ErrorLogger;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.app.ActionBar;

/**
 * Acts as its own click, radio-change and network-response listener, so every request and widget
 * event comes back through methods of this class.
 */
public class AstroMatch extends BaseScreenActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ApiResponseListener {

    public ProgressBar progressBar = null;
    public View errorLayout = null, contentView = null, expandableView = null;
    public CustomButton submitButton = null;
    public TextView toggleView = null, remainingCountView = null, chartFormatView = null, methodView = null, languageView = null;
    public RadioGroup reportTypeGroup = null, kujadoshaGroup = null, papasamyaGroup = null, dasasandhiGroup = null;
    public RadioButton selectedRadioButton = null;
    /**
     * Each option field holds the server's JSON key for the chosen entry, not its display label.
     * The fields stay empty until the 20018 response fills defaults, and submit can reset the last
     * three to empty.
     */
    public String reportType = "", kujadosha = "", papasamya = "", dasasandhi = "", chartFormat = "", method = "", language = "", oppMatriId = "";
    /**
     * The popups exist only after a successful details response creates them. Tapping a selector
     * before then throws inside onClick, and that catch swallows and logs the exception.
     */
    public ListPopupWindow languagePopup = null, methodPopup = null, chartFormatPopup;
    public ProgressDialog progressDialog = null;
    /**
     * The retrofit service is created once per activity instance, using base-URL key 20051; both
     * requests in this class go through it.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20051));
    /**
     * Passed to every enqueue call so that replies arrive in onReceiveResult or onReceiveError on
     * this activity.
     */
    public ApiResponseListener responseCallback = this;
    /**
     * Every call this class enqueues is appended here.
     */
    public List<Call> calls = new ArrayList<Call>();


    /**
     * Any exception during setup is logged rather than rethrown, which can leave the screen partly
     * wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.astro_match);

            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setHomeButtonEnabled(true);
                supportActionBar.setTitle(getResources().getString(R.string.astro_match_title));

            }
            // The other member's id comes from the launching intent and is sent with both
            // requests; it is null if the caller did not supply the extra.
            oppMatriId = getIntent().getStringExtra("OppMatriid");

            expandableView = findViewById(R.id.expandable_view);
            toggleView = (TextView) findViewById(R.id.toggle_view);

            progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            contentView = findViewById(R.id.content_view);
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.error_frame);
            // The error layout is looked up inside its frame and doubles as a retry button through
            // onClick.
            errorLayout = frameLayout.findViewById(R.id.error_layout);

            remainingCountView = (TextView) findViewById(R.id.remaining_count);
            chartFormatView = (TextView) findViewById(R.id.chart_format);
            methodView = (TextView) findViewById(R.id.method);
            languageView = (TextView) findViewById(R.id.language);
            reportTypeGroup = (RadioGroup) findViewById(R.id.report_type_group);
            kujadoshaGroup = (RadioGroup) findViewById(R.id.kujadosha_group);
            papasamyaGroup = (RadioGroup) findViewById(R.id.papasamya_group);
            dasasandhiGroup = (RadioGroup) findViewById(R.id.dasasandhi_group);
            submitButton = (CustomButton) findViewById(R.id.submit_button);

            // All view clicks share one handler, which dispatches on the view id.
            toggleView.setOnClickListener(this);
            errorLayout.setOnClickListener(this);
            chartFormatView.setOnClickListener(this);
            methodView.setOnClickListener(this);
            languageView.setOnClickListener(this);
            reportTypeGroup.setOnCheckedChangeListener(this);
            kujadoshaGroup.setOnCheckedChangeListener(this);
            papasamyaGroup.setOnCheckedChangeListener(this);
            dasasandhiGroup.setOnCheckedChangeListener(this);
            submitButton.setOnClickListener(this);

            // The form stays hidden behind the progress bar until the details response has filled
            // it.
            contentView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            fetchAstroDetails();

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Asks the server for the remaining match count and the option lists. The reply is handled in
     * onReceiveResult under the same id 20018, which is used both to build the URL and parameters
     * and to tag the callback.
     */
    public final void fetchAstroDetails() {
        try {
            progressBar.setVisibility(View.VISIBLE);

            // The parameters are positional: the current member's id comes first, then the other
            // member's id.
            ArrayList<String> inputList = new ArrayList<>();

            inputList.add(Constants.MATRIID);
            inputList.add(oppMatriId);

            Call<String> call = apiServices.getAstroDetails(UrlGenerator.getRetrofitRequestUrlForPost(20018), WebServiceUrlParameters.getInstance().getRetroFitParameters(inputList, 20018));
            // The call is recorded before it is enqueued.
            calls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 20018);

            progressBar.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Submits the chosen options. The order of the nine entries is the order handed to
     * getRetroFitParameters for id 20019, so reordering these adds changes which value goes into
     * which parameter.
     */
    public final void generateAstro() {
        ArrayList<String> inputList = new ArrayList<>();

        inputList.add(Constants.MATRIID);
        inputList.add(oppMatriId);
        inputList.add(chartFormat);
        inputList.add(reportType);
        inputList.add(method);
        inputList.add(language);
        inputList.add(kujadosha);
        inputList.add(papasamya);
        inputList.add(dasasandhi);

        // This modal, non-cancelable dialog blocks the form until the request is answered. Both
        // the 20019 branch of onReceiveResult and onReceiveError dismiss it.
        progressDialog = new ProgressDialog(AstroMatch.this);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        Call<CommonParser> call = apiServices.doGenerateAstro(UrlGenerator.getRetrofitRequestUrlForPost(20019), WebServiceUrlParameters.getInstance().getRetroFitParameters(inputList, 20019));
        calls.add(call);
        RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 20019);
    }

    /**
     * Binds a popup list of labels to a selector TextView. On a pick, it maps the label back to
     * its key through the values map and stores that key in the field matching the target.
     */
    public final void setupPopup(final ListPopupWindow popup, final TextView target, final ArrayList items, final HashMap values) {
        try {

            // Rows show the display labels in list order; the values map is used only to map a
            // label back to its key.
            ArrayAdapter arrayadapter = new ArrayAdapter(AstroMatch.this, android.R.layout.simple_list_item_1, items);
            popup.setAdapter(arrayadapter);
            popup.setAnchorView(target);
            popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
            popup.setModal(true);
            // The height is a fixed 700 pixels, whatever the number of items.
            popup.setHeight(700);
            popup.setVerticalOffset(5);
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> aview, View view, int position, long id) {
                    // Every key whose label equals the clicked text is checked. If two keys share
                    // a label, the last one in map order overwrites the field.
                    for (Object key : values.keySet()) {
                        if (values.get(key) != null && values.get(key).equals(items.get(position).toString())) {
                            // The target is matched by reference against the three selector views.
                            // A view other than these gets its text updated, but no field is set.
                            if (target == chartFormatView) {
                                chartFormat = key.toString();
                            } else if (target == methodView) {
                                method = key.toString();
                            } else if (target == languageView) {
                                language = key.toString();
                            }
                        }
                    }

                    // The visible text is updated even when no key matched, so the label and the
                    // stored key can then disagree.
                    target.setText(items.get(position).toString());
                    popup.dismiss();
                }
            });
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Dispatches on the request id given at enqueue time; ids other than 20018 and 20019 are
     * ignored.
     */
    @Override
    public void onReceiveResult(int requestId, Response response) {

        switch (requestId) {
            case 20018:
                try {
                    // The details call is typed as Call<String>, so the body is raw JSON text that
                    // is parsed here.
                    String responseMessage = (String) response.body();
                    JSONObject mainJObject = CommonUtilities.getInstance().convertToJsonObject(responseMessage);
                    // A missing RESPONSECODE or COUNT makes getString throw, which lands in the
                    // catch and shows the error layout.
                    if (mainJObject.getString("RESPONSECODE").equalsIgnoreCase("200")) {
                        contentView.setVisibility(View.VISIBLE);
                        String remainingCount = mainJObject.getString("COUNT");
                        remainingCountView.setText(CommonUtilities.getInstance().setFromHtml("You have " + remainingCount + " AstroMatches Remaining"));

                        // The count is compared as text, so only the exact string "0" redirects
                        // the user to the purchase screen.
                        if (remainingCount.equalsIgnoreCase("0")) {
                            // The ASTROPACK extra is passed through unchanged. Finishing removes
                            // this form from the back stack.
                            startActivity(new Intent(getApplicationContext(), AstroMatchDesc.class).putExtra("ASTROPACK", getIntent().getStringExtra("ASTROPACK")));
                            finish();
                        } else {
                            ArrayList<String> chartFormatList = new ArrayList<>();
                            ArrayList<String> methodList = new ArrayList<>();
                            ArrayList<String> languageList = new ArrayList<>();

                            // LinkedHashMap keeps keys in the order the JSON iterator returned
                            // them, so the first entry taken below matches the first popup row.
                            HashMap chartFormatHashMap = new LinkedHashMap();
                            HashMap methodHashMap = new LinkedHashMap();
                            HashMap languageHashMap = new LinkedHashMap();


                            JSONObject inputsObject = mainJObject.getJSONObject("INPUTS");
                            JSONObject chartFormatObject = inputsObject.getJSONObject("CHARTFORMAT").getJSONObject("VALUE");
                            // For example, a VALUE of {"1":"A","2":"B"} gives a list [A, B] and a
                            // map 1→A, 2→B; the default then shows A and stores "1".
                            Iterator<String> keys = chartFormatObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                chartFormatList.add(inputsObject.getJSONObject("CHARTFORMAT").getJSONObject("VALUE").get(key).toString());
                                chartFormatHashMap.put(key, inputsObject.getJSONObject("CHARTFORMAT").getJSONObject("VALUE").get(key).toString());
                            }
                            // An empty VALUE object makes next() throw NoSuchElementException,
                            // which the catch turns into the error layout.
                            Map.Entry entry = (Map.Entry) chartFormatHashMap.entrySet().iterator().next();
                            chartFormatView.setText(entry.getValue().toString());
                            chartFormat = entry.getKey().toString();

                            // A new popup is built each time a successful response arrives,
                            // replacing the earlier one.
                            chartFormatPopup = new ListPopupWindow(getApplicationContext());
                            setupPopup(chartFormatPopup, chartFormatView, chartFormatList, chartFormatHashMap);

                            JSONObject methodObject = inputsObject.getJSONObject("METHOD").getJSONObject("VALUE");
                            keys = methodObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                methodList.add(inputsObject.getJSONObject("METHOD").getJSONObject("VALUE").get(key).toString());
                                methodHashMap.put(key, inputsObject.getJSONObject("METHOD").getJSONObject("VALUE").get(key).toString());
                            }
                            entry = (Map.Entry) methodHashMap.entrySet().iterator().next();
                            methodView.setText(entry.getValue().toString());
                            method = entry.getKey().toString();


                            methodPopup = new ListPopupWindow(getApplicationContext());
                            setupPopup(methodPopup, methodView, methodList, methodHashMap);

                            JSONObject languageObject = inputsObject.getJSONObject("LANGUAGE").getJSONObject("VALUE");
                            keys = languageObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                languageList.add(inputsObject.getJSONObject("LANGUAGE").getJSONObject("VALUE").get(key).toString());
                                languageHashMap.put(key, inputsObject.getJSONObject("LANGUAGE").getJSONObject("VALUE").get(key).toString());
                            }
                            entry = (Map.Entry) languageHashMap.entrySet().iterator().next();
                            languageView.setText(entry.getValue().toString());
                            language = entry.getKey().toString();


                            languagePopup = new ListPopupWindow(getApplicationContext());
                            setupPopup(languagePopup, languageView, languageList, languageHashMap);

                            // In each radio group, a button carries the JSON key as its tag and
                            // the label as its text; onCheckedChanged reads the tag back.
                            JSONObject reportTypeObject = inputsObject.getJSONObject("REPORTTYPE").getJSONObject("VALUE");
                            keys = reportTypeObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // These buttons get no explicit id. RadioGroup assigns a generated
                                // id to each child added without one, which
                                // getCheckedRadioButtonId relies on.
                                selectedRadioButton = new RadioButton(AstroMatch.this);
                                selectedRadioButton.setTag(key);
                                selectedRadioButton.setText(inputsObject.getJSONObject("REPORTTYPE").getJSONObject("VALUE").get(key).toString());
                                reportTypeGroup.addView(selectedRadioButton);
                            }
                            ((RadioButton) reportTypeGroup.getChildAt(0)).setChecked(true);
                            reportType = reportTypeGroup.getChildAt(0).getTag().toString();

                            // The remaining three groups follow the same pattern, adding a text
                            // colour; an empty VALUE leaves no child 0 and throws into the catch.
                            JSONObject kujadoshaObject = inputsObject.getJSONObject("CHECKKUJADOSHA").getJSONObject("VALUE");
                            keys = kujadoshaObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                selectedRadioButton = new RadioButton(AstroMatch.this);
                                selectedRadioButton.setTag(key);
                                selectedRadioButton.setTextColor(getResources().getColor(R.color.radio_text));
                                selectedRadioButton.setText(inputsObject.getJSONObject("CHECKKUJADOSHA").getJSONObject("VALUE").get(key).toString());
                                kujadoshaGroup.addView(selectedRadioButton);
                            }
                            ((RadioButton) kujadoshaGroup.getChildAt(0)).setChecked(true);
                            kujadosha = kujadoshaGroup.getChildAt(0).getTag().toString();

                            JSONObject papasamyaObject = inputsObject.getJSONObject("PAPASAMYA").getJSONObject("VALUE");
                            keys = papasamyaObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                selectedRadioButton = new RadioButton(AstroMatch.this);
                                selectedRadioButton.setTag(key);
                                selectedRadioButton.setTextColor(getResources().getColor(R.color.radio_text));
                                selectedRadioButton.setText(inputsObject.getJSONObject("PAPASAMYA").getJSONObject("VALUE").get(key).toString());
                                papasamyaGroup.addView(selectedRadioButton);
                            }
                            ((RadioButton) papasamyaGroup.getChildAt(0)).setChecked(true);
                            papasamya = papasamyaGroup.getChildAt(0).getTag().toString();

                            JSONObject dasasandhiObject = inputsObject.getJSONObject("DASASANDHI").getJSONObject("VALUE");
                            keys = dasasandhiObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                selectedRadioButton = new RadioButton(AstroMatch.this);
                                selectedRadioButton.setTag(key);
                                selectedRadioButton.setTextColor(getResources().getColor(R.color.radio_text));
                                selectedRadioButton.setText(inputsObject.getJSONObject("DASASANDHI").getJSONObject("VALUE").get(key).toString());
                                dasasandhiGroup.addView(selectedRadioButton);
                            }
                            ((RadioButton) dasasandhiGroup.getChildAt(0)).setChecked(true);
                            dasasandhi = dasasandhiGroup.getChildAt(0).getTag().toString();

                            contentView.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // A non-200 code hides the form and offers the retry layout.
                        contentView.setVisibility(View.INVISIBLE);
                        errorLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Parse failures are logged together with the raw response, and the screen
                    // falls back to the retry layout.
                    ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", response);
                    contentView.setVisibility(View.INVISIBLE);
                    errorLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                } finally {
                    // The progress bar is hidden on every path out of the details case, including
                    // the redirect.
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                }
                break;
            // Handles the submit reply; the dialog shown by generateAstro is dismissed before the
            // body is examined.
            case 20019:
                try {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // The body is converted into CommonParser; a conversion failure goes to the
                    // catch and is logged.
                    CommonParser data = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                    if (data.RESPONSECODE.equalsIgnoreCase("200")) {
                        // The report URL from the response is forwarded along with the other
                        // member's id and the name and image extras that this activity received.
                        startActivity(new Intent(getApplicationContext(), AstroresultWebview.class)
                                .putExtra("OppMatriId", oppMatriId)
                                .putExtra("AstroMatchUrl", data.ASTROURL1)
                                .putExtra("OppMemberName", getIntent().getStringExtra("OppMemberName"))
                                .putExtra("OppMemberImage", getIntent().getStringExtra("OppMemberImage"))
                        );
                        // Finishing means Back from the report skips the form.
                        finish();
                    } else {
                        // On a non-200 code the server's error text is shown, and the form stays
                        // filled for another attempt.
                        Toast.makeText(getApplicationContext(), data.ERRORDESC, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    ErrorLogger.log("", requestId, ExceptionTrack.getInstance(), e, response);
                }
                break;
        }


    }

    @Override
    public void onReceiveError(int requestId, String iErrormsg) {
        // The progress bar is hidden whichever request failed.
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        // Only a failed details fetch swaps in the retry layout, since the form has no data
        // without it.
        if (requestId == 20018) {
            contentView.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
        }
        // A failed submit leaves the form as it was. The user can simply submit again.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Dispatches on the view id; all five clickable views and the retry layout are handled here.
     */
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.toggle_view) {
                // The toggle flips between GONE and VISIBLE and swaps the arrow drawable to match.
                // The starting state comes from the layout.
                if (expandableView.getVisibility() == View.GONE) {
                    expandableView.setVisibility(View.VISIBLE);
                    toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.toggle_expanded, 0);
                } else {
                    expandableView.setVisibility(View.GONE);
                    toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.toggle_collapsed, 0);
                }

            } else if (id == R.id.error_layout) {
                // On retry, the progress bar shows again before the network check. With no
                // network, the retry layout is restored and a toast is shown.
                errorLayout.setVisibility(View.GONE);
                contentView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (CommonUtilities.getInstance().isNetAvailable(getApplicationContext())) {
                    fetchAstroDetails();
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    contentView.setVisibility(View.INVISIBLE);
                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_network), getApplicationContext());
                }

            } else if (id == R.id.chart_format) {
                // This throws if no details response has built the popup yet; the catch below logs
                // it.
                chartFormatPopup.show();

            } else if (id == R.id.method) {
                methodPopup.show();

            } else if (id == R.id.language) {
                languagePopup.show();

            } else if (id == R.id.submit_button) {
                // Submit is skipped with a toast when there is no network, and no dialog is shown
                // in that case.
                if (CommonUtilities.getInstance().isNetAvailable(getApplicationContext())) {
                    // Optional report settings are not sent while the options panel is hidden
                    if (expandableView.getVisibility() == View.INVISIBLE || expandableView.getVisibility() == View.GONE) {
                        kujadosha = "";
                        papasamya = "";
                        dasasandhi = "";
                    }
                    // With the panel collapsed, the empty strings reset above are what
                    // generateAstro sends.
                    generateAstro();
                } else {
                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_network), getApplicationContext());
                }

            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Identifies which of the four groups changed by comparing the group's tag with string
     * resources, then stores the checked button's key in the matching field.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            // The checked button is looked up by id on the whole activity. If the group has no
            // checked button, the id is -1, the lookup returns null and the catch logs the
            // failure.
            selectedRadioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
            // A group with no tag, or a tag that matches none of the four resources, leaves every
            // field unchanged.
            if (group.getTag().toString().equalsIgnoreCase(getApplicationContext().getResources().getString(R.string.report_type_tag))) {
                reportType = selectedRadioButton.getTag().toString();
            } else if (group.getTag().toString().equalsIgnoreCase(getApplicationContext().getResources().getString(R.string.kujadosha_tag))) {
                kujadosha = selectedRadioButton.getTag().toString();
            } else if (group.getTag().toString().equalsIgnoreCase(getApplicationContext().getResources().getString(R.string.papasamya_tag))) {
                papasamya = selectedRadioButton.getTag().toString();
            } else if (group.getTag().toString().equalsIgnoreCase(getApplicationContext().getResources().getString(R.string.dasasandhi_tag))) {
                dasasandhi = selectedRadioButton.getTag().toString();
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

}
