/*
 * Builds one Retrofit instance lazily and caches one proxy per service interface. Every request
 * passes an OkHttp interceptor that adds the cached login token, and JSON goes through a Gson with
 * a Timestamp adapter. The custom call adapter claims only return types that are ApiResponse
 * subclasses; it executes the call and returns either the body or a new instance of the declared
 * type carrying code -1 and a message.
 */
package com.solneto.xbqcore.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.PublicUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Service methods return ApiResponse types directly: each call runs synchronously on the calling
 * thread, so call them from AppExecutors.runNetworkIO. Failures come back as code -1, never thrown.
 */
public class HttpUtils {
    private static Retrofit retrofit;
    /**
     * Keyed by service interface and touched only inside the synchronized getService.
     */
    private static final Map<Class<?>, Object> services = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> serviceClass) {
        // The cache lookup and the lazy Retrofit build both run under the class lock, so
        // concurrent first calls still create one proxy and one Retrofit.
        Object service = services.get(serviceClass);
        if (service == null) {
            service = getRetrofit().create(serviceClass);
            services.put(serviceClass, service);
        }
        return (T) service;
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read on each request, not when the client is built, so a login or logout
                        // takes effect on the next call.
                        LoginVO loginData = CacheUtils.getLoginData();
                        // Without login data or a token, the request goes out unchanged.
                        if (loginData != null && loginData.getToken() != null) {
                            request = request.newBuilder().header("token", loginData.getToken()).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            // Timestamps travel as epoch milliseconds.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Timestamp.class, new TypeAdapter<Timestamp>() {
                        @Override
                        public void write(JsonWriter out, Timestamp value) throws IOException {
                            out.value(value.getTime());
                        }

                        @Override
                        public Timestamp read(JsonReader in) throws IOException {
                            // nextLong expects a number; nullSafe() on this adapter handles a JSON
                            // null before reaching here and yields a null Timestamp.
                            return new Timestamp(in.nextLong());
                        }
                    }.nullSafe())
                    .create();
            // The base URL is read once here; later calls reuse the cached Retrofit and never read
            // it again.
            retrofit = new Retrofit.Builder()
                    .baseUrl(PublicUtils.metadata("BASE_URL"))
                    .client(client)
                    .addCallAdapterFactory(new ApiResponseCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    private static class ApiResponseCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> rawType = getRawType(returnType);
            // Returning null lets Retrofit try its other adapters for return types that are not
            // ApiResponse.
            if (!ApiResponse.class.isAssignableFrom(rawType)) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // The full declared type, generics included, goes to the Gson converter, so
                    // DataResponse<Foo> parses data as Foo.
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    try {
                        // Blocks until the HTTP exchange ends; the response status then decides
                        // between returning the body and building a failure object.
                        Response<Object> response = call.execute();
                        if (response.isSuccessful() && response.body() != null) {
                            return response.body();
                        }
                        // A non-2xx status, or a 2xx with an empty body, becomes a failure that
                        // names the status, e.g. 服务器错误(204).
                        return failure(rawType, "服务器错误(" + response.code() + ")");
                    } catch (IOException e) {
                        // Only an IOException is turned into a failure object here.
                        return failure(rawType, "网络连接失败，请检查网络");
                    }
                }
            };
        }

        private static ApiResponse failure(Class<?> rawType, String message) {
            try {
                // Needs a public no-argument constructor on the declared type; ApiResponse and
                // DataResponse have the implicit one, and a reflection failure is rethrown as
                // IllegalStateException.
                ApiResponse response = (ApiResponse) rawType.newInstance();
                response.setCode(-1);
                response.setMessage(message);
                return response;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
