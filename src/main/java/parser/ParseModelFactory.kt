/*
 * Walks the line-separated parse endpoints after the one used last, returning the first usable
 * result, or the original URL once none is left.
 */
package parser

import app.media.VideoParseApi
import com.tellara.vip.model.videodetail.ParseModel

/**
 * 解析播放地址：parseApi 为多个解析接口（按行分隔），从 lastParseApiIndex 之后的接口依次尝试，
 * 返回第一个解析成功的地址。全部失败时返回原地址（isParseUrl = false）。网络请求，需在 IO 线程调用。
 */
object ParseModelFactory {
    @JvmStatic
    fun create(parseApi: String, url: String, lastParseApiIndex: Int, subtitleField: String): ParseModel {
        val apis = parseApi.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
        // Example: lastParseApiIndex -1 tries every endpoint from 0; with 3 endpoints and index 2
        // the loop does not run and the original URL comes back.
        for (i in (lastParseApiIndex + 1) until apis.size) {
            val result = VideoParseApi.parseVideo(apis[i], url) ?: continue
            val playUrl = result["url"] as? String
            val code = (result["code"] as? Number)?.toInt()
            // An endpoint counts as failed with a blank URL or a code other than 200 or 1; a
            // missing code is accepted.
            if (playUrl.isNullOrBlank() || (code != null && code != 200 && code != 1)) continue
            // An empty subtitleField skips the lookup; a missing or non-string field gives "".
            val subtitle = if (subtitleField.isEmpty()) "" else (result[subtitleField] as? String ?: "")
            return ParseModel(
                url = playUrl,
                subTitleUrl = subtitle,
                lastParseApiIndex = i,
                hasNextParse = i < apis.size - 1,
                isParseUrl = true
            )
        }
        // The fallback index is the last endpoint, so a retry with it starts past the end and
        // again returns the original URL.
        return ParseModel(url = url, lastParseApiIndex = apis.size - 1)
    }
}
