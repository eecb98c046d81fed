/*
 * Plugs Gson into Retrofit. For each request or response type Retrofit asks about, it fetches a
 * Gson TypeAdapter and wraps it, together with the shared Gson, in the matching converter. Every
 * type is accepted, since neither method returns null.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.Converter;

/**
 * 此处用于提供结果到JavaBean的解析
 * 自定义gson适配
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default Gson instance for conversion.
     */
    public static GsonConverterFactory create() {
        // This is the only way to build the factory, because the constructor is private; it uses
        // Gson's default settings.
        return new GsonConverterFactory(new Gson());
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                   Annotation[] parameterAnnotations,
                                                   Annotation[] methodAnnotations,
                                                   Retrofit retrofit) {
        // Annotations are ignored, so only the type chooses the adapter.
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                   Annotation[] annotations,
                                                   Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
