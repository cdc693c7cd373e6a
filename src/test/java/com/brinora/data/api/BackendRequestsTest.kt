/*
 * Tests the app's Retrofit and GraphQL request paths against LocalServer. The login helper
 * enqueues the login form through RetrofitConnect and pumps the main looper until a listener sets
 * a result or ten seconds pass. The login tests register a member first, then check the parsed
 * LoginModel, its Parcel round trip, a refused password and the error for an unreachable server.
 */
package com.brinora.data.api

import android.os.Looper
import android.os.Parcel
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.brinora.data.model.LoginModel
import com.brinora.testsupport.LocalServer
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import unnamed.ApiResponseListener
import unnamed.GetSessionIdMutation
import unnamed.LoginInput
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackendRequestsTest {

    /** Sends the login form (request code 1) as the splash screen does and waits for the reply. */
    private fun login(id: String, password: String): Pair<Int, Any?> {
        // Eleven values, id and password first; the other nine are the same in every test.
        val values = arrayListOf(id, password, "Direct", "Direct", "Home", "MATRIID", "", "", "", "0", "Direct")
        val service = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1))
        val call = service.getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(values, 1))
        var result: Pair<Int, Any?>? = null
        RetrofitConnect.getInstance().AddToEnqueue(call, object : ApiResponseListener {
            override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
                // A reply is converted to LoginModel here, so the pair holds the model; the error
                // path holds the raw error string instead.
                result = requestCode to RetrofitConnect.getInstance().dataConvertor(response, LoginModel::class.java)
            }

            override fun onReceiveError(requestCode: Int, error: String?) {
                result = requestCode to error
            }
        }, 1)
        // Robolectric's main looper runs only when idled, so this loop idles it every 10 ms,
        // letting a posted reply run, until a result is set or 10 000 ms pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // With no reply by the deadline the test fails with "no reply" instead of hanging.
        return result ?: throw AssertionError("no reply")
    }

    @Test
    fun loginThroughRetrofitComesBackAsLoginModel() {
        LocalServer.server().backend.registerMember("RJP200001", "rose#42", "Meera", "2", "165")

        val (code, reply) = login("RJP200001", "rose#42")

        assertEquals(1, code)
        val model = reply as LoginModel
        assertEquals("200", model.RESPONSECODE)
        assertEquals("RJP200001", model.MATRIID)
        assertEquals("Meera", model.COOKIEINFO.NAME)
        assertEquals("165", model.ACCOUNTDETAILS.ACCOUNTDETAIL[0].COMMUNITYID)
    }

    @Test
    fun loginReplyWithoutDeclineReasonsSurvivesAParcel() {
        LocalServer.server().backend.registerMember("RJP200004", "tulip3", "Devi", "2", "165")
        val model = login("RJP200004", "tulip3").second as LoginModel
        val parcel = Parcel.obtain()

        // Written and read back from position 0 of one parcel, which is recycled before the checks
        // since they read only the copy.
        model.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = LoginModel.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("RJP200004", copy.MATRIID)
        assertEquals("Devi", copy.COOKIEINFO.NAME)
    }

    @Test
    fun loginWithAnotherPasswordIsRefused() {
        LocalServer.server().backend.registerMember("RJP200002", "lotus7", "Kiran", "1", "165")

        // Password "lotus8" differs from the registered "lotus7"; the reply still parses as a
        // LoginModel, with code "616" and no member id.
        val model = login("RJP200002", "lotus8").second as LoginModel

        assertEquals("616", model.RESPONSECODE)
        assertEquals(null, model.MATRIID)
    }

    @Test
    fun unreachableServerReportsNetworkError() {
        val server = System.getProperty(UrlGenerator.SERVER_URL_PROPERTY)
        // With the server URL pointed at port 1 on the loopback address, the listener is expected
        // to get error "1" for request 1.
        System.setProperty(UrlGenerator.SERVER_URL_PROPERTY, "http://127.0.0.1:1")
        try {
            assertEquals(1 to "1", login("RJP200003", "x"))
        } finally {
            if (server != null) System.setProperty(UrlGenerator.SERVER_URL_PROPERTY, server)
        }
    }

    @Test
    fun sessionMutationThroughGraphqlComesBackParsed() {
        LocalServer.server()
        // This reply is awaited on a latch, not by idling the looper; either listener method
        // counts it down, and the wait gives up after 20 seconds.
        val done = CountDownLatch(1)
        var data: GetSessionIdMutation.Data? = null
        var failure: Error? = null
        GraphqlApiConnect.addToEnqueuePOST(
            GetSessionIdMutation(LoginInput(appType = 2017, appVersionCode = Optional.present(224))),
            object : ApiRequestListener {
                override fun <D : Operation.Data> onReceiveResult(requestCode: Int, response: ApolloResponse<D>) {
                    data = response.data as GetSessionIdMutation.Data
                    done.countDown()
                }

                override fun onReceiveError(requestCode: Int, error: Error) {
                    failure = error
                    done.countDown()
                }
            }, 7)

        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertEquals(null, failure)
        assertNotNull(data)
        assertTrue(data!!.session.sessionId!!.startsWith("S2017-"))
    }
}
