package app.net.gson;

import b1.k_2;
import b1.z_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import o4.e_2;

import okhttp3.A_2;
import okhttp3.u_2;

import coroutine.support.j_2;

final class GsonRequestBodyConverter<T> implements j_2<T, A_2> {
    private static final u_2 mediaType = u_2.c("application/json; charset=UTF-8");
    private static final Charset utf8 = Charset.forName("UTF-8");

    private final k_2 gson;
    private final z_2<T> adapter;

    GsonRequestBodyConverter(k_2 gson, z_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public A_2 a(T value) throws IOException {
        e_2 buffer = new e_2();
        Writer writer = new OutputStreamWriter(buffer.I(), utf8);
        h1.b_2 jsonWriter = gson.g(writer);
        adapter.c(jsonWriter, value);
        jsonWriter.close();
        return A_2.c(mediaType, buffer.L());
    }
}
