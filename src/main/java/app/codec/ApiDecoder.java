/*
 * Trims the text, Base64-decodes it with the default flags and reads the bytes as UTF-8; input
 * that isn't valid Base64 makes Base64.decode throw.
 */
package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 服务端编码文本（动态域名列表、解析接口结果）的解码：Base64 -> UTF-8 文本。
 */
public final class ApiDecoder {
    private ApiDecoder() {
    }

    public static String decode(String text) throws Exception {
        byte[] bytes = Base64.decode(text.trim(), Base64.DEFAULT);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
