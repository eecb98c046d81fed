/*
 * Turns a response body into T with the Gson adapter and checks that nothing follows the parsed
 * value. On a parse error or trailing content it logs the exception and returns a BaseResponse
 * built from -1 with empty, false and null fields, cast to T. Callers then receive a result
 * instead of an exception.
 */
package app.net.gson;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import com.tellara.vip.model.common.BaseResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Parses the response body; on any failure an error BaseResponse is returned instead.
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T t;
        com.google.gson.stream.JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            t = adapter.read(jsonReader);
            // 10 marks the end of the document
            if (jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("GsonResponseBody", e.getMessage());
            t = (T) new BaseResponse<>(-1, "", false, false, null);
        } finally {
            // The body is closed on every path, whether parsing succeeded or failed.
            value.close();
        }
        return t;
    }
}
