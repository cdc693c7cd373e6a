/*
 * Builds one Retrofit service per base URL over a single shared OkHttp client and hands every
 * reply back on the main thread. Callers collect multipart parts in the public fields and pass
 * them to a service method to build a call. They then give that call to AddToEnqueue, which resets
 * the fields right after enqueuing and before any reply, so the parts must be read when the call
 * is built. Listeners turn replies into models with dataConvertor, which uses the same Gson setup
 * as the converter.
 */
package com.brinora.data.api;

import com.brinora.utils.IntegerDefault0Adapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import unnamed.ApiResponseListener;

/**
 * One Retrofit client per base URL, the enqueue that reports replies to a listener by request code,
 * the Gson conversion of replies into models, and the parts of the next multipart upload.
 */
public class RetrofitConnect {

    /**
     * Created lazily by getInstance under the class lock, so all callers share the cached services
     * and the pending upload parts.
     */
    private static RetrofitConnect instance;

    /** Text fields of the next multipart upload (addField). */
    public Map<String, RequestBody> Map = new HashMap<>();
    /** The single file part of the next upload (addImageFile). */
    public MultipartBody.Part body;
    /** The file parts of the next multi-file upload (addMutliImageFile). */
    public List<MultipartBody.Part> body1 = new ArrayList<>();

    /**
     * Keyed by the exact base URL string, so two spellings of one host give two services over the
     * same client.
     */
    private final Map<String, ApiServices> services = new HashMap<>();
    /**
     * Built on the first retrofit call and then shared by every service, so timeouts and the
     * connection pool are common to all of them.
     */
    private OkHttpClient client;

    public static synchronized RetrofitConnect getInstance() {
        if (instance == null) {
            instance = new RetrofitConnect();
        }
        return instance;
    }

    /** The service bound to baseUrl; built once per base URL. */
    public synchronized ApiServices retrofit(String baseUrl) {
        ApiServices service = services.get(baseUrl);
        if (service == null) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build();
            }
            // Retrofit rejects a base URL whose path does not end in a slash. The scalars factory
            // comes first, and Retrofit takes the first factory that accepts a type, so String
            // return types get the raw body text and model types go to Gson.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gsonMapper()))
                    // Replies reach listeners on the main thread, as screens expect (as on devices).
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiServices.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    /**
     * Sends call and reports to listener under code: a 2xx reply goes to onReceiveResult, any other
     * status to onReceiveError with the status number; a failure to connect gives "1", a timeout "2".
     * A cancelled call reports nothing. The upload parts collected so far go with this call; the
     * next upload starts afresh.
     */
    public void AddToEnqueue(Call call, final ApiResponseListener listener, final int code) {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                if (listener == null) {
                    return;
                }
                // isSuccessful covers 200 to 299. A 404 reaches onReceiveError as "404", while a
                // 204 with no body still goes to onReceiveResult and later converts to null.
                if (response.isSuccessful()) {
                    listener.onReceiveResult(code, response);
                } else {
                    listener.onReceiveError(code, String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call c, Throwable t) {
                if (listener == null || c.isCanceled()) {
                    return;
                }
                // Only SocketTimeoutException maps to "2". Any other throwable maps to "1",
                // including a body Gson cannot parse.
                listener.onReceiveError(code, t instanceof SocketTimeoutException ? "2" : "1");
            }
        });
        // New objects rather than clear(), so a map or list a caller already holds is not emptied.
        Map = new HashMap<>();
        body = null;
        body1 = new ArrayList<>();
    }

    /** The reply's body as cls: a String body is read as JSON, a parsed body is carried over. */
    public <T> T dataConvertor(Response response, Class<T> cls) throws IOException {
        if (response == null || response.body() == null) {
            return null;
        }
        Object data = response.body();
        Gson gson = gsonMapper();
        if (cls.isInstance(data)) {
            return cls.cast(data);
        }
        // Text left by the scalars factory is parsed here; bad JSON throws Gson's unchecked
        // JsonSyntaxException.
        if (data instanceof String) {
            return gson.fromJson((String) data, cls);
        }
        // Any other object goes through a JSON tree, so a body parsed as one model can be read
        // again as another whose field names match.
        return gson.fromJson(gson.toJsonTree(data), cls);
    }

    /** Gson that reads empty or missing numbers as 0. */
    public Gson gsonMapper() {
        // A new Gson is made on each call; both Integer and int are registered because Gson treats
        // them as separate types.
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .create();
    }

    public void addField(String name, String value) {
        // A null value is sent as empty text, and a repeated name replaces the earlier field.
        Map.put(name, RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain")));
    }

    public void addImageFile(String name, File file) {
        // Replaces any earlier file part; OkHttp reads the file only when it writes the request.
        body = MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
    }

    public void addMutliImageFile(String name, List<String> paths) {
        // Starts a new list on each call, so only the last call's paths are sent; an empty list
        // sends no file part.
        body1 = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            body1.add(MultipartBody.Part.createFormData(name, file.getName(),
                    RequestBody.create(file, MediaType.parse("image/*"))));
        }
    }
}
