/*
 * Tests that send the splash's sign-in queries and mutations through GraphqlApiConnect to the
 * local server and read what comes back. await hands a listener to the send call and blocks on a
 * latch until either callback fires. It returns the response data on success, or the "code"
 * extension of the error on failure, so a test compares either a typed Data object or a plain
 * string. Members are registered on the server's backend before any request names them.
 */
package unnamed

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.brinora.data.api.ApiRequestListener
import com.brinora.data.api.GraphqlApiConnect
import com.brinora.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The sign-in operations of the splash, sent through GraphqlApiConnect to the stand-in and parsed back. */
@RunWith(RobolectricTestRunner::class)
class SignInOperationsTest {

    /**
     * One LoginInput is shared by every operation; only appType is set.
     */
    private val input = LoginInput(appType = 2017)

    /**
     * Queries go through addToEnqueueGET with request code 1, and mutations through
     * addToEnqueuePOST with 2.
     */
    private fun <D : Query.Data> query(query: Query<D>) = await { GraphqlApiConnect.addToEnqueueGET(query, it, 1) }

    private fun <D : Mutation.Data> mutate(mutation: Mutation<D>) = await { GraphqlApiConnect.addToEnqueuePOST(mutation, it, 2) }

    /** Sends a request as the splash's view model does; returns its data or its error code. */
    private fun await(send: (ApiRequestListener) -> Unit): Any? {
        // The latch lets await block until one of the two callbacks has run.
        val done = CountDownLatch(1)
        // Written inside a callback and read after await; the latch's countDown and await make
        // that write visible.
        var result: Any? = null
        send(object : ApiRequestListener {
            override fun <D : Operation.Data> onReceiveResult(requestCode: Int, response: ApolloResponse<D>) {
                result = response.data
                done.countDown()
            }

            override fun onReceiveError(requestCode: Int, error: Error) {
                // A null extensions map or a missing "code" gives null.
                result = error.extensions?.get("code")
                done.countDown()
            }
        })
        // A 20-second limit fails the test instead of hanging when no callback comes.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return result
    }

    /**
     * Signs in by MATRIID and password as a mobile login; callers cast the result, because a
     * refusal comes back as a code string.
     */
    private fun login(id: String, password: String) = query(LoginWithPasswordQuery(
        PasswordCredentialInput(UserIdInput(IdType.MATRIID, Optional.present(id)), password, LoginSourceType.MOBILE), input))

    @Test
    fun passwordSignInComesBackWithTokensAndTheMembersDetails() {
        LocalServer.server().backend.registerMember("RJP300001", "jasmine9", "Anita", "2", "165")

        val data = login("RJP300001", "jasmine9") as LoginWithPasswordQuery.Data

        val login = data.loginWithPassword!!
        assertTrue(login.tokenInfo.accessToken.isNotEmpty())
        // single() also fails when the server returns no profile or more than one.
        val user = login.userInfo!!.single()
        assertEquals("RJP300001", user.matriId)
        assertEquals("Anita", user.name)
        assertEquals(Gender.FEMALE, user.userDetail!!.gender)
        assertEquals(165, user.userDetail!!.communityId)
        assertEquals(LocalServer.server().url() + "/", user.userDetail!!.webviewURL)
    }

    @Test
    fun refusedSignInsCarryTheCodeTheSplashKnows() {
        val backend = LocalServer.server().backend
        backend.registerMember("RJP300002", "orchid5", "Ravi", "1", "165").status = "BLOCKED"
        backend.registerMember("RJP300003", "orchid6", "Ajay", "1", "165").status = "SUSPENDED"

        assertEquals("BLOCKED_USER", login("RJP300002", "orchid5"))
        assertEquals("SUSPENDED_USER", login("RJP300003", "orchid6"))
        // A wrong password gets INVALID_USER even for a SUSPENDED member, the same code an unknown
        // id gets.
        assertEquals("INVALID_USER", login("RJP300003", "wrong"))
        assertEquals("INVALID_USER", login("RJP399999", "orchid5"))
    }

    @Test
    fun userInfoNeedsTheCurrentAccessTokenAndRefreshGivesANewOne() {
        val backend = LocalServer.server().backend
        val member = backend.registerMember("RJP300004", "lily3", "Sita", "2", "165")
        // Only the refresh token from this direct sign-in is kept; the login that follows issues
        // newer tokens.
        val (_, refresh) = backend.signIn(member)
        val encId = (login("RJP300004", "lily3") as LoginWithPasswordQuery.Data).loginWithPassword!!.userInfo!![0].encId!!

        // the app's stored access token ("AT") is not the one just issued
        assertEquals("AT_INVALID", query(GetUserInfoQuery(encId, input)))
        // By now the refresh token from backend.signIn is refused, so a fresh login supplies the
        // current one.
        assertEquals("RT_INVALID", mutate(RefreshAccessTokenMutation(input, "RJP300004", refresh)))
        val current = (login("RJP300004", "lily3") as LoginWithPasswordQuery.Data).loginWithPassword!!.tokenInfo.refreshToken
        // Refreshing with the current token succeeds and names the same profile, by the encId the
        // login gave.
        val token = (mutate(RefreshAccessTokenMutation(input, "RJP300004", current)) as RefreshAccessTokenMutation.Data).data!!
        assertEquals(encId, token.profileId)
        assertTrue(token.token.isNotEmpty())
    }
}
