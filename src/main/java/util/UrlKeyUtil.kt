/*
 * Returns the MD5 digest of the URL as a hex string, via EncryptUtils.
 */
package util

import com.blankj.utilcode.util.EncryptUtils

/**
 * 由 URL 生成可作文件名的键（MD5）。
 */
object UrlKeyUtil {
    @JvmStatic
    fun keyOf(url: String): String = EncryptUtils.encryptMD5ToString(url)
}
