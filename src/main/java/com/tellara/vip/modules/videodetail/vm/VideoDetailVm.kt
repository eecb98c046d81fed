/*
 * Drives a video detail screen: it loads the detail for state.vodId, sets pay and trial flags from
 * the permission info, splits each player's episode string into SectionSource lists, restores the
 * last selection from history and groups the episodes into numbered ranges. All selection state
 * lives in one VideoDetailState object, and the change* methods update it and post LiveData events
 * for the UI to observe. Playback goes through playVideo, which resolves a play URL with
 * ResolvePlayUrl, picks the header and user agent values, configures the AliPlayer and prepares
 * it. The presenter set with setPlayerListener receives the player callbacks and is reset before
 * each replay. init or initPlayer must run first so a player exists; playVideo, releasePlayer and
 * switchNextParse return early without one.
 */
package com.tellara.vip.modules.videodetail.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import android.util.Log
import com.tellara.vip.lib.base.BaseViewModel
import com.tellara.vip.model.common.BaseResponse
import com.tellara.vip.model.videodetail.LastHistoryInfoModel
import com.tellara.vip.model.videodetail.ParseModel
import com.tellara.vip.model.videodetailnormal.PermissionInfo
import com.tellara.vip.model.videodetailnormal.SectionGroup
import com.tellara.vip.model.videodetailnormal.SectionSource
import com.tellara.vip.model.videodetailnormal.VideoDetailDataModel
import com.tellara.vip.model.videodetailnormal.VideoRateModel
import com.tellara.vip.model.videodetailnormal.VideoRecommendDataModel
import com.tellara.vip.model.videodetailnormal.VodUrlWithPlayer
import detail.VideoDetailState
import app.history.helper.HistoryHelper
import app.media.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.player.presenter.VideoDetailPlayerPresenter
import text.StringChecks
import text.StringUtil
import app.util2.AppUtils

class VideoDetailVm : BaseViewModel() {
    /**
     * Presenter that receives player callbacks; kept so initPlayer can attach it to a newly
     * created player.
     */
    private var playerListener: VideoDetailPlayerPresenter? = null
    var aliPlayer: AliPlayer? = null
        private set

    /**
     * Single state holder; the alias properties below all return this same instance.
     */
    var state = VideoDetailState()
        private set

    /** 播放器（VideoDetailPlayerPresenter 使用的叫法） */
    var player: AliPlayer?
        get() = aliPlayer
        set(value) { aliPlayer = value }
    /**
     * playInfo and state() return the same object as state.
     */
    val playInfo: VideoDetailState get() = state
    fun state(): VideoDetailState = state

    // 全屏菜单（PlayerMenuDialog 及其 Fragment）使用的叫法
    val menuState: VideoDetailState get() = state
    /**
     * Event aliases map onto the LiveData fields below: playerEvent to playerIndexLiveData,
     * rateEvent to rateIndexLiveData, sectionEvent to sectionChangeLiveData, sectionGroupEvent to
     * groupStartLiveData and sectionGroupSelectEvent to sectionGroupLiveData.
     */
    val playerEvent: MutableLiveData<Int> get() = playerIndexLiveData
    val rateEvent: MutableLiveData<Int> get() = rateIndexLiveData
    val sectionEvent: MutableLiveData<Int> get() = sectionChangeLiveData
    val sectionGroupEvent: MutableLiveData<Int> get() = groupStartLiveData
    val sectionGroupSelectEvent: MutableLiveData<Int> get() = sectionGroupLiveData

