/*
 * Shows a searchable checkbox list for one of six pick-lists and reports the user's choice to
 * whichever host activity opened it. onCreateView inflates the binding, creates the view model,
 * registers this fragment as its observer, and reads listType and callFrom from the arguments.
 * onActivityCreated then calls loadHoroscopeData. For list types 4 to 6 it may fill the list
 * straight from cached JSON; otherwise it asks the view model to load, and the reply comes back
 * through update(). A click stores the chosen value and key in static Constants fields and tells
 * the host the list number. The close button sends 10 and failures send 0. commonStatusResult is
 * shared between the loaders and the click handler, which indexes into it by row position.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.brinora.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.HoroscopeGenerationModel
import com.brinora.data.model.RefineSearchCheckBox_ModelClass
import com.brinora.ui.fragments.Registration_ForthPage_Home_FragmentActivity
import com.brinora.utils.CommonResult
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.view.editprofile.HoroscopeGenerationNew
import java.util.Observable
import java.util.Observer
import org.json.JSONObject

/**
 * Implements java.util.Observer so that notifications from HoroscopeRightMenuViewModel reach
 * update() on this fragment.
 */
class HoroscopeRightMenuFragment : Fragment(), Observer {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created.
     */
    lateinit var horoscopeRightMenuFragmentBinding: HoroscopeRightMenuFragmentBinding
    lateinit var horoscopeRightMenuFragmentViewModel: HoroscopeRightMenuViewModel
    /**
     * Set from the arguments bundle. If no arguments arrive it stays 0, and neither the loaders
     * nor the click handler match any branch, so the list stays empty and clicks change nothing.
     */
    var listType = 0
    var adapter: CheckBoxListAdapter? = null
    /**
     * Request values are appended after whatever RequestParamsBuilder returns, and each of list
     * types 1 to 3 appends one more value than the type before it.
     */
    lateinit var nameValueParms: ArrayList<String>
    /**
     * Rows currently behind the adapter. Every loader replaces it together with the adapter, so a
     * clicked position always indexes the rows on screen. Reading it before any loader assigns it
     * throws.
     */
    lateinit var commonStatusResult: ArrayList<RefineSearchCheckBox_ModelClass>
    var errorMessage: String? = null
    /**
     * Chooses which host activity the context is cast to. Only "HoroscopeGeneration" and
     * "RegistrationForthPage" trigger a callback; any other value makes every host notification do
     * nothing.
     */
    var callFrom: String = ""

