/*
 * Runs a one-to-one chat screen for a receiver named in the launch intent, backed by the
 * application-wide chatViewModel, which notifies this activity as a java.util.Observable. onCreate
 * registers the observer and passes both participants to setChatParams. It then either asks for
 * the interest status or connects the socket, while a progress dialog stays up. Each integer code
 * the view model sends to update() is routed to a private companion helper that changes views,
 * mostly through runOnUiThread. The shared screenActive flag, set by onPause and cleared in
 * onCreate and onResume, decides whether codes are handled and whether history is reloaded on
 * resume.
 */
package com.brinora.view.chat

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinora.CommunityApplication
import com.brinora.ResourceIds
import com.brinora.data.database.SharedPreferenceData
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.ui.activities.ViewProfileActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations

import java.util.Observable
import java.util.Observer
import java.util.Timer
import java.util.UUID

import unnamed.ChatInterestListener
import unnamed.ChatMessageAdapter
import unnamed.ChatScreenBinding
import androidx.databinding.DataBindingUtil

/**
 * Observer receives the view-model codes, OnClickListener handles the upgrade and send buttons,
 * and ChatInterestListener receives interest actions from rows in the message adapter.
 */
class MvvmChatScreen : BaseScreenActivity(), Observer, View.OnClickListener, ChatInterestListener {
    lateinit var messageAdapter: ChatMessageAdapter
    /**
     * One dialog is reused for the "Initiating Chat...", "Processing..." and "Loading..."
     * messages. It is dismissed by codes 8, 10, 11, 16 and 22, and again in onDestroy.
     */
    lateinit var progress: ProgressDialog
    lateinit var tvOnlineStatus: TextView
    lateinit var tvChatTyping: TextView
    lateinit var ivOnlineStatus: ImageView
    /**
     * Comes from the "OppMatriid" extra and is used in setChatParams, in the profile launch
     * (upper-cased) and in the unread-count cleanup in onResume.
     */
    lateinit var receiverId: String
    lateinit var senderId: String
    lateinit var userName: String
    lateinit var receiverUserName: String
    lateinit var receiverUserImageUrl: String
    /**
     * Read from the "PaidStatus" extra and compared with "0" alongside Constants.SESSPAIDSTATUS to
     * decide whether typing is allowed.
     */
    lateinit var paidStatus: String
    lateinit var userImageUrl: String
    /**
     * onDestroy checks this with isInitialized, so callback cleanup runs only if the handler was
     * assigned.
     */
    lateinit var handler: Handler
    /**
     * Assigned only in onInterestAction, so code 10 needs at least one earlier interest action;
     * otherwise reading this lateinit throws.
     */
    lateinit var llInterestButtons: LinearLayout
    /**
     * A vertical, non-reversed layout, so position 0 is the oldest row at the top and the last
     * index sits at the bottom.
     */
    lateinit var linearLayoutManager : LinearLayoutManager
    private lateinit var binding: ChatScreenBinding




