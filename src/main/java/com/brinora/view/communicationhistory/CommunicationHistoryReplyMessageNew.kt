/*
 * Shows one communication-history entry with another member and lets the user send a reply to it.
 * onCreate reads the intent extras and fills a custom action bar with the member's photo, name and
 * id. It then fills the message area, or switches to a read-only layout when callFrom is
 * "replied". The view model is observed through java.util.Observer: it hands update the tapped
 * View on submit, and a CommonResult after the send request. update sends taps to sendMessage and
 * handles the result. sendMessage creates the progress dialog, and that dialog must exist before a
 * result for request 25 or 309 arrives.
 */
package com.brinora.view.communicationhistory

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import app.core.ViewIds
import unnamed.ActivityCommunicationHistoryReplyMessageNewBinding
import app.core.imaging.ImageTransformation
import com.brinora.viewmodel.communicationhistory.CommunicationHistoryViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.EI_PM_OperationModel
import com.brinora.helpers.CustomTextView
import com.brinora.ui.activities.ViewProfileActivity
import com.brinora.utils.CommonResult
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.rajputmatrimony.R

import java.util.Observable
import java.util.Observer

/**
 * Implements java.util.Observer so that the view model's notifications reach update on this
 * activity.
 */
class CommunicationHistoryReplyMessageNew : AppCompatActivity(), Observer {

