/*
 * Lets the user pick astro match options for the profile named by the OppMatriid extra, then asks
 * for a report and opens its link in a web view. onCreate registers this activity as an observer
 * of AstroViewModel and calls fetchMatchCount; update then builds three popup lists and four radio
 * groups from the returned choice maps. Every choice is kept as its map key in a String field:
 * setSelectedKey updates the popup fields and onCheckedChanged updates the radio fields.
 * requestMatch sends those fields back through the view model, and the report link comes back to
 * update.
 */
package com.brinora.view.astro

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.brinora.ResourceIds
import com.brinora.data.model.AstroMatchParser
import com.brinora.data.model.CommonParser
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.ui.webview.AstroresultWebview
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.viewmodel.astro.AstroViewModel
import java.util.Observable
import java.util.Observer
import unnamed.AstroMatchBinding
import unnamed.BindingUtils
import androidx.appcompat.widget.ListPopupWindow
import unnamed.ParamMap
import androidx.core.content.ContextCompat
import androidx.appcompat.app.ActionBar

/**
 * Shows the astro match options for one profile. The view model reports two results through
 * update: an AstroMatchParser carrying the remaining count and the choice lists, and a
 * CommonParser carrying the report link; a failed request arrives as an ErrorHandler.
 */
class MvvmAstroMatch : BaseScreenActivity(), Observer, View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    private lateinit var binding:AstroMatchBinding
    private lateinit var astroViewModel: AstroViewModel
    private lateinit var actionBar: ActionBar
    private var progressDialog: ProgressDialog? = null
    private lateinit var listChart: ListPopupWindow
    private lateinit var listMethod: ListPopupWindow
    private lateinit var listLanguage: ListPopupWindow
    /**
     * Each of these holds the map key of the current choice, never its label, and stays empty
     * until the options arrive; requestMatch sends them as they stand.
     */
    var oppMatriId = ""; var chartFormatValue = ""; var methodValue = ""; var languageValue = ""; var reportTypeValue = ""
    var kujaDoshaValue = ""; var papaSamyaValue = ""; var dasaSandhiValue = ""
    lateinit var radioButton: RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // BindingUtils returns a general binding, so the cast only holds while activityAstroMatch
        // is the layout that AstroMatchBinding was made for.
        binding = BindingUtils.setContentView(this@MvvmAstroMatch, ResourceIds.LayoutIds.activityAstroMatch) as AstroMatchBinding
        astroViewModel = AstroViewModel()
        // Results come back through update(), not as return values, so this registration must
        // happen before any request is made.
        astroViewModel.addObserver(this)

        setSupportActionBar(findViewById<View>(ResourceIds.Ids.toolbar) as Toolbar)
        actionBar = getSupportActionBar()!!
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setTitle(resources.getString(ResourceIds.StringIds.astroMatchTitle))
        }

        // The screen requires the OppMatriid extra; the !! throws when it is absent, before any
        // listener is set.
        oppMatriId = intent.getStringExtra("OppMatriid")!!

        binding.tvAdvancedOptions.setOnClickListener(this)
        binding.layoutRetry.root.setOnClickListener(this)
        binding.tvChartFormat.setOnClickListener(this)
        binding.tvMethod.setOnClickListener(this)
        binding.tvLanguage.setOnClickListener(this)
        binding.rgReportType.setOnCheckedChangeListener(this)
        binding.rgKujaDosha.setOnCheckedChangeListener(this)
        binding.rgPapaSamya.setOnCheckedChangeListener(this)
        binding.rgDasaSandhi.setOnCheckedChangeListener(this)
        binding.btnProceed.setOnClickListener(this)
        // Content stays hidden behind the loading layout until update() receives the first result.
        binding.layoutContent.setVisibility(View.INVISIBLE)
        binding.layoutLoading.setVisibility(View.VISIBLE)

        fetchMatchCount()
    }

    override fun update(BdObserver: Observable?, result: Any?) {
        try {
            if (result is AstroMatchParser) {
                // The response code is compared as text and ignoring case, so only the string
                // "200" counts as success.
                if (result.RESPONSECODE.equals("200", true)) {
                    binding.layoutContent.setVisibility(View.VISIBLE)
                    binding.progressBar.setVisibility(View.GONE)

                    // For a COUNT of "3" this reads "You have 3 AstroMatches Remaining".
                    binding.tvAstroCount.setText(CommonUtilities.getInstance().setFromHtml("You have " + result.COUNT + " AstroMatches Remaining"))
                    // A count of exactly "0" leaves nothing to spend, so the screen hands the
                    // ASTROPACK extra to MvvmAstroDesc and closes itself.
                    if (result.COUNT.equals("0", true)) {
                        startActivity(Intent(applicationContext, MvvmAstroDesc::class.java).putExtra("ASTROPACK",intent.getStringExtra("ASTROPACK")))
                        finish()
                    } else {
                        // The popups are created here and nowhere else, so the chart, method and
                        // language taps in onClick depend on a nonzero count having arrived.
                        listChart = ListPopupWindow(this@MvvmAstroMatch)
                        listMethod = ListPopupWindow(this@MvvmAstroMatch)
                        listLanguage = ListPopupWindow(this@MvvmAstroMatch)

                        // setupPopup also preselects the first entry of each map, so the three
                        // popup fields hold a key even if the user never opens a popup.
                        setupPopup(
                            listChart,
                            binding.tvChartFormat,
                            result.INPUTS!!.CHARTFORMAT!!.VALUE
                        )
                        setupPopup(listMethod, binding.tvMethod, result.INPUTS!!.METHOD!!.VALUE)
                        setupPopup(
                            listLanguage,
                            binding.tvLanguage,
                            result.INPUTS!!.LANGUAGE!!.VALUE
                        )

                        // Each entry becomes one RadioButton whose tag is the key and whose text
                        // is the label, in the map's iteration order.
                        result.INPUTS!!.REPORTTYPE!!.VALUE?.let {
                            for ((key, value) in it.entries) {
                                radioButton = RadioButton(this)
                                radioButton.setTag(key)
                                radioButton.setText(value)
                                binding.rgReportType.addView(radioButton)
                            }
                        }
                        (binding.rgReportType.getChildAt(0) as RadioButton).setChecked(true)
                        // The first key is recorded here directly, so reportTypeValue holds a key
                        // even if no check-change callback arrives for this button.
                        reportTypeValue = binding.rgReportType.getChildAt(0).tag.toString()

                        result.INPUTS!!.CHECKKUJADOSHA!!.VALUE?.let {
                            for ((key, value) in it.entries) {
                                radioButton = RadioButton(this)
                                radioButton.setTag(key)
                                radioButton.setText(value)
                                binding.rgKujaDosha.addView(radioButton)
                            }
                        }
                        (binding.rgKujaDosha.getChildAt(0) as RadioButton).setChecked(true)
                        kujaDoshaValue = binding.rgKujaDosha.getChildAt(0).tag.toString()

                        result.INPUTS!!.PAPASAMYA!!.VALUE?.let {
                            for ((key, value) in it.entries) {
                                radioButton = RadioButton(this)
                                radioButton.setTag(key)
                                radioButton.setText(value)
                                binding.rgPapaSamya.addView(radioButton)
                            }
                        }
                        (binding.rgPapaSamya.getChildAt(0) as RadioButton).setChecked(true)
                        papaSamyaValue = binding.rgPapaSamya.getChildAt(0).tag.toString()

                        result.INPUTS!!.DASASANDHI!!.VALUE?.let {
                            for ((key, value) in it.entries) {
                                radioButton = RadioButton(this)
                                radioButton.setTag(key)
                                radioButton.setText(value)
                                binding.rgDasaSandhi.addView(radioButton)
                            }
                        }
                        (binding.rgDasaSandhi.getChildAt(0) as RadioButton).setChecked(true)
                        dasaSandhiValue = binding.rgDasaSandhi.getChildAt(0).tag.toString()

                    }
                    // These steps run after either branch, so the content shows on a nonzero count
                    // and is also left visible when the redirect runs.
                    binding.layoutContent.setVisibility(View.VISIBLE)
                    binding.progressBar.setVisibility(View.GONE)
                    binding.layoutRetry.root.setVisibility(View.GONE)
                    binding.layoutLoading.setVisibility(View.GONE)
                } else {
                    // A non-200 answer for the options shows the server's ERRORDESC and then
                    // offers the retry.
                    Toast.makeText(this, result.ERRORDESC, Toast.LENGTH_SHORT).show()
                    showRetry()
                }
            } else if (result is CommonParser) {
                // The dialog that requestMatch opened is closed before the code is checked, so it
                // ends on success and on failure alike.
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                if (result.RESPONSECODE.equals("200", true)) {
                    // The report link is passed along together with the name, image and shortlist
                    // extras that the launching intent supplied.
                    startActivity(Intent(applicationContext, AstroresultWebview::class.java)
                        .putExtra("OppMatriId", oppMatriId)
                        .putExtra("AstroMatchUrl", result.ASTROURL1)
                        .putExtra("OppMemberName", intent.getStringExtra("OppMemberName"))
                        .putExtra("OppMemberImage", intent.getStringExtra("OppMemberImage"))
                        .putExtra("shortlistState", intent.getStringExtra("shortlistState")))
                    this@MvvmAstroMatch.finish()
                } else {
                    Toast.makeText(this, result.ERRORDESC, Toast.LENGTH_SHORT).show()
                }
            } else if (result is ErrorHandler) {
                // A failed count request (20018) offers the retry; a failed report request ends
                // its progress dialog.
                if (result.reqType == 20018) {
                    showRetry()
                } else if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showRetry()
        }
    }

    /** Swaps the content for the retry layout, after a request for the options failed. */
    private fun showRetry() {
        binding.layoutContent.setVisibility(View.GONE)
        binding.progressBar.setVisibility(View.INVISIBLE)
        binding.layoutRetry.root.setVisibility(View.VISIBLE)
        binding.layoutLoading.setVisibility(View.GONE)
    }

    override fun onClick(v: View?) {
        // One listener serves every clickable view and dispatches on the view id.
        var id = v?.id
        if (id == ResourceIds.Ids.tvAdvancedOptions) {
            // The trailing icon mirrors the state: collapse while the advanced options are shown,
            // expand while they are hidden.
            if (binding.layoutAdvancedOptions.visibility == View.GONE) {
                binding.layoutAdvancedOptions.setVisibility(View.VISIBLE)
                binding.tvAdvancedOptions.setCompoundDrawablesWithIntrinsicBounds(0, 0, ResourceIds.DrawableIds.icCollapse, 0)
            } else {
                binding.layoutAdvancedOptions.setVisibility(View.GONE)
                binding.tvAdvancedOptions.setCompoundDrawablesWithIntrinsicBounds(0, 0, ResourceIds.DrawableIds.icExpand, 0)
            }
        } else if (id == ResourceIds.Ids.layoutRetry)  //refresh
        {
            fetchMatchCount()
        } else if (id == ResourceIds.Ids.tvChartFormat) //Chart Format
        {
            listChart.show()
        } else if (id == ResourceIds.Ids.tvMethod) //Method
        {
            listMethod.show()
        } else if (id == ResourceIds.Ids.tvLanguage) //Language
        {
            listLanguage.show()
        } else if (id == ResourceIds.Ids.btnProceed) //proceed
        {
            requestMatch()
        }
    }

    /**
     * Hides the content and shows the progress bar before the request; the answer arrives in
     * update() as an AstroMatchParser or an ErrorHandler. With no connection it only shows a toast
     * and the retry layout.
     */
    fun fetchMatchCount() {
        // Check for Internet Connection
        if (CommonUtilities.getInstance().isNetAvailable(this)) {
            binding.layoutContent.setVisibility(View.GONE)
            binding.progressBar.setVisibility(View.VISIBLE)
            astroViewModel.loadAstroDetails(oppMatriId)
        } else {
            CommonUtilities.getInstance().displayToastMessage(getString(ResourceIds.StringIds.noInternetMessage), this)
            binding.layoutRetry.root.setVisibility(View.VISIBLE)
            binding.layoutLoading.setVisibility(View.INVISIBLE)
            binding.layoutContent.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Splits the map into two parallel lists, so an index means the same entry in both. For
     * {"A":"Alpha","B":"Beta"} keys is [A, B] and values is [Alpha, Beta]; tapping position 1
     * shows Beta and stores key B. An empty or null map gives an empty list, no default choice,
     * and leaves the field's earlier value in place. Exceptions are only logged.
     */
    fun setupPopup(listPopup: ListPopupWindow, tvView: TextView, itemMap: ParamMap<String, String>?) {
        try {
            val keys = ArrayList<String>()
            val values = ArrayList<String>()
            if (itemMap != null) {
                for ((entryKey, entryValue) in itemMap.entries.iterator()) {
                    values.add(entryValue)
                    keys.add(entryKey)
                }
            }
            if (values.size > 0) {
                tvView.text = values[0]
                setSelectedKey(tvView, keys[0])
            }
            listPopup.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, values))
            listPopup.setAnchorView(tvView)
            listPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, ResourceIds.DrawableIds.popupBackground))
            listPopup.setModal(true)
            // The width is a fixed 700 pixels, whatever the anchor's width.
            listPopup.setWidth(700)
            listPopup.setVerticalOffset(5)
            listPopup.setOnItemClickListener((AdapterView.OnItemClickListener { parent, view, position, id ->
                setSelectedKey(tvView, keys[position])
                tvView.text = values[position]
                listPopup.dismiss()
            }))
        } catch (e: java.lang.Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Selects the target field by which TextView was passed; a view other than these three changes
     * nothing.
     */
    fun setSelectedKey(tvView: TextView, keys: String) {
        if (tvView == binding.tvChartFormat) {
            chartFormatValue = keys
        } else if (tvView == binding.tvMethod) {
            methodValue = keys
        } else if (tvView == binding.tvLanguage) {
            languageValue = keys
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow behaves like the back key.
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * The group is identified by its tag, compared ignoring case with string resources, and the
     * checked button's tag (the key) is stored. A group matching no tag changes nothing. When no
     * button is checked, findViewById returns nothing, the cast throws and the error is only
     * logged.
     */
    override fun onCheckedChanged(rgroup: RadioGroup?, checkedId: Int) {
        try {
            radioButton = findViewById<View>(rgroup!!.getCheckedRadioButtonId()) as RadioButton
            when {
                rgroup.getTag().toString().equals(resources.getString(ResourceIds.StringIds.reportTypeTag), ignoreCase = true) ->
                    reportTypeValue = radioButton.getTag().toString()
                rgroup.getTag().toString().equals(resources.getString(ResourceIds.StringIds.kujaDoshaTag), ignoreCase = true) ->
                    kujaDoshaValue = radioButton.getTag().toString()
                rgroup.getTag().toString().equals(resources.getString(ResourceIds.StringIds.papaSamyaTag), ignoreCase = true) ->
                    papaSamyaValue = radioButton.getTag().toString()
                rgroup.getTag().toString().equals(applicationContext.resources.getString(ResourceIds.StringIds.dasaSandhiTag), ignoreCase = true) ->
                    dasaSandhiValue = radioButton.getTag().toString()
            }
        } catch (e: java.lang.Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * The three advanced values are cleared whenever the advanced layout is GONE or INVISIBLE, so
     * they are sent only while that section is expanded. The dialog cannot be cancelled; update()
     * closes it on a CommonParser, or on an ErrorHandler whose reqType is not 20018.
     */
    private fun requestMatch() {
        if (CommonUtilities.getInstance().isNetAvailable(this)) {
            if (binding.layoutAdvancedOptions.visibility != View.INVISIBLE) {
                if (binding.layoutAdvancedOptions.visibility == View.GONE) {
                    kujaDoshaValue = ""
                    papaSamyaValue = ""
                    dasaSandhiValue = ""
                }
            } else {
                kujaDoshaValue = ""
                papaSamyaValue = ""
                dasaSandhiValue = ""
            }
            progressDialog = ProgressDialog(this)
            progressDialog!!.setCancelable(false)
            progressDialog!!.isIndeterminate = true
            progressDialog!!.setMessage("Processing...")
            progressDialog!!.show()
            // The arguments go in the order the view model takes them: chart format, report type,
            // method, language, then the three advanced values.
            astroViewModel.requestAstroReport(oppMatriId, chartFormatValue, reportTypeValue, methodValue, languageValue, kujaDoshaValue,
                papaSamyaValue, dasaSandhiValue)
        } else {
            CommonUtilities.getInstance().displayToastMessage(getString(ResourceIds.StringIds.noInternetMessage), this)
        }
    }


}