    /**
     * Set to true once the detail has been fetched and parsed.
     */
    val loadedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Both this and sectionChangeLiveData receive the new index on every changeSection call.
     */
    val sectionIndexLiveData: MutableLiveData<Int> = MutableLiveData()
    val sectionChangeLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Receives startVodIndex of the group the user picks, not the group index.
     */
    val groupStartLiveData: MutableLiveData<Int> = MutableLiveData()
    private val groupIndexLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Posted only when a section change moves the selection into a different group.
     */
    val sectionGroupLiveData: MutableLiveData<Int> = MutableLiveData()
    val recommendListLiveData: MutableLiveData<List<VideoRecommendDataModel>> = MutableLiveData()
    val rateIndexLiveData: MutableLiveData<Int> = MutableLiveData()
    val playerIndexLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Fetches recommendations for the current type_id and vod_id; on failure it raises the error
     * event and posts nothing, and a null payload also posts nothing.
     */
    internal suspend fun initRecommendData() {
        val params = mutableMapOf<String, String>()
        params["tid"] = state.vodDetail.vod_info.type_id.toString()
        params["vid"] = state.vodDetail.vod_info.vod_id.toString()
        val response: BaseResponse<List<VideoRecommendDataModel>?> =
            HttpUtils.requestHttpNoCallback(RecommendRequest(params))
        if (!response.isSuccess()) {
            uiChange.showErrorEvent.value = null
            return
        }
        response.getData()?.let {
            recommendListLiveData.postValue(it)
        }
    }

    /**
     * Parses each player's url string of the form name$url#name$url into SectionSource entries;
     * for example "EP1$u1#EP2$u2" gives index 0 named EP1 with url u1, and index 1 named EP2 with
     * url u2.
     */
    private fun parsePlayerUrls() {
        for ((index, item) in state.vodDetail.vod_info.vod_url_with_player.withIndex()) {
            // Entries with an empty url are skipped and keep whatever source and index they
            // already had.
            if (StringUtil.isEmpty(item.url)) {
                continue
            }
            val sourceList = item.url.split("#").mapIndexed { i, source ->
                SectionSource()
                    .apply {
                        this.index = i
                        // A piece without "$" yields one element, so only the name is set and url
                        // stays at its default.
                        val sources = source.split("$")
                        if (sources.isNotEmpty()) {
                            name = sources[0]
                            if (sources.size > 1) {
                                val url = sources[1]
                                this.url = url
                            }
                        }
                    }
            }.toMutableList()
            item.source = sourceList
            // index is the position in the full list, counting skipped entries, so it matches
            // positions in vod_url_with_player.
            item.index = index
        }
        // The whole list, skipped entries included, is handed to the state.
        state.setPlayerUrls(state.vodDetail.vod_info.vod_url_with_player)
    }

    /**
     * Called from init's coroutine; a failed response raises the error event and a null payload
     * returns quietly, both leaving the loading indicator shown.
     */
    internal suspend fun fetchVideoDetail() {
        val params = mutableMapOf<String, String>()
        params["id"] = state.vodId.toString()
        val response: BaseResponse<VideoDetailDataModel?> =
            HttpUtils.requestHttpNoCallback(DetailRequest(params))
        if (!response.isSuccess()) {
            uiChange.showErrorEvent.value = null
            return
        }
        val vodInfo = response.getData() ?: return
        state.setVodDetail(vodInfo)

        // Parsing and history lookup run on the IO dispatcher; the coroutine resumes afterwards,
        // so the main-thread-only setValue calls below run after this block returns.
        withContext(Dispatchers.IO) {
            initVideoDetailData()
        }
        loadedLiveData.postValue(true)
        uiChange.dismissLoadingEvent.value = null
        // Recommendations load only after the page has been marked loaded.
        initRecommendData()
    }

    /**
     * Order matters: parsePlayerUrls fills the per-player sources, history then picks indexes, and
     * initPlayerCode and initSectionList clamp those indexes and read from them.
     */
    internal suspend fun initVideoDetailData() {
        try {
            val permission: PermissionInfo = state.vodDetail.permission_info

            // When play_permission is 1, the pay and trial flags are left unchanged.
            if (permission.play_permission != 1) {
                if (permission.trysee_permission == 1) {
                    val trysee = permission.trysee
                    state.setTrySeeEnabled(trysee > 0)
                    // trysee is treated as minutes and converted to milliseconds, so 3 becomes
                    // 180000.
                    state.setTrySeeDuration(trysee * 1000 * 60L)
                    state.setNeedPay(false)
                } else {
                    state.setNeedPay(true)
                }
            }

            parsePlayerUrls()
            initHistoryPlayInfo()
            // Inner catch lets a failure in player or section setup be logged without affecting
            // the steps already done; the outer catch covers parsing and history.
            try {
                initPlayerCode()
                initSectionList()
            } catch (e: Exception) {
                Log.e("VideoDetailVm", "initVideoDetailData exception：${e.message}")
            }
        } catch (e: Exception) {
            Log.e("VideoDetailVm", "initVideoDetailData exception：${e.message}")
        }
    }

