// Stand-in for the Nextcloud SSO library: NextcloudRetrofitApiBuilder, which here builds a real Retrofit service
// over the account URL + apiEndpoint, using the NextcloudAPI's authenticating OkHttp client and Gson.
package com.nextcloud.android.sso.api;

import com.nextcloud.android.sso.exceptions.NextcloudHttpRequestFailedException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * create(service) serves interfaces written with retrofit2.http annotations. Method paths are
 * relative ("notes/{id}"), resolved against url + apiEndpoint (e.g. "/index.php/apps/notes/api/v1/").
 * Return types: retrofit2.Call of anything; EmptyResponse bodies are not parsed; RxJava
 * Observable/Single/Maybe (io.reactivex or io.reactivex.rxjava3, found at run time, so RxJava is not
 * needed to compile this) of T or of ParsedResponse of T: each subscription runs the request once,
 * emits the body (wrapped with the response headers for ParsedResponse) and fails with
 * NextcloudHttpRequestFailedException for a status outside 2xx.
 */
public class NextcloudRetrofitApiBuilder {
    private final Retrofit retrofit;

    public NextcloudRetrofitApiBuilder(NextcloudAPI nextcloudAPI, String apiEndpoint) {
        String endpoint = apiEndpoint == null ? "" : apiEndpoint;
        if (!endpoint.endsWith("/")) {
            endpoint = endpoint + "/";
        }
        this.retrofit = new Retrofit.Builder()
                .baseUrl(nextcloudAPI.resolve(endpoint))
                .client(nextcloudAPI.httpClient())
                .addCallAdapterFactory(new ReactiveCallAdapterFactory())
                .addConverterFactory(new EmptyResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(nextcloudAPI.getGson()))
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}

/** EmptyResponse: the body is dropped unread (a DELETE may answer "[]", "{}" or nothing). */
final class EmptyResponseConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != EmptyResponse.class) {
            return null;
        }
        return body -> {
            body.close();
            return new EmptyResponse();
        };
    }
}

/** Adapts calls to RxJava types found by name through their static fromCallable(Callable). */
final class ReactiveCallAdapterFactory extends CallAdapter.Factory {
    private static final List<String> TYPES = Arrays.asList(
            "io.reactivex.Observable", "io.reactivex.Single", "io.reactivex.Maybe",
            "io.reactivex.rxjava3.core.Observable", "io.reactivex.rxjava3.core.Single", "io.reactivex.rxjava3.core.Maybe");

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (!TYPES.contains(raw.getName())) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(raw.getSimpleName() + " return type must be parameterized");
        }
        Type item = getParameterUpperBound(0, (ParameterizedType) returnType);
        boolean parsed = getRawType(item) == ParsedResponse.class;
        Type bodyType = !parsed ? item
                : item instanceof ParameterizedType ? getParameterUpperBound(0, (ParameterizedType) item) : Object.class;
        Method fromCallable;
        try {
            fromCallable = raw.getMethod("fromCallable", Callable.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(raw.getName() + " has no fromCallable(Callable)", e);
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                Callable<Object> run = () -> {
                    retrofit2.Response<Object> response = call.clone().execute();
                    if (!response.isSuccessful()) {
                        String error = response.errorBody() == null ? "" : response.errorBody().string();
                        throw new NextcloudHttpRequestFailedException(null, response.code(), new IllegalStateException(error));
                    }
                    if (!parsed) {
                        return response.body();
                    }
                    Map<String, String> headers = new LinkedHashMap<>();
                    for (int i = 0; i < response.headers().size(); i++) {
                        headers.put(response.headers().name(i), response.headers().value(i));
                    }
                    return new ParsedResponse<>(response.body(), headers);
                };
                try {
                    return fromCallable.invoke(null, run);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot adapt the call to " + fromCallable.getDeclaringClass().getName(), e);
                }
            }
        };
    }
}
