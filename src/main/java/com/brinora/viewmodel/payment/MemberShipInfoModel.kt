/*
 * Loads and renews membership details and prepares the auto-renew note for the membership screen,
 * reporting through java.util.Observable. The ON_CREATE fetch and renewMembership both post
 * request 2045 with this object as listener. The renewRequested flag, set just before enqueueing,
 * decides whether a successful reply is followed by "ARAPICALL". showMembershipNote turns
 * underlined parts of the note into links that notify "ARONOFF", onUpgradeClick notifies
 * "HIGHERPACKUPGRADE", and the screen acts on these strings.
 */
package com.brinora.viewmodel.payment

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.brinora.CommunityApplication
import com.brinora.ResourceIds
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.MemberShipDetailModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters

import java.util.Observable

import retrofit2.Response

import unnamed.ApiCallTracker
import unnamed.ApiResponseListener
import unnamed.ColorResolver
import androidx.core.text.HtmlCompat

class MemberShipInfoModel : Observable(), ApiResponseListener, ApiCallTracker {

    private val apiServices =
        RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
    /**
     * Assigned on every 2045 reply, whatever its RESPONSECODE; reading it before the first reply
     * throws UninitializedPropertyAccessException.
     */
    lateinit var memberInfoModel: MemberShipDetailModel
    private val self: MemberShipInfoModel = this
    /**
     * True only when the latest 2045 request came from renewMembership. The reply does not reset
     * it; only the next callMembershipAPI does.
     */
    private var renewRequested = false

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun callMembershipAPI() {
        when {
            CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getInstance()) -> {
                renewRequested = false
                val innervalues = ArrayList<String>()
                innervalues.add(Constants.MATRIID)
                // The second value "false" marks a plain fetch, whereas renewMembership sends the
                // renew status in this slot.
                innervalues.add("false")
                val call = apiServices.getMemberShipDetails(
                    UrlGenerator.getRetrofitRequestUrlForPost(2045),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(innervalues, 2045)
                )
                RetrofitConnect.getInstance().AddToEnqueue(call, self, 2045)
            }
            else -> {
                setChanged()
                notifyObservers(ErrorHandler(9999, ResourceIds.string.noInternetMessage))
            }
        }
    }


    fun renewMembership(renewStat: Int?) {
        when {
            CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getInstance()) -> {
                renewRequested = true
                val innervalues = ArrayList<String>()
                innervalues.add(Constants.MATRIID)
                // A null renewStat is sent as the text "null" through toString.
                innervalues.add(renewStat.toString())
                val call = apiServices.getMemberShipDetails(
                    UrlGenerator.getRetrofitRequestUrlForPost(2045),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(innervalues, 2045)
                )
                RetrofitConnect.getInstance().AddToEnqueue(call, self, 2045)
            }
            else -> {
                setChanged()
                // Using 9998 rather than 9999 lets observers tell an offline renew from an offline
                // fetch.
                notifyObservers(ErrorHandler(9998, ResourceIds.string.noInternetMessage))
            }
        }
    }

    fun onUpgradeClick(v: View) {
        setChanged()
        notifyObservers("HIGHERPACKUPGRADE")
    }

    /**
     * Copies the underline's start, end and flags so the ClickableSpan covers exactly the same
     * range. The UnderlineSpan stays in place, so the underline remains visible.
     */
    private fun makeSpanClickable(strBuilder: SpannableStringBuilder, span: UnderlineSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                setChanged()
                notifyObservers("ARONOFF")
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
    }

    fun showMembershipNote(
        mContext: Context,
        tvMembershipNote: TextView,
        memberInfo: MemberShipDetailModel
    ) {
        val htmlText: CharSequence
        // AUTORENEW of 1 selects the note with the expiry date formatted in, and any other value
        // selects the off note. The !! throws if MEMBERSHIPDETAILS or AUTORENEW is null.
        htmlText = if (memberInfo.MEMBERSHIPDETAILS?.AUTORENEW!! == 1) {
            HtmlCompat.fromHtml(String.format(mContext.resources.getString(ResourceIds.string.autoRenewOnNote), memberInfo.MEMBERSHIPDETAILS!!.MEMBERSHIPEXPIREON), 0)
        } else {
            HtmlCompat.fromHtml(String.format(mContext.resources.getString(ResourceIds.string.autoRenewOffNote)), 0)
        }
        val strBuilder = SpannableStringBuilder(htmlText)
        // fromHtml turns underline markup in the resource text into UnderlineSpans, and each one
        // becomes a click target.
        val underlines = strBuilder.getSpans(0, htmlText.length, UnderlineSpan::class.java)
        for (span in underlines) {
            makeSpanClickable(strBuilder, span)
        }
        tvMembershipNote.text = strBuilder
        // LinkMovementMethod routes taps to the ClickableSpans; without it the underlined parts
        // would not respond.
        tvMembershipNote.movementMethod = LinkMovementMethod.getInstance()
        tvMembershipNote.isClickable = true
        tvMembershipNote.textSize = 15f
        tvMembershipNote.setLinkTextColor(ColorResolver.getColor(mContext, ResourceIds.color.linkColor))
    }


    /**
     * Every failure is reported as 9999 whatever the requestId, so observers see a failed renew
     * the same way as a failed fetch.
     */
    override fun onReceiveError(requestId: Int, errorCode: String?) {
        setChanged()
        notifyObservers(
            ErrorHandler(
                9999,
                ResourceIds.string.errorMessage
            )
        )
    }

    override fun onReceiveResult(requestId: Int, result: Response<*>?) {

        when (requestId) {
            2045 -> {
                memberInfoModel = RetrofitConnect.getInstance()
                    .dataConvertor(result, MemberShipDetailModel::class.java)
                if (memberInfoModel.RESPONSECODE.equals("200")) {
                    setChanged()
                    // The model is sent before "ARAPICALL", so observers receive the new details
                    // first when a renew was requested.
                    notifyObservers(memberInfoModel)
                    if (renewRequested) {
                        setChanged()
                        notifyObservers("ARAPICALL")
                    }
                } else {
                    setChanged()
                    notifyObservers(
                        ErrorHandler(
                            9999,
                            ResourceIds.string.errorMessage
                        )
                    )
                }
            }
        }
    }
}