    /**
     * The order matters. The layout is bound and the observer registered before setChatParams and
     * the socket or interest calls, so codes triggered by those calls can reach this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, ResourceIds.LayoutIds.chatScreen) as ChatScreenBinding
        // Creates the shared view model on first use. Both branches end with addObserver, so this
        // screen is registered either way.
        if(CommunityApplication.getInstance().isChatViewModelInitialized()) {
            CommunityApplication.getInstance().chatViewModel.addObserver(this)
        } else {
            CommunityApplication.getInstance().initChatViewModel()
            // Register as observer
            CommunityApplication.getInstance().chatViewModel.addObserver(this)
        }


        // Get intent parameters
        receiverId = intent.getStringExtra("OppMatriid")!!
        // The four extras are forced non-null with !!, so a launch missing "OppMatriid",
        // "UserName", "UserImage" or "PaidStatus" throws NullPointerException here.
        receiverUserName = intent.getStringExtra("UserName")!!
        receiverUserImageUrl = intent.getStringExtra("UserImage")!!
        paidStatus = intent.getStringExtra("PaidStatus")!!

        // The sender id comes from Constants.MATRIID, while the sender's name and image come from
        // shared preferences.
        senderId = Constants.MATRIID
        userName = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.getInstance().appContext, "User_Name")
        userImageUrl = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.getInstance().appContext, "USER_IMAGE_URL")

        // countryCode is forced non-null with !! when it is passed to setChatParams below.
        val countryCode = SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.getInstance().appContext, "Country_Code")

        // Initialize chat ViewModel with the data of both chat participants
            CommunityApplication.getInstance().chatViewModel.setChatParams(
                userName, userImageUrl, receiverId, senderId, paidStatus, receiverUserName, countryCode!!
            )

        // Until this runs, update() drops every code if the flag is still true, whether from its
        // initial value or a paused screen. That is why it comes before the connect and interest
        // calls further down.
        screenActive = false

        val toolbar = findViewById<Toolbar>(ResourceIds.Ids.toolbar)
        setSupportActionBar(toolbar)
        // Inflated with no parent. It is attached only when the action bar exists, but the
        // findViewById calls below read from this view in either case.
        val mCustomView = layoutInflater.inflate(ResourceIds.LayoutIds.chatActionBar, null) as ViewGroup

        val actionBar = supportActionBar
        progress = ProgressDialog(this)

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setCustomView(mCustomView)
        }

        val ivProfilePic = mCustomView.findViewById<ImageView>(ResourceIds.Ids.profileImage)
        val tvtext = mCustomView.findViewById<TextView>(ResourceIds.Ids.receiverName)!!
        tvChatTyping = mCustomView.findViewById<TextView>(ResourceIds.Ids.chatTyping)!!
        tvOnlineStatus = mCustomView.findViewById<TextView>(ResourceIds.Ids.onlineStatus)!!
        ivOnlineStatus = mCustomView.findViewById<ImageView>(ResourceIds.Ids.onlineStatusIcon)!!

        // Both the placeholder and the error drawable depend on Constants.USER_GENDER: "1" selects
        // profilePlaceholder and any other value selects profilePlaceholderAlt.
        CommonUtilities.getInstance().loadGlideImage(applicationContext, receiverUserImageUrl, ivProfilePic,if (Constants.USER_GENDER.equals("1", ignoreCase = true)) ResourceIds.DrawableIds.profilePlaceholder else ResourceIds.DrawableIds.profilePlaceholderAlt,if (Constants.USER_GENDER.equals("1", ignoreCase = true)) ResourceIds.DrawableIds.profilePlaceholder else ResourceIds.DrawableIds.profilePlaceholderAlt, 1, true, true)
        tvtext.text = receiverUserName

        // Setup RecyclerView
         linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding!!.chatRecycler.setLayoutManager(linearLayoutManager)
        binding!!.chatRecycler.setItemAnimator(DefaultItemAnimator())

        // Setup adapter with existing messages
        messageAdapter = ChatMessageAdapter(this, CommunityApplication.getInstance().chatViewModel.messages, this)
        // The adapter is handed the view model's own messages list. Later changes appear after the
        // notifyDataSetChanged calls in scrollToBottom, refreshMessageList and scrollToLatest.
        binding!!.chatRecycler.setAdapter(messageAdapter)

        // Set initial input state
        if (Constants.SESSPAIDSTATUS.equals("0", ignoreCase = true)) {
            // Typing is disabled only when both the session paid status and the receiver's
            // paidStatus are "0". For example, "0" and "1" enables input, and "1" with anything
            // enables it.
            if (paidStatus.equals("0", ignoreCase = true)) {
                setInputEnabled(false)
            } else {
                setInputEnabled(true)
            }
        } else {
            setInputEnabled(true)
        }

        // Generate unique tracking ID
        val myIdentifier = UUID.randomUUID().toString()
        // Keeps the first 10 characters of a hyphen-free random UUID. For example,
        // "123e4567-e89b-..." becomes "123e4567e8".
        val identKey = myIdentifier.replace("-", "").substring(0, 10)
        Constants.trkUniqId = identKey

        // Runs only when the current module is not already the chat module (ignoring case).
        // Opening chat from chat therefore keeps the earlier referrer instead of overwriting it
        // with "chat".
        if (!Constants.trkModule.equals(CommunityApplication.getInstance().appContext.resources.getString(ResourceIds.StringIds.chatModule), ignoreCase = true)) {
            Constants.trkReferrer = Constants.trkModule
            Constants.trkModule = CommunityApplication.getInstance().appContext.resources.getString(ResourceIds.StringIds.chatModule)
        }

        // Connect to socket or start initialization
        if (CommunityApplication.getInstance().chatViewModel.isSocketConnected()) {
            // Both branches show the same dialog. A connected socket only needs
            // sendInterestStatus(0), while otherwise connectChatSocket is started. The dialog
            // stays up until a later code dismisses it.
            progress.setCancelable(false)
            progress.setIndeterminate(true)
            progress.setMessage("Initiating Chat...")
            if (progress != null && !progress.isShowing && !isFinishing) {
                progress.show()
            }

            CommunityApplication.getInstance().chatViewModel.sendInterestStatus(0)
        } else {
            progress.setCancelable(false)
            progress.setIndeterminate(true)
            progress.setMessage("Initiating Chat...")
            if (progress != null && !progress.isShowing && !isFinishing) {
                progress.show()
            }

            CommunityApplication.getInstance().chatViewModel.connectChatSocket()
        }

        binding.upgradeLayout.setOnClickListener(this)
        binding.sendButton.setOnClickListener(this)

        // Each edit leaving non-blank text sends typing status "1" and shows the enabled icon.
        // Clearing the text only swaps the icon back, because this watcher sends no other typing
        // value.
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val message = s.toString().trim()

                // Update the send button icon and report typing while there is text
                if (message.isNotEmpty()) {
                    binding!!.sendButton.setImageResource(ResourceIds.DrawableIds.sendEnabled)
                    CommunityApplication.getInstance().chatViewModel.sendTypingStatus("1")
                } else {
                    binding!!.sendButton.setImageResource(ResourceIds.DrawableIds.sendDisabled)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Not needed
            }
        })

        // When the list's bottom edge moves up, for example from 1800 to 1100, the list is
        // refreshed and scrolled so the newest messages stay in view.
        binding.chatRecycler.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom < oldBottom) {
                scrollToBottom()
            }
        }
    }

    /**
     * Saves the tapped row's button container for code 10 to hide later. It then shows
     * "Processing..." and forwards the status together with the adapter position.
     */
    override fun onInterestAction(interestStatus: Int, position: Int, llInterestButtons: LinearLayout) {
        this.llInterestButtons = llInterestButtons
        progress.setCancelable(false)
        progress.setIndeterminate(true)
        progress.setMessage("Processing...")
        if (this::progress.isInitialized && !progress.isShowing) {
            progress.show()
        }

        CommunityApplication.getInstance().chatViewModel.sendInterestStatusForPosition(interestStatus, position)
    }

