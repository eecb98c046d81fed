/*
 * Lazily builds one OkHttpClient with 15-second connect, read and write timeouts. Double-checked
 * locking on the volatile field means concurrent first calls create only one client.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import network.ClientBuilderSetup;
import okhttp3.OkHttpClient;

/**
 * 共享的 OkHttpClient：接口请求（ApiClient）、动态域名探测（ApiSniffer）和视频解析（VideoParseApi）共用。
 */
public final class HttpClientProvider {
    private static volatile OkHttpClient client;

    private HttpClientProvider() {
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS);
                    // Runs before build(), so whatever it configures also carries into clients
                    // derived through newBuilder, such as ApiClient's.
                    ClientBuilderSetup.setup(builder);
                    client = builder.build();
                }
            }
        }
        return client;
    }
}