    /**
     * Sends the status request for the current vodId; its response is not read here.
     */
    internal suspend fun fetchVideoStatus() {
        val params = mutableMapOf<String, String>()
        params["id"] = state.vodId.toString()
        HttpUtils.requestHttpNoCallback(StatusRequest(params))
    }

    /**
     * Shows loading, creates the player before the coroutine starts, then fetches detail and
     * status one after the other.
     */
    fun init(context: Context) {
        uiChange.showLoadingEvent.value = null
        aliPlayer = AliPlayerFactory.createAliPlayer(context)
        viewModelScope.launch {
            fetchVideoDetail()
            fetchVideoStatus()
        }
    }

    /** 打开页面或重新加载：换一个新的播放器（旧的先释放，已绑定的播放界面重新监听），再加载详情 */
    fun initPlayer(context: Context) {
        // The old player is released before init replaces the field with a new instance.
        aliPlayer?.release()
        init(context)
        // Without a presenter the new player gets no listeners; otherwise the same presenter is
        // registered for prepared, error, completion, loading and info callbacks.
        val listener = playerListener ?: return
        aliPlayer?.setOnPreparedListener(listener)
        aliPlayer?.setOnErrorListener(listener)
        aliPlayer?.setOnCompletionListener(listener)
        aliPlayer?.setOnLoadingStatusListener(listener)
        aliPlayer?.setOnInfoListener(listener)
    }

    /** 出错后从 playInfo.playPosition 重新播放当前选集（同样经过权限检查） */
    fun retry() {
        releasePlayer()
    }

    /** 当前解析接口的地址播放失败：用下一个解析接口重新解析并播放（保留 parseModel 的接口位置） */
    fun switchNextParse() {
        // Unlike releasePlayer, this leaves state.parseModel as it is, so ResolvePlayUrl receives
        // this view model with the previous parse result still set.
        val player = aliPlayer ?: return
        player.stop()
        playerListener?.resetPlayback()
        if (stopPlayerIfNeeded()) return
        playVideo()
    }

    /** 播放完成：下一集 */
    fun playNext() {
        playNextSection()
    }

    fun pausePlayback() {
        playerListener?.resumeAfterSeek()
    }

    /**
     * Returns true and shows the trial-ended view when state.isPlayEnded is set; callers then skip
     * playVideo.
     */
    fun stopPlayerIfNeeded(): Boolean {
        if (state.isPlayEnded) {
            playerListener?.showTrialEnded("")
            return true
        }
        return false
    }