    /**
     * The drawable is cleared before the new icon is set. Either way the icon follows the enabled
     * flag, not whatever text the input currently holds.
     */
    fun setInputEnabled(enabled: Boolean) {
        if (binding!!.messageInput != null) {
            binding!!.messageInput.setEnabled(enabled)
            binding!!.messageInput.setCursorVisible(enabled)
        }

        if (binding!!.sendButton != null) {
            binding!!.sendButton.setClickable(enabled)
            binding!!.sendButton.setEnabled(enabled)
            binding!!.sendButton.setImageDrawable(null)

            if (!enabled) {
                binding!!.sendButton.setImageResource(ResourceIds.DrawableIds.sendDisabled)
            } else {
                binding!!.sendButton.setImageResource(ResourceIds.DrawableIds.sendEnabled)
            }
        }
    }

    /**
     * Refreshes the list and scrolls to the last message
     */
    fun scrollToBottom() {
        // The whole list is rebound first. A smooth scroll is requested only with more than one
        // message, targeting the message count; for example, 5 messages targets position 5.
        if (this::messageAdapter.isInitialized) {
            messageAdapter!!.notifyDataSetChanged()
        }

        if (this::messageAdapter.isInitialized && messageAdapter!!.messages.size > 1) {
            val layoutManager = binding.chatRecycler.layoutManager
            if (layoutManager != null) {
                layoutManager.smoothScrollToPosition(binding.chatRecycler!!, null, messageAdapter!!.messages.size)
            }
        }
    }

