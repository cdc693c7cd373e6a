/*
 * Shows a member's profile for editing. The activity binds its layout to EditProfileNewViewModel,
 * observes it, and in update turns each ViewProfileModelNew it receives into rows of labels and
 * values. Each profile section is converted through Gson into nested string maps and passed to
 * populateSections with a section code, which chooses between plain rows, editable rows and
 * special header fields. An editable row's pen icon goes through onSectionEditClick to one of
 * three places: inline editing, an age picker, or the right navigation drawer, whose pick returns
 * through onItemSelectNew into the remembered editingRow.
 */
package com.brinora.view.editprofile

import android.animation.ObjectAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.brinora.R
import com.brinora.data.model.ViewProfileModelNew
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonRightNavigation
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.viewmodel.editprofile.EditProfileNewViewModel

import java.util.Calendar
import java.util.Observable
import java.util.Observer

import unnamed.ColorResolver
import androidx.databinding.DataBindingUtil
import unnamed.DatePickerDialog
import unnamed.EditProfileNewBinding
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.internal.LinkedTreeMap

/**
 * The view model's notifications arrive in update, and CommonRightNavigation picks arrive in
 * onItemSelectNew.
 */
class EditProfileNew : BaseActivity(), Observer, CommonRightNavigation.CommonRightNavigationListener {

    /**
     * Assigned first in onCreate, and every other method reads views through it, so no method may
     * run before onCreate.
     */
    lateinit var mBinding: EditProfileNewBinding
    /**
     * Built directly in onCreate, so each creation of the activity gets a new instance that serves
     * both as a lifecycle observer and as an Observable.
     */
    lateinit var mHomeModel: EditProfileNewViewModel

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The content view must be set before anything else, because every later step reaches
        // views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile_new)
        mHomeModel = EditProfileNewViewModel()
        mBinding.setViewModel(mHomeModel)
        // Registering this activity as the view model's observer is what routes the view model's
        // events into update.
        lifecycle.addObserver(mHomeModel)
        mHomeModel.addObserver(this)

        // A fixed image address is loaded first, and update replaces it with the member's own
        // thumbnail when the photo count is not "0".
        var glideUrl = "https://images.example//membersphoto//sample//2020//06//13//09//MEMBER000000_GL_00000000000000000000000000000000.webp"

