package com.brinora.view.login

import android.os.Looper
import com.brinora.testsupport.LocalServer
import org.robolectric.Shadows.shadowOf
import stubserver.Backend
import stubserver.StubServer

/**
 * What the sign-in tests share: the stand-in server with members that have contact details, and a
 * wait that lets the main looper run the replies of the stand-in until a condition holds.
 */
object SigninTestSupport {

    fun server(): StubServer = LocalServer.server()

    /** Registers a member with the contact details the sign-in requests look members up by. */
    fun member(matriId: String, password: String, name: String, email: String?, mobile: String?, gender: String = "2"): Backend.Member {
        val member = server().backend.registerMember(matriId, password, name, gender, "165")
        member.email = email
        member.mobile = mobile
        member.countryCode = "91"
        return member
    }

    /** Runs the main looper until done() holds (at most 10 s); false when it never did. */
    fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) {
                return true
            }
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }
}