    /**
     * After super's handling, the soft keyboard is hidden and finish is called, then the exit
     * transition is applied with setTransition(this, 3).
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtilities.getInstance().hideSoftKeyboard(this)
        finish()
        CommonUtilities.getInstance().setTransition(this, 3)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == ResourceIds.Ids.upgradeLayout) {
            // Logs the upgrade tap and sets ADDON_SEPERATE to false before opening the payment
            // offers screen.
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(applicationContext, CommunityApplication.getInstance().appContext.resources.getString(ResourceIds.StringIds.chatUpgradeCategory),  CommunityApplication.getInstance().appContext.resources.getString(ResourceIds.StringIds.chatUpgradeAction),  CommunityApplication.getInstance().appContext.resources.getString(ResourceIds.StringIds.chatUpgradeLabel), 1)

            Constants.ADDON_SEPERATE = false
            startActivity(Intent(applicationContext, PaymentOffersActivityNew::class.java))
        }
        else if (id == ResourceIds.Ids.sendButton) {

            // Sending needs network and non-blank text after trimming, but the untrimmed text is
            // what gets sent. If the socket is down, only a reconnect is started and the typed
            // text stays in the box so it can be sent again.
            if(CommonUtilities.getInstance().isNetAvailable(this)) {
                if (binding.messageInput.text.toString().trim().length > 0) {
                    if (CommunityApplication.getInstance().chatViewModel.isSocketConnected()) {
                        CommunityApplication.getInstance().chatViewModel.sendChatMessage(binding.messageInput.text.toString())
                        binding.messageInput.text.clear()
                        binding.messageInput.setText("")
                    } else {
                        CommunityApplication.getInstance().chatViewModel.connectChatSocket()
                    }
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appContext.resources.getString(ResourceIds.StringIds.noInternet), this@MvvmChatScreen)
            }

        }

    }

    /**
     * If inflating fails, the exception is reported to TrackChatCatch and super's result is
     * returned instead.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        try {
            menuInflater.inflate(ResourceIds.MenuIds.chatMenu, menu)
            return true
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackChatCatch(e)
            e.message
            return super.onCreateOptionsMenu(menu)
        }
    }

    /**
     * The dialog is dismissed before the activity goes away so it is not left attached to a
     * destroyed window.
     */
    override fun onDestroy() {
        if (progress.isShowing) {
            progress.dismiss()
        }
        // Stops any late view-model notification from reaching this instance's views after
        // destruction.
        CommunityApplication.getInstance().chatViewModel.deleteObserver(this)

        // Clean up handler callbacks
        if (this::handler.isInitialized) {
            handler.removeCallbacksAndMessages(null)
        }

        super.onDestroy()
    }

    /**
     * The viewProfile item passes the upper-cased receiverId as both matriId and maskedMatriId.
     * Every branch still returns super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == ResourceIds.Ids.viewProfile) {

            if(CommonUtilities.getInstance().isNetAvailable(this)) {
                startActivity(Intent(this, ViewProfileActivity::class.java)
                        .putExtra("matriId", receiverId.uppercase())
                        .putExtra("maskedMatriId", receiverId.uppercase())
                        .putExtra("from", "searchbyid")
                        .putExtra("frompage", "MYCHAT"))
            } else {
                CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appContext.resources.getString(ResourceIds.StringIds.noInternet), this@MvvmChatScreen)
            }
        }
        return super.onOptionsItemSelected(item)
    }




    /**
     * Setting the flag makes update() ignore every code while this screen is paused. stopScroll
     * halts any fling that is in progress.
     */
    override fun onPause() {
        super.onPause()
        screenActive = true
        binding.chatRecycler.stopScroll()
    }

