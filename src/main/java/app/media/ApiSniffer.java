package app.media;

import android.util.Log;

import app.codec.ApiDecoder;
import app.net.HttpClientProvider;

import b1.k_2;

import java.util.List;

import okhttp3.C_2;
import okhttp3.D_2;
import okhttp3.w_2;
import okhttp3.z_2;

public final class ApiSniffer {
  public static final String resolveBaseApi(String baseApi) {
    try {
      w_2 okClient = HttpClientProvider.getClient();
      z_2.a_2 request = new z_2.a_2();
      request.c();
      request.i(baseApi);
      C_2 httpResponse = okClient.a(request.b()).X();
      if (httpResponse.a() == null) { return baseApi;}
      D_2 responseBody = httpResponse.a();
      if (responseBody == null) { return baseApi;}
      String baseApiBlock = responseBody.string();
      String baseApiB = Y3.d_2.w(baseApiBlock).toString();
      if (baseApiB.length() == 0) {return baseApi;}
      if (baseApiB.length() > 0 && !Y3.d_2.r(baseApiB, "[", false, 2, null)) {
        try {
          baseApiB = ApiDecoder.decode(baseApiB);
        } catch (final Exception e) {
          Log.e("SniffApi", "sniff api decode error , use origin");
        }
      }
      if (!Y3.d_2.r(baseApiB, "[", false, 2, null) ||
          !Y3.d_2.n(baseApiB, "]", false, 2, null)) {return baseApi;}
      try {
        // The first listed host whose probe endpoint answers successfully wins.
        List<String> apiList =
        new k_2().c(baseApiB, new g1.a_2<List<? extends String>>() {}.d());
        for (String api : apiList) {
          if (!Y3.d_2.r(api, "http", false, 2, null)) continue;
          String probeUrl = api + "/xgtv.php/v1/actuator_info";
          w_2 probeClient = HttpClientProvider.getClient();
          z_2.a_2 probeRequest = new z_2.a_2();
          probeRequest.c();
          probeRequest.i(probeUrl);
          if (!probeClient.a(probeRequest.b()).X().G()) continue;
          baseApi = (Y3.d_2.n(api, "/", false, 2, null))
              ? (api.substring(0, api.length() - 1)) : (api);
          return baseApi;
        }
        return baseApi;
      } catch (final Exception e) {
        Log.e("SniffApi", "解析动态域名失败");
      }
    } catch (final Exception e) {
      Log.e("SniffApi", "解析动态域名失败");
    }
    return baseApi;
  }
}
