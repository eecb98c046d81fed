package app.media;

import J3.u_2;

import android.util.Log;

import app.codec.ApiDecoder;
import app.net.HttpClientProvider;

import b1.k_2;

import java.util.Map;

import okhttp3.C_2;
import okhttp3.D_2;
import okhttp3.w_2;
import okhttp3.z_2;

public final class VideoParseApi {
  public static final Map<String,Object> parseVideo(String parseApi, String jsonStr) {
    try {
      w_2 okClient = HttpClientProvider.getClient();
      z_2.a_2 request = new z_2.a_2();
      request.c();
      request.i(parseApi + jsonStr);
      request.a("User-Agent", "dart");
      C_2 httpResponse = okClient.a(request.b()).X();
      if (httpResponse.a() == null) { 
        Log.e("VideoParseApi", "接口调用失败");
        return u_2.d(new I3.g_2<>("code",-1));
        }
      D_2 responseBody = httpResponse.a();
      if (responseBody == null) { 
        Log.e("VideoParseApi", "接口返回为空");
        return u_2.d(new I3.g_2<>("code",-1));
        }
      String responseS = responseBody.string();
      String response = Y3.d_2.w(responseS).toString();
      if (response.length() == 0) {
        Log.e("VideoParseApi", "接口返回为空");
        return u_2.d(new I3.g_2<>("code",-1));}
      // A body that is not plain JSON is decoded first; the raw text is kept if that fails.
      if (response.length() > 0 && !Y3.d_2.r(response, "{", false, 2, null)) {
        try {
          response = ApiDecoder.decode(response);
        } catch (final Exception e) {
          Log.e("VideoParseApi", "VideoParseApi decode error , use origin");
        }
      }
      Map<String,Object> result =
        new k_2().c(response, new g1.a_2<Map<String, ? extends Object>>() {}.d());
      return result;
    } catch (final Exception e) {
      Log.e("VideoParseApi", "解析调用失败");
    }
    return u_2.d(new I3.g_2<>("code",-1));
  }
}
