/*
 * Holds the current user and login token in memory, decoding them from MMKV on first use and
 * writing both back on save. Reads and writes lock the object, and load runs only once, so later
 * MMKV changes made elsewhere are not seen. clear resets only memory.
 */
package app.config

import com.google.gson.Gson
import com.tellara.vip.model.common.UserInfoModel
import com.tencent.mmkv.MMKV

/**
 * 登录会话：当前用户和 token，保存在 MMKV 的 last_user_info（用户 JSON）和 last_login_token 中。
 */
object UserSession {
    private const val KEY_USER_INFO = "last_user_info"
    private const val KEY_LOGIN_TOKEN = "last_login_token"

    private var user: UserInfoModel? = null
    private var token: String = ""
    private var loaded = false

    @JvmStatic
    val instance: UserSession
        get() = this

    @JvmStatic
    fun get(): UserSession = this

    /** 当前用户，未登录时为空的 UserInfoModel */
    val userInfo: UserInfoModel
        get() = synchronized(this) { load(); user ?: UserInfoModel() }

    @JvmStatic
    fun isLoggedIn(): Boolean = token().isNotEmpty()

    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn()

    @JvmStatic
    @Synchronized
    fun token(): String {
        load()
        return token
    }

    /** 登录成功：保存用户和 token */
    @JvmStatic
    @Synchronized
    fun save(userInfo: UserInfoModel) {
        user = userInfo
        token = userInfo.token
        loaded = true
        MMKV.defaultMMKV().encode(KEY_USER_INFO, Gson().toJson(userInfo))
        MMKV.defaultMMKV().encode(KEY_LOGIN_TOKEN, userInfo.token)
    }

    /** 退出登录：丢弃内存中的用户（MMKV 中的两个键由调用方删除） */
    @JvmStatic
    @Synchronized
    fun clear() {
        user = null
        token = ""
        loaded = true
    }

    private fun load() {
        if (loaded) return
        // Set before decoding, and also set by save and clear, so stored values never replace
        // state already set in memory.
        loaded = true
        val mmkv = MMKV.defaultMMKV()
        token = mmkv.decodeString(KEY_LOGIN_TOKEN, "") ?: ""
        val json = mmkv.decodeString(KEY_USER_INFO, "") ?: ""
        // An empty or unparsable user JSON leaves user null, and userInfo then returns a new empty
        // UserInfoModel.
        user = if (json.isEmpty()) null else try {
            Gson().fromJson(json, UserInfoModel::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