    /**
     * Splits sectionList into labelled ranges; returns an empty list when everything fits in one
     * group, which happens for 10 or fewer episodes.
     */
    fun buildSectionGroups(): List<SectionGroup> {
        // 分组数：每组约10集，最多6组
        var groupNumber = if (state.sectionList.size <= 10) 1 else {
            var num = 1
            // Adds one group for each full ten episodes below the total, up to 6; for 25 episodes
            // i=1 gives 2, i=2 gives 3, and i=3 breaks because 30 is not below 25.
            for (i in 1..5) {
                num = if (i * 10 < state.sectionList.size) i + 1 else break
            }
            num
        }
        // Chunk size is rounded up, so 25 episodes in 3 groups gives 9 per group.
        var count: Int = state.sectionList.size / groupNumber
        if (state.sectionList.size % groupNumber > 0) {
            count += 1
        }
        val childList = mutableListOf<List<SectionSource>>()
        for (index in 0 until groupNumber) {
            val start = index * count
            var end = start + count
            // Clamps the end index to the list bounds before subList.
            if (end >= state.sectionList.size) {
                end = state.sectionList.size - 1
            }
            childList.add(state.sectionList.subList(start, end))
        }
        if (childList.size == 1) {
            return ArrayList()
        }
        val groups = childList.mapIndexed { index, list ->
            val start: Int
            val end: Int
            // The last group's start comes from the previous chunk's size and its end is the total
            // count; for 25 episodes the labels are 01-09, 10-18 and 19-25.
            if (index == childList.size - 1) {
                start = childList[index - 1].size * index + 1
                end = state.sectionList.size
            } else {
                start = list.size * index + 1
                end = list.size * (index + 1)
            }
            var startStr: String = start.toString()
            var endStr: String = end.toString()
            // Numbers below 10 get a leading zero so the labels line up.
            if (start < 10) {
                startStr = "0$start"
            }
            if (end < 10) {
                endStr = "0$end";
            }
            // Label numbers start at 1, while the stored start and end indexes are 0-based, as in
            // SectionGroup(2, 18, 24, "19-25").
            return@mapIndexed SectionGroup(index, start - 1, end - 1, "$startStr-$endStr")
        }.toList()
        return groups
    }

    /**
     * Stops the player, resets the presenter and clears the parse result so the current section is
     * resolved from scratch before playing again.
     */
    fun releasePlayer() {
        val player = aliPlayer ?: return
        player.stop()
        playerListener?.resetPlayback()
        state.setParseModel(ParseModel())
        if (stopPlayerIfNeeded()) return
        playVideo()
    }

    /**
     * HistoryHelper picks the player, section and seek time from the URL list, the detail's
     * history and vodId; the indexes may be out of range and are clamped later.
     */
    internal suspend fun initHistoryPlayInfo() {
        val lastHistoryInfoModel: LastHistoryInfoModel = HistoryHelper.initLastHistoryInfo(
            state.vodUrlList,
            state.vodDetail.vod_history,
            state.vodId
        )
        state.setPlayerIndex(lastHistoryInfoModel.selectPlayerIndex)
        state.setSectionIndex(lastHistoryInfoModel.selectSectionIndex)
        state.setSeekTime(lastHistoryInfoModel.historySeekTime)
    }

    private fun initPlayerCode() {
        if (state.vodUrlList.isEmpty()) return
        try {
            // An index past the end falls back to the first player; a negative index throws and is
            // only logged.
            if (state.playerIndex > state.vodUrlList.size - 1) {
                state.setPlayerIndex(0)
            }
            val playerCode: String = state.vodUrlList[state.playerIndex].code
            state.setPlayerCode(playerCode)
            state.setPlayerName(state.vodUrlList[state.playerIndex].name)
        } catch (e: Exception) {
            Log.e("VideoDetailVm", "initPlayerCode exception：${e.message}")
        }
    }

    /**
     * Loads the selected player's sources as sectionList, clamps sectionIndex to 0 if it is out of
     * range, then rebuilds the groups and selects the one containing sectionIndex.
     */
    private fun initSectionList() {
        if (state.vodUrlList.isEmpty()) return
        try {
            val sources: List<SectionSource> =
                state.vodUrlList[state.playerIndex].source
            state.setSectionList(sources)

            if (state.sectionIndex > state.sectionList.size - 1) {
                state.setSectionIndex(0)
            }
            val sectionName: String = sources[state.sectionIndex].name
            state.setSectionName(sectionName)
            state.setSectionGroups(buildSectionGroups())
            // With no groups nothing matches and sectionGroupIndex keeps its previous value.
            state.sectionGroups.firstOrNull { group ->
                state.sectionIndex >= group.startVodIndex && state.sectionIndex <= group.endVodIndex
            }?.let { group ->
                state.setSectionGroupIndex(group.index)
            }
        } catch (e: Exception) {
            Log.e("VideoDetailVm", "initSectionList exception：${e.message}")
        }
    }

    /**
     * Does nothing on the last episode; otherwise it selects the next one through changeSection.
     */
    fun playNextSection() {
        if (state.sectionIndex != state.sectionList.size - 1) {
            changeSection(state.sectionList[state.sectionIndex + 1])
        }
    }

