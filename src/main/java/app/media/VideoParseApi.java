/*
 * Fetches a video parse result over HTTP and turns its JSON body into a map. The GET URL is
 * parseApi followed directly by jsonStr. A body that does not start with '{' goes through
 * ApiDecoder first. A missing or empty body, or any network or JSON error, returns a map that
 * holds only code -1.
 */
package app.media;

import kotlin.collections.MapsKt;

import android.util.Log;

import app.codec.ApiDecoder;
import app.net.HttpClientProvider;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class VideoParseApi {
  public static final Map<String,Object> parseVideo(String parseApi, String jsonStr) {
    try {
      OkHttpClient okClient = HttpClientProvider.getClient();
      Request.Builder request = new Request.Builder();
      request.get();
      request.url(parseApi + jsonStr);
      request.addHeader("User-Agent", "dart");
      // execute blocks the calling thread until the response arrives or fails; a failure goes to
      // the outer catch.
      Response httpResponse = okClient.newCall(request.build()).execute();
      if (httpResponse.body() == null) { 
        Log.e("VideoParseApi", "接口调用失败");
        return MapsKt.mapOf(new kotlin.Pair<>("code",-1));
        }
      ResponseBody responseBody = httpResponse.body();
      if (responseBody == null) { 
        Log.e("VideoParseApi", "接口返回为空");
        return MapsKt.mapOf(new kotlin.Pair<>("code",-1));
        }
      String responseS = responseBody.string();
      String response = kotlin.text.StringsKt.trim(responseS).toString();
      if (response.length() == 0) {
        Log.e("VideoParseApi", "接口返回为空");
        return MapsKt.mapOf(new kotlin.Pair<>("code",-1));}
      // A body that is not plain JSON is decoded first; the raw text is kept if that fails.
      if (response.length() > 0 && !kotlin.text.StringsKt.startsWith(response, "{", false)) {
        try {
          response = ApiDecoder.decode(response);
        } catch (final Exception e) {
          Log.e("VideoParseApi", "VideoParseApi decode error , use origin");
        }
      }
      // Gson reads JSON numbers into such a map as Double, so a body of {"code":1} yields 1.0,
      // while the failure maps hold the Integer -1.
      Map<String,Object> result =
        new Gson().fromJson(response, new com.google.gson.reflect.TypeToken<Map<String, ? extends Object>>() {}.getType());
      return result;
    } catch (final Exception e) {
      Log.e("VideoParseApi", "解析调用失败");
    }
    return MapsKt.mapOf(new kotlin.Pair<>("code",-1));
  }
}
