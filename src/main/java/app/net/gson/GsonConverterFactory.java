package app.net.gson;

import b1.k_2;
import b1.z_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.A_2;
import okhttp3.D_2;

import coroutine.support.C_2;
import coroutine.support.j_2;

/**
 * 此处用于提供结果到JavaBean的解析
 * 自定义gson适配
 */
public final class GsonConverterFactory extends j_2.a_2 {

    /**
     * Create an instance using a default Gson instance for conversion.
     */
    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new k_2());
    }

    private final k_2 gson;

    private GsonConverterFactory(k_2 gson) {
        this.gson = gson;
    }

    @Override
    public j_2<?, A_2> a(Type type,
                                                   Annotation[] parameterAnnotations,
                                                   Annotation[] methodAnnotations,
                                                   C_2 retrofit) {
        z_2<?> adapter = gson.d(g1.a_2.b(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public j_2<D_2, ?> b(Type type,
                                                   Annotation[] annotations,
                                                   C_2 retrofit) {
        z_2<?> adapter = gson.d(g1.a_2.b(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
