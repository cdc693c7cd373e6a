/*
 * Builds the horoscope form in code inside a drawer layout, checks it and sends the birth details
 * to the view model, which answers through update. The first answer fills the shared chart,
 * language and time-correction lists that the right-menu fragment reads through the static
 * getters. Each pick there is stored in Constants fields and shown through onSelectionChanged.
 * generate sends the keys those picks left in Constants. A generated horoscope's URL is shown and
 * returned as the HOROSCOPEURL result extra.
 */
package com.brinora.view.editprofile

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.brinora.R
import com.brinora.data.model.HoroscopeGenerationModel
import com.brinora.data.model.HoroscopeModel
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.viewmodel.editprofile.HoroscopeGenrationViewModel
import java.util.Observable
import java.util.Observer
import org.json.JSONObject
import unnamed.HoroscopeGenerationRevampBinding
import unnamed.HoroscopeRightMenuFragment

/**
 * Horoscope generation: date, time and place of birth, chart style, language and time correction,
 * then generate (2043). Place, chart style, language and time correction are picked from the
 * right-menu lists (HoroscopeRightMenuFragment in the drawer); the option lists come with the
 * prefill (2037), which those lists read through getChartJson / getLanguageJson /
 * getTimeCorrectionJson, and a pick comes back through onSelectionChanged. Started with CallFrom
 * and pageFrom (e.g. fromMailer).
 */
class HoroscopeGenerationNew : BaseActivity(), Observer {

    /**
     * Kept in the companion so the fragment can read them without a reference to this activity.
     * They outlive the activity and hold the last prefill until the next one replaces them.
     */
    companion object {
        /** Chart styles as {"0": label, "1": label, ...} (the order the prefill lists them in). */
        private var chartJson = JSONObject()
        /**
         * The chart labels in prefill order; generate treats a numeric chart key as an index into
         * this list.
         */
        private var chartKeys = ArrayList<String>()
        private var languageJson = JSONObject()
        private var timeCorrectionJson = JSONObject()

        @JvmStatic
        fun getChartJson(): JSONObject = chartJson

        @JvmStatic
        fun getLanguageJson(): JSONObject = languageJson

        @JvmStatic
        fun getTimeCorrectionJson(): JSONObject = timeCorrectionJson
    }