    /**
     * List types 1 to 3 always go to the view model with request 2038 and reply type 2039, 2040 or
     * 2041. List types 4 to 6 first parse cached JSON from HoroscopeGenerationNew and fall back to
     * a 2043 request with reply type 2037 only when that parse yields no rows.
     */
    private fun loadHoroscopeData() {
        val etHoroscopeLocationSearch = horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText
        addSearchTextWatcher(etHoroscopeLocationSearch)
        nameValueParms = RequestParamsBuilder.build(
            resources, R.string.request_params,
            CommonUtilities.getInstance(), context
        )
        // Example for listType 3: the list ends MATRIID, COMMUNITYID, "3", regCountryKey,
        // regStateKey. The city request therefore depends on keys stored by earlier country and
        // state clicks.
        nameValueParms.add(Constants.MATRIID)
        nameValueParms.add(Constants.COMMUNITYID)
        if (listType == 1) {
            nameValueParms.add("1")
            horoscopeRightMenuFragmentViewModel.loadData(nameValueParms, 2038, 2039)
        } else if (listType == 2) {
            nameValueParms.add("2")
            // regCountryKey is written by a listType 1 selection, so states are fetched for
            // whichever country was picked last.
            nameValueParms.add(Constants.regCountryKey)
            horoscopeRightMenuFragmentViewModel.loadData(nameValueParms, 2038, 2040)
        } else if (listType == 3) {
            nameValueParms.add("3")
            nameValueParms.add(Constants.regCountryKey)
            nameValueParms.add(Constants.regStateKey)
            horoscopeRightMenuFragmentViewModel.loadData(nameValueParms, 2038, 2041)
        } else if (listType == 4) {
            // Parser code 2042 turns the cached chart JSON into checkbox rows; the same code is
            // reused in update() for the re-keyed LISTING reply.
            val refineSearchDetailsParser = RefineSearchParser(context)
            commonStatusResult = refineSearchDetailsParser.parseResponse(
                2042,
                HoroscopeGenerationNew.getChartJson()
            ) as ArrayList<RefineSearchCheckBox_ModelClass>
            // A non-empty cached list is shown at once and needs no network call. An empty one
            // falls through to the request below, whose reply update() handles under type 2037
            // according to listType.
            if (commonStatusResult.size != 0) {
                adapter = CheckBoxListAdapter(
                    context,
                    commonStatusResult
                )
                horoscopeRightMenuFragmentBinding.rightMenuLayout.searchListView.adapter = adapter
                horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText.hint =
                    requireContext().resources.getString(R.string.search_chart_style_hint)
                // The progress dialog is closed here because no reply will arrive to close it on
                // this path.
                CommonUtilities.getInstance().cancelProgressDialog(context)
            } else {
                // This local list shadows the field; the field keeps the builder output and the
                // values appended above.
                val nameValueParms = ArrayList<String>()
                nameValueParms.add(Constants.memberID)
                nameValueParms.add(Constants.regCommunityKey)
                horoscopeRightMenuFragmentViewModel.loadData(nameValueParms, 2043, 2037)
            }
        } else if (listType == 5) {
            // Same flow as list type 4, using parser code 20144 and the cached language JSON.
            val refineSearchDetailsParser = RefineSearchParser(context)
            commonStatusResult = refineSearchDetailsParser.parseResponse(
                20144,
                HoroscopeGenerationNew.getLanguageJson()
            ) as ArrayList<RefineSearchCheckBox_ModelClass>
            if (commonStatusResult.size != 0) {
                adapter = CheckBoxListAdapter(
                    context,
                    commonStatusResult
                )
                horoscopeRightMenuFragmentBinding.rightMenuLayout.searchListView.adapter = adapter
                horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText.hint =
                    requireContext().resources.getString(R.string.search_language_hint)
                CommonUtilities.getInstance().cancelProgressDialog(context)
            } else {
                val nameValueParms = ArrayList<String>()
                nameValueParms.add(Constants.memberID)
                nameValueParms.add(Constants.regCommunityKey)
                horoscopeRightMenuFragmentViewModel.loadData(nameValueParms, 2043, 2037)
            }
        } else if (listType == 6) {
            // Same flow again, using parser code 20145 and the cached time-correction JSON.
            val refineSearchDetailsParser = RefineSearchParser(context)
            commonStatusResult = refineSearchDetailsParser.parseResponse(
                20145,
                HoroscopeGenerationNew.getTimeCorrectionJson()
            ) as ArrayList<RefineSearchCheckBox_ModelClass>
            if (commonStatusResult.size != 0) {
                adapter = CheckBoxListAdapter(
                    context,
                    commonStatusResult
                )
                horoscopeRightMenuFragmentBinding.rightMenuLayout.searchListView.adapter = adapter
                horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText.hint =
                    requireContext().resources.getString(R.string.search_time_correction_hint)
                CommonUtilities.getInstance().cancelProgressDialog(context)
            } else {
                val nameValueParms = ArrayList<String>()
                nameValueParms.add(Constants.memberID)
                nameValueParms.add(Constants.regCommunityKey)
                horoscopeRightMenuFragmentViewModel.loadData(nameValueParms, 2043, 2037)
            }
        }
    }