    fun playVideo() {
        if (state.vodUrlList.isEmpty()) return
        // URL resolution runs on the IO dispatcher; the player is configured once the coroutine is
        // back on its own dispatcher.
        viewModelScope.launch {
            val vodUrl = state.vodUrlList[state.playerIndex]
            val sectionSource = state.sectionList[state.sectionIndex]

            val resultModel: ParseModel = withContext(
                Dispatchers.IO,
                ResolvePlayUrl(sectionSource, vodUrl, this@VideoDetailVm)
            )
            val playUrl = AppUtils.encodeUrl(resultModel.url)
            var subtitleUrl = resultModel.subTitleUrl
            if (!StringChecks.isNullOrEmpty(subtitleUrl)) {
                subtitleUrl = AppUtils.encodeUrl(subtitleUrl)
            }
            // The resolved model is stored before its url and isParseUrl are read back from the
            // state.
            state.setParseModel(resultModel)

            var userAgent: String? = vodUrl.user_agent
            var headers: String? = vodUrl.headers


            val url = state.parseModel.url
            val parseURL = state.parseModel.isParseUrl
            // Holds the chosen header and user agent values under fixed keys; the player's own
            // values come first, and empty ones become "".
            val headerMap: MutableMap<String?, String?> = LinkedHashMap()

            // 配置http header
            if (StringChecks.isNullOrEmpty(headers)) {
                headerMap.put("headers", "")
            } else {
                headerMap.put("headers", headers)
            }
            // 配置user agent
            if (StringChecks.isNullOrEmpty(userAgent)) {
                headerMap.put("user_agent", "")
            } else {
                headerMap.put("user_agent", userAgent)
            }
            if (parseURL) {  // 如果url被解析，user agent和Http Header需要另行处理
                // 如果服务器自动配置开关打开且matchList匹配url，userAgent和httpHeader使用后台配置的值
                val configEnable = vodUrl.parse_after_config_enable
                // Backend values replace the player's own ones only when the config switch is
                // non-empty and not "0".
                if (!StringChecks.isNullOrEmpty(configEnable) && configEnable != "0") {
                    // 获取后台解析自动配置中的matchList字段，拿到后和url进行匹配
                    val matchList = vodUrl.parse_after_config_features
                    if (StringChecks.isNullOrEmpty(matchList)) {
                        headerMap["headers"] = vodUrl.parse_after_config_headers // 如果未配置匹配参数，则使用后台http header参数
                        headerMap["user_agent"] = vodUrl.parse_after_config_user_agent // 如果未配置匹配参数，则使用后台user agent参数
                    } else {
                        // Comma-separated patterns, empty ones dropped; a case-sensitive substring
                        // match against the resolved url is enough to switch to the backend
                        // values.
                        val matchArray = matchList.split(",").filterNot { StringChecks.isNullOrEmpty(it) }
                        if (matchArray.any { url.contains(it, false) }) {
                            headerMap["headers"] = vodUrl.parse_after_config_headers
                            headerMap["user_agent"] = vodUrl.parse_after_config_user_agent
                        }
                    }
                }
            }

            userAgent = headerMap["user_agent"]
            headers = headerMap["headers"]
            // True only when the current section is the last in sectionList.
            val isLastEpisode: Boolean =
                if (state.sectionList.size - 1 == state.sectionIndex) true else false

            // If the player was cleared or released meanwhile, the resolved result stays stored
            // but nothing plays.
            val aliPlayer = aliPlayer ?: return@launch
            val config: PlayerConfig = aliPlayer.getConfig()

            config.mClearFrameWhenStop = true
            // 配置最大重试次数
            config.mNetworkRetryCount = 2
            config.mNetworkTimeout = 15000
            config.mUserAgent = userAgent
            if (StringChecks.isNullOrEmpty(headers)) {
                config.setCustomHeaders(arrayOf())
            } else {
                // Each line of the header string becomes one custom header entry.
                config.setCustomHeaders(headers!!.split("\n").toTypedArray())
            }

            if (!StringChecks.isNullOrEmpty(subtitleUrl)) {
                aliPlayer.addExtSubtitle(subtitleUrl)
            }

            // Looping is enabled only for the last episode.
            aliPlayer.setLoop(isLastEpisode) // 如果是最后一集, 打开循环播放
            aliPlayer.setConfig(config)
            val source = UrlSource()
            source.uri = playUrl
            aliPlayer.setDataSource(source)
            this@VideoDetailVm.aliPlayer?.prepare()
        }
    }