    lateinit var binding: HoroscopeGenerationRevampBinding
    lateinit var viewModel: HoroscopeGenrationViewModel
    lateinit var dateOfBirth: EditText
    lateinit var timeOfBirth: EditText
    lateinit var placeOfBirth: TextView
    lateinit var chartStyle: TextView
    lateinit var language: TextView
    lateinit var timeCorrection: TextView
    lateinit var generateButton: Button
    lateinit var resultText: TextView
    lateinit var drawerLayout: DrawerLayout
    lateinit var drawerFrame: FrameLayout
    var callFrom: String? = null
    var pageFrom: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HoroscopeGenerationRevampBinding(null, layoutInflater.inflate(R.layout.horoscope_generation_revamp, null))
        setContentView(binding.root)
        callFrom = intent.getStringExtra("CallFrom")
        pageFrom = intent.getStringExtra("pageFrom")
        // The inflated root must be a DrawerLayout that holds horoscope_form and drawer_frame;
        // otherwise the cast below or the !! lookups throw.
        val form = findViewById<LinearLayout>(R.id.horoscope_form)!!
        drawerLayout = binding.root as DrawerLayout
        drawerFrame = findViewById<FrameLayout>(R.id.drawer_frame)!!
        dateOfBirth = field(form, "Date of birth (DD-MM-YYYY)", InputType.TYPE_CLASS_DATETIME)
        timeOfBirth = field(form, "Time of birth (HH:MM)", InputType.TYPE_CLASS_DATETIME)
        placeOfBirth = label(form, "Place of birth")
        chartStyle = label(form, "Chart style")
        language = label(form, "Language")
        timeCorrection = label(form, "Time correction")
        generateButton = Button(this).apply { text = "Generate horoscope" }
        form.addView(generateButton)
        resultText = label(form, "")
        generateButton.setOnClickListener { generate() }
        placeOfBirth.setOnClickListener {
            // A new country asks for its state and city again.
            Constants.regState = ""
            Constants.regStateKey = ""
            Constants.regCity = ""
            Constants.regCityKey = ""
            openList(1)
        }
        chartStyle.setOnClickListener { openList(4) }
        language.setOnClickListener { openList(5) }
        timeCorrection.setOnClickListener { openList(6) }
        viewModel = HoroscopeGenrationViewModel()
        viewModel.addObserver(this)
        lifecycle.addObserver(viewModel)
        // The loading dialog stays up until the first update, which cancels it for every kind of
        // answer.
        CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.loading))
    }

    private fun field(form: LinearLayout, hint: String, type: Int): EditText =
        EditText(this).apply {
            this.hint = hint
            inputType = type
            form.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

    private fun label(form: LinearLayout, hint: String): TextView =
        TextView(this).apply {
            this.hint = hint
            form.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

    /** Opens the right-menu list listType (HoroscopeRightMenuFragment) in the drawer, as registration page 4 does. */
    private fun openList(listType: Int) {
        val args = Bundle()
        // The list type is stored under a key read from resources, and callFrom marks this screen
        // as the caller.
        args.putInt(getString(R.string.list_type_key), listType)
        args.putString("callFrom", "HoroscopeGeneration")
        drawerLayout.openDrawer(drawerFrame)
        // Clearing the whole back stack first leaves only the new list in the drawer, and
        // addToBackStack lets the back key remove it.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragment = HoroscopeRightMenuFragment()
        fragment.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.drawer_frame, fragment).addToBackStack(null).commit()
    }

    /**
     * A pick in the right-menu list: 1-3 place of birth, 4 chart style, 5 language, 6 time correction
     * (10: closed, 0: the list failed). A country goes on to its states and a state to its cities;
     * any other pick closes the drawer.
     */
    fun onSelectionChanged(listType: Int) {
        // The first when shows the pick and the second decides what happens next. A country pick
        // (1) shows just the country and opens list 2, and a state pick shows "State, Country" and
        // opens list 3. A city pick shows all three and closes the drawer. Empty parts are left
        // out of the text.
        when (listType) {
            1, 2, 3 -> placeOfBirth.text = listOf(Constants.regCity, Constants.regState, Constants.regCountry)
                .filter { it.isNotEmpty() }.joinToString(", ")
            4 -> chartStyle.text = Constants.horoChartStyleValue
            5 -> language.text = Constants.regLanguage
            6 -> timeCorrection.text = Constants.regTimecorrection
        }
        when (listType) {
            // A failed list leaves the drawer as it is.
            0 -> {}
            1, 2 -> openList(listType + 1)
            else -> drawerLayout.closeDrawer(drawerFrame)
        }
    }

    /** Checks the form and sends it: each empty field is named in a toast and nothing is sent. */
    private fun generate() {
        val date = dateOfBirth.text.toString().trim().split("-")
        // The first failing check names the field. The date needs exactly three numeric parts, so
        // "5/8/1990" fails. Time correction may stay empty.
        val missing = when {
            date.size != 3 || date.any { it.toIntOrNull() == null } -> "date of birth"
            timeOfBirth.text.isBlank() -> "time of birth"
            placeOfBirth.text.isBlank() -> "place of birth"
            chartStyle.text.isBlank() -> "chart style"
            language.text.isBlank() -> "language"
            else -> null
        }
        if (missing != null) {
            CommonUtilities.getInstance().displayToastMessage("Please enter the $missing", this)
            return
        }
        // The date goes in as year, zero-based month and day, so "05-08-1990" gives ("1990", "7",
        // "05"). An age of 0 or less stops here.
        if (viewModel.calculateAge(date[2], (date[1].toInt() - 1).toString(), date[0]) <= 0) {
            CommonUtilities.getInstance().displayToastMessage("Please enter a date of birth in the past", this)
            return
        }
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().showNetworkErrorDialog(this)
            return
        }
        // A numeric chart key is an index into chartKeys, so key "2" sends the third label. A key
        // that is not a number or is out of range is sent as it is.
        val chartKey = chartKeys.getOrElse(Constants.horoChartStyleKey.toIntOrNull() ?: -1) { Constants.horoChartStyleKey }
        // The order is fixed. Member id and community come first, then the date as year-month-day
        // with day and month padded ("5-8-1990" gives "1990-08-05"), then the time. The place keys
        // follow, joined by "~" as city~state~country with empty keys left as empty parts, then
        // the chart, language and time-correction keys.
        val params = arrayListOf(
            Constants.MATRIID, Constants.COMMUNITYID,
            "${date[2]}-${date[1].padStart(2, '0')}-${date[0].padStart(2, '0')}", timeOfBirth.text.toString().trim(),
            listOf(Constants.regCityKey, Constants.regStateKey, Constants.regCountryKey).joinToString("~"),
            chartKey, Constants.regLanguageKey, Constants.regTimecorrectionkey
        )
        CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.loading))
        viewModel.generateHoroscope(params)
    }

    override fun update(o: Observable?, arg: Any?) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        when (arg) {
            is HoroscopeGenerationModel -> {
                // An answer without VALUE or CHART keeps the earlier lists.
                val chart = arg.VALUE?.CHART ?: return
                chartKeys = ArrayList(chart.LISTING ?: emptyList())
                chartJson = JSONObject()
                chartKeys.forEachIndexed { i, label -> chartJson.put("$i", label) }
                // Each map goes into a new JSONObject, so a missing map gives an empty list.
                languageJson = JSONObject((chart.LANGUAGE ?: emptyMap<String, String>()) as Map<*, *>)
                timeCorrectionJson = JSONObject((chart.TIMECORRECTION ?: emptyMap<String, String>()) as Map<*, *>)
            }
            is HoroscopeModel -> {
                resultText.text = arg.HOROSCOPEURL
                CommonUtilities.getInstance().displayToastMessage("Your horoscope has been generated", this)
                // The URL goes back to the screen that started this one as its result; this
                // activity stays open.
                setResult(RESULT_OK, Intent().putExtra("HOROSCOPEURL", arg.HOROSCOPEURL))
            }
            is ErrorHandler -> {
                // An error that is not a non-empty string falls back to the generic message.
                val message = arg.error as? String
                CommonUtilities.getInstance().displayToastMessage(
                    if (message.isNullOrEmpty()) getString(R.string.error_message) else message, this)
            }
        }
    }
}
