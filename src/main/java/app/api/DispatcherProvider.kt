/*
 * Caches the API service per Retrofit instance and opens the screen an advert asks for. The four
 * extra accessors all delegate to apiService.
 */
package app.api

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.net.ApiClient
import com.tellara.vip.model.common.AdvertModel
import com.tellara.vip.modules.advert.AdvertImgActivity
import com.tellara.vip.modules.videodetail.VideoDetailActivity
import com.tellara.vip.modules.webview.WebViewActivity
import retrofit2.Retrofit

/**
 * 接口访问入口：VipApiService 的唯一实例（随 ApiClient 的基础地址更新）。
 */
object DispatcherProvider {
    private var retrofit: Retrofit? = null
    private var service: VipApiService? = null

    /**
     * Synchronized so the cached service and the Retrofit it came from are read and replaced
     * together. When a base-address change yields a new Retrofit, the identity check fails, and
     * the next call creates and stores a new service.
     */
    @JvmStatic
    @Synchronized
    fun apiService(): VipApiService {
        val client = ApiClient.getClient()
        val current = service
        if (current != null && retrofit === client) return current
        return client.create(VipApiService::class.java).also {
            service = it
            retrofit = client
        }
    }

    @JvmStatic
    fun getApiService(): VipApiService = apiService()

    @JvmStatic
    fun vipApi(): VipApiService = apiService()

    @JvmStatic
    fun api(): VipApiService = apiService()

    @JvmStatic
    fun getApi(): VipApiService = apiService()

    /** 打开广告：req_type 1 视频详情（req_content = vod_id），2 图片页（req_content = 图片地址），3 网页（req_content = 链接） */
    @JvmStatic
    fun openAdvert(context: Context, advert: AdvertModel) {
        // An unlisted req_type opens nothing. So does a non-numeric id for type 1, or a type 3
        // advert from a context that is not a FragmentActivity.
        when (advert.req_type) {
            1 -> advert.req_content.toIntOrNull()?.let { VideoDetailActivity.start(context, it) }
            2 -> context.startActivity(Intent(context, AdvertImgActivity::class.java).putExtra("url", advert.req_content))
            3 -> if (context is FragmentActivity) WebViewActivity.start(context, advert.req_content)
        }
    }
}
