/*
 * Shows a searchable list of options for one registration field in a side panel and records what
 * the user picks. The host passes a numeric flag in the arguments. onCreateView reads that flag
 * and calls getValues, which sets the search hint and fills commonStatusResult from either a
 * prebuilt Constants list or the ConstantsNew field map. getValues then binds the list through
 * CheckBoxListAdapter. Tapping a row copies that row's value and key into the matching Constants
 * fields, then reports the flag, key and value to the host through CommonRightNavigationListener,
 * which onAttach requires the host activity to implement.
 */
package com.brinora.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.brinora.ResourceIds
import com.brinora.data.model.RefineSearchCheckBox_ModelClass
import unnamed.CheckBoxListAdapter

class CommonRightNavigation : Fragment() {

    internal var regListView: ListView? = null
    /**
     * Host activity, set in onAttach. getValues dereferences it with !! for flags backed by the
     * field map, so getValues must run after attach, as it does from onCreateView.
     */
    private var context: Activity? = null
    internal var commonRegistrationAdapter: CheckBoxListAdapter? = null
    /**
     * Rows shown in the list. The click handler reads the tapped row from this list by its
     * position, so it must be the same list the adapter was built with.
     */
    private var commonStatusResult: ArrayList<RefineSearchCheckBox_ModelClass>? = null
    private var drawerClose: ImageView? = null
    private var commonRightNavigationListener: CommonRightNavigationListener? = null
    private var regSearchEditText: EditText? = null
    private var timeoutLayout: RelativeLayout? = null
    /**
     * Field selector taken from the arguments. It chooses the hint, the data source, where the key
     * comes from, and which Constants fields a pick writes.
     */
    private var flag = 0
    var searchFlag = 0
    private var from = ""

    /**
     * Runs in this order: hint, search listener, data, adapter, keyboard. A flag with no hint case
     * below, such as 0, leaves the hint unchanged.
     */
    fun getValues(flag: Int) {
        when (flag) {
            1 ->  regSearchEditText?.hint = "Select Community"
            2 -> regSearchEditText?.hint = "Select Country"
            5 ->  regSearchEditText?.hint = "Select Country Code"
            6 -> regSearchEditText?.hint = "Select Citizenship"
            8 -> regSearchEditText?.hint = "Select Employed In"
            9 -> regSearchEditText?.hint = "Select Mother Tongue"
            10 -> regSearchEditText?.hint = "Select "+Constants.regReligionLabel
            11 -> regSearchEditText?.hint = "Select "+Constants.regDenominationLabel
            12 -> regSearchEditText?.hint = "Select "+Constants.regCasteLabel
            13 -> regSearchEditText?.hint = "Select "+Constants.regSubCasteLabel
            15 -> regSearchEditText?.hint = "Select Currency"
            16 -> regSearchEditText?.hint = "Select Residing Status"
            17 -> regSearchEditText?.hint = "Select Number of Children"
            18 -> regSearchEditText?.hint = "Select Children Living Status"

            20 -> regSearchEditText?.hint = "Select Marital Status"
            21 -> regSearchEditText?.hint = "Select Height"
            22 -> regSearchEditText?.hint = "Select Physical Status"
            23 -> regSearchEditText?.hint = "Select Family Type"
            25 -> regSearchEditText?.hint = "Select Family Status"
            27 -> regSearchEditText?.hint = "Select Religious"
            28 -> regSearchEditText?.hint = "Select Ethnicity"
            29 -> regSearchEditText?.hint = "Select Weight"
            30 -> regSearchEditText?.hint = "Select Body Type"
            31 -> regSearchEditText?.hint = "Select Complexion"
            32 -> regSearchEditText?.hint = "Select Eating Habits"
            33 -> regSearchEditText?.hint = "Select Drinking Habits"
            34 -> regSearchEditText?.hint = "Select Smoking Habits"
            104 -> regSearchEditText?.setHint("Select Language Known")
            36 -> regSearchEditText?.hint = "Select Number of Brothers"
            37 -> regSearchEditText?.hint = "Select Number of Brothers Married"
            41 -> regSearchEditText?.hint = "Select Star"
            42 -> regSearchEditText?.hint = "Select Raasi"
            44 -> regSearchEditText?.hint = "Select Dosham"
            53 -> regSearchEditText?.hint = "Select Number of Sisters"
            54 -> regSearchEditText?.hint = "Select Number of Sisters Married"
            60 -> regSearchEditText?.hint = "Select Read The Quran"


        }
        // Attaches the search text listener. If the edit text has not been found yet, the safe
        // call adds nothing.
        searchText(regSearchEditText)
        // Flags 2 and 6 both use the country list, and flags 9 to 13 each use their own prebuilt
        // list. Each list is copied into a new ArrayList, so later changes to commonStatusResult
        // leave the Constants lists untouched.
        when (flag) {

            2 -> {
                commonStatusResult = ArrayList()
                commonStatusResult!!.addAll(Constants.CountryArrayResult)
            }
            6 -> {
                commonStatusResult = ArrayList()
                commonStatusResult!!.addAll(Constants.CountryArrayResult)
            }
            10 -> {
                commonStatusResult = ArrayList()
                commonStatusResult!!.addAll(Constants.ReligionArrayResult)
            }
            9 -> {
                commonStatusResult = ArrayList()
                commonStatusResult!!.addAll(Constants.MotherTongueArrayResult)
            }
            11-> {
                commonStatusResult = ArrayList()
                commonStatusResult!!.addAll(Constants.DenominationArrayResult)
            }
            12-> {
                commonStatusResult = ArrayList()
                commonStatusResult!!.addAll(Constants.CasteArrayResult)
            }
            13-> {
                commonStatusResult = ArrayList()
                commonStatusResult!!.addAll(Constants.SubcasteArrayResult)
            }
            else -> {
                // Every other flag looks up its options using the flag as a string; for example,
                // flag 21 looks up "21".
                val hashMap = ConstantsNew.getInstance().getFieldValues(context!!, flag.toString())
                var index = 0
                //for label and position
                val refineSearchCheckBoxModelClass = RefineSearchCheckBox_ModelClass()
                //if hashmap is not null
                if (hashMap != null) {
                    commonStatusResult = ArrayList()
                    //traverse through hashmap and add value details to common status
                    for ((key, value1) in hashMap) {
                        // One model object is refilled for each entry and passed through
                        // addAllValuesTo before being added. Position is a running index, so the
                        // third entry gets "2", the label is the map key and the value is the map
                        // value.
                        refineSearchCheckBoxModelClass.position = Integer.toString(index)
                        refineSearchCheckBoxModelClass.value = value1
                        refineSearchCheckBoxModelClass.label = key
                        refineSearchCheckBoxModelClass.selected = false
                        commonStatusResult!!.add(refineSearchCheckBoxModelClass.addAllValuesTo(refineSearchCheckBoxModelClass))
                        index++
                    }
                }
            }
        }
        // A new adapter is built on every call from whatever commonStatusResult holds at that
        // point.
        commonRegistrationAdapter = CheckBoxListAdapter(context, commonStatusResult)
        regListView?.setAdapter(commonRegistrationAdapter)
        CommonUtilities.getInstance().showSoftKeyboard(context,regSearchEditText)

    }

