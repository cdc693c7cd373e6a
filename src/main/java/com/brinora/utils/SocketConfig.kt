/*
 * Builds a Socket.IO client when the object is created, set to use only a secure websocket
 * transport with reconnection after 1000 ms, and exposes that client through socket.
 */
package com.brinora.utils

import io.socket.client.IO
import io.socket.client.Socket

class SocketConfig {
    private lateinit var mSocket: Socket

    val socket: Socket
        get() = mSocket

    init {
        try {
            var options: IO.Options = IO.Options()
            options.forceNew = false
            options.transports = arrayOf("websocket")
            options.secure = true
            options.reconnection = true
            options.reconnectionDelay = 1000
            options.query = "Token=" + Constants.TOKENID + "&MatriId=" + Constants.MATRIID + "&appType="+ Constants.APP_TYPE
            // The chat URL comes from the app.chat.url system property when it is set, and from
            // Constants.CHAT_SERVER_URL otherwise.
            mSocket = IO.socket(System.getProperty("app.chat.url", Constants.CHAT_SERVER_URL), options)
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }
}
