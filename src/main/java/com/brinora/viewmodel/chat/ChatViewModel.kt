/*
 * Runs a one-to-one chat screen over a Socket.IO connection and a Retrofit interest-status
 * endpoint, and turns every inbound frame and HTTP response into integer event codes that
 * java.util.Observable observers receive through notifyObservers. The usual order of calls is
 * setChatParams, then connectChatSocket to attach the listeners and connect. On connect,
 * connectSocket logs in, asks for received messages and restarts a five-minute heartbeat chain,
 * and fetchMessageHistory then emits showmsg, whose receivemsg reply is parsed in onMessageEvent
 * into the shared messages list. Outgoing actions such as sending, typing, acks and blocking emit
 * JSON strings only when the network is up and the socket is connected. The shared state that ties
 * these paths together is messages, chatState, isUserOnline, isDisconnected (which must be true
 * for frames to be processed) and isSkipNextRefresh, which keeps a locally built list through the
 * next matching history reply.
 */
package com.brinora.viewmodel.chat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat

import com.brinora.CommunityApplication
import com.brinora.ResourceIds
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.ChatEIResponseModel
import com.brinora.data.model.Message
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.SocketConfig
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.view.chat.MvvmChatScreen

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Observable
import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

import unnamed.ApiCallTracker
import unnamed.ApiResponseListener
import io.socket.client.Socket
import unnamed.RetryPolicy
import io.socket.emitter.Emitter

/**
 * ViewModel for the chat screen.
 * Extends Observable: observers receive the EVENT_* codes through notifyObservers.
 */
class ChatViewModel : Observable(), ApiResponseListener, ApiCallTracker {

    /**
     * Observers get these integers as the notifyObservers argument and must switch on the exact
     * values, because the numbering skips 3 and 18. The names do not always match the trigger. For
     * example, EVENT_OFFLINE is sent when the peer's status arrives as "1", and
     * EVENT_STATUS_CHANGED is sent when it arrives as "0" or when the server reports an errormsg.
     */
    companion object {
        const val EVENT_MESSAGES_CHANGED = 0
        const val EVENT_ONLINE_STATUS = 1
        const val EVENT_INPUT_STATE = 2
        const val EVENT_LOADING_START = 4
        const val EVENT_LOADING_END = 5
        const val EVENT_OFFLINE = 6
        const val EVENT_STATUS_CHANGED = 7
        const val EVENT_ERROR_TOAST = 8
        const val EVENT_SCROLL_BOTTOM = 9
        /**
         * Sent first by every response to request code 20037, whatever its RESPONSECODE turns out
         * to be.
         */
        const val EVENT_TYPING = 10
        /**
         * Sent for any Retrofit failure in onReceiveError and for interest responses whose codes
         * are not handled, with statusMessage holding the text to show.
         */
        const val EVENT_RECEIVED = 11
        /**
         * Sent when a typing frame from the peer addressed to this user carries typing "1". Any
         * other header frame handled in the same branch of onMessageEvent sends
         * EVENT_INTEREST_DECLINED instead.
         */
        const val EVENT_INTEREST_ACCEPTED = 12
        const val EVENT_INTEREST_DECLINED = 13
        const val EVENT_PAID_PROMPT = 14
        const val EVENT_READ_RECEIPT = 15
        const val EVENT_RESPONSE_OK = 16
        const val EVENT_RESPONSE_DONE = 17
        const val EVENT_NEW_MESSAGE = 19
        const val EVENT_REQUEST_SENT = 20
        const val EVENT_REQUEST_PENDING = 21
        const val EVENT_PROGRESS = 22
        const val EVENT_REFRESH = 23
        const val EVENT_EMPTY = 24
        const val EVENT_HISTORY_LOADED = 25

        /**
         * Compared against chatState, which a 2036 response sets from model.STATUS parsed as an
         * Int and which accept or decline frames set to MODE_ONE or MODE_THREE. The values 2 and 6
         * have no constant and fall into the default branch of onReceiveResult.
         */
        const val MODE_NONE = 0
        const val MODE_ONE = 1
        const val MODE_THREE = 3
        const val MODE_FOUR = 4
        const val MODE_FIVE = 5
        const val MODE_SEVEN = 7
    }

    /**
     * Set before fetchMessageHistory whenever rows were built locally. The next receivemsg reply
     * for this sender and receiver pair then keeps the list and returns without parsing. An
     * online-status frame arriving while it is set also consumes it and stops that frame's
     * processing.
     */
    var isSkipNextRefresh: Boolean = false
    private var isTypingSent = false          // tracks if typing=1 was last emitted but typing=2 is pending
    private var selectedPosition: Int = 0     // stores list index across async interest-status response
    /**
     * Scratch reference reused by every branch that builds a row. It is assigned just before each
     * use, and reading it before the first assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentMessage: Message
    /**
     * Holds either local time formatted by updateSentDate or a raw seconds string taken from the
     * server before it is passed to formatTimestamp. It is lateinit, so updateSentDate must run
     * before the first read.
     */
    private lateinit var sentDate: String
    /**
     * Text that observers read after EVENT_ERROR_TOAST, EVENT_STATUS_CHANGED, EVENT_RECEIVED,
     * EVENT_REQUEST_PENDING or EVENT_PROGRESS. Only this class writes it.
     */
    var statusMessage: String = ""
        private set

    /** Chat contact info passed in from the activity intent */
    private var countryCode: String = ""
    private var username: String = ""
    private var userImageUrl: String = ""
    /**
     * The peer's id. Incoming frames count as "from the peer" only when their id equals it, and
     * fetchMessageHistory emits nothing while it is empty.
     */
    private var receiverId: String = ""
    /**
     * Compared with the id of incoming send frames to recognise this user's own messages. It is
     * also the id used by the typing-stop emit, while the other emits use Constants.MATRIID.
     */
    private var senderId: String = ""
    private var paidStatus: String = ""
    private var recvUserName: String = ""

    var isChatPaid: Boolean = false

    /** Set by the chat screen when it comes back to the front, so the history may be asked for again. */
    var isRetryBlocked: Boolean = false

    var isScreenVisible: Boolean = false

    /** Injects chat participant details parsed from the activity's intent */
    fun setChatParams(username: String, userImageUrl: String, receiverId: String,
                      senderId: String, paidStatus: String,
                      recvUserName: String, countryCode: String) {
        // Must run before connecting or fetching. The per-conversation branch of onMessageEvent is
        // skipped while receiverId or senderId is still empty.
        this.username = username
        this.userImageUrl = userImageUrl
        this.receiverId = receiverId
        this.senderId = senderId
        this.paidStatus = paidStatus
        this.recvUserName = recvUserName
        this.countryCode = countryCode
    }

    /** Socket connection state flags */
    private var isDisconnected = false
    /**
     * Updated from the OnlineStatus or memonlinestatus field. Wherever the chat is open, it
     * decides between EVENT_ONLINE_STATUS and EVENT_INPUT_STATE.
     */
    private var isUserOnline = false
    /** True between a connect_error and the next successful connection — triggers replay on recovery */
    private var isReconnectPending = false

    /** Chat state received from the server (see MODE_* constants) */
    private var chatState = 0

    /** Messages shown in the chat list */
    val messages: ArrayList<Message> = ArrayList()

    /**
     * Positional parameter list shared by both interest methods. Each request clears it and
     * refills it in the order MATRIID, receiverId, COMMUNITYID, status, and getRetroFitParameters
     * reads it by that order.
     */
    private val requestParams: ArrayList<String> = ArrayList()

    /** Interest status last sent to the server */
    private var interestStatus = 0

    /** Chat socket obtained from SocketConfig */
    private var socket: Socket = SocketConfig().socket

    /** Milliseconds to wait after the user stops typing before emitting the typing=2 (stop) signal */
    private val typingDelayMs: Int = 600

    /** Handler used to schedule the delayed typing=2 debounce callback */
    private val handler: Handler = Handler()

    private val retryPolicy = RetryPolicy(0, 0)

    // Event names used for emit/listen setup
    private val sendEventName = "sendmsg"
    private val deliveredEventName = "delivered"
    private val readEventName = "readMsg"
    private val showMessageEventName = "showmsg"
    private val banUserEventName = "banneduser"
    private val typingEventName = "typing"
    private val loginEventName = "login"
    private val receiveEventName = "receivemsg"
    private val updateStatusEventName = "updateuserstatus"
    private val chatReceiveEventName = "chatrecive"
    private val readAllEventName = "readAllMsgRes"
    private val monitorEventName = "monitorserversRes"
    private val logoutEventName = "logoutResponse"
    private val trackEventName = "TrackResponse"
    private val clientMessageEventName = "clientchatmsg"

    // Header values compared in onMessageEvent
    private val sendHeader = "send"
    private val typingHeader = "typing"
    private val deliveredHeader = "delivered"
    private val readHeader = "readMsg"
    private val readAllHeader = "readAllMsg"

    /**
     * Each enqueued interest-status call is appended here. The list is only ever added to.
     */
    private val calls: ArrayList<Call<*>> = ArrayList()

