/*
 * Resolves a working API base URL starting from a fallback address. It downloads the text at that
 * address and trims it. Text not starting with '[' is run through ApiDecoder.decode, and a failed
 * decode keeps the raw text. The result must be a JSON array of strings. Each entry starting with
 * "http" is probed in list order, and the first one that answers successfully is returned without
 * its trailing slash. If the body is empty, the decoded text is not a bracketed array, no entry
 * passes, or any step throws, the original argument comes back unchanged.
 */
package app.media;

import android.util.Log;

import app.codec.ApiDecoder;
import app.net.HttpClientProvider;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ApiSniffer {
  public static final String resolveBaseApi(String baseApi) {
    try {
      OkHttpClient okClient = HttpClientProvider.getClient();
      Request.Builder request = new Request.Builder();
      request.get();
      request.url(baseApi);
      Response httpResponse = okClient.newCall(request.build()).execute();
      // A missing body ends the lookup early and returns the fallback, the same as an empty body
      // does.
      if (httpResponse.body() == null) { return baseApi;}
      ResponseBody responseBody = httpResponse.body();
      if (responseBody == null) { return baseApi;}
      String baseApiBlock = responseBody.string();
      String baseApiB = kotlin.text.StringsKt.trim(baseApiBlock).toString();
      if (baseApiB.length() == 0) {return baseApi;}
      if (baseApiB.length() > 0 && !kotlin.text.StringsKt.startsWith(baseApiB, "[", false)) {
        try {
          baseApiB = ApiDecoder.decode(baseApiB);
        } catch (final Exception e) {
          Log.e("SniffApi", "sniff api decode error , use origin");
        }
      }
      // Both brackets are required, so text whose decode failed or produced something other than
      // an array never reaches Gson.
      if (!kotlin.text.StringsKt.startsWith(baseApiB, "[", false) ||
          !kotlin.text.StringsKt.endsWith(baseApiB, "]", false)) {return baseApi;}
      try {
        // The first listed host whose probe endpoint answers successfully wins.
        List<String> apiList =
        new Gson().fromJson(baseApiB, new com.google.gson.reflect.TypeToken<List<? extends String>>() {}.getType());
        for (String api : apiList) {
          // The prefix check is case-sensitive, so only entries that literally start with
          // lowercase "http" are probed.
          if (!kotlin.text.StringsKt.startsWith(api, "http", false)) continue;
          String probeUrl = api + "/xgtv.php/v1/actuator_info";
          OkHttpClient probeClient = HttpClientProvider.getClient();
          Request.Builder probeRequest = new Request.Builder();
          probeRequest.get();
          probeRequest.url(probeUrl);
          try {
            // The response is closed right away; a non-2xx status skips this host just as an
            // IOException does.
            try (Response probe = probeClient.newCall(probeRequest.build()).execute()) { if (!probe.isSuccessful()) continue; }
          } catch (final IOException unreachable) {
            continue;   // this host doesn't answer: probe the next
          }
          // Only one trailing slash is cut: an entry ending in "//" keeps one of them.
          baseApi = (kotlin.text.StringsKt.endsWith(api, "/", false))
              ? (api.substring(0, api.length() - 1)) : (api);
          return baseApi;
        }
        // Reached when every entry was skipped, so baseApi still holds the caller's value.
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
