package app.api

import app.net.ApiClient
import retrofit2.Retrofit

/**
 * 接口访问入口：VipApiService 的唯一实例（随 ApiClient 的基础地址更新）。
 */
object DispatcherProvider {
    private var retrofit: Retrofit? = null
    private var service: VipApiService? = null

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
}
