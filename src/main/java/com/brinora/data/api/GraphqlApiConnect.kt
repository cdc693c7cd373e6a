/*
 * Sends GraphQL operations through one lazily built Apollo client and reports each outcome to an
 * ApiRequestListener tagged with the caller's reqType. For queries, the response flow rethrows any
 * transport exception and is retried once. A failure that remains reaches the listener as a blank
 * Error and is logged. A response carrying GraphQL errors reports only its first error, and any
 * other response goes to onReceiveResult. Requests on the client's OkHttp stack pass through
 * AuthorizationInterceptor, which adds identifying URL parameters and headers from AppState and
 * stores the raw body for most request types. dataConverter reshapes response data into a given
 * class by a Gson round trip.
 */
package com.brinora.data.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.network.okHttpClient
import com.brinora.CommunityApplication
import com.brinora.data.database.SharedPreferenceData
import com.brinora.utils.AppState
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.IntegerDefault0Adapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.ConfigManager
import unnamed.MessageUtil
import com.apollographql.apollo.api.Subscription
import com.brinora.utils.UrlGenerator
import java.io.IOException
import java.util.concurrent.TimeUnit

class GraphqlApiConnect {

    companion object {

        private const val BASE_URL = "https://g.api-host.example/"
        /**
         * Cached client, built on the first apolloClient call and returned on every later call.
         */
        private var instance: ApolloClient? = null
        /**
         * Last recorded request body, written by the interceptor for each GQLReqType other than 0,
         * 9 and 10.
         */
        var requestString: String = ""

        fun <D: Query.Data> addToEnqueueGET(query: Query<D>, listener: ApiRequestListener, reqType: Int) {
            if(requestString != "") {
            }
            // Each call starts a coroutine in a fresh IO scope tied to no lifecycle, so the method
            // returns at once and listener callbacks run on IO threads.
            CoroutineScope(Dispatchers.IO).launch {
                // Apollo puts network failures into ApolloResponse.exception instead of throwing;
                // rethrowing here lets retryWhen and catch see them.
                val response = apolloClient().query(query).toFlow().onEach { r -> r.exception?.let { throw it } }
                // attempt starts at 0, so a first failure is retried and a second failure falls
                // through to catch.
                response.retryWhen { _, attempt ->

                    attempt < 1 // retry once
                }.catch { error ->
                    listener.onReceiveError(reqType, Error("", emptyList(), emptyList(), null, null))
                    // The listener has already been told through a blank Error with no message;
                    // the real cause only reaches ConfigManager here.
                    ConfigManager.getInstance().logEvent("GRAPHQLEXCEPTION", error.toString())
                    ConfigManager.getInstance().logException(error)

                }.collect {
                    // Data that arrives alongside GraphQL errors is not delivered; the listener
                    // sees only the first error.
                    if (it.errors != null) {
                        listener.onReceiveError(reqType, it.errors!![0])
                        ExceptionTrack.getInstance().GraphQlErrorsTrackLog(MessageUtil.format("GRAPHQLAPIERRORS", it.errors!![0]), "QUERY", query.toString())
                    } else {
                        listener.onReceiveResult(reqType, it)
                    }
                }
            }
        }

        fun <D: Mutation.Data> addToEnqueuePOST(query: Mutation<D>, listener: ApiRequestListener, reqType: Int) {
            if(requestString != "") {
            }
            // Like the query path, the work runs in a new IO-dispatcher coroutine and the call
            // returns immediately.
            CoroutineScope(Dispatchers.IO).launch(block = GraphqlApiConnectCompanionAddToEnqueuePOSTClosure(query, listener, reqType))
        }

        fun <D: Subscription.Data> addToEnqueueStreamData(query: Subscription<D>, listener: ApiRequestListener, reqType: Int) {
            CoroutineScope(Dispatchers.IO).launch(block = GraphqlApiConnectCompanionAddToEnqueueStreamDataClosure(query, listener, reqType))
        }

        /**
         * On first use this builds an OkHttp client with the interceptor and 60-second connect,
         * read and write timeouts, wraps it in Apollo, and caches the result.
         */
        fun apolloClient(): ApolloClient {
            if (null != instance) {
                return instance as ApolloClient
            }
            val okhttpBuilder = OkHttpClient.Builder()
            okhttpBuilder.addInterceptor(AuthorizationInterceptor())
                .connectTimeout(60,  TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
            val okHttpClient = okhttpBuilder.build()

            val client = ApolloClient.Builder()
                .serverUrl(UrlGenerator.serverUrl(BASE_URL))
                .okHttpClient(okHttpClient)
                .build()


            instance = client
            return client
        }

        class AuthorizationInterceptor : Interceptor {

            // Reads the request body and returns either the whole query or its operation name.
            private fun extractGraphQLQuery(request: Request, type: String): String? {
                // With "query" the full body is returned only if it contains the text query. With
                // "operationName" the name is parsed, falling back to UnknownOperation. Any other
                // type, a null body or an IOException gives null.
                try {
                    val requestBodyString = request.body
                    if (requestBodyString != null) {
                        val buffer = okio.Buffer()
                        requestBodyString.writeTo(buffer)
                        val requestBodyContent: String = buffer.readUtf8()
                        var query = ""
                        if(type == "query" && requestBodyContent.contains("query")) {
                            query = requestBodyContent
                            return query
                        } else if(type == "operationName") {
                            // A body containing "operationName":"GetProfile" yields GetProfile;
                            // \w+ stops at the closing quote.
                            val regex = Regex("operationName\":\"(\\w+)")
                            val matchResult = regex.find(requestBodyContent)
                            val operationName = matchResult?.groupValues?.get(1) ?: "UnknownOperation"
                            query = operationName
                            return query
                        }
                    }
                } catch (e: IOException) {
                    e.toString()
                    e.printStackTrace()
                }
                return null
            }

            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // url holds the operation name from the body, later sent as the operationName
                // parameter.
                val url = extractGraphQLQuery(chain.request(), "operationName")
                var userId = AppState.matriId
                if (AppState.accessToken.isEmpty()) {
                    userId = if (AppState.matriId == "")
                        ""
                    else
                        AppState.matriId
                }

                // The original URL is kept and the operation name, AppState.fromFileName as page,
                // app type and user id are appended as query parameters.
                val requestHttpUrl = chain.request().url.newBuilder()
                    .addQueryParameter("operationName", url)
                    .addQueryParameter("page", AppState.fromFileName)
                    .addQueryParameter("appType", Constants.APP_TYPE.toString())
                    .addQueryParameter("matriId", userId)
                    .build()
                val request = chain.request()
                    .newBuilder()
                    .url(requestHttpUrl)
                    .addHeader("bearer", SharedPreferenceData.getInstance().getDataInSharedPreferences(CommunityApplication.getInstance().applicationContext,"AT"))
                    .addHeader("AppType", Constants.APP_TYPE)
                    .addHeader("AppVersion", "11.2")
                    .addHeader("AppVersionCode", "224")
                    .addHeader("src", AppState.encId)
                    .addHeader("sessionId", AppState.sessionId)
                    .addHeader("transactionsource", AppState.transactionSource)
                    .addHeader("transactionsubsource", AppState.transactionSubSource)
                    .build()
                // The rebuild changes only URL and headers, so this reads the same GraphQL payload
                // as the first extraction.
                val query = extractGraphQLQuery(request, "query")
                if(query != null) {
                    // GQLReqType is read from global AppState, not from the reqType passed to the
                    // enqueue methods, so it reflects whatever was set last.
                    if(AppState.GQLReqType != 0 && AppState.GQLReqType != 9 && AppState.GQLReqType != 10) {
                        requestString = query
                        AppState.addRequest(AppState.GQLReqType, requestString)
                    }
                    when(AppState.GQLReqType) {
                        0 -> {
                        }
                    }
                }

                // The rebuilt request is sent, so the server sees the added parameters and
                // headers.
                return chain.proceed(request)
            }
        }


        @Throws(IOException::class)
        fun <T> dataConverter(response: ApolloResponse<*>, cls: Class<T>): T? {
            val result: T?
            val gson = gsonMapper()
            result = gson?.let { it.fromJson(it.toJson(response.data!!), cls) }
            return result
        }

        /**
         * A new Gson is built on each call, with IntegerDefault0Adapter registered for Kotlin Int
         * fields.
         */
        fun gsonMapper(): Gson? {
            return GsonBuilder().registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter()).create()
        }
    }
}