    /**
     * Uses the window token of the fragment's root view. If the view is null, because it is not
     * created yet or already destroyed, nothing is hidden.
     */
    private fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = view
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Runs after onCreateView, so the binding, view model and listType are already set. Without
     * network only a toast is shown, and the retry layout keeps its current visibility.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (CommonUtilities.getInstance().isNetAvailable(context)) {
            loadHoroscopeData()
            horoscopeRightMenuFragmentBinding.rightMenuLayout.retryLayout.root.visibility =
                View.GONE
        } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        horoscopeRightMenuFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.horoscope_right_menu_fragment,
            container, false
        )
        // A new view model is created and observed on every onCreateView. This registration must
        // happen before loadHoroscopeData so that the reply reaches update().
        horoscopeRightMenuFragmentViewModel = HoroscopeRightMenuViewModel()
        horoscopeRightMenuFragmentBinding.setViewModel(horoscopeRightMenuFragmentViewModel)
        horoscopeRightMenuFragmentViewModel.addObserver(this)
        // A missing "callFrom" key gives null, and toString() turns that into the text "null",
        // which matches neither host.
        val bundle = arguments
        if (bundle != null) {
            listType = bundle.getInt(getString(R.string.list_type_key))
            callFrom = bundle.getString("callFrom").toString()
        }
        // Hides the keyboard on every click, including clicks on placeholder rows.
        horoscopeRightMenuFragmentBinding.rightMenuLayout.searchListView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, arg1, position, id ->
                hideKeyboard()

                // A row whose value is "No result found" in any letter case is a placeholder, so
                // clicking it stores nothing and notifies no one.
                if(!commonStatusResult[position].value.equals("No result found", ignoreCase = true)){
                    // Each list type writes the row's value and its position field into a paired
                    // pair of Constants fields and then notifies the host with its own number.
                    // Example: on list 2, clicking row 3 sets regState and regStateKey from
                    // commonStatusResult[3] and then calls onSelectionChanged(2) or resetPage(2).
                    if (listType == 1) {
                        Constants.regCountry = commonStatusResult[position].value
                        // This key is read later by the state and city requests in
                        // loadHoroscopeData.
                        Constants.regCountryKey = commonStatusResult[position].position
                        if (callFrom == "HoroscopeGeneration") {
                            (context as HoroscopeGenerationNew).onSelectionChanged(1)
                        } else if (callFrom == "RegistrationForthPage") {
                            (context as Registration_ForthPage_Home_FragmentActivity).resetPage(1)
                        }
                    } else if (listType == 2) {
                        Constants.regState = commonStatusResult[position].value
                        // This key is read by the city request.
                        Constants.regStateKey = commonStatusResult[position].position
                        if (callFrom == "HoroscopeGeneration") {
                            (context as HoroscopeGenerationNew).onSelectionChanged(2)
                        } else if (callFrom == "RegistrationForthPage") {
                            (context as Registration_ForthPage_Home_FragmentActivity).resetPage(2)
                        }
                    } else if (listType == 3) {
                        Constants.regCity = commonStatusResult[position].value
                        Constants.regCityKey = commonStatusResult[position].position
                        if (callFrom == "HoroscopeGeneration") {
                            (context as HoroscopeGenerationNew).onSelectionChanged(3)
                        } else if (callFrom == "RegistrationForthPage") {
                            (context as Registration_ForthPage_Home_FragmentActivity).resetPage(3)
                        }
                    } else if (listType == 4) {
                        Constants.horoChartStyleValue = commonStatusResult[position].value
                        Constants.horoChartStyleKey = commonStatusResult[position].position
                        if (callFrom == "HoroscopeGeneration") {
                            (context as HoroscopeGenerationNew).onSelectionChanged(4)
                        } else if (callFrom == "RegistrationForthPage") {
                            (context as Registration_ForthPage_Home_FragmentActivity).resetPage(4)
                        }
                    } else if (listType == 5) {
                        Constants.regLanguage = commonStatusResult[position].value
                        Constants.regLanguageKey = commonStatusResult[position].position
                        if (callFrom == "HoroscopeGeneration") {
                            (context as HoroscopeGenerationNew).onSelectionChanged(5)
                        } else if (callFrom == "RegistrationForthPage") {
                            (context as Registration_ForthPage_Home_FragmentActivity).resetPage(5)
                        }
                    } else if (listType == 6) {
                        Constants.regTimecorrection = commonStatusResult[position].value
                        Constants.regTimecorrectionkey = commonStatusResult[position].position
                        if (callFrom == "HoroscopeGeneration") {
                            (context as HoroscopeGenerationNew).onSelectionChanged(6)
                        } else if (callFrom == "RegistrationForthPage") {
                            (context as Registration_ForthPage_Home_FragmentActivity).resetPage(6)
                        }
                    }
                }

            horoscopeRightMenuFragmentBinding.rightMenuLayout.retryLayout.root.setOnClickListener {
                // Retry reloads only when the network is available. It hides the retry layout
                // before any reply arrives; an error reply shows it again.
                if(CommonUtilities.getInstance().isNetAvailable(context)) {
                    loadHoroscopeData()
                    horoscopeRightMenuFragmentBinding.rightMenuLayout.retryLayout.root.visibility=View.GONE
                } else {
                    CommonUtilities.getInstance()
                        .displayToastMessage(Constants.NETWORK_ERROR, context)
                }
            }

        }
        // Code 10 means the list was closed, which keeps it apart from the selection codes 1 to 6
        // and the failure code 0.
        horoscopeRightMenuFragmentBinding.rightMenuLayout.closeButton.setOnClickListener {
            if (callFrom == "HoroscopeGeneration") {
                (context as HoroscopeGenerationNew).onSelectionChanged(10)
            } else if (callFrom == "RegistrationForthPage") {
                (context as Registration_ForthPage_Home_FragmentActivity).resetPage(10)
            }
        }

        return horoscopeRightMenuFragmentBinding.root
    }

    /**
     * Called by the view model. Only CommonResult payloads are handled and anything else is
     * ignored. Any exception is printed and swallowed, so a failure part way through leaves the
     * list, retry layout and possibly the progress dialog as they were.
     */
    override fun update(observable: Observable?, o: Any?) {
        try {
            if (o is CommonResult) {
                // The keyboard is shown for every reply, before its outcome is checked.
                CommonUtilities.getInstance().showSoftKeyboard(activity,horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText)
                // The chart style, language and time-correction lists come back as a model rather
                // than raw JSON
                if (o.reqType== 2037){
                    // If dataConvertor returns some other type, the cast throws and the outer
                    // catch absorbs it.
                    val horoscopeGenerationModelClass =
                        RetrofitConnect.getInstance().dataConvertor(o.response, HoroscopeGenerationModel::class.java) as HoroscopeGenerationModel
                    // Any response code other than "200" (case-insensitive) only shows the retry
                    // layout, closes the progress dialog and returns; the list and adapter keep
                    // whatever they held before.
                    if(horoscopeGenerationModelClass.RESPONSECODE.equals("200",true)){
                        horoscopeRightMenuFragmentBinding.rightMenuLayout.retryLayout.root.visibility=View.GONE
                    } else {
                        horoscopeRightMenuFragmentBinding.rightMenuLayout.retryLayout.root.visibility=View.VISIBLE
                        CommonUtilities.getInstance().cancelProgressDialog(context)
                        return
                    }
                    // The LISTING entries are re-keyed by index ("0", "1", ...) into a JSONObject
                    // so the same parser used for the cached chart JSON (request 2042) can turn
                    // them into checkbox rows. The language and time-correction lists (5, 6) take
                    // the reply's LANGUAGE and TIMECORRECTION, parsed as their cached JSON is.
                    val refineSearchDetailsParser = RefineSearchParser(context)
                    if (listType == 5) {
                        commonStatusResult = refineSearchDetailsParser.parseResponse(
                            20144,
                            JSONObject(horoscopeGenerationModelClass.VALUE.CHART.LANGUAGE))
                                as ArrayList<RefineSearchCheckBox_ModelClass>
                        horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText.hint = requireContext().resources.getString(R.string.search_language_hint)
                    } else if (listType == 6) {
                        commonStatusResult = refineSearchDetailsParser.parseResponse(
                            20145,
                            JSONObject(horoscopeGenerationModelClass.VALUE.CHART.TIMECORRECTION))
                                as ArrayList<RefineSearchCheckBox_ModelClass>
                        horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText.hint = requireContext().resources.getString(R.string.search_time_correction_hint)
                    } else {
                        val obj = JSONObject()
                        // Example: a LISTING of three entries becomes {"0": first, "1": second,
                        // "2": third}.
                        for (i in horoscopeGenerationModelClass.VALUE.CHART.LISTING.indices) {
                            obj.put("" + i, horoscopeGenerationModelClass.VALUE.CHART.LISTING[i])
                        }
                        commonStatusResult = refineSearchDetailsParser.parseResponse(
                            2042,
                           obj)
                                as ArrayList<RefineSearchCheckBox_ModelClass>
                        horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText.hint = requireContext().resources.getString(R.string.search_chart_style_hint)
                    }
                    // The adapter is replaced rather than updated, so the previous adapter's rows
                    // are discarded.
                    adapter = CheckBoxListAdapter(context,
                            commonStatusResult
                    )
                    horoscopeRightMenuFragmentBinding.rightMenuLayout.searchListView.adapter = adapter
                    CommonUtilities.getInstance().cancelProgressDialog(context)
                    // Returning here keeps type 2037 replies out of the body-string path below.
                    return
                }
                // body() may be null; a null body is treated as an empty string and takes the
                // first branch.
                val valueJsonResponse = (o.response?.body()?.toString() ?: "")
                // For every reply that is not type 2037, the progress dialog is closed before its
                // content is checked.
                CommonUtilities.getInstance().cancelProgressDialog(context)
                if (valueJsonResponse.isEmpty()) {
                    CommonUtilities.getInstance().displayToastMessage(resources
                            .getString(R.string.common_error_message), context)
                    // Code 0 tells the host the load failed.
                    notifyHost(0)
                    horoscopeRightMenuFragmentBinding.rightMenuLayout.retryLayout.root.visibility=View.VISIBLE
                } else if (valueJsonResponse.contains("ExceptionBlock")) {
                    try {
                        notifyHost(0)
                        if (!errorMessage!!.isEmpty()) {
                            CommonUtilities.getInstance().serviceException(context, errorMessage)
                        }
                        horoscopeRightMenuFragmentBinding.rightMenuLayout.retryLayout.root.visibility=View.VISIBLE
                    } catch (e: Exception) {
                        // The request type is passed as text together with the raw response.
                        ExceptionTrack.getInstance()
                            .TrackResponseCatch(e, "" + o.reqType, o.response)
                    }
                } else {
                    // getString throws JSONException if either key is absent. The outer catch
                    // absorbs it after the progress dialog has already been closed.
                    val response = CommonUtilities.getInstance().convertToJsonObject(valueJsonResponse)
                    val refineSearchDetailsParser = RefineSearchParser(context)
                    val responseCode = response.getString("RESPONSECODE")
                    val errorDesc = response.getString("ERRORDESC")
                    // CommonUtilities decides validity from the code and description. Only a valid
                    // reply hides the retry layout and refreshes the list.
                    if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseCode, errorDesc)) {
                        horoscopeRightMenuFragmentBinding.rightMenuLayout.retryLayout.root.visibility=View.GONE
                        // Reply types other than 2039 to 2041 leave commonStatusResult unchanged,
                        // and the adapter below is then rebuilt from it.
                        if (o.reqType == 2039) {
                            commonStatusResult = refineSearchDetailsParser.parseResponse(
                                2039,
                               response)
                                    as ArrayList<RefineSearchCheckBox_ModelClass>
                            horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText.hint = requireContext().resources.getString(R.string.search_country_hint)
                        } else if (o.reqType == 2040) {
                            commonStatusResult = refineSearchDetailsParser.parseResponse(
                                2040,
                                response)
                                    as ArrayList<RefineSearchCheckBox_ModelClass>
                            horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText.hint = requireContext().resources.getString(R.string.search_state_hint)
                        } else if (o.reqType == 2041) {
                            commonStatusResult = refineSearchDetailsParser.parseResponse(
                                2041,
                              response)
                                    as ArrayList<RefineSearchCheckBox_ModelClass>
                            horoscopeRightMenuFragmentBinding.rightMenuLayout.regSearchEditText.hint = requireContext().resources.getString(R.string.search_city_hint)
                        }
                        adapter = CheckBoxListAdapter(context,
                                commonStatusResult
                        )
                        horoscopeRightMenuFragmentBinding.rightMenuLayout.searchListView.adapter = adapter
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(resources
                                .getString(R.string.common_error_message), context)
                        notifyHost(0)
                        horoscopeRightMenuFragmentBinding.rightMenuLayout.retryLayout.root.visibility=View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a code to the host chosen by callFrom. The cast throws if the context is a different
     * activity; inside update() the outer catch absorbs that.
     */
    private fun notifyHost(code: Int) {
        if (callFrom == "HoroscopeGeneration") {
            (context as HoroscopeGenerationNew).onSelectionChanged(code)
        } else if (callFrom == "RegistrationForthPage") {
            (context as Registration_ForthPage_Home_FragmentActivity).resetPage(code)
        }
    }

    /**
     * The watcher receives both the search field and this fragment.
     */
    private fun addSearchTextWatcher(etSearch: EditText) {
        etSearch.addTextChangedListener(SearchTextWatcher(etSearch, this))
    }


}
