/*
 * Decides whether a section's URL plays directly or goes through a parse API, and returns a
 * ParseModel either way. The player's parse_api and extra_parse_api are joined by a newline into
 * one string, and an empty result means the URL is used as is. Otherwise un_link_features is
 * checked before link_features, each a comma-separated list of substrings. The view model's last
 * parse API index and the subtitle field go to ParseModelFactory.
 */
package com.tellara.vip.modules.videodetail.vm

import com.tellara.vip.model.videodetail.ParseModel
import com.tellara.vip.model.videodetailnormal.SectionSource
import com.tellara.vip.model.videodetailnormal.VodUrlWithPlayer
import kotlinx.coroutines.CoroutineScope
import parser.ParseModelFactory
import util.StringChecks

internal class ResolvePlayUrl(
    private val section_source: SectionSource,
    private val player: VodUrlWithPlayer,
    private val vm: VideoDetailVm
) : suspend (CoroutineScope) -> ParseModel {

    override suspend fun invoke(scope: CoroutineScope): ParseModel {
        val url = section_source.url

        val lastParseApiIndex = vm.state.config.lastParseApiIndex
        val parseApiBuilder = StringBuilder()
        val parse = if (StringChecks.isBlank(player.parse_api)) "" else player.parse_api
        parseApiBuilder.append(parse)
        if (!StringChecks.isBlank(player.extra_parse_api)) {
            parseApiBuilder.append("\n").append(player.extra_parse_api)
        }
        // Trimming removes the leading newline when only extra_parse_api is set, so a blank
        // parse_api plus "B" gives "B".
        val parseApi = parseApiBuilder.trim().toString()

        if (StringChecks.isBlank(parseApi)) return ParseModel(url) // 如果没有解析API，返回原始URL
        val linkFeatures = player.link_features
        val unLinkFeatures = player.un_link_features
        val subtitleField = player.subtitle_field
        // Checked first, so a URL that matches both lists is still parsed.
        if (!StringChecks.isBlank(unLinkFeatures)) {
            val rules = parseUrlRules(unLinkFeatures)
            if (matchAnyRule(url, rules)) {
                return ParseModelFactory.create(parseApi, url, lastParseApiIndex, subtitleField)
            }
        }
        if (!StringChecks.isBlank(linkFeatures)) {
            val rules = parseUrlRules(linkFeatures)
            if (matchAnyRule(url, rules)) {
                return ParseModel(url)
            }
        }
        return ParseModelFactory.create(parseApi, url, lastParseApiIndex, subtitleField)
    }

    // Splits a comma separated feature list, skipping blank entries.
    private fun parseUrlRules(features: String): List<String> =
        features.split(",").filter { !StringChecks.isBlank(it) }

    /**
     * Plain substring test: the rule "m3u8" matches any URL containing that text anywhere.
     */
    private fun matchAnyRule(url: String, rules: List<String>): Boolean =
        rules.any { url.contains(it) }
}
