/*
 * Binds each history entry to a row built in code, with no layout inflation: title, message with
 * HTML tags removed, date, and a reply button. The button shows only for entries that pass the
 * reply test or already carry a reply, and it opens the reply screen with the other member's
 * details and the entry's fields as extras. The reply screen is started for a result, so the
 * hosting activity receives the outcome in onActivityResult, and the context passed in must be an
 * Activity.
 */
package com.brinora.adapter.communicationhistory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brinora.data.model.CommunicationHistoryModel
import com.brinora.utils.CommonUtilities
import com.brinora.view.communicationhistory.CommunicationHistoryReplyMessageNew

/**
 * The rows of the communication history with one member: what was sent or received and when; a
 * message the member received can be answered (or its reply read) in the reply screen.
 */
class CommunicationHistoryAdapter(
    private val context: Context,
    private val oppMatriId: String,
    private val oppMatriMaskedId: String?,
    private val oppName: String?,
    private val oppImage: String?,
    private val oppPublish: String?,
    private val oppPhoneProtected: String?,
    private val oppPhoneVerified: String?,
    private val privacyPhoneStatus: String?,
    private val phoneGrantReqSent: String?,
    private val dataList: ArrayList<CommunicationHistoryModel.DATAS>?,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<CommunicationHistoryAdapter.Holder>() {

    /**
     * Views are created once per holder and stacked top to bottom in this order; binding only
     * changes their text, visibility and click listener.
     */
    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val title = TextView(row.context)
        val message = TextView(row.context)
        val date = TextView(row.context)
        val reply = Button(row.context)

        init {
            row.orientation = LinearLayout.VERTICAL
            row.addView(title)
            row.addView(message)
            row.addView(date)
            row.addView(reply)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LinearLayout(parent.context).apply {
            // Rows fill the list's width and grow to fit their text; the item view is given
            // RecyclerView.LayoutParams, the type the list uses for its children.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItemCount reports 0 for a null list, so this line runs only when dataList is
        // non-null.
        val item = dataList!![position]
        holder.title.text = item.TITLE
        // When MESSAGE is null or empty the row shows TITLECONTENT through the tag remover
        // instead; when both are null it shows an empty string.
        holder.message.text = CommonUtilities.getInstance().getHtmlTagRemover(if (item.MESSAGE.isNullOrEmpty()) item.TITLECONTENT ?: "" else item.MESSAGE)
        holder.date.text = item.DATE
        // the reply screen sends answers to messages (Message, RN) and to reply requests (VR) only
        val received = "1" == item.MSGTYPE && listOf("Message", "RN", "VR").any { it.equals(item.TYPE, true) }
        val replied = !item.REPLIEDMESSAGE.isNullOrEmpty()
        // An entry with a reply shows the button even when it fails the first test, labelled View
        // reply; otherwise the button is GONE and takes no space.
        holder.reply.visibility = if (received || replied) android.view.View.VISIBLE else android.view.View.GONE
        holder.reply.text = if (replied) "View reply" else "Reply"
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // item's listener and always captures this position's item.
        holder.reply.setOnClickListener {
            // The reply screen reads these exact keys; callFrom and CallFrom differ only in case
            // and are two separate extras. The cast throws ClassCastException if the adapter was
            // given a context that is not an Activity.
            val intent = Intent(context, CommunicationHistoryReplyMessageNew::class.java)
                .putExtra("oppMatriID", oppMatriId)
                .putExtra("maskedMatriId", oppMatriMaskedId)
                .putExtra("oppName", oppName)
                .putExtra("oppImage", oppImage)
                .putExtra("oppCommTitle", item.TITLE)
                .putExtra("oppCommTitleContent", item.TITLECONTENT)
                .putExtra("oppCommMessage", item.MESSAGE)
                .putExtra("oppCommDate", item.DATE)
                .putExtra("oppCommMsgType", item.MSGTYPE)
                .putExtra("oppCommMsgId", item.MSGID)
                .putExtra("oppCommRepliedMessage", item.REPLIEDMESSAGE)
                .putExtra("oppType", item.TYPE)
                .putExtra("oppMsgPriority", item.PRIORITY)
                .putExtra("callFrom", if (replied) "replied" else "")
                .putExtra("CallFrom", "commHistory")
            (context as Activity).startActivityForResult(intent, 109)
        }
    }

    override fun getItemCount(): Int = dataList?.size ?: 0
}