    /**
     * The reload runs only after a pause. The first resume after onCreate finds the flag false and
     * skips it, while returning from another screen shows "Loading...", fetches history and clears
     * this receiver's unread entry.
     */
    override fun onResume() {
        super.onResume()
        if (screenActive) {
            progress.setMessage("Loading...")
            if (progress != null && !progress.isShowing && !isFinishing) {
                progress.show()
            }

            // Clears the view model's retry block before fetching history again.
            CommunityApplication.getInstance().chatViewModel.isRetryBlocked = false;
            if (requestSent) {
                requestSent = false
            }

            CommunityApplication.getInstance().chatViewModel.fetchMessageHistory()


            if (this::receiverId.isInitialized) {
                val mchatArray = Constants.msgCountArray
                // Removes this receiver from the shared unread list, if it is present, now that
                // the conversation is open.
                if (mchatArray != null && mchatArray.contains(receiverId)) {
                    mchatArray.remove(receiverId)
                }
            }
        }

        // Clearing the flag lets update() handle codes again while the screen is in front.
        screenActive = false
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * Nothing happens until onCreate has set tvOnlineStatus. Going online hides the error line and
     * enables input. Going offline disables input, and hides the status entirely when the current
     * context reports no network.
     */
    fun setOnlineStatus(isOnline: Boolean) {
        try {
            if (this::tvOnlineStatus.isInitialized) {
                if (isOnline) {
                    if (binding!!.errorText != null) {
                        binding!!.errorText.setVisibility(View.GONE)
                    }

                    setInputEnabled(true)
                    tvOnlineStatus.setText(CommunityApplication.getInstance().appContext.resources.getString(ResourceIds.StringIds.online))
                    ivOnlineStatus.setImageResource(ResourceIds.DrawableIds.onlineIndicator)
                    tvOnlineStatus.setVisibility(View.VISIBLE)
                    ivOnlineStatus.setVisibility(View.VISIBLE)
                } else {
                    setInputEnabled(false)
                    tvOnlineStatus.setText(CommunityApplication.getInstance().appContext.resources.getString(ResourceIds.StringIds.offline))
                    ivOnlineStatus.setImageResource(ResourceIds.DrawableIds.offlineIndicator)
                    tvOnlineStatus.setVisibility(View.VISIBLE)
                    ivOnlineStatus.setVisibility(View.VISIBLE)

                    if(!CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getInstance().getCurrentContext())) {
                        tvOnlineStatus.setVisibility(View.GONE)
                        ivOnlineStatus.setVisibility(View.GONE)
                    }

                }
            }
        } catch (e: Exception) {
            // Any exception while updating the views is reported to TrackChatCatch instead of
            // being thrown.
            ExceptionTrack.getInstance().TrackChatCatch(e)
            e.message
        }

    }

