/*
 * Builds and caches one Retrofit with Gson conversion on a client derived from
 * HttpClientProvider's shared OkHttpClient. getClient creates it lazily from the resource base
 * URL, and setBaseUrl swaps in a new instance for a different URL. Each instance appends the
 * session token as a query parameter.
 */
package app.net;

import app.config.UserSession;
import app.net.gson.GsonConverterFactory;
import com.blankj.utilcode.util.Utils;
import com.tellara.vip.R;

import okhttp3.HttpUrl;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * VipApiService 的 Retrofit。基础地址来自资源 api_base_url（启动时可由 ApiSniffer 解析出的域名替换）；
 * 登录后每个请求都带上 token 参数。
 */
public final class ApiClient {
    /**
     * volatile so getClient's unlocked read sees an instance fully built by another thread.
     */
    private static volatile Retrofit client;

    private ApiClient() {
    }

    public static Retrofit getClient() {
        if (client == null) {
            synchronized (ApiClient.class) {
                if (client == null) {
                    client = build(getConfiguredBaseUrl());
                }
            }
        }
        return client;
    }

    /** 配置的基础地址（资源 api_base_url） */
    public static String getConfiguredBaseUrl() {
        return Utils.getApp().getString(R.string.api_base_url);
    }

    /** 换用新的基础地址（如 ApiSniffer 选出的域名） */
    public static synchronized void setBaseUrl(String baseUrl) {
        // Retrofit requires the trailing slash, and adding it here also makes the comparison below
        // match baseUrl().toString().
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (client == null || !client.baseUrl().toString().equals(baseUrl)) {
            client = build(baseUrl);
        }
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HttpClientProvider.getClient().newBuilder()
                        .addInterceptor(chain -> {
                            Request request = chain.request();
                            // The token is read on every request, so a login or logout needs no
                            // rebuild. setQueryParameter replaces any token parameter already on
                            // the URL.
                            String token = UserSession.token();
                            if (token.isEmpty()) {
                                return chain.proceed(request);
                            }
                            HttpUrl url = request.url().newBuilder().setQueryParameter("token", token).build();
                            return chain.proceed(request.newBuilder().url(url).build());
                        })
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