    private fun searchText(regSearchEditText: EditText?) {
        regSearchEditText?.addTextChangedListener(CommonRightNavigationSearchTextClosure(
                regSearchEditText, this))
    }

    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)

        // Both casts throw ClassCastException if the host is not an Activity that implements
        // CommonRightNavigationListener.
        context = ctx as Activity
        commonRightNavigationListener = ctx as CommonRightNavigationListener

    }



    /**
     * Views are looked up before getValues is called, because getValues writes the hint and the
     * adapter into them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(ResourceIds.LayoutIds.commonRightNavigation, container, false)

        regSearchEditText = view.findViewById(ResourceIds.Ids.regSearchEditText) as EditText?
        regListView = view.findViewById(ResourceIds.Ids.regListView) as ListView?
        timeoutLayout = view.findViewById(ResourceIds.Ids.timeoutLayout) as RelativeLayout?
        drawerClose = view.findViewById(ResourceIds.Ids.drawerClose) as ImageView?

        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so a fragment created without this
            // argument loads the field map for "0".
            flag = it.getInt(getString(ResourceIds.StringIds.flagArgumentKey))
            from = it.getString("from") ?: ""
        }

        getValues(flag)
        // Handles a pick: hides the keyboard, works out the key and value, stores them in
        // Constants for known flags, then notifies the host.
        regListView?.setOnItemClickListener { parent, view, position, id ->

            val imm = context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE)as InputMethodManager
            // requireView throws when the fragment has no view, so this check guards that call.
            if(this@CommonRightNavigation.view != null){
                imm?.hideSoftInputFromWindow(requireView().windowToken, 0)
            }

            var dropDownListKey: String? = null
            var dropDownListValue: String? = null
            dropDownListValue = commonStatusResult!![position].value
            // For the prebuilt lists (flags 2, 6, 9, 10, 11, 12, 13) the key is the row's position
            // field. For rows built from the field map it is the label, which holds the map key.
            if(flag == 10 || flag == 2 || flag == 6 || flag == 9||flag==11||flag==12||flag==13) {
                dropDownListKey = commonStatusResult!![position].position
            }else {
                dropDownListKey = commonStatusResult!![position].getLabel()
            }

            when (flag) {
                1 -> {
                    Constants.regCommunity = dropDownListValue
                    Constants.regCommunityKey = dropDownListKey
                    // COMMUNITYID also takes the community key, but only when the package name
                    // matches the community package, ignoring case.
                    if (Constants.PackageName.equals(Constants.Community_PackageName, ignoreCase = true))
                        Constants.COMMUNITYID = Constants.regCommunityKey
                }
                2 -> {
                    Constants.isClickedOnCountry = true
                    Constants.isClickedOnCity = false
                    Constants.isClickedOnState = false
                    // The old country is saved before regCountry is overwritten, and the city and
                    // state click flags are cleared.
                    Constants.location_country_temp = Constants.regCountry
                    Constants.regCountry = dropDownListValue
                    Constants.regCountryKey = dropDownListKey
                }
                5 -> {

                    Constants.phoneValidationCountryKey = dropDownListKey
                    // Takes the text after "(" and drops its last character. For example, "Name
                    // (+12)" splits into "Name " and "+12)", giving "+12". A value without "(" has
                    // no split[1], so the index is out of range.
                    val split = dropDownListValue!!.split("\\(".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    Constants.regCountryCode = split[1].substring(0, split[1].length - 1)

                }
                6 -> {
                    Constants.regCitizenship = dropDownListValue
                    Constants.regCitizenshipKey = dropDownListKey
                }
                21 -> {
                    Constants.regHeight = dropDownListValue
                    Constants.regHeightKey = dropDownListKey

                }
                60->{
                    Constants.regReadQuran=dropDownListValue
                    Constants.regReadQurankey=dropDownListKey
                }

                27 -> {
                    Constants.regReligious=dropDownListValue
                    Constants.regReligiousKey=dropDownListKey
                }
                28 -> {
                    Constants.regEthinicity=dropDownListValue
                    Constants.regEthinicityKey=dropDownListKey
                }

                8 -> {
                    Constants.regEmployed = dropDownListValue
                    Constants.regEmployedKey = dropDownListKey
                }
                9 -> {
                    Constants.regMotherTongue = dropDownListValue
                    Constants.regMotherTongueKey = dropDownListKey
                }
                10 -> {
                    Constants.regReligion = dropDownListValue
                    Constants.regReligionKey = dropDownListKey
                }
                11 -> {
                    Constants.regDenomination = dropDownListValue
                    Constants.regDenominationKey = dropDownListKey
                }
                12 -> {
                    Constants.regCaste = dropDownListValue
                    Constants.regCasteKey = dropDownListKey
                }
                13 -> {
                    Constants.regSubCaste = dropDownListValue
                    Constants.regSubCasteKey = dropDownListKey
                }
                15 -> {
                    // A new currency clears any annual income chosen earlier.
                    Constants.regAnnualIncome = ""
                    Constants.regAnnualIncomeKey = ""

                    // The currency is the second piece after splitting on "-". For example, "US
                    // Dollar-USD" gives "USD". Any text after a further "-" is dropped.
                    val split = dropDownListValue!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    Constants.regCurrency = split[1]
                    Constants.regCurrencyKey = dropDownListKey
                }
                16 -> {
                    Constants.regResidentStatus = dropDownListValue
                    Constants.regResidentStatusKey = dropDownListKey

                }
                17 -> {
                    Constants.regNoofChildrens = dropDownListValue
                    Constants.regNoofChildrensKey = dropDownListKey
                }
                18 -> {
                    Constants.regChildrenLivingStatus = dropDownListValue
                    Constants.regChildrenLivingStatusKey = dropDownListKey

                }
            }

            // The !! operators throw if the key or value is null. Flags with no case above, such
            // as 20 or 104, go straight to this call without writing to Constants.
            commonRightNavigationListener?.onItemSelectNew(flag, dropDownListKey!!, dropDownListValue!!)
        }

        drawerClose?.setOnClickListener {
            // The close icon reports the current flag with the key "close" and an empty value,
            // rather than a pick.
            commonRightNavigationListener?.onItemSelectNew(flag,"close", "")
        }

        return view
    }

    /**
     * Implemented by the host activity. It receives either a picked key and value for the flag, or
     * "close" with an empty value.
     */
    interface CommonRightNavigationListener {
        fun onItemSelectNew(flag: Int, key: String, `val`: String)
    }
}