        // Both callbacks return false, which leaves Glide to put the result or the error drawable
        // on the target in the usual way.
        com.bumptech.glide.Glide.with(this).load(glideUrl).listener(
          object : RequestListener<Drawable> {
              override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                  return false
              }

              override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                  return false
              }
          }
        ).apply(RequestOptions().centerCrop().placeholder(R.drawable.profile_placeholder).error(R.drawable.profile_placeholder)).into(mBinding.profileImageLayout.profileImage)

        // Fonts are overridden only on views that exist at this point, so rows inflated later in
        // populateSections are not covered by this call.
        CommonUtilities.getInstance().overrideFonts(this, window.decorView.rootView)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Two kinds of notification arrive here: a clicked View, routed by its id, and a loaded
        // profile model.
        if (arg is View) {
            val v = arg as View
            when (v.id) {
                R.id.edit_about_me -> {
                    enableEditing(mBinding.abtmedesc)
                }
            }
        } else if (arg is ViewProfileModelNew) {
            val vpModel = arg
            mBinding.matriId.setText(Constants.MATRIID)
            // TOTALCOUNT is compared as a string, so only exactly "0" hides the count, and any
            // other text, including an empty one, is shown.
            if (vpModel.MEMBERPHOTOINFO.TOTALCOUNT != "0") {
                mBinding.photoCount.setText(vpModel.MEMBERPHOTOINFO.TOTALCOUNT)
            } else {
                mBinding.photoCount.setVisibility(View.GONE)
            }
            // Each section object is serialised and read back as a LinkedTreeMap, whose keys are
            // the JSON field names in field order; each entry holds its label under "1" and its
            // value under "2".
            var gson = Gson()
            // This runs on every model update, and each call starts a new animation from 0.
            startProgressAnimation()
            //BASIC INFORMATION
            var bIMap =
                gson.fromJson(gson.toJson(vpModel.MEMBERINFO.BASICINFORMATION), LinkedTreeMap::class.java) as LinkedTreeMap<String, LinkedTreeMap<String, String>>
            // Section 0 fills the about-me title and description directly instead of adding rows.
            populateSections(0, bIMap, mBinding.moreabtmeTitle, mBinding.abtmedesc)

            //BASIC DETAILS
            var bDMap =
                gson.fromJson(gson.toJson(vpModel.MEMBERINFO.BASICDETAILS), LinkedTreeMap::class.java) as LinkedTreeMap<String, LinkedTreeMap<String, String>>
            // Section 1 also copies the NAME value into the header name.
            populateSections(1, bDMap, mBinding.tittleBasicDetail, mBinding.basicDetailLayout)

            //PROFESSIONAL INFO
            var pIMap =
                gson.fromJson(gson.toJson(vpModel.MEMBERINFO.PROFESSIONALINFO), LinkedTreeMap::class.java) as LinkedTreeMap<String, LinkedTreeMap<String, String>>
            populateSections(2, pIMap, mBinding.tittleProfDetail, mBinding.profDetailLayout)

            //PROFESSIONAL DETAILS
            var pDMap =
                gson.fromJson(gson.toJson(vpModel.MEMBERINFO.PROFESSIONALDETAIL), LinkedTreeMap::class.java) as LinkedTreeMap<String, LinkedTreeMap<String, String>>
            // Both professional maps use code 2 with the same title and layout, so the detail rows
            // follow the info rows in a single table.
            populateSections(2, pDMap, mBinding.tittleProfDetail, mBinding.profDetailLayout)

            //RESIDENCE INFO
            var rIMap =
                gson.fromJson(gson.toJson(vpModel.MEMBERINFO.RESIDENCE), LinkedTreeMap::class.java) as LinkedTreeMap<String, LinkedTreeMap<String, String>>
            populateSections(3, rIMap, mBinding.tittleLocationDetail, mBinding.locationDetailLayout)

            //RELIGIOUS INFO
            var rlIMap =
                gson.fromJson(gson.toJson(vpModel.MEMBERINFO.RELIGIOUSINFO), LinkedTreeMap::class.java) as LinkedTreeMap<String, LinkedTreeMap<String, String>>
            // titleView is only written for section 0, so the location title passed here is never
            // changed.
            populateSections(4, rlIMap, mBinding.tittleLocationDetail, mBinding.religiousDetailLayout)

            //HABITS
            var hMap =
                gson.fromJson(gson.toJson(vpModel.MEMBERINFO.HABITS), LinkedTreeMap::class.java) as LinkedTreeMap<String, LinkedTreeMap<String, String>>
            populateSections(5, hMap, mBinding.tittleHabitsDetail, mBinding.habitsDetailLayout)


            //CONTACT DETAILS
            var cDMap = gson.fromJson(
                gson.toJson(vpModel.MEMBERINFO.CONTACTDETAILS),
                LinkedTreeMap::class.java
            ) as LinkedTreeMap<String, LinkedTreeMap<String, String>>
            // Code 7 has no special case and produces ordinary editable rows.
            populateSections(7, cDMap, mBinding.tittleContactDetail, mBinding.contactDetailLayout)

            //FAMILY DETAILS
            var fDMap =
                gson.fromJson(gson.toJson(vpModel.MEMBERFAMILYINFO), LinkedTreeMap::class.java) as LinkedTreeMap<String, LinkedTreeMap<String, String>>
            // Code 6 turns on the NETWORTH and ABOUT_FAMILY handling in populateSections.
            populateSections(6, fDMap, mBinding.tittleFamilyDetail, mBinding.familyDetailLayout)

            //LIFE STYLE DETAILS
            var lSDMap =
                gson.fromJson(gson.toJson(vpModel.MEMBERLIFESTYLEINFO), LinkedTreeMap::class.java) as LinkedTreeMap<String, LinkedTreeMap<String, String>>
            // Code 8 produces read-only rows without a pen icon.
            populateSections(8, lSDMap, mBinding.tittleHobbiesDetail, mBinding.hobbiesDetailLayout)

            if (vpModel.MEMBERPHOTOINFO.TOTALCOUNT != "0") {
                com.bumptech.glide.Glide.with(this)
                    .load(vpModel.MEMBERPHOTOINFO.PHOTOPATH + "/" + vpModel.MEMBERPHOTOINFO.THUMBBIG.split(",")[0])
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }).apply(RequestOptions().centerCrop().placeholder(R.drawable.profile_placeholder).error(R.drawable.profile_placeholder))
                    .into(mBinding.profileImageLayout.profileImage)
            }
        }
    }

    /**
     * layout is typed Any: section 0 expects an EditText and every other section a TableLayout,
     * and any other type writes nothing. Rows are appended and the table is never cleared here, so
     * each model update adds its rows again.
     */
    private fun populateSections(
        fromSection: Int,
        vpSection: LinkedTreeMap<String, LinkedTreeMap<String, String>>,
        titleView: TextView,
        layout: Any
    ) {
        for (s in vpSection.keys) {
            // A missing inner object gives an empty name and value, so no row is made, while a
            // missing "1" key gives null instead.
            var labelName: String? =
                if (vpSection[s] == null) "" else vpSection[s]!!["1"]
            var labelValue: String? =
                if (vpSection[s] == null) "" else vpSection[s]!!["2"]

            // The NAME row is still added below after the header name has been set.
            if (fromSection == 1) {
                if (s == "NAME") {
                    mBinding.profileName.setText(labelValue)
                }
            } else if (fromSection == 6) {
                if (s == "NETWORTH") {
                    // NETWORTH is kept only when COMMUNITYID equals "74" or "76" (ignoring case);
                    // otherwise its name is blanked, and that skips the row.
                    if (!Constants.COMMUNITYID.equals("74", ignoreCase = true) && !Constants.COMMUNITYID.equals("76", ignoreCase = true)) {
                        labelName = ""
                        labelValue = ""
                    }
                } else if (s == "ABOUT_FAMILY") {
                    // ABOUT_FAMILY is shown in its own views and then blanked, so it never becomes
                    // a table row.
                    mBinding.aboutFamilyTitle.setText(labelName)
                    mBinding.aboutFamilyDesc.setText(labelValue)
                    labelName = ""
                    labelValue = ""
                }
            }

            if (fromSection == 0) {
                // Every key overwrites the same title and text, so the last key in map order is
                // the one that shows.
                titleView.setText(labelName)
                if (layout is EditText) {
                    layout.setText(labelValue)
                }
            } else {
                if (fromSection == 8) {
                    // An empty name skips the row, but a null name does not equal "", so it still
                    // produces a row.
                    if (!labelName.equals("")) {
                        if (layout is TableLayout) {
                            val view: View =
                                this.layoutInflater.inflate(R.layout.edit_profile_row, null)
                            val secNameTV = view.findViewById<View>(R.id.section_name) as TextView
                            val secValueTV = view.findViewById<View>(R.id.section_value) as TextView
                            secNameTV.setText(labelName)
                            secValueTV.setText(labelValue)
                            layout.addView(view)
                        }

                    }
                } else {
                    if (!labelName.equals("")) {
                        if (layout is TableLayout) {
                            val view: View =
                                this.layoutInflater.inflate(R.layout.edit_profile_editable_row, null)
                            val secNameTV = view.findViewById<View>(R.id.section_name) as TextView
                            val secValueTV = view.findViewById<View>(R.id.section_value) as EditText
                            val imageView = view.findViewById<View>(R.id.section_edit_icon) as ImageView
                            secNameTV.setText(labelName)
                            secValueTV.setText(labelValue)
                            // The lambda captures this row's key and its EditText, so each pen
                            // acts only on its own row.
                            imageView.setOnClickListener { v -> onSectionEditClick(s, secValueTV, this, v) }
                            layout.addView(view)
                        }

                    }
                }
            }
        }
    }

    /**
     * Holds the most recently built dialog, which is replaced on every call.
     */
    private var datePicker: DatePickerDialog? = null
    private fun showDatePicker(mMinYear: Int, mMaxYear: Int, date: String, label: EditText) {
        // Captured when the dialog opens, so the age is measured against that moment.
        val mCalendar = Calendar.getInstance()
        val builder = DatePickerDialog.Builder(
            this,
            object : DatePickerDialog.OnDatePickListener {
                // The wheel positions are saved and fed back through setPickerPositions on the
                // next opening, so the picker reopens where it was left.
                override fun onPositionChanged(yearPos: Int, monthPos: Int, dayPos: Int, changed: Boolean) {
                    pickerDay = dayPos
                    pickerMonth = monthPos
                    pickerYear = yearPos
                    pickerFlag = changed
                }

                override fun onDatePicked(year: Int, month: Int, day: Int, dateDesc: String) {
                    // The picked birth date is stored, but only the computed age is written to the
                    // label.
                    birthYear = year
                    birthMonth = month
                    birthDay = day
                    // Example: a birth year 30 years before the current one gives 30, which drops
                    // to 29 below if the birthday is still to come. Using birthMonth - 1 means the
                    // picker's month is 1-based, while Calendar months are 0-based.
                    val required_age = mCalendar[Calendar.YEAR] - birthYear
                    val doyear = mCalendar[Calendar.DAY_OF_YEAR]
                    var age = required_age.toString()
                    // One year less while this year's birthday is still to come.
                    val birthdayThisYear = Calendar.getInstance().apply { set(mCalendar[Calendar.YEAR], birthMonth - 1, birthDay) }
                    if (doyear < birthdayThisYear[Calendar.DAY_OF_YEAR])
                        age = (required_age - 1).toString()
                    label.setText(age)
                }
            })
        builder.positiveText = "SET"
        builder.negativeText = "CANCEL"
        builder.textSize = 16
        builder.titleTextColor = ColorResolver.getColor(this, R.color.picker_text_color)
        builder.confirmTextColor = ColorResolver.getColor(this, R.color.picker_text_color)
        builder.minYear = mMinYear
        builder.maxYear = mMaxYear
        builder.defaultDate = date

        datePicker = builder.build()
        // The key listener returns true for the back key, which marks those key events as consumed
        // by the content view.
        datePicker!!.contentView.setOnKeyListener { view, keyCode, event -> isBackKeyPressed(view, keyCode, event) }
        // On the first opening these are 0, 0, 0 and false.
        datePicker!!.setPickerPositions(pickerDay, pickerMonth, pickerYear, pickerFlag)
        datePicker!!.showPicker(this)
    }

    private

    /**
     * The NAME row toggles inline editing depending on its current focusability. The AGE row opens
     * the age picker, which writes the age into the row. Any other key remembers the row and opens
     * the drawer, whose pick lands in it.
     */
    fun onSectionEditClick(iteratorValue: String, item: EditText, editProfile: EditProfileNew, view: View) {
        if (iteratorValue == "NAME") {
            if (item.isFocusable)
                editProfile.disableEditing(item)
            else {
                editProfile.enableEditing(item)
            }
        } else if (iteratorValue == "AGE") {
            editProfile.showAgePicker(item)
        } else {
            editProfile.editingRow = item
            editProfile.openRightNavigation()
        }
    }

    /**
     * 7 gives "07" and 12 gives "12".
     */
    private fun formatTwoDigits(value: Int): String {
        return if (value >= 10) value.toString() else "0" + value
    }
    /**
     * The cursor move is posted so that it runs after the focus request has been handled, which
     * leaves the cursor at the end of the text.
     */
    fun enableEditing(v : EditText){
        v.isFocusableInTouchMode = true
        v.isFocusable = true
        v.background = ColorResolver.getDrawable(this, R.drawable.edit_text_background)
        v.requestFocus()
        v.post { moveCursorToEnd(v) }
        CommonUtilities.getInstance().showSoftKeyboard(this@EditProfileNew, v)
    }

    /**
     * Reverses enableEditing: the row stops taking focus, drops its edit background and hides the
     * keyboard.
     */
    fun disableEditing(v : EditText){
        v.isFocusableInTouchMode = false
        v.isFocusable = false
        v.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        CommonUtilities.getInstance().hideSoftKeyboard(this@EditProfileNew);
    }
    /**
     * Formats the opaque colour as hex and parses it back: (227,0,0) becomes "#FFE30000", which is
     * the same value as argb.
     */
    fun rgbToColor(r: Int, g: Int, b: Int): Int {
        val argb = android.graphics.Color.argb(255, r, g, b)
        return android.graphics.Color.parseColor(String.format("#%X", argb))
    }

    /**
     * The last animated percentage; the text shows it before the first frame arrives, and it is 0
     * on the first call.
     */
    var progressValue: Int = 0

    fun startProgressAnimation(){
        // With no profileInfo, or a PCSVALUE of 0, the bar and its text keep the visibility set in
        // the layout.
        if ((HomeScreenActivity.profileInfo != null) && (HomeScreenActivity.profileInfo.PCSVALUE != 0)) {
            mBinding.profileProgress.setVisibility(View.VISIBLE)
            mBinding.profileCompleteText.setVisibility(View.VISIBLE)

            mBinding.profileCompleteText.setText(java.lang.String.format(getString(R.string.profile_complete_sec), progressValue))

            val animator = ObjectAnimator.ofInt(
                mBinding.profileProgress,
                "progress",
                *intArrayOf(0, HomeScreenActivity.profileInfo.PCSVALUE)
            )

            // Runs for 3000 ms from 0 up to PCSVALUE, slowing down as it nears the end.
            animator.duration = 3000
            animator.interpolator = DecelerateInterpolator()
            animator.start()

            animator.addUpdateListener { animation ->
                progressValue =
                    (animation.getAnimatedValue() as Int)
                mBinding.profileCompleteText.setText(
                    java.lang.String.format(getString(
                        R.string.profile_complete_sec),
                        progressValue)
                )
                var color=0
                // At 40 or below the colour is red. Between 41 and 70 the green part scales with
                // the value: 55 gives per 0.5 and so (227,113,0), while 70 gives about 227 and so
                // (227,227,0).
                if(progressValue <=40){
                    color =  rgbToColor(227,0,0)
                }else if(40 < progressValue && progressValue < 71){
                    var perc = progressValue*0.01
                    var per = (perc - 0.40) / (0.70-0.40)
                    var per1 = 227*per
                    color = rgbToColor(227,per1.toInt(),0)
                }else if(progressValue > 70){
                    // Above 70 the colour is fixed.
                    color = rgbToColor(127,227,0)
                }
                mBinding.profileCompleteText.setTextColor(color)
                // SRC_IN paints the progress drawable's own shape in the band colour.
                mBinding.profileProgress.getProgressDrawable().setColorFilter(
                    color, PorterDuff.Mode.SRC_IN )
            }

        }
    }

    /**
     * Written only by onDatePicked.
     */
    private var birthYear: Int = 0
    private var birthMonth: Int = 0
    private var birthDay: Int = 0

    /**
     * Wheel positions from onPositionChanged, read back when the next picker is built.
     */
    private var pickerMonth: Int = 0
    private var pickerDay: Int = 0
    private var pickerYear: Int = 0
    private var pickerFlag: Boolean = false

    /**
     * Works out the allowed birth-year range and the starting date, then opens the picker, which
     * writes the age into v.
     */
    fun showAgePicker(v: EditText) {
        val maxyear: Int
        val minyear: Int
        val displayYear: Int
        val minmonth: Int
        val minday: Int
        val calendar = Calendar.getInstance()
        val c = Calendar.getInstance()
        Calendar.getInstance()
        // sixty holds 70, which sets the earliest selectable birth year 70 years back.
        val sixty = 70

        // regGender "1" uses regMStartAge and any other value uses regFStartAge. An empty start
        // age makes the latest year the current year, and a non-numeric one makes toInt throw.
        if (Constants.regGender == "1") {
            minyear = if (Constants.regMStartAge.length != 0) {
                calendar.get(Calendar.YEAR) - Constants.regMStartAge.toInt()
            } else {
                c.get(Calendar.YEAR)
            }
        } else {
            minyear  = if (Constants.regFStartAge.length != 0) {
                calendar.get(Calendar.YEAR) - Constants.regFStartAge.toInt()
            } else {
                c.get(Calendar.YEAR)
            }
        }
        // With no stored day or year, the picker starts at the latest allowed year with today's
        // month and day; otherwise it starts at the stored date.
        if((Constants.day == 0) || (Constants.year == 0)){
            displayYear = minyear
            minmonth = calendar.get(Calendar.MONTH) + 1
            minday = calendar.get(Calendar.DAY_OF_MONTH)
        }
        else{
            displayYear = Constants.year
            minmonth = Constants.month
            minday = Constants.day
        }
        // Example: with a start age of "21", minyear is the current year minus 21 and maxyear is
        // the current year minus 70.
        maxyear = c.get(Calendar.YEAR) - sixty
        val date = displayYear.toString() + "-" + CommonUtilities.getInstance().getMonthForInt(minmonth - 1) + "-" + formatTwoDigits(minday)
        // maxyear, the earlier year, goes into the picker's minimum and minyear into its maximum,
        // so the range runs from 70 years back to the start age.
        showDatePicker(maxyear, minyear, date, v)
    }

    /** The value of the row whose pen opened the right navigation; a pick there goes into it. */
    private var editingRow: EditText? = null

    /** A pick in the right navigation ("close": closed without one) goes into the row being edited; the drawer closes. */
    override fun onItemSelectNew(flag: Int, key: String, `val`: String) {
        // The "close" key closes the drawer without touching the row.
        if (key != "close") {
            editingRow?.setText(`val`)
        }
        // The drawer closes whether or not a value was picked.
        mBinding.drawerLayout.closeDrawer(mBinding.rightNavigation)
    }

    fun openRightNavigation() {
        val bundle = Bundle()
        // The navigation fragment receives 1 under the key read from the member_cp string.
        bundle.putInt(getString(R.string.member_cp), 1)
        mBinding.drawerLayout.openDrawer(mBinding.rightNavigation)
        // Popping the whole back stack first leaves a single navigation fragment on the stack
        // after the commit.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = supportFragmentManager.beginTransaction()
        val navigation = CommonRightNavigation()
        navigation.setArguments(bundle)
        transaction.replace(R.id.right_containernew, navigation)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {

        @JvmStatic
        fun isBackKeyPressed(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returns true for back-key events of either action, down or up.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

        @JvmStatic
        fun moveCursorToEnd(v: EditText) {
            // Placing the selection at the text length puts the cursor after the last character.
            v.setSelection(v.text!!.length)
        }
    }
}
