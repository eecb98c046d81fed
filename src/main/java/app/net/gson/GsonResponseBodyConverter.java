package app.net.gson;

import android.util.Log;

import b1.k_2;
import b1.r_2;
import b1.z_2;

import com.tellara.vip.model.common.BaseResponse;

import java.io.IOException;

import okhttp3.D_2;

import coroutine.support.j_2;

/**
 * Parses the response body; on any failure an error BaseResponse is returned instead.
 */
final class GsonResponseBodyConverter<T> implements j_2<D_2, T> {

    private final k_2 gson;
    private final z_2<T> adapter;

    GsonResponseBodyConverter(k_2 gson, z_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(D_2 value) throws IOException {
        T t;
        h1.a_2 jsonReader = gson.f(value.charStream());
        try {
            t = adapter.b(jsonReader);
            // 10 marks the end of the document
            if (jsonReader.t0() != 10) {
                throw new r_2("JSON document was not fully consumed.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("GsonResponseBody", e.getMessage());
            t = (T) new BaseResponse<>(-1, "", false, false, null);
        } finally {
            value.close();
        }
        return t;
    }
}