    /** Retrofit service handle used for the interest-status endpoint */
    private val retroServiceInterface: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))

    /** Notification ringtone played for incoming messages; created once and reused */
    private var ringt: Ringtone? = null

    /**
     * Resolved once on the first new-message sound and reused after that.
     */
    private var soundUri: Uri? = null

    /** Heartbeat timer that periodically emits the user status update */
    private var timer: Timer = Timer()

    /** Typing presence debounce runnable — executed if no new keystrokes arrive within typingDelayMs */
    private val typingRunnable = Runnable {
        if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
            // Sends the stop signal only when a start was emitted since the last stop, so a second
            // expiry without new typing sends nothing.
            if (isTypingSent) {
                isTypingSent = false
                socket.emit(typingHeader, JSONObject().put("header", typingHeader)
                    .put("id", senderId)
                    .put("sessionname", username)
                    .put("rid", receiverId)
                    .put("hideshow", "2")
                    .put("AppVersion", Constants.AppVersion)
                    .put("PackageName", Constants.PackageName)
                    .put("UpdateOnlineStatus", "0")
                    .put("DeviceVersion", Constants.osVersion)
                    .toString())
            }
        } else {
            // This runnable may run on the handler's thread, so the toast is posted to the main
            // looper, the same as every other offline path in this class.
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.noInternetMessage), CommunityApplication.getInstance().appContext)
            }
            mainHandler.post(myRunnable)
        }
    }

    /** Sending the chat message to chat server
     * @param message Message to be sent
     */
    fun sendChatMessage(message: String) {
        // When the socket is not connected the message is dropped without any feedback. Only the
        // offline case shows a toast.
        if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
            if (socket.connected()) {
                // Refreshes sentDate so that senttime carries the current local time. Because
                // sentDate is lateinit, skipping this call on the first send would throw.
                updateSentDate()
                // Nothing is added to messages here. Rows for this user's own text come from send
                // frames whose id matches senderId in onMessageEvent, or from
                // addNoPreviousMessage.
                socket.emit(sendEventName, JSONObject().put("header", "send")
                    .put("id", Constants.MATRIID)
                    .put("userImage", userImageUrl)
                    .put("sessionname", username)
                    .put("senttime", sentDate)
                    .put("message", message)
                    .put("time", System.currentTimeMillis().toString())
                    .put("idat", Constants.SESSPAIDSTATUS)
                    .put("ridat", paidStatus)
                    .put("rid", receiverId)
                    .put("cbsChatInfo", buildChatInfo())
                    .put("clientEmit", "1")
                    .put("AppVersion", Constants.AppVersion)
                    .put("PackageName", Constants.PackageName)
                    .put("UpdateOnlineStatus", "0")
                    .put("DeviceVersion", Constants.osVersion).toString())
            }
        } else {
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.noInternetMessage), CommunityApplication.getInstance().appContext)
            }
            mainHandler.post(myRunnable)
        }
    }

    /** Updates sent-date/time in simple date format @ "yyyy-MM-dd HH:mm:ss" */
    private fun updateSentDate() {
        // "HH" is a 24-hour hour. For example, 13:05 prints as "13:05" and 01:05 as "01:05".
        // The default locale formats the digits.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar: Calendar = Calendar.getInstance()
        // Overwrites the shared sentDate, which callers read right after this call.
        sentDate = simpleDateFormat.format(calendar.time)
    }

    /** Clears the connected flag on disconnect */
    private fun onDisconnectEvent(vararg args: Any?) {
        run {
            // Resets the flag on disconnect. The next connect event therefore logs in again, and
            // until then onMessageEvent ignores incoming frames.
            if (isDisconnected) {
                isDisconnected = false
            }
        }
    }

    /** Called when the socket connects; logs in and reloads the history after a connection error */
    private fun onConnectEvent(vararg args: Any?) {
        run {
            // Runs the login path only once per connection. A repeated connect event while the
            // flag is already true does nothing.
            if (!isDisconnected) {
                connectSocket()
                // Observable delivers a notification only if setChanged was called since the last
                // delivery, which is why every notifyObservers here and below has a setChanged
                // before it.
                setChanged()
                notifyObservers(EVENT_RESPONSE_DONE)
                setChanged()
                notifyObservers(EVENT_SCROLL_BOTTOM)
                // Replays the history only after a connection error. For example, if connect_error
                // fired while 10 rows were shown, the next connect clears those 10 rows and
                // requests the history again. An empty list is not refetched here.
                if (messages.size > 0 && isReconnectPending) {
                    messages.clear()
                    setChanged()
                    notifyObservers(EVENT_MESSAGES_CHANGED)
                    fetchMessageHistory()
                }
                // Setting this lets onMessageEvent process frames and blocks a second login for
                // the same connection.
                isDisconnected = true
                isReconnectPending = false
            }
        }
    }

    /** Called when connect_error or connect_timeout fires; reports the failure and marks a reconnect as pending */
    private fun onConnectErrorEvent(vararg args: Any?) {
        run {
            // Reports the failure only while isDisconnected is false, which holds before the first
            // handled connect and after a disconnect event. An error while it is true is only
            // logged below.
            if (!isDisconnected) {
                if (!CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getInstance().appContext)) {
                    // The toast text depends on whether the device has a network at all or the
                    // server could not be reached.
                    statusMessage = CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.noInternetMessage)
                } else {
                    statusMessage = CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.connectionErrorMessage)
                }
                isDisconnected = false
                // Marks the history for a reload, which onConnectEvent performs on the next
                // successful connection if rows were shown.
                isReconnectPending = true
                setChanged()
                notifyObservers(EVENT_PROGRESS)
                setChanged()
                notifyObservers(EVENT_ERROR_TOAST)
            }

            // Logs the exception together with the socket id, but only when the network is
            // available, so failures caused by being offline are not tracked.
            if (args.isNotEmpty()) {
                if (args[0] is Exception) {
                    if (CommonUtilities.getInstance().isNetAvailable(CommunityApplication.getInstance().appContext)) {
                        val error: Exception = args[0] as Exception
                        ExceptionTrack.getInstance().TrackChatConnectLog(error, args[0].toString() + "--" + socket.id(), 1)
                    }
                }
            }
        }
    }

    /** Parses every incoming socket frame and routes on the "header" field */
    private fun onMessageEvent(vararg args: Any?) {
        run {
            // Frames are handled only after a connection has been processed and only when the
            // payload is a JSON string. Other payload types are ignored.
            if (isDisconnected && args[0] is String) {
                var responseString: String = args[0].toString()
                val receivedData = JSONObject(responseString)
                responseString = receivedData.toString()
                // Frames that carry SetCookie skip all routing and take the final else branch of
                // this method.
                if (!receivedData.has("SetCookie")) {

                    if (receivedData.has("OnlineStatus") || receivedData.has("memonlinestatus")) {
                        // When a frame carries both keys, OnlineStatus takes precedence.
                        val onlineStatusKey = if (receivedData.has("OnlineStatus")) "OnlineStatus" else "memonlinestatus"
                        // A status of "1" marks the peer online and "0" marks it offline. Any
                        // other value leaves isUserOnline unchanged but still runs the checks
                        // below.
                        if (receivedData.getString(onlineStatusKey).equals("1", true)) {
                            isUserOnline = true
                            setChanged()
                            notifyObservers(EVENT_OFFLINE)
                        } else if (receivedData.getString(onlineStatusKey).equals("0", true)) {
                            isUserOnline = false
                            setChanged()
                            notifyObservers(EVENT_STATUS_CHANGED)
                        }
                        if (chatState == 1 && isUserOnline) {
                            setChanged()
                            notifyObservers(EVENT_ONLINE_STATUS)
                        }
                        // && binds tighter than ||, so this reads as (both sides unpaid) or
                        // chatState not 1 or status "0". For example, with chatState 1, both paid
                        // statuses "1" and status "1", EVENT_INPUT_STATE is not sent.
                        if (Constants.SESSPAIDSTATUS.equals("0", true) && paidStatus.equals("0", true) || chatState != 1 || receivedData.getString(onlineStatusKey).equals("0", true)) {
                            setChanged()
                            notifyObservers(EVENT_INPUT_STATE)
                        }
                        setChanged()
                        notifyObservers(EVENT_PROGRESS)
                        // Returns only when the flag was set. Otherwise the same frame goes on to
                        // the header checks below.
                        if (isSkipNextRefresh) {
                            isSkipNextRefresh = false
                            return@run
                        }
                    }

                    if (receivedData.has("header")) {
                        MvvmChatScreen.screenActive
                        // When MvvmChatScreen.screenActive is true, only the badge and
                        // notification path runs. The per-conversation handling in the else branch
                        // runs only when it is false.
                        if (MvvmChatScreen.screenActive) {
                            if (receivedData.getString("header").equals(sendHeader, false)) {

                                // compareTo returning non-zero means the sender is someone other
                                // than this user, so the user's own echoed messages raise no
                                // notification.
                                if (receivedData.get("id").toString().compareTo(Constants.MATRIID, false) != 0) {
                                    // msgCountArray holds distinct sender ids, and its size is
                                    // both the badge count and the notification number. For
                                    // example, frames from senders A, A and B leave [A, B], play
                                    // the sound twice and show the count 2 on each notification.
                                    if (!Constants.msgCountArray.contains(receivedData.get("id").toString().trim())) {
                                        Constants.msgCountArray.add(receivedData.get("id").toString())
                                        // The launcher badge is only updated when the session's
                                        // paid status is "1".
                                        if (Constants.SESSPAIDSTATUS.equals("1", true)) {
                                            CommonUtilities.getInstance().setBadge(CommunityApplication.getInstance().appContext, 3, Constants.msgCountArray.size)
                                        }
                                        playNewMessageSound()
                                    }
                                    showNewMessageNotification(Constants.msgCountArray.size, CommunityApplication.getInstance().context)
                                    setChanged()
                                    notifyObservers(EVENT_NEW_MESSAGE)
                                    sendDeliveredAck(receivedData)
                                }
                            }
                        } else if (receiverId.isNotEmpty() && senderId.isNotEmpty()) {
                            // A typing frame counts as accepted only when the peer sent it to this
                            // user with typing "1". Every other header frame in this branch, sends
                            // and acks included, sends EVENT_INTEREST_DECLINED.
                            if (receivedData.getString("header") == typingHeader &&
                                receivedData.get("rid").toString().equals(Constants.MATRIID, true) &&
                                receivedData.get("id").toString().equals(receiverId, true) &&
                                receivedData.get(typingHeader).toString().equals("1", true)) {
                                setChanged()
                                notifyObservers(EVENT_INTEREST_ACCEPTED)
                            } else {
                                setChanged()
                                notifyObservers(EVENT_INTEREST_DECLINED)
                            }

                            // A send frame from the peer to this user. The trimmed text is
                            // compared case-insensitively with the request, accepted and declined
                            // resource strings to choose the row type.
                            if (receivedData.getString("header").equals(sendHeader, true) &&
                                receivedData.get("id").toString().equals(receiverId, true) &&
                                receivedData.get("rid").toString().equals(senderId, true)) {
                                setChanged()
                                notifyObservers(EVENT_SCROLL_BOTTOM)
                                setChanged()
                                notifyObservers(EVENT_OFFLINE)
                                if (receivedData.getString("message").trim().equals(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatRequestMessage), true)) {

                                    // In the request case, both the duplicate check and the acks
                                    // apply. A frame that counts as a duplicate adds no row, but
                                    // it still reaches the acks and sound after the branch.
                                    if (!isDuplicateMessage(receivedData)) {
                                        currentMessage = Message(receivedData.getString("message").replace("\n", ""), true, 1)
                                        currentMessage.setsentTime(receivedData.getString("senttime"))
                                        currentMessage.setmessageId(receivedData.getString("id") + "_" + receivedData.getString("msgtime"))
                                        if (receivedData.has("senttime") && receivedData.getString("senttime") != null) {
                                            if (receivedData.getString("senttime").trim().isNotEmpty()) {
                                                currentMessage.setisSent(true)
                                            }
                                        }
                                        messages.add(currentMessage)
                                        setChanged()
                                        notifyObservers(EVENT_MESSAGES_CHANGED)
                                        setChanged()
                                        notifyObservers(EVENT_INPUT_STATE)
                                        setChanged()
                                        notifyObservers(EVENT_PAID_PROMPT)
                                        sendDeliveredAck(receivedData)
                                        sendReadAck(receivedData)

                                        // Adds a second, non-self row for the request text only
                                        // when the frame's ChatRequestWith check passes.
                                        if (receivedData.has("ChatRequestWith") && receivedData.getString("ChatRequestWith") == null) {
                                            currentMessage = Message(receivedData.getString("message").replace("\n", ""), false, 2)
                                            currentMessage.setsentTime(receivedData.getString("senttime").replace("<span class=\"cometchat_ts\"> ", "").replace("</span>", ""))
                                            messages.add(currentMessage)
                                            setChanged()
                                            notifyObservers(EVENT_MESSAGES_CHANGED)
                                        }
                                    }
                                } else if (receivedData.getString("message").trim().equals(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatAcceptedMessage), true)) {
                                    // An acceptance from the peer switches the chat to MODE_ONE
                                    // and appends a view-type-3 row attributed to the peer, keyed
                                    // by id and msgtime.
                                    chatState = MODE_ONE
                                    setChanged()
                                    notifyObservers(EVENT_LOADING_START)
                                    currentMessage = Message()
                                    currentMessage.setViewType(3)
                                    currentMessage.setUserName(recvUserName)
                                    currentMessage.setSelf(false)
                                    currentMessage.setmessageId(receivedData.getString("id") + "_" + receivedData.getString("msgtime"))
                                    currentMessage.setsentTime(receivedData.getString("senttime"))
                                    messages.add(currentMessage)
                                    setChanged()
                                    notifyObservers(EVENT_MESSAGES_CHANGED)
                                    chatState = MODE_ONE
                                    // Both idat and ridat set to "0" leads to input state plus
                                    // read receipt. Any other pair leads to online or input state
                                    // plus the paid prompt. The single setChanged covers whichever
                                    // notify follows.
                                    if (receivedData.getString("idat").equals("0", true) && receivedData.getString("ridat").equals("0", true)) {
                                        setChanged()
                                        notifyObservers(EVENT_INPUT_STATE)
                                        setChanged()
                                        notifyObservers(EVENT_READ_RECEIPT)
                                    } else {
                                        setChanged()
                                        if (isUserOnline) {
                                            notifyObservers(EVENT_ONLINE_STATUS)
                                        } else {
                                            notifyObservers(EVENT_INPUT_STATE)
                                        }
                                        setChanged()
                                        notifyObservers(EVENT_PAID_PROMPT)
                                    }
                                } else if (receivedData.getString("message").trim().equals(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatDeclinedMessage), true)) {
                                    setChanged()
                                    notifyObservers(EVENT_LOADING_START)
                                    chatState = MODE_THREE
                                    currentMessage = Message()
                                    currentMessage.setUserName(recvUserName)
                                    currentMessage.setSelf(false)
                                    currentMessage.setViewType(4)
                                    currentMessage.setmessageId(receivedData.getString("id") + "_" + receivedData.getString("msgtime"))
                                    currentMessage.setsentTime(receivedData.getString("senttime"))
                                    messages.add(currentMessage)
                                    setChanged()
                                    notifyObservers(EVENT_MESSAGES_CHANGED)
                                    setChanged()
                                    if (isUserOnline) {
                                        notifyObservers(EVENT_ONLINE_STATUS)
                                    } else {
                                        notifyObservers(EVENT_INPUT_STATE)
                                    }
                                } else {
                                    // For plain text, the state events fire before the duplicate
                                    // check. A duplicate frame still sends them, but it adds no
                                    // row and returns before the acks and sound below.
                                    if (receivedData.getString("idat").equals("0", true) && receivedData.getString("ridat").equals("0", true)) {
                                        setChanged()
                                        notifyObservers(EVENT_INPUT_STATE)
                                        setChanged()
                                        notifyObservers(EVENT_READ_RECEIPT)
                                    } else {
                                        setChanged()
                                        if (isUserOnline) {
                                            notifyObservers(EVENT_ONLINE_STATUS)
                                        } else {
                                            notifyObservers(EVENT_INPUT_STATE)
                                        }
                                        setChanged()
                                        notifyObservers(EVENT_PAID_PROMPT)
                                    }
                                    if (isDuplicateMessage(receivedData)) {
                                        return@run
                                    }
                                    currentMessage = Message(receivedData.getString("message").replace("\n", ""), false, 1)
                                    currentMessage.setsentTime(receivedData.getString("senttime"))
                                    currentMessage.setmessageId(receivedData.getString("id") + "_" + receivedData.getString("msgtime"))
                                    messages.add(currentMessage)
                                    setChanged()
                                    notifyObservers(EVENT_MESSAGES_CHANGED)
                                }

                                // Reached by request, accepted and declined frames and by every
                                // plain message that is not a duplicate. It acknowledges delivery
                                // and reading and plays the tone.
                                sendDeliveredAck(receivedData)
                                sendReadAck(receivedData)
                                playNewMessageSound()

                            } else if (receivedData.getString("header") == sendHeader && receivedData.get("id").toString().equals(senderId, true) && receivedData.get("rid").toString().equals(receiverId, true)) {

                                // Builds the view-type-3 acceptance row with self set to true. Its
                                // id_msgtime key makes the duplicate check below return true, so
                                // the accepted text is not added a second time.
                                if (receivedData.getString("message").trim().equals(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatAcceptedMessage), true)) {
                                    setChanged()
                                    notifyObservers(EVENT_LOADING_START)
                                    chatState = MODE_ONE
                                    currentMessage = Message()
                                    currentMessage.setViewType(3)
                                    currentMessage.setUserName(recvUserName)
                                    currentMessage.setSelf(true)
                                    currentMessage.setsentTime(receivedData.getString("senttime"))
                                    currentMessage.setmessageId(receivedData.getString("id") + "_" + receivedData.getString("msgtime"))
                                    messages.add(currentMessage)
                                    setChanged()
                                    notifyObservers(EVENT_MESSAGES_CHANGED)
                                    if (receivedData.getString("idat").equals("0", true) && receivedData.getString("ridat").equals("0", true)) {
                                        setChanged()
                                        notifyObservers(EVENT_INPUT_STATE)
                                        setChanged()
                                        notifyObservers(EVENT_READ_RECEIPT)
                                    } else {
                                        setChanged()
                                        if (isUserOnline) {
                                            notifyObservers(EVENT_ONLINE_STATUS)
                                        } else {
                                            notifyObservers(EVENT_INPUT_STATE)
                                        }
                                        setChanged()
                                        notifyObservers(EVENT_PAID_PROMPT)
                                    }
                                } else if (receivedData.getString("message").trim().equals(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatDeclinedMessage), true)) {
                                    setChanged()
                                    // A decline sent by this user switches to MODE_THREE and
                                    // appends a self view-type-4 row. The duplicate check below
                                    // again suppresses the text row.
                                    chatState = MODE_THREE
                                    notifyObservers(EVENT_LOADING_START)
                                    currentMessage = Message()
                                    currentMessage.setUserName(recvUserName)
                                    currentMessage.setSelf(true)
                                    currentMessage.setViewType(4)
                                    currentMessage.setsentTime(receivedData.getString("senttime"))
                                    currentMessage.setmessageId(receivedData.getString("id") + "_" + receivedData.getString("msgtime"))
                                    messages.add(currentMessage)
                                    setChanged()
                                    notifyObservers(EVENT_MESSAGES_CHANGED)
                                    setChanged()
                                    notifyObservers(EVENT_INPUT_STATE)
                                }

                                // Runs for every own send frame, so accepted frames send read
                                // receipt or paid prompt a second time.
                                if (receivedData.getString("idat").equals("0", true) && receivedData.getString("ridat").equals("0", true)) {
                                    setChanged()
                                    notifyObservers(EVENT_READ_RECEIPT)
                                } else {
                                    setChanged()
                                    notifyObservers(EVENT_PAID_PROMPT)
                                }
                                // For plain own text the last row's key differs, so a self text
                                // row is appended and marked sent when senttime is non-blank.
                                if (!isDuplicateMessage(receivedData)) {
                                    currentMessage = Message(receivedData.getString("message").replace("\n", ""), true, 1)
                                    currentMessage.setsentTime(receivedData.getString("senttime"))
                                    currentMessage.setmessageId(receivedData.getString("id") + "_" + receivedData.getString("msgtime"))
                                    if (receivedData.has("senttime") && receivedData.getString("senttime") != null) {
                                        if (receivedData.getString("senttime").trim().isNotEmpty()) {
                                            currentMessage.setisSent(true)
                                        }
                                    }
                                    messages.add(currentMessage)
                                    setChanged()
                                    notifyObservers(EVENT_MESSAGES_CHANGED)
                                }

                            } else if (receivedData.getString("header") == deliveredHeader && receivedData.get("id").toString().equals(receiverId, true) && receivedData.get("rid").toString().equals(senderId, true)) {

                                // A delivered ack from the peer marks every row delivered, not
                                // only the row with the matching msgtime.
                                for (it in messages) {
                                    it.setisDelivered(true)
                                }
                                setChanged()
                                notifyObservers(EVENT_MESSAGES_CHANGED)

                            } else if (receivedData.getString("header") == readHeader && receivedData.get("id").toString().equals(receiverId, true) && receivedData.get("rid").toString().equals(senderId, true)) {

                                // A read ack from the peer marks every row read.
                                for (it in messages) {
                                    it.setisRead(true)
                                }
                                setChanged()
                                notifyObservers(EVENT_MESSAGES_CHANGED)

                            } else if (receivedData.getString("header") == readAllHeader && receivedData.get("id").toString().equals(receiverId, true) && receivedData.get("rid").toString().equals(senderId, true)) {

                                // A read-all ack has the same effect as a single read ack: every
                                // row is marked read.
                                for (it in messages) {
                                    it.setisRead(true)
                                }
                                setChanged()
                                notifyObservers(EVENT_MESSAGES_CHANGED)
                            }
                        }
                    } else if (receivedData.has("receivemsg")) {
                        MvvmChatScreen.requestSent
                        messages.size
                        setChanged()
                        // EVENT_HISTORY_LOADED is sent twice for each reply, once before and once
                        // after the possible clear.
                        notifyObservers(EVENT_HISTORY_LOADED)
                        // The list is cleared unless the flag is set and the reply belongs to this
                        // pair. For example, after the MODE_FIVE branch built 2 rows with the flag
                        // set, a matching reply keeps both rows. A reply for another pair clears
                        // the list and leaves the flag set.
                        if (!(isSkipNextRefresh && receivedData.get("id").toString().equals(senderId, true) && receivedData.get("chatboxid").toString().equals(receiverId, true))) {
                            messages.clear()
                        }
                        setChanged()
                        notifyObservers(EVENT_HISTORY_LOADED)
                        setChanged()
                        notifyObservers(EVENT_PROGRESS)
                        // The unpaid-on-both-sides check selects the same event pair used after
                        // accept frames.
                        if (Constants.SESSPAIDSTATUS.equals("0", true) && paidStatus.equals("0", true)) {
                            setChanged()
                            notifyObservers(EVENT_INPUT_STATE)
                            setChanged()
                            notifyObservers(EVENT_READ_RECEIPT)
                        } else {
                            setChanged()
                            if (chatState == MODE_ONE && isUserOnline) {
                                notifyObservers(EVENT_ONLINE_STATUS)
                            } else {
                                notifyObservers(EVENT_INPUT_STATE)
                            }
                            setChanged()
                            notifyObservers(EVENT_PAID_PROMPT)
                        }
                        // Only replies for this sender and chat box are parsed into rows.
                        if (receivedData.get("id").toString().equals(senderId, true) && receivedData.get("chatboxid").toString().equals(receiverId, true)) {
                            // The list is not cleared when this check applies. It consumes the flag
                            // raised when a locally built list was expected to be kept.
                            if (isSkipNextRefresh) {
                                isSkipNextRefresh = false
                                return@run
                            }
                            // Each element is expected to carry self, message, sent (seconds), id
                            // and optionally DateRead and DateDelivered. A missing required key
                            // throws JSONException from getString.
                            val jfeed: JSONArray = receivedData
                                    .getJSONObject("receivemsg")
                                    .getJSONArray("messages")

                            for (position in 0 until jfeed.length()) {

                                // A "1" in self means the row is this user's own. If the text is
                                // the decline text, the text row is replaced by a blank self
                                // view-type-4 row, and that blank row receives the status, id and
                                // time below.
                                if (jfeed.getJSONObject(position).getString("self").equals("1", true)) {
                                    currentMessage = Message(jfeed.getJSONObject(position).getString("message").replace("\n", ""), true, 1)
                                    if (jfeed.length() > 0 && jfeed.getJSONObject(position).getString("message").equals(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatDeclinedMessage), true)) {
                                        sentDate = jfeed.getJSONObject(position).getString("sent")
                                        if (sentDate.trim().isNotEmpty()) {
                                            currentMessage.setsentTime(formatTimestamp(sentDate, 4))
                                        }
                                        notifyObservers(EVENT_MESSAGES_CHANGED)
                                        currentMessage = Message()
                                        currentMessage.setSelf(true)
                                        currentMessage.setViewType(4)
                                        setChanged()
                                        notifyObservers(EVENT_INPUT_STATE)
                                    }
                                } else {
                                    currentMessage = Message(jfeed.getJSONObject(position).getString("message").replace("\n", ""), false, 1)
                                    // A feed of exactly one item that is the peer's request text
                                    // adds the text row at once, then prepares a view-type-2 row
                                    // for the peer, which is the row appended after the status
                                    // handling.
                                    if (jfeed.length() > 0 && jfeed.length() == 1 && jfeed.getJSONObject(position).getString("self").equals("0", true) && jfeed.getJSONObject(position).getString("message").equals(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatRequestMessage), true)) {
                                        currentMessage = Message(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatRequestMessage), false, 1)
                                        sentDate = jfeed.getJSONObject(position).getString("sent")
                                        if (sentDate.trim().isNotEmpty()) {
                                            currentMessage.setsentTime(formatTimestamp(sentDate, 4))
                                        }
                                        messages.add(currentMessage)
                                        setChanged()
                                        notifyObservers(EVENT_MESSAGES_CHANGED)
                                        currentMessage = Message()
                                        currentMessage.setUserName(recvUserName)
                                        currentMessage.setViewType(2)
                                        setChanged()
                                        notifyObservers(EVENT_INPUT_STATE)

                                    } else if (jfeed.length() > 0 && jfeed.getJSONObject(position).getString("self").equals("0", true) && jfeed.getJSONObject(position).getString("message").equals(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatDeclinedMessage), true)) {

                                        // The peer's decline text is likewise replaced by a
                                        // view-type-4 row attributed to the peer.
                                        sentDate = jfeed.getJSONObject(position).getString("sent")
                                        if (sentDate.trim().isNotEmpty()) {
                                            currentMessage.setsentTime(formatTimestamp(sentDate, 4))
                                        }
                                        notifyObservers(EVENT_MESSAGES_CHANGED)
                                        currentMessage = Message()
                                        currentMessage.setUserName(recvUserName)
                                        currentMessage.setViewType(4)
                                        setChanged()
                                        notifyObservers(EVENT_INPUT_STATE)
                                    }
                                }
                                // Status precedence is read, then delivered, then sent. DateRead
                                // counts only when it is non-blank and not "0". For example,
                                // DateRead "0" with DateDelivered set marks the row delivered.
                                if (jfeed.getJSONObject(position).has("DateRead") && jfeed.getJSONObject(position).getString("DateRead") != null && jfeed.getJSONObject(position).getString("DateRead").trim().isNotEmpty() && !jfeed.getJSONObject(position).getString("DateRead").equals("0", true)) {
                                    currentMessage.setisRead(true)
                                } else if (jfeed.getJSONObject(position).has("DateDelivered") && jfeed.getJSONObject(position).getString("DateDelivered") != null && jfeed.getJSONObject(position).getString("DateDelivered").trim().isNotEmpty() && !jfeed.getJSONObject(position).getString("DateDelivered").equals("0", true)) {
                                    currentMessage.setisDelivered(true)
                                } else if (jfeed.getJSONObject(position).getString("sent") != null || jfeed.getJSONObject(position).getString("sent").trim().isNotEmpty()) {
                                    currentMessage.setisSent(true)
                                }
                                // History rows take the server's id, while rows from live frames
                                // use id_msgtime keys.
                                currentMessage.setmessageId(jfeed.getJSONObject(position).getString("id"))
                                // A one-item feed shows date and time (flag 3). Longer feeds show
                                // time only (flag 1) and rely on the separator rows added below.
                                if (jfeed.length() == 1) {
                                    val messageSent = jfeed.getJSONObject(position).getString("sent")
                                    currentMessage.setsentTime(formatTimestamp(messageSent, 3))
                                } else {
                                    val messageSent = jfeed.getJSONObject(position).getString("sent")
                                    currentMessage.setsentTime(formatTimestamp(messageSent, 1))
                                }
                                messages.add(currentMessage)
                                /* Enables chatting UI if the last message is the accepted message */
                                if (position == jfeed.length() - 1) {
                                    if (jfeed.getJSONObject(position).getString("message").trim().equals(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatAcceptedMessage), true) &&
                                        (jfeed.getJSONObject(position).getString("self").equals("1", true) || jfeed.getJSONObject(position).getString("self").equals("0", true))) {
                                        setChanged()
                                        notifyObservers(EVENT_LOADING_START)
                                        if (Constants.SESSPAIDSTATUS.equals("0", true) && paidStatus.equals("0", true)) {
                                            setChanged()
                                            notifyObservers(EVENT_INPUT_STATE)
                                            setChanged()
                                            notifyObservers(EVENT_READ_RECEIPT)
                                        } else {
                                            setChanged()
                                            if (isUserOnline) {
                                                notifyObservers(EVENT_ONLINE_STATUS)
                                            } else {
                                                notifyObservers(EVENT_INPUT_STATE)
                                            }
                                            setChanged()
                                            notifyObservers(EVENT_PAID_PROMPT)
                                        }
                                    }
                                }

                                // Adds a day separator between consecutive items. If item 2 and
                                // item 3 format to different dd-MM-yyyy strings, a view-type-5 row
                                // carrying item 3's day is appended right after item 2. Two
                                // unparseable times both give "" and produce no separator.
                                if (jfeed.getJSONObject(position).getString("sent") != null || jfeed.getJSONObject(position).getString("sent").trim().isNotEmpty()) {
                                    if (position < jfeed.length() - 1) {
                                        val bytesnew = formatTimestamp(jfeed.getJSONObject(position).getString("sent"), 2)
                                        val bytesnewest = formatTimestamp(jfeed.getJSONObject(position + 1).getString("sent"), 2)
                                        if (bytesnew.compareTo(bytesnewest) != 0) {
                                            currentMessage = Message()
                                            currentMessage.setmiddleDate(formatTimestamp(jfeed.getJSONObject(position + 1).getString("sent"), 2))
                                            currentMessage.setViewType(5)
                                            messages.add(currentMessage)
                                        }
                                    }
                                }
                            }

                            // One change notification covers the whole rebuilt list, separators
                            // included.
                            setChanged()
                            notifyObservers(EVENT_MESSAGES_CHANGED)

                        }

                    } else if (receivedData.has("noprevmsg") && chatState == MODE_FOUR) {
                        // Acts only in MODE_FOUR and only on an empty list, which is the case a
                        // 2036 response with STATUS 4 sets up before fetching history.
                        if (messages.isEmpty()) {
                            addNoPreviousMessage()
                        }
                    } else if (receivedData.has("errormsg") && receivedData.get("id").toString().equals(senderId, true) && receivedData.get("receiverId").toString().equals(receiverId, true)) {
                        statusMessage = receivedData.get("errormsg").toString().trim()
                        setChanged()
                        notifyObservers(EVENT_ERROR_TOAST)
                        setChanged()
                        notifyObservers(EVENT_STATUS_CHANGED)
                    }
                } else {
                    MvvmChatScreen.screenActive
                    // For SetCookie frames, EVENT_EMPTY and the input state are sent only when the
                    // chat screen is not active and no rows exist. EVENT_INTEREST_DECLINED is
                    // always sent.
                    if (!MvvmChatScreen.screenActive && messages.isEmpty()) {
                        setChanged()
                        notifyObservers(EVENT_EMPTY)
                        setChanged()
                        notifyObservers(EVENT_INPUT_STATE)
                    }
                    setChanged()
                    notifyObservers(EVENT_INTEREST_DECLINED)
                }
            }
        }
    }


    /** Sends and shows the chat request message when there are no previous messages */
    private fun addNoPreviousMessage() {
        // This call makes sure sentDate is set even when sendChatMessage skips its own update
        // because the socket is down. The local row is appended either way.
        updateSentDate()
        sendChatMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatRequestMessage))
        currentMessage = Message(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatRequestMessage), true, 1)
        currentMessage.setsentTime(sentDate)
        currentMessage.setisSent(true)
        messages.add(currentMessage)
        setChanged()
        notifyObservers(EVENT_MESSAGES_CHANGED)
        // Both sides unpaid sends read receipt and loading start. Otherwise the paid prompt and
        // loading end are sent.
        if (Constants.SESSPAIDSTATUS.equals("0", true) && paidStatus.equals("0", true)) {
            setChanged()
            notifyObservers(EVENT_READ_RECEIPT)
            setChanged()
            notifyObservers(EVENT_LOADING_START)
        } else {
            setChanged()
            notifyObservers(EVENT_PAID_PROMPT)
            setChanged()
            notifyObservers(EVENT_LOADING_END)
        }
        setChanged()
        notifyObservers(EVENT_INPUT_STATE)
    }

    /** Checks if an incoming message carries the same messageId as the last message in the list to prevent duplicate render */
    private fun isDuplicateMessage(jsonReceiveData: JSONObject): Boolean {
        try {
            // A list holding only this user's request row treats every frame as a duplicate. This
            // keeps the request text from showing twice after addNoPreviousMessage.
            if (messages.size > 0 && messages.size == 1 && messages[0].getMessage().equals(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatRequestMessage), true) && messages[0].isSelf()) {
                return true
            }

            // Rows without an id, such as separator rows, give false without any change. Otherwise
            // the frame key is id + "_" + msgtime, so frame id "A" with msgtime "1" matches a last
            // row keyed "A_1".
            if (messages.size > 0 && messages[messages.size - 1].getmessageId() != null) {
                if (messages.size > 0 && messages[messages.size - 1].getmessageId() == jsonReceiveData.getString("id") + "_" + jsonReceiveData.getString("msgtime")) {
                    messages[messages.size - 1].setmessageId(jsonReceiveData.getString("id") + "_" + jsonReceiveData.getString("msgtime"))
                    return true
                } else {
                    // On a mismatch the last row's id is overwritten with the incoming key before
                    // returning false. A missing msgtime throws, is tracked, and also yields
                    // false.
                    messages[messages.size - 1].setmessageId(jsonReceiveData.getString("id") + "_" + jsonReceiveData.getString("msgtime"))
                    return false
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackChatCatch(e)
        }
        return false
    }

    /** Sends the message read acknowledgement to server.
     * @param jsonReceiveData    Received Data
     */
    @Throws(JSONException::class)
    private fun sendReadAck(jsonReceiveData: JSONObject) {
        // Acknowledges reading to the current peer (rid is receiverId). Its payload header is
        // "delivered", the same header as sendDeliveredAck, and only the event name differs.
        if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
            if (socket.connected()) {

                socket.emit(readEventName, JSONObject().put("header", "delivered")
                    .put("id", Constants.MATRIID)
                    .put("rid", receiverId)
                    .put("msgtime", jsonReceiveData.getString("msgtime"))
                    .put("AppVersion", Constants.AppVersion)
                    .put("PackageName", Constants.PackageName)
                    .put("UpdateOnlineStatus", "0")
                    .put("DeviceVersion", Constants.osVersion).toString())
            }
        } else {
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.noInternetMessage), CommunityApplication.getInstance().appContext)
            }
            mainHandler.post(myRunnable)
        }

    }

    /**
     * Play the default notification tone
     */
    private fun playNewMessageSound() {
        try {
            // The URI and Ringtone are created lazily once and reused for every later message. Any
            // failure is tracked and not rethrown.
            if (soundUri == null) soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            if (ringt == null) ringt = RingtoneManager.getRingtone(CommunityApplication.getInstance().context, soundUri)
            if (ringt != null) ringt!!.play()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackChatCatch(e)
        }
    }

    /** Parse time stamp (in seconds) to a readable date format
     * @param timeStamp    Time stamp
     * @param flag    1 - hh:mma, 2 - dd-MM-yyyy, 3 - dd-MM-yyyy, hh:mma, 4 - dd-MMM-yyyy, hh:mma
     */
    private fun formatTimestamp(timeStamp: String, flag: Int): String {
        // Returns "" for a flag outside 1 to 4 (null formatter) and for a non-numeric stamp
        // (NumberFormatException caught), so callers can pass the result straight to setsentTime.
        var formattedDate = ""
        try {
            var formatter: SimpleDateFormat? = null
            when (flag) {
                1 -> formatter = SimpleDateFormat("hh:mma")
                2 -> formatter = SimpleDateFormat("dd-MM-yyyy")
                3 -> formatter = SimpleDateFormat("dd-MM-yyyy, hh:mma")
                4 -> formatter = SimpleDateFormat("dd-MMM-yyyy, hh:mma")
            }

            // Create a calendar object that will convert the date and time value in milliseconds to date.
            val calendar = Calendar.getInstance()
            // Converts seconds to milliseconds, so "90" becomes 90000 ms, and formats it in the
            // device's default time zone.
            calendar.timeInMillis = java.lang.Long.parseLong(timeStamp) * 1000
            // The result is lowercased, so "PM" prints as "pm" and a "MMM" month such as "Mar" as
            // "mar". The formatters use the default locale.
            formattedDate = formatter?.format(calendar.time)?.lowercase(Locale.getDefault()) ?: ""
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackChatCatch(e)
            return ""
        }

        return formattedDate
    }

    /** Sends the delivered acknowledgement for the received chat
     * @param jsonReceiveData    Received Data
     */
    @Throws(JSONException::class)
    private fun sendDeliveredAck(jsonReceiveData: JSONObject) {
        // Acknowledges delivery to whoever sent the frame. get keeps the id's JSON type in the
        // payload.
        if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
            if (socket.connected()) {
                socket.emit(deliveredEventName, JSONObject().put("header", "delivered")
                    .put("id", Constants.MATRIID)
                    .put("rid", jsonReceiveData.get("id"))
                    .put("msgtime", jsonReceiveData.getString("msgtime"))
                    .put("AppVersion", Constants.AppVersion)
                    .put("PackageName", Constants.PackageName)
                    .put("UpdateOnlineStatus", "0")
                    .put("DeviceVersion", Constants.osVersion).toString())
            }
        } else {
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.noInternetMessage), CommunityApplication.getInstance().appContext)
            }
            mainHandler.post(myRunnable)
        }
    }

    /**
     * Gets the chat user info
     *
     * @return chat user info
     */
    private fun buildChatInfo(): String {
        // Joins 17 values with "^|" in a fixed order and no trailing separator. Any reader that
        // splits the string depends on that order, so fields must not be reordered or dropped.
        // Four of the positions carry fixed literal text.
        var chaInfo = ""
        try {
            chaInfo = (Constants.MATRIID + "^|" + username + "^|" + Constants.USER_GENDER + "^|"
                    + "age" + "^|" + Constants.User_maritalStatus + "^|"
                    + Constants.religion + "^|" + Constants.castID + "^|"
                    + Constants.motherTongue + "^|" + Constants.education + "^|"
                    + countryCode + "^|" + Constants.state + "^|"
                    + "district" + "^|" + userImageUrl + "^|" + Constants.PUBLISHSTATUS
                    + "^|" + Constants.SESSPAIDSTATUS + "^|" + "photo_set_status" + "^|" + "occupation_set_status")
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackChatCatch(e)
            chaInfo = ""
        }

        return chaInfo
    }

    /** Shows the new chat message notification with the unread count */
    private fun showNewMessageNotification(count: Int, context: Context) {
        try {
            // Tapping the notification opens HomeScreenActivity with ChatNotify set to true.
            val intent = Intent(context, HomeScreenActivity::class.java)
            intent.putExtra("ChatNotify", true)
            intent.flags = 335577088
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, 134217728)
            val manager = context.getSystemService("notification") as NotificationManager
            val sdkInt = Build.VERSION.SDK_INT
            // The priority value depends on whether the device runs API 26 or later.
            val priority = if (sdkInt >= 26) 4 else 2
            val builder = NotificationCompat.Builder(context, "channel-01")
            builder.setSmallIcon(ResourceIds.DrawableIds.notificationIcon)
            val notificationBuilder = builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, ResourceIds.DrawableIds.notificationLargeIcon))
                .setContentTitle("New Chat Message").setContentText(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatNotificationMessage))
                .setTicker("+$count new Chat Message(s)").setAutoCancel(true).setPriority(priority)
            val style = NotificationCompat.BigTextStyle()
            style.bigText(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatNotificationMessage))
            val notification: Notification = notificationBuilder.setStyle(style).setContentIntent(pendingIntent).setNumber(count).build()
            if (sdkInt >= 26) {
                // On API 26 and later a notification must belong to a channel, so "channel-01" is
                // created before notifying.
                manager.createNotificationChannel(NotificationChannel("channel-01", "New Chat Message", 3))
            }
            // The fixed id 1000 makes each new notification replace the previous one instead of
            // stacking.
            manager.notify(1000, notification)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackChatCatch(e)
        }
    }

    /* The events for receiving new data */
    private val connectListener: Emitter.Listener = Emitter.Listener { args -> onConnectEvent(*args) }

    private val disconnectListener: Emitter.Listener = Emitter.Listener { args -> onDisconnectEvent(*args) }

    private val connectErrorListener: Emitter.Listener = Emitter.Listener { args -> onConnectErrorEvent(*args) }

    private val messageListener: Emitter.Listener = Emitter.Listener { args -> onMessageEvent(*args) }

    /**
     * The monitor, logout and track events are routed to handlers whose bodies only test
     * isDisconnected and take no action.
     */
    private val monitorListener: Emitter.Listener = Emitter.Listener { args -> onPresenceEvent(*args) }

    private val logoutListener: Emitter.Listener = Emitter.Listener { args -> onReadAckEvent(*args) }

    private val trackListener: Emitter.Listener = Emitter.Listener { args -> onDeliveredEvent(*args) }

    /** Handles the logout response event */
    private fun onReadAckEvent(vararg args: Any?) {
        // Bound to the logout response event, not to read acks.
        run {
            if (isDisconnected) {
            }
        }
    }

    /** Handles the track response event */
    private fun onDeliveredEvent(vararg args: Any?) {
        // Bound to the track response event.
        run {
            if (isDisconnected) {
            }
        }
    }

    /** Handles the monitor servers response event */
    private fun onPresenceEvent(vararg args: Any?) {
        // Bound to the monitor servers response event.
        run {
            if (isDisconnected) {
            }
        }
    }

    /** Sends the typing status to the server
     * @param hideShow    Typing state value
     */
    fun sendTypingStatus(hideShow: String) {
        if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
            if (socket.connected()) {
                // Any value marks a start, including a stop value passed in, so the debounced stop
                // is always emitted after this call.
                isTypingSent = true
                socket.emit(typingEventName, JSONObject().put("header", typingEventName)
                    .put("id", Constants.MATRIID)
                    .put("sessionname", username)
                    .put("rid", receiverId)
                    .put("hideshow", hideShow)
                    .put("AppVersion", Constants.AppVersion)
                    .put("PackageName", Constants.PackageName)
                    .put("UpdateOnlineStatus", "0")
                    .put("DeviceVersion", Constants.osVersion).toString())

                // reset debounce timer
                handler.removeCallbacks(typingRunnable)
                // Each keystroke pushes the stop back. Calls at 0, 400 and 900 ms cancel and
                // repost the runnable, so typing=2 goes out at 1500 ms if no further call arrives.
                handler.postDelayed(typingRunnable, typingDelayMs.toLong())
            }
        }
    }

    /** Unregisters the socket event listeners */
    fun unregisterListeners() {
        // socket.off() with no arguments already removes every listener on this socket, including
        // any added outside this class, so the named removals that follow find nothing left.
        socket.off()
        socket.off("connect", connectListener)
        socket.off("disconnect", disconnectListener)
        socket.off("connect_error", connectErrorListener)
        socket.off("connect_timeout", connectErrorListener)
        socket.off(chatReceiveEventName, messageListener)
        socket.off(readAllEventName, messageListener)
        socket.off(monitorEventName, monitorListener)
        socket.off(logoutEventName, logoutListener)
        socket.off(trackEventName, trackListener)
        socket.off(clientMessageEventName, messageListener)
    }

    /**
     * Unblocks the user from front end side
     */
    @Throws(JSONException::class)
    fun unblockUser() {
        // Unlike most methods here, the offline toast is shown directly on the calling thread
        // rather than posted to the main looper.
        if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
            if (socket.connected()) {
                socket.emit(banUserEventName, JSONObject().put("header", "banneduser")
                    .put("matriid", receiverId)
                    .put("getloginId", senderId)
                    .put("bantype", "unblock")
                    .put("cbsChatInfo", buildChatInfo())
                    .put("AppVersion", Constants.AppVersion)
                    .put("PackageName", Constants.PackageName)
                    .put("UpdateOnlineStatus", "0")
                    .put("DeviceVersion", Constants.osVersion).toString())
            }
        } else {
            CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.noInternetMessage), CommunityApplication.getInstance().appContext)
        }
    }

    /** Resets timer and cancel prior user session beat */
    fun cancelHeartbeat() {
        // A cancelled java.util.Timer cannot schedule again, so a fresh Timer replaces it. Without
        // the new instance the next scheduleHeartbeat would throw IllegalStateException.
        timer.cancel()
        timer = Timer()
    }

    /**
     * Blocks/ ban the user from front end side
     */
    @Throws(JSONException::class)
    fun blockUser() {

        // The block request carries the peer's paid status in addition to the fields the unblock
        // request sends.
        if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
            if (socket.connected()) {
                socket.emit(banUserEventName, JSONObject().put("header", "banneduser")
                    .put("matriid", receiverId)
                    .put("getloginId", senderId)
                    .put("bantype", "block")
                    .put("cbsChatInfo", buildChatInfo())
                    .put("ChatPaidStatus", paidStatus)
                    .put("AppVersion", Constants.AppVersion)
                    .put("PackageName", Constants.PackageName)
                    .put("UpdateOnlineStatus", "0")
                    .put("DeviceVersion", Constants.osVersion).toString()
                )
            }
        } else {
            CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.noInternetMessage), CommunityApplication.getInstance().appContext)
        }
    }

    /** Schedules the user status heartbeat that keeps track of the socket connection. */
    private fun scheduleHeartbeat() {
        try {
            // Each task runs once after 300000 ms (five minutes) and schedules the next one at its
            // end, which forms a chain on the current timer.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
                        // While connected, it pushes a status update for this user.
                        if (socket.connected()) {
                            socket.emit(updateStatusEventName, JSONObject().put("matriid", Constants.MATRIID).toString())
                        } else {
                            if (socket != null && CommunityApplication.getInstance().chatViewModel != null) {
                                // When the socket is down, the timer is cancelled before
                                // reconnecting. The scheduleHeartbeat call below then throws
                                // IllegalStateException on the cancelled timer, which is caught
                                // and printed, so the chain stops until connectSocket creates a
                                // new timer on the next connect.
                                timer.cancel()
                                socket.connect()
                            }
                        }
                    }
                    scheduleHeartbeat()
                }
            }, 300000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /** Logs in to the chat server, requests received messages and restarts the heartbeat */
    fun connectSocket() {
        // Called from onConnectEvent and login(). It does nothing useful unless the socket is
        // already connected, because login and the receive request go out only then.
        try {
            if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
                if (socket.connected()) {
                    socket.emit(loginEventName, JSONObject()
                        .put("header", loginEventName)
                        .put("id", Constants.MATRIID)
                        .put("LoginInfo", "")
                        .put("cbsChatInfo", buildChatInfo())
                        .put("AppVersion", Constants.AppVersion)
                        .put("PackageName", Constants.PackageName)
                        .put("UpdateOnlineStatus", "0")
                        .put("DeviceVersion", Constants.osVersion).toString()
                    )

                    socket.emit(receiveEventName, JSONObject().put("header", "receive")
                        .put("id", Constants.MATRIID)
                        .put("AppVersion", Constants.AppVersion)
                        .put("PackageName", Constants.PackageName)
                        .put("UpdateOnlineStatus", "0")
                        .put("DeviceVersion", Constants.osVersion).toString()
                    )

                    // The old timer is cancelled first so that repeated logins do not stack
                    // several heartbeat chains.
                    timer.cancel()
                    timer = Timer()

                    scheduleHeartbeat()
                }
            } else {
                val mainHandler = Handler(Looper.getMainLooper())
                val myRunnable = Runnable {
                    CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.noInternetMessage), CommunityApplication.getInstance().appContext)
                }
                mainHandler.post(myRunnable)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /** Returns whether the chat socket is connected */
    fun isSocketConnected(): Boolean {
        if (socket != null) {
            return socket.connected()
        }
        return false
    }

    /** Sends the chosen interest status to the server */
    fun sendInterestStatus(status: Int) {
        // Does nothing when the socket is disconnected. Otherwise the current rows are cleared
        // before the request, because the 2036 response rebuilds or refetches them.
        if (socket.connected()) {
            if (messages.isNotEmpty()) {
                messages.clear()
            }
            interestStatus = status
            requestParams.clear()

            requestParams.add(Constants.MATRIID)
            requestParams.add(receiverId)
            requestParams.add(Constants.COMMUNITYID)
            requestParams.add(status.toString())

            val callInterestStatus: Call<ChatEIResponseModel> = retroServiceInterface.getChatInterestStatus(UrlGenerator.getRetrofitRequestUrlForPost(2036), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2036))
            calls.add(callInterestStatus)
            // Request code 2036 routes the response to the interest-status branch of
            // onReceiveResult.
            RetrofitConnect.getInstance().AddToEnqueue(callInterestStatus, this, 2036)
        }
    }

    /** Sends the chosen interest status for the message at the given list position */
    fun sendInterestStatusForPosition(interestStatus: Int, position: Int) {
        // The position is kept for removeAt in the 20037 response. This path does not check the
        // socket before enqueuing.
        selectedPosition = position
        this.interestStatus = interestStatus
        requestParams.clear()

        requestParams.add(Constants.MATRIID)
        requestParams.add(receiverId)
        requestParams.add(Constants.COMMUNITYID)
        requestParams.add(interestStatus.toString())

        val callInterestStatus: Call<ChatEIResponseModel> = retroServiceInterface.getChatInterestStatus(UrlGenerator.getRetrofitRequestUrlForPost(2036), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2036))
        calls.add(callInterestStatus)
        // The URL and parameters use endpoint 2036, but the request code 20037 sends the reply to
        // the position branch of onReceiveResult.
        RetrofitConnect.getInstance().AddToEnqueue(callInterestStatus, this, 20037)
    }

    /** Resync messages by sending a history fetch request to the server */
    fun refreshMessages() {

        // Goes through fetchMessageHistory without clearing the list first.
        fetchMessageHistory()
    }

    /** Fetch messages from the server */
    fun fetchMessageHistory() {
        if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
            // Needs both a connected socket and a receiverId. Without them the method shows
            // progress and connects, but it does not re-request the history itself, and
            // onConnectEvent refetches only when isReconnectPending is set and rows exist.
            if (socket.connected() && receiverId.isNotEmpty()) {
                socket.emit(showMessageEventName, JSONObject().put("header", "showmsg")
                    .put("id", Constants.MATRIID)
                    .put("rid", receiverId)
                    .put("from", "buddylist")
                    .put("chckPrevMsg", "1")
                    .put("AppVersion", Constants.AppVersion)
                    .put("PackageName", Constants.PackageName)
                    .put("GetOnlineStatus", "1")
                    .put("UpdateOnlineStatus", "0")
                    .put("DeviceVersion", Constants.osVersion).toString()
                )

                // With no rows yet, observers are told to show progress and the refresh state
                // while the reply is awaited.
                if (messages.isEmpty()) {
                    setChanged()
                    notifyObservers(EVENT_PROGRESS)
                    setChanged()
                    notifyObservers(EVENT_REFRESH)
                    setChanged()
                    notifyObservers(EVENT_INPUT_STATE)
                }
            } else {
                setChanged()
                notifyObservers(EVENT_PROGRESS)
                connectChatSocket()
            }

        } else {
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.noInternetMessage), CommunityApplication.getInstance().appContext)
            }
            mainHandler.post(myRunnable)
        }
    }

    /** Re-registers the socket listeners and connects the chat socket */
    fun connectChatSocket() {
        // Establish chat connection with server
        if (CommonUtilities.getInstance().checkIsNetAvailable(CommunityApplication.getInstance().appContext)) {
            // socket is non-null by type, so this branch always runs. Removing before adding keeps
            // repeated calls from attaching the same listener twice.
            if (socket != null) {
                unregisterListeners()
                registerListeners()
                // Connect server
                socket.connect()
            } else {
                if (socket != null && !socket.connected()) {
                    // Indicates socket connection failure
                    statusMessage = CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.connectionErrorMessage)
                    isDisconnected = false
                    setChanged()
                    notifyObservers(EVENT_ERROR_TOAST)
                    return
                }
                CommunityApplication.getInstance().initChatViewModel()
            }
        } else {
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                CommonUtilities.getInstance().displayToastMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.noInternetMessage), CommunityApplication.getInstance().appContext)
            }
            mainHandler.post(myRunnable)
        }
    }

    /** Shows the request error when the interest status call fails */
    override fun onReceiveError(requestCode: Int, errorMessage: String?) {
        // Applies to every request code and always uses the generic request-error text.
        statusMessage = CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.requestErrorMessage)
        setChanged()
        notifyObservers(EVENT_RECEIVED)
    }

    /** Parsing the received data
     *
     * @param requestCode
     * @param response
     */
    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        // Routes by the request code passed to AddToEnqueue: 20037 from
        // sendInterestStatusForPosition and 2036 from sendInterestStatus.
        when (requestCode) {
            // Interest status update at position
            20037 -> {

                val model: ChatEIResponseModel = RetrofitConnect.getInstance().dataConvertor(response, ChatEIResponseModel::class.java)
                setChanged()
                notifyObservers(EVENT_TYPING)

                when {
                    model.RESPONSECODE.equals("200", true) -> {
                        updateSentDate()
                        // On success, 1 sends the accepted text and switches to MODE_ONE. 3 sends
                        // the declined text and switches to MODE_THREE. Any other status only
                        // reloads the history.
                        when (interestStatus) {
                            1 -> {
                                sendChatMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatAcceptedMessage))
                                chatState = 1
                                if (Constants.SESSPAIDSTATUS.equals("0", true) && paidStatus.equals("0", true)) {
                                    setChanged()
                                    notifyObservers(EVENT_READ_RECEIPT)
                                } else {
                                    setChanged()
                                    notifyObservers(EVENT_PAID_PROMPT)
                                }
                            }

                            3 -> {
                                sendChatMessage(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatDeclinedMessage))
                                chatState = 3
                            }

                            else -> Unit
                        }

                        // Reload list
                        fetchMessageHistory()
                        // The flag makes the coming history reply keep the list, from which the
                        // tapped row is removed. selectedPosition must still index the list, or
                        // removeAt throws IndexOutOfBoundsException. For example, position 2 in a
                        // 3-row list removes the last row.
                        isSkipNextRefresh = true
                        messages.removeAt(selectedPosition)
                        setChanged()
                        notifyObservers(EVENT_MESSAGES_CHANGED)
                    }

                    model.RESPONSECODE.equals("626", true) -> {
                        setChanged()
                        notifyObservers(EVENT_REQUEST_SENT)
                    }

                    model.RESPONSECODE.equals("928", true) -> {
                        // For code 928, the server's ERRORDESC becomes the pending-request text.
                        statusMessage = model.ERRORDESC
                        setChanged()
                        notifyObservers(EVENT_REQUEST_PENDING)
                    }

                    else -> {
                        // Any other code shows the generic interest error text rather than the
                        // server's description.
                        statusMessage = CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.interestErrorMessage)
                        setChanged()
                        notifyObservers(EVENT_RECEIVED)
                    }
                }
            }

            // Interest status update
            2036 -> {

                val model: ChatEIResponseModel = RetrofitConnect.getInstance().dataConvertor(response, ChatEIResponseModel::class.java)
                if (model.RESPONSECODE.equals("200", true)) {
                    setChanged()
                    notifyObservers(EVENT_RESPONSE_OK)
                    // A blank STATUS only updates the input state. A non-blank STATUS must be
                    // numeric, because toInt throws NumberFormatException and it is not caught
                    // here.
                    if (model.STATUS.trim().isEmpty()) {
                        setChanged()
                        notifyObservers(EVENT_INPUT_STATE)
                        return
                    }
                    chatState = model.STATUS.toInt()
                    when (chatState) {
                        // No chat yet: sends the request text and shows it as this user's row.
                        MODE_NONE -> addNoPreviousMessage()

                        MODE_ONE -> fetchMessageHistory()

                        // For a declined chat, the flag keeps these two rows through the history
                        // reply. The request row is self when RECEIVER equals receiverId, and the
                        // decline row is self when RECEIVER equals senderId. Their times come from
                        // DATE_SENT and DATE_REPLIED in seconds.
                        MODE_THREE -> {
                            isSkipNextRefresh = true
                            fetchMessageHistory()
                            sentDate = model.DATE_SENT
                            currentMessage = Message(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatRequestMessage), model.RECEIVER.equals(receiverId, true), 1)
                            currentMessage.setsentTime(formatTimestamp(sentDate, 4))
                            currentMessage.setisRead(true)
                            messages.add(currentMessage)
                            setChanged()
                            notifyObservers(EVENT_MESSAGES_CHANGED)
                            currentMessage = Message()
                            if (model.RECEIVER.equals(senderId, true))
                                currentMessage.setSelf(true)
                            else
                                currentMessage.setUserName(recvUserName)

                            sentDate = model.DATE_REPLIED
                            currentMessage.setsentTime(formatTimestamp(sentDate, 4))
                            currentMessage.setViewType(4)
                            messages.add(currentMessage)
                            setChanged()
                            notifyObservers(EVENT_MESSAGES_CHANGED)
                            setChanged()
                            notifyObservers(EVENT_INPUT_STATE)
                        }

                        MODE_FOUR -> {
                            // The noprevmsg reply to this fetch triggers addNoPreviousMessage when
                            // the list is empty, because chatState is now MODE_FOUR.
                            fetchMessageHistory()
                            if (Constants.SESSPAIDSTATUS.equals("0", true) && paidStatus.equals("0", true)) {
                                setChanged()
                                notifyObservers(EVENT_READ_RECEIPT)
                                setChanged()
                                notifyObservers(EVENT_LOADING_START)
                            } else {
                                setChanged()
                                notifyObservers(EVENT_PAID_PROMPT)
                                setChanged()
                                notifyObservers(EVENT_LOADING_END)
                            }
                            setChanged()
                            notifyObservers(EVENT_INPUT_STATE)
                        }

                        MODE_FIVE, MODE_SEVEN -> {
                            // For a pending request from the peer, the flag keeps these rows: the
                            // peer's request text, timed only when DATE_SENT is non-blank,
                            // followed by a view-type-2 row for the peer.
                            isSkipNextRefresh = true
                            fetchMessageHistory()
                            currentMessage = Message(CommunityApplication.getInstance().appResources.getString(ResourceIds.StringIds.chatRequestMessage), false, 1)
                            sentDate = model.DATE_SENT
                            if (sentDate.trim().isNotEmpty()) {
                                currentMessage.setsentTime(formatTimestamp(sentDate, 4))
                            }
                            messages.add(currentMessage)
                            setChanged()
                            notifyObservers(EVENT_MESSAGES_CHANGED)
                            currentMessage = Message()
                            currentMessage.setUserName(recvUserName)
                            currentMessage.setViewType(2)
                            messages.add(currentMessage)
                            setChanged()
                            notifyObservers(EVENT_MESSAGES_CHANGED)
                            setChanged()
                            notifyObservers(EVENT_INPUT_STATE)
                        }

                        else -> {
                            // Statuses without a constant, such as 2 or 6, only update the input
                            // state.
                            setChanged()
                            notifyObservers(EVENT_INPUT_STATE)
                        }
                    }
                } else if (model.RESPONSECODE.equals("626", true)) {
                    setChanged()
                    notifyObservers(EVENT_REQUEST_SENT)
                } else if (model.RESPONSECODE.equals("928", true)) {
                    statusMessage = model.ERRORDESC
                    setChanged()
                    notifyObservers(EVENT_REQUEST_PENDING)
                } else {
                    // Unlike the 20037 branch, unhandled codes here show the server's ERRORDESC.
                    statusMessage = model.ERRORDESC
                    setChanged()
                    notifyObservers(EVENT_RECEIVED)
                }
            }
        }
    }

    /** Registers listeners to the socket for receiving information. */
    fun registerListeners() {
        // Three chat event names share messageListener, so onMessageEvent tells them apart only by
        // the keys inside each frame. connect_error and connect_timeout share one handler.
        socket.on("connect", connectListener)
        socket.on("disconnect", disconnectListener)
        socket.on("connect_error", connectErrorListener)
        socket.on("connect_timeout", connectErrorListener)
        socket.on(chatReceiveEventName, messageListener)
        socket.on(readAllEventName, messageListener)
        socket.on(monitorEventName, monitorListener)
        socket.on(logoutEventName, logoutListener)
        socket.on(trackEventName, trackListener)
        socket.on(clientMessageEventName, messageListener)
    }

    /** Whether the chat socket is connected (the legacy splashes ask before connecting). */
    fun isConnected(): Boolean = isSocketConnected()

    /** Connects the chat socket with its listeners (the legacy splashes' call). */
    fun connect() = connectChatSocket()

    /** Signs in to the chat server on the connected socket (the legacy splash's call). */
    fun login() = connectSocket()

}