    /**
     * arg must be a non-null Int, or the cast throws. Codes outside the branches below are
     * ignored, as is every code while screenActive is true. Codes 20, 21 and 24 run on the
     * notifying thread, and code 0 is posted to the main looper.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (!screenActive) {
            when (arg as Int) {
                1 -> runOnUiThread { enableInput(this@MvvmChatScreen) }

                2 -> runOnUiThread { disableInput(this@MvvmChatScreen) }

                4 -> runOnUiThread { hideWaitingNotice(this@MvvmChatScreen) }

                5 -> runOnUiThread { showWaitingForAccept(this@MvvmChatScreen) }

                6 -> runOnUiThread { markOnline(this@MvvmChatScreen) }

                7 -> runOnUiThread { markOffline(this@MvvmChatScreen) }

                8, 11 -> runOnUiThread { showErrorMessage(this@MvvmChatScreen) }

                9 -> runOnUiThread { hideErrorMessage(this@MvvmChatScreen) }

                10, 16 -> runOnUiThread {
                    hideInterestButtons(arg, this@MvvmChatScreen)
                }

                12 -> runOnUiThread { showTypingIndicator(this@MvvmChatScreen) }

                13 -> runOnUiThread { showOnlineIndicator(this@MvvmChatScreen) }

                14 -> runOnUiThread { hideSendPanel(this@MvvmChatScreen) }

                15 -> runOnUiThread { showBlockedNotice(this@MvvmChatScreen) }

                17 -> runOnUiThread { refreshChatState(this@MvvmChatScreen) }

                // Code 20 runs on the notifying thread, not through runOnUiThread. The progress
                // dialog is cancelled once the login attempt returns.
                20 -> if (CommonUtilities.getInstance().isNetAvailable(this)) {
                    CommonUtilities.getInstance().showProgressDialog(this, getResources().getString(ResourceIds.StringIds.loadingText))
                    val token = CommonUtilities.getInstance().loginIntoApp(this)
                    if (token != null) {
                        CommonUtilities.getInstance().checkLoginIsValidOrNot(token, this)
                    }
                    CommonUtilities.getInstance().cancelProgressDialog(this)
                }

                // Shows the view model's statusMessage and closes the screen. Both calls run on
                // the notifying thread.
                21 -> {
                        Toast.makeText(
                            this@MvvmChatScreen,
                            CommunityApplication.getInstance().chatViewModel.statusMessage,
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                }

                22 -> runOnUiThread { dismissProgress(this@MvvmChatScreen) }

                23 -> runOnUiThread { showProgress(this@MvvmChatScreen) }

                // Each code 24 creates a new Timer that runs ScheduledRefreshTask once, after
                // 10000 ms (10 seconds).
                24 -> {
                    val timer = Timer()
                    timer.schedule(ScheduledRefreshTask(), 10000)
                }

                25 -> runOnUiThread { refreshMessageList(this@MvvmChatScreen) }

                // Code 0 is queued on the main looper with no delay, so it runs after the current
                // main-thread work finishes.
                0 -> Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    scrollToLatest(this@MvvmChatScreen)
                }, 0)
            }
        }
    }

    /**
     * The helpers take a nullable activity and force it with !!. Being inside the class, they can
     * reach the private binding.
     */
    companion object {
        /**
         * Inverted flag: true means the screen is not in the foreground (set in onPause), false
         * means it is showing. It is shared by every instance, so it reflects
         * whichever chat screen ran a lifecycle callback last.
         */
        var screenActive = true
        /**
         * Reset to false on each resume that follows a pause.
         */
        var requestSent = false

        /**
         * Code 17 reapplies only the disabling half of the paid-status rule from onCreate. If the
         * chat is not marked paid, it asks for interest status 0 again.
         */
        private fun refreshChatState(currentActivity: MvvmChatScreen?) {

            if (Constants.SESSPAIDSTATUS.equals("0", ignoreCase = true)) {
                if (currentActivity!!.paidStatus.equals("0", ignoreCase = true)) {
                    currentActivity.setInputEnabled(false)
                }
            }

            if (!CommunityApplication.getInstance().chatViewModel.isChatPaid) {
                CommunityApplication.getInstance().chatViewModel.sendInterestStatus(0)
            }
        }

        /**
         * Stopping the scroll and clearing the recycled pool before notifyDataSetChanged makes
         * every row bind to a newly created holder instead of a recycled one.
         */
        private fun refreshMessageList(currentActivity: MvvmChatScreen?) {
            currentActivity!!.binding.chatRecycler.stopScroll();
            currentActivity.binding.chatRecycler.getRecycledViewPool().clear()

            currentActivity.messageAdapter!!.notifyDataSetChanged()
        }

        private fun disableInput(currentActivity: MvvmChatScreen?) {

            currentActivity!!.setInputEnabled(false)
        }

        private fun enableInput(currentActivity: MvvmChatScreen?) {
            currentActivity!!.setInputEnabled(true)
        }

        /**
         * Code 12 puts the typing text in place of the online status. Code 13 restores the status.
         */
        private fun showTypingIndicator(currentActivity: MvvmChatScreen?) {

            currentActivity!!.tvChatTyping.setVisibility(View.VISIBLE)
            currentActivity.tvOnlineStatus.setVisibility(View.GONE)
            currentActivity.ivOnlineStatus.setVisibility(View.GONE)
        }

        private fun showOnlineIndicator(currentActivity: MvvmChatScreen?) {
            currentActivity!!.tvChatTyping.setVisibility(View.GONE)
            currentActivity.tvOnlineStatus.setVisibility(View.VISIBLE)
            currentActivity.ivOnlineStatus.setVisibility(View.VISIBLE)
        }

        /**
         * Codes 8 and 11 show statusMessage. Input is disabled through setInputEnabled, directly
         * on the input, and again by setOnlineStatus(false), and any typed text is cleared.
         */
        private fun showErrorMessage(currentActivity: MvvmChatScreen?) {
            currentActivity!!.binding.errorText.setVisibility(View.VISIBLE)
            currentActivity.binding.errorText.setText(CommunityApplication.getInstance().chatViewModel.statusMessage)

            currentActivity.setInputEnabled(false)
            currentActivity.binding.messageInput.setEnabled(false)
            currentActivity.binding.messageInput.getText().clear()
            currentActivity.setOnlineStatus(false)

            if (currentActivity::progress.isInitialized) {
                if (currentActivity.progress.isShowing) {
                    currentActivity.progress.dismiss()
                }
            }
        }

        /**
         * Hides the error line when it is visible. When it is not visible, it still sets GONE if
         * the text equals chatErrorText ignoring case, for example on an INVISIBLE line holding
         * that text.
         */
        private fun hideErrorMessage(currentActivity: MvvmChatScreen?) {
            if (currentActivity!!.binding.errorText.getVisibility() == View.VISIBLE) {
                currentActivity.binding.errorText.setVisibility(View.GONE)

            } else if (currentActivity.binding.errorText.text.toString().equals(currentActivity.resources.getString(ResourceIds.StringIds.chatErrorText), ignoreCase = true)) {
                currentActivity.binding.errorText.setVisibility(View.GONE)
            }
        }

        /**
         * Code 4 hides the notice that code 5 shows.
         */
        private fun hideWaitingNotice(currentActivity: MvvmChatScreen?) {
            currentActivity!!.binding.waitingText.setVisibility(View.GONE)
        }

        /**
         * Marking the chat as paid makes a later code 17 skip re-sending interest status. The
         * scroll target is the last index; for example, 12 messages scrolls to position 11.
         */
        private fun scrollToLatest(currentActivity: MvvmChatScreen?) {
            CommunityApplication.getInstance().chatViewModel.isChatPaid = true


            // Scroll to the last message
            val layoutManager = currentActivity!!.binding.chatRecycler.layoutManager
            if (layoutManager != null) {
                layoutManager.scrollToPosition(CommunityApplication.getInstance().chatViewModel.messages.size - 1)
            }

            currentActivity.messageAdapter!!.notifyDataSetChanged()
        }

        /**
         * Code 5 puts the receiver's name from the intent into the waiting notice.
         */
        private fun showWaitingForAccept(currentActivity: MvvmChatScreen?) {

            currentActivity!!.binding.waitingText.setVisibility(View.VISIBLE)
            currentActivity.binding.waitingText.setText("Wait till " + currentActivity.receiverUserName + " accepts your chat request.")
        }

        /**
         * Code 6 marks the receiver online.
         */
        private fun markOnline(currentActivity: MvvmChatScreen?) {
            currentActivity!!.setOnlineStatus(true)
        }

        /**
         * Code 7 marks the receiver offline.
         */
        private fun markOffline(currentActivity: MvvmChatScreen?) {

            currentActivity!!.setOnlineStatus(false)
        }

        /**
         * Code 22 dismisses the dialog only if it exists and is showing.
         */
        private fun dismissProgress(currentActivity: MvvmChatScreen?) {
            if (currentActivity!!::progress.isInitialized) {
                if (currentActivity.progress.isShowing) {
                    currentActivity.progress.dismiss()
                }
            }
        }

        /**
         * Code 23 skips showing the dialog while the activity is finishing, and it always resets
         * the message to "Loading...".
         */
        private fun showProgress(currentActivity: MvvmChatScreen?) {
            if (currentActivity!!::progress.isInitialized) {
                if (!currentActivity.progress.isShowing && !currentActivity.isFinishing) {
                    currentActivity.progress.setMessage("Loading...")
                    currentActivity.progress.show()
                }
            }
        }

        /**
         * Code 10 hides the interest buttons stored by onInterestAction. Code 16 only dismisses
         * the dialog.
         */
        private fun hideInterestButtons(arg1: Any?, currentActivity: MvvmChatScreen?) {
            val mInteger = arg1 as Int

            if (mInteger == 10) {

                currentActivity!!.llInterestButtons.setVisibility(View.GONE)
            }

            if (currentActivity!!::progress.isInitialized) {
                if (currentActivity.progress.isShowing) {
                    currentActivity.progress.dismiss()
                }
            }
        }

        /**
         * Dismisses the dialog before showing statusMessage as a long toast.
         */
        private fun showErrorToast(currentActivity: MvvmChatScreen?) {
            if (currentActivity!!::progress.isInitialized) {
                if (currentActivity.progress.isShowing) {
                    currentActivity.progress.dismiss()
                }
            }

            Toast.makeText(currentActivity, CommunityApplication.getInstance().chatViewModel.statusMessage, Toast.LENGTH_LONG).show()
        }

        /**
         * Code 14 hides both the upgrade layout and its text.
         */
        private fun hideSendPanel(currentActivity: MvvmChatScreen?) {

            currentActivity!!.binding.upgradeLayout.setVisibility(View.GONE)
            currentActivity.binding.upgradeText.setVisibility(View.GONE)
        }

        /**
         * Code 15 shows the upgrade panel and disables input. The pronoun depends on
         * Constants.USER_GENDER: "2" gives "him" and any other value gives "her".
         */
        private fun showBlockedNotice(currentActivity: MvvmChatScreen?) {
            currentActivity!!.binding.upgradeLayout.setVisibility(View.VISIBLE)
            currentActivity.binding.upgradeText.setVisibility(View.VISIBLE)

            currentActivity.setInputEnabled(false)

            currentActivity.binding.upgradeText.setText(String.format(CommunityApplication.getInstance().appContext.resources.getString(ResourceIds.StringIds.upgradeToChatFormat), (if (Constants.USER_GENDER.equals("2", ignoreCase = true)) "him" else "her")))
        }
    }
}