    lateinit var communicationHistoryViewModel: CommunicationHistoryViewModel
    lateinit var communicationHistoryReplyMessageNewBinding: ActivityCommunicationHistoryReplyMessageNewBinding
    /**
     * Non-null because onCreate reads it with !!, so launching without the "oppMatriID" extra
     * throws a NullPointerException in onCreate.
     */
    var oppMatriId: String = ""
    var maskedMatriId: String? = null
    var oppName: String? = null
    var oppImage: String? = null
    var oppCommTitle: String? = null
    var oppCommMessage: String? = null
    var oppCommDate: String? = null
    var oppMsgPriority: String? = null
    var oppCommMsgType: String? = null
    /**
     * Sent as the last request parameter for every request type other than 25, and read with !!
     * like oppMatriId.
     */
    var oppCommMsgId: String = ""
    var callFrom: String? = null
    var oppCommRepliedMessage: String? = null
    var oppType: String? = null
    var oppCommTitleContent: String? = null
    /**
     * Set only after a 200 response. onBackPressed reads it to pick result code 109 over
     * RESULT_CANCELED.
     */
    var messageSent: Boolean = false
    lateinit var viewGroup: ViewGroup
    lateinit var paramValues: ArrayList<String>
    /**
     * Assigned only in sendMessage. If a 25 or 309 result reaches update before any send, reading
     * it throws, and the catch in update logs the exception.
     */
    lateinit var progress: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        communicationHistoryReplyMessageNewBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_communication_history_reply_message_new)
        communicationHistoryViewModel = CommunicationHistoryViewModel()
        communicationHistoryReplyMessageNewBinding.setViewModel(communicationHistoryViewModel)
        // Registers this activity so that update receives both the submit click and the network
        // result from the view model.
        communicationHistoryViewModel.addObserver(this)
        // Inflated without a parent because it is attached only as the action bar's custom view.
        // Its children are looked up from this group, not from the activity layout.
        viewGroup =
            layoutInflater.inflate(R.layout.communication_history_custom_actionbar, null) as ViewGroup
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            customView = viewGroup
        }
        // The "oppMatriID" extra has a capital D, unlike "maskedMatriId". The key must match
        // exactly, or the !! throws.
        oppMatriId = intent.getStringExtra("oppMatriID")!!
        maskedMatriId = intent.getStringExtra("maskedMatriId")
        oppName = intent.getStringExtra("oppName")
        oppImage = intent.getStringExtra("oppImage")
        oppCommTitle = intent.getStringExtra("oppCommTitle")
        oppCommMessage = intent.getStringExtra("oppCommMessage")
        oppCommDate = intent.getStringExtra("oppCommDate")
        oppCommMsgType = intent.getStringExtra("oppCommMsgType")
        oppCommMsgId = intent.getStringExtra("oppCommMsgId")!!
        oppCommRepliedMessage = intent.getStringExtra("oppCommRepliedMessage")
        oppType = intent.getStringExtra("oppType")
        oppMsgPriority = intent.getStringExtra("oppMsgPriority")

        oppCommTitleContent = intent.getStringExtra("oppCommTitleContent")
        // Defaults to an empty string, so a missing extra falls through to the compose layout
        // rather than the replied layout.
        callFrom = intent.getStringExtra("callFrom")?:""
        // A USER_GENDER of "1" selects the female placeholder and error drawable for the other
        // member's photo. The two branches differ only in that drawable.
        if (Constants.USER_GENDER.equals("1", true)) {
            Glide.with(applicationContext).load(oppImage)
                .apply(
                    RequestOptions().centerCrop().transform(ImageTransformation())
                        .error(R.drawable.add_photo_female)
                        .placeholder(R.drawable.add_photo_female)
                )
                .into(viewGroup.findViewById<ImageView>(ViewIds.ivProfileImg)!!)
        } else {
            Glide.with(applicationContext).load(oppImage)
                .apply(
                    RequestOptions().centerCrop().transform(ImageTransformation())
                        .error(R.drawable.add_photo_male)
                        .placeholder(R.drawable.add_photo_male)
                )
                .into(viewGroup.findViewById<ImageView>(ViewIds.ivProfileImg)!!)
        }

        viewGroup.findViewById<CustomTextView>(ViewIds.tvProfileUsername)!!.text = oppName
        viewGroup.findViewById<CustomTextView>(ViewIds.tvMatriid)!!.text = oppMatriId
        communicationHistoryReplyMessageNewBinding.dateText.text = CommonUtilities.getInstance().dateFormat(oppCommDate, 1)
        communicationHistoryReplyMessageNewBinding.titleText.text = oppCommTitle
        // Falls back to oppCommTitleContent when the message extra is null or empty.
        if (oppCommMessage.isNullOrEmpty()) {
            communicationHistoryReplyMessageNewBinding.messageText.text = oppCommTitleContent
        } else {
            communicationHistoryReplyMessageNewBinding.messageText.text = oppCommMessage
        }
        communicationHistoryReplyMessageNewBinding.messageText.movementMethod = ScrollingMovementMethod()

        // The pronoun fills the placeholder in R.string.reply_message. Gender "1" gives "her", and
        // any other value, including an empty one, gives "his".
        if (Constants.USER_GENDER.equals("1", true))
            communicationHistoryReplyMessageNewBinding.replyLabel.text = String.format(getString(R.string.reply_message), "her")
        else
            communicationHistoryReplyMessageNewBinding.replyLabel.text = String.format(getString(R.string.reply_message), "his")

        // Replied mode hides the compose field, the reply label and the main message. It shows the
        // earlier message, stripped of HTML tags, in previousMessageText.
        if (callFrom.equals("replied", true)) {
            communicationHistoryReplyMessageNewBinding.repliedLayout.visibility = View.VISIBLE
            communicationHistoryReplyMessageNewBinding.composeLayout.visibility = View.GONE
            communicationHistoryReplyMessageNewBinding.messageInput.visibility = View.GONE
            communicationHistoryReplyMessageNewBinding.messageText.visibility = View.GONE
            communicationHistoryReplyMessageNewBinding.replyLabel.visibility = View.GONE
            communicationHistoryReplyMessageNewBinding.previousMessageText.visibility = View.VISIBLE

            // A worked example of the cut: "Thanks<BR>Old text" shows "Thanks", because indexOf
            // ignores case. If there is no "<br", indexOf returns -1, which maps to the full
            // length, so the whole reply is shown.
            if (!oppCommRepliedMessage.isNullOrEmpty()) {

                communicationHistoryReplyMessageNewBinding.repliedTitleText.text = oppCommTitleContent
                // Only the part before the first "<br" is shown
                communicationHistoryReplyMessageNewBinding.repliedMessageText.text =
                    oppCommRepliedMessage!!
                        .substring(0, oppCommRepliedMessage!!.indexOf("<br", ignoreCase = true).let { if (it < 0) oppCommRepliedMessage!!.length else it })
                communicationHistoryReplyMessageNewBinding.repliedMessageText.movementMethod = ScrollingMovementMethod()
                communicationHistoryReplyMessageNewBinding.repliedMessageLayout.visibility = View.VISIBLE
                communicationHistoryReplyMessageNewBinding.previousMessageText.text =
                    CommonUtilities.getInstance().getHtmlTagRemover(oppCommMessage)
            } else {
                communicationHistoryReplyMessageNewBinding.repliedTitleText.visibility = View.GONE
                communicationHistoryReplyMessageNewBinding.repliedMessageText.visibility = View.GONE
                communicationHistoryReplyMessageNewBinding.repliedMessageLayout.visibility = View.GONE
                communicationHistoryReplyMessageNewBinding.previousMessageText.text =
                    CommonUtilities.getInstance().getHtmlTagRemover(oppCommMessage)
            }
            communicationHistoryReplyMessageNewBinding.previousMessageText.movementMethod = ScrollingMovementMethod()
            // The third-person title ("She has" or "He has") appears only when the priority is "3"
            // and the message type is "1". Every other combination reads "You have".
            if (Constants.USER_GENDER.equals("1", true)) {
                if (oppMsgPriority.equals("3", true) && oppCommMsgType.equals("1", true)) {
                    communicationHistoryReplyMessageNewBinding.repliedTitleText.text = String.format(getString(R.string.replied_message), "She has")
                } else {
                    communicationHistoryReplyMessageNewBinding.repliedTitleText.text = String.format(getString(R.string.replied_message), "You have")
                }
            } else {
                if (oppMsgPriority.equals("3", true) && oppCommMsgType.equals("1", true)) {
                    communicationHistoryReplyMessageNewBinding.repliedTitleText.text = String.format(getString(R.string.replied_message), "He has")
                } else {
                    communicationHistoryReplyMessageNewBinding.repliedTitleText.text = String.format(getString(R.string.replied_message), "You have")
                }
            }
        }

        // Tapping anywhere on the custom action bar opens the member's profile, passing both ids
        // and the source tag "searchbyid".
        viewGroup.setOnClickListener {
            val profileIntent =
                Intent(
                    applicationContext,
                    ViewProfileActivity::class.java
                )
            profileIntent.putExtra("matriId", oppMatriId)
            profileIntent.putExtra("maskedMatriId", maskedMatriId)
            profileIntent.putExtra("from", "searchbyid")
            startActivity(profileIntent)
        }
    }

    /**
     * Builds a positional parameter list whose order the view model call relies on. For reqType
     * 25, a tap gives [Constants.MATRIID, oppMatriId, text, "New", "single", "0"]. For 309, or any
     * other reqType, the list ends with "Reply", "single", oppCommMsgId.
     */
    fun sendMessage(reqType: Int, message: String) {
        try {
            // The dialog cannot be cancelled by the user. It stays up until update receives the
            // result for request 25 or 309.
            progress = ProgressDialog(this@CommunicationHistoryReplyMessageNew)
            progress.setCancelable(false)
            progress.isIndeterminate = true
            progress.setMessage("Sending Mail...")
            progress.show()
            paramValues = ArrayList()
            paramValues.add(Constants.MATRIID)
            paramValues.add(oppMatriId)
            paramValues.add(message)
            if (reqType == 25) {
                paramValues.add("New")
            } else {
                paramValues.add("Reply")
            }
            paramValues.add("single")
            if (reqType == 25) {
                paramValues.add("0")
            } else paramValues.add(oppCommMsgId)
            communicationHistoryViewModel.sendReplyMessage(reqType,paramValues)
        } catch (e: Exception) {
            // Any exception while building or sending the request is logged, and nothing is
            // rethrown to the caller.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * The launching intent is returned unchanged as the result data. Only the result code depends
     * on messageSent.
     */
    override fun onBackPressed() {
        val intent = intent
        if (messageSent) {
            setResult(109, intent)
        } else {
            setResult(RESULT_CANCELED, intent)
        }
        finish()
    }



    /**
     * Handles two kinds of notification: a View means a button was tapped, and a CommonResult
     * carries a finished request. Any other data type is ignored.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (data is View) {
            if (data.id == R.id.btn_submit) {
                // Non-empty text goes out as request 25 when oppType is "Message" or "RN", and as
                // 309 when it is "VR". Empty text, or any other oppType, shows the empty-content
                // toast instead.
                if (communicationHistoryReplyMessageNewBinding.messageInput.text.toString().isNotEmpty() && (oppType.equals("Message", true) || oppType.equals("RN", true))) {
                    sendMessage(25, communicationHistoryReplyMessageNewBinding.messageInput.text.toString())
                } else if (communicationHistoryReplyMessageNewBinding.messageInput.text.toString().isNotEmpty() && oppType.equals("VR", true)) {
                    sendMessage(309, communicationHistoryReplyMessageNewBinding.messageInput.text.toString())
                } else {
                    CommonUtilities.getInstance().displayToastMessage(
                        resources.getString(R.string.comm_history_mail_empty_content),
                        this
                    )
                }
            }
        } else if (data is CommonResult) {
            try {
                when (data.reqType) {
                    25, 309 -> {

                        // The dialog is dismissed before parsing, so it closes even if the
                        // conversion below throws.
                        if (progress.isShowing)
                            progress.dismiss()
                        val operationModel =
                            RetrofitConnect.getInstance()
                                .dataConvertor(data.response, EI_PM_OperationModel::class.java)
                        // Compared ignoring case. Any other code, including a null one, shows the
                        // server's ERRORDESC instead.
                        if (operationModel.RESPONSECODE.equals("200", true)) {
                            Toast.makeText(
                                this@CommunicationHistoryReplyMessageNew,
                                "Message sent successfully",
                                Toast.LENGTH_LONG
                            ).show()

                            // This reads "CallFrom" with a capital C, which is a different extra
                            // from the "callFrom" read in onCreate. RESULT_OK is set only when
                            // that extra equals "commHistory". A missing extra compares as false.
                            if (intent.getStringExtra("CallFrom").equals("commHistory", true)) {
                                val intent = intent
                                setResult(RESULT_OK, intent)
                            }
                            // finish() only schedules the activity to close, so the analytics
                            // calls below still run within this update call.
                            messageSent = true
                            finish()
                            // The title is matched ignoring case against the uppercased resource
                            // string. Each branch sends a different analytics event name, and at
                            // most one fires.
                            if (oppCommTitle != null && oppCommTitle.equals(
                                    resources.getString(R.string.pm_message_received).uppercase(),
                                    true
                                )
                            ) {
                                CommonServiceCodes.getInstance().commonFATrack(
                                    this,
                                    "msgRecViewReply",
                                    "commHistory",
                                    ""
                                )
                            }else if(oppCommTitle.equals("MESSAGE DECLINED",true)){
                                // This branch matches the literal title "MESSAGE DECLINED" rather
                                // than a resource string, and tags the event with "REPLYNOW".
                                CommonServiceCodes.getInstance().commonFATrack(
                                    this,
                                    "msgDecline",
                                    "commHistory",
                                    "REPLYNOW"
                                )
                            } else if (oppCommTitle != null && oppCommTitle.equals(
                                    resources.getString(R.string.pm_message_send).uppercase(),
                                    true
                                )
                            ) {
                                CommonServiceCodes.getInstance().commonFATrack(
                                    this,
                                    "msgSentsendmsg",
                                    "commHistory",
                                    ""
                                )
                            }



                        } else {
                            // On a non-200 response the screen stays open and messageSent remains
                            // false.
                            CommonUtilities.getInstance().displayToastMessage(
                                operationModel.ERRORDESC,
                                this@CommunicationHistoryReplyMessageNew
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Conversion or UI failures are logged together with the request type and the raw
                // response, and the screen is left as it was.
                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + data.reqType, data.response)
            }
        }
    }
    /**
     * The toolbar's up arrow goes through onBackPressed, so it sets the same result code as the
     * system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var returnValue = true
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else {
            returnValue = super.onOptionsItemSelected(item)
        }
        return returnValue
    }
}
