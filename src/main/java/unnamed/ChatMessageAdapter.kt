/*
 * Turns a list of Message objects into chat rows. Each message's viewType picks the layout to
 * inflate. Binding fills the holder's text and time, aligns the row by sender, and shows accept
 * and decline buttons only on the contact's requests. Button taps go to the ChatInterestListener
 * with the row's current position.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinora.R
import com.brinora.data.model.Message

/**
 * The chat list: own messages at the end, the contact's at the start, the contact's chat request
 * with accept/decline buttons (view type 2), accepted/declined rows (3, 4) and day dates (5).
 */
class ChatMessageAdapter(
    private val context: Context,
    val messages: ArrayList<Message>,
    private val listener: ChatInterestListener
) : RecyclerView.Adapter<ChatMessageAdapter.Holder>() {

    /**
     * Creates its own text, time and button views and appends them after the inflated layout's
     * children, so every row type carries all of them.
     */
    class Holder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val text = TextView(root.context)
        val time = TextView(root.context)
        val buttons = LinearLayout(root.context)
        val accept = Button(root.context)
        val decline = Button(root.context)

        init {
            root.addView(text)
            root.addView(time)
            buttons.addView(accept)
            buttons.addView(decline)
            root.addView(buttons)
        }
    }

    override fun getItemViewType(position: Int): Int = messages[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Unknown types, including ordinary messages, fall back to the plain message layout.
        val layout = when (viewType) {
            2 -> R.layout.chat_interest
            3 -> R.layout.chat_interest_accept
            4 -> R.layout.chat_interest_decline
            5 -> R.layout.chat_prev_date
            else -> R.layout.chat_list_item_message
        }
        return Holder(LayoutInflater.from(context).inflate(layout, parent, false) as LinearLayout)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        holder.root.gravity = if (message.isSelf) Gravity.END else Gravity.START
        holder.text.text = when (message.viewType) {
            5 -> message.getmiddleDate()
            // Shows the sender name, or the message text when the name is empty.
            2 -> message.userName.ifEmpty { message.message }
            3 -> context.getString(R.string.chatAcceptedMessage)
            4 -> context.getString(R.string.chatDeclinedMessage)
            else -> message.message
        }
        holder.time.text = message.getsentTime()
        // An empty time hides the time view so it takes no space.
        holder.time.visibility = if (message.getsentTime().isEmpty()) View.GONE else View.VISIBLE
        // Buttons appear only on type-2 rows not sent by the member.
        holder.buttons.visibility = if (message.viewType == 2 && !message.isSelf) View.VISIBLE else View.GONE
        holder.accept.text = "Accept"
        holder.decline.text = "Decline"
        // The position is read at click time, so a row moved by later inserts reports where it is
        // now; 1 accepts and 3 declines.
        holder.accept.setOnClickListener { listener.onInterestAction(1, holder.adapterPosition, holder.buttons) }
        holder.decline.setOnClickListener { listener.onInterestAction(3, holder.adapterPosition, holder.buttons) }
    }

    override fun getItemCount(): Int = messages.size
}