    /**
     * Passing null detaches the presenter; calls that go through playerListener then do nothing.
     */
    fun setPlayerListener(listener: VideoDetailPlayerPresenter?) {
        this.playerListener = listener
    }

    fun clearPlayer(player: AliPlayer) {
        aliPlayer = null
    }

    fun seekTo(progress: Long) {
        // Multiplies progress by 1000 before handing it to the presenter, so 90 becomes 90000.
        playerListener?.fastForward(progress * 1000)
    }

    /**
     * Choosing the current player does nothing; otherwise it rebuilds sectionList from the new
     * player's sources and keeps sectionIndex when it is in range, otherwise resets it to 0.
     */
    fun changePlayer(item: VodUrlWithPlayer) {
        if (state.playerIndex == item.index) {
            return
        }
        state.setPlayerIndex(item.index)
        state.setPlayerCode(item.code)
        state.setPlayerName(item.name)
        state.setSectionList(state.vodUrlList[state.playerIndex].source)
        if (state.sectionList.size <= state.sectionIndex) {
            state.setSectionIndex(0)
        }
        state.setSectionName(state.sectionList[state.sectionIndex].name)
        state.setSectionGroups(buildSectionGroups())
        // Moves the group selection to the group holding the kept section index.
        state.sectionGroups.firstOrNull { group ->
            state.sectionIndex >= group.startVodIndex && state.sectionIndex <= group.endVodIndex
        }?.let { group ->
            if (group.index != state.sectionGroupIndex) {
                state.setSectionGroupIndex(group.index)
            }
        }
        viewModelScope.launch {
            playerIndexLiveData.postValue(item.index)
        }
    }

    /**
     * Choosing the current rate does nothing; otherwise it applies model.value as the player speed
     * and posts the new index.
     */
    fun changeRate(model: VideoRateModel) {
        if (state.rateIndex == model.index) {
            return
        }
        state.setRateIndex(model.index)
        aliPlayer?.setSpeed(model.value)
        rateIndexLiveData.postValue(model.index)
    }

    /**
     * Choosing the current section does nothing; otherwise it resets seek time to 0 so the new
     * episode starts at its beginning.
     */
    fun changeSection(item: SectionSource) {
        if (item.index == state.sectionIndex) {
            return
        }
        state.setSectionIndex(item.index)
        state.setSectionName(item.name)
        state.setSeekTime(0L)
        viewModelScope.launch {
            // Reads the section back from sectionList by index, so item.index must be valid for
            // the current list.
            updateSectionGroup(state.sectionList[item.index])
            sectionIndexLiveData.postValue(item.index)
            sectionChangeLiveData.postValue(item.index)
        }
    }

    /**
     * Only moves the group selection and posts the group's first episode index; the playing
     * section stays the same.
     */
    fun changeSectionGroup(group: SectionGroup) {
        if (state.sectionGroupIndex == group.index) {
            return
        }
        state.setSectionGroupIndex(group.index)
        groupStartLiveData.postValue(group.startVodIndex)
        groupIndexLiveData.postValue(group.index)
    }

    /**
     * Finds the group whose 0-based range holds the section and posts it only when that changes
     * the selected group.
     */
    fun updateSectionGroup(sectionSource: SectionSource) {
        state.sectionGroups.firstOrNull { group ->
            sectionSource.index >= group.startVodIndex && sectionSource.index <= group.endVodIndex
        }?.let { group ->
            if (group.index != state.sectionGroupIndex) {
                state.setSectionGroupIndex(group.index)
                sectionGroupLiveData.postValue(group.index)
            }
        }
    }
}
