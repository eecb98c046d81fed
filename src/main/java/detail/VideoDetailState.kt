/*
 * Mutable holder for one video detail page. Each value is a private backing field, changed only
 * through its setter, updateVideoId or the playPosition setter. Several getter groups expose the
 * same fields under the names used by the page, the player and the full-screen menu, so a change
 * made through one name shows under all of them. Nothing is validated or synchronized, and indices
 * are stored exactly as given.
 */
package detail

import com.tellara.vip.model.videodetail.ParseModel
import com.tellara.vip.model.videodetailnormal.SectionGroup
import com.tellara.vip.model.videodetailnormal.SectionSource
import com.tellara.vip.model.videodetailnormal.VideoDetailDataModel
import com.tellara.vip.model.videodetailnormal.VideoRateModel
import com.tellara.vip.model.videodetailnormal.VodUrlWithPlayer

/**
 * 视频详情页的状态：详情、线路、选集、分组、倍速、解析结果、试看/付费权限、播放位置。
 * 播放器（playInfo）和全屏菜单（menuState）读的也是这一个对象。
 */
class VideoDetailState {
    /**
     * The defaults describe an empty page: id 0, an empty detail, empty lists, index 0 and seek
     * time 0.
     */
    private var _vodId = 0
    private var _vodDetail = VideoDetailDataModel()
    private var _vodUrlList: List<VodUrlWithPlayer> = ArrayList()
    private var _playerIndex = 0
    private var _playerCode = ""
    private var _playerName = ""
    private var _sectionIndex = 0
    private var _sectionName = ""
    private var _sectionList: List<SectionSource> = ArrayList()
    private var _sectionGroups: List<SectionGroup> = ArrayList()
    private var _sectionGroupIndex = 0
    /**
     * Starts at 2, which is the 1.0X entry in rates.
     */
    private var _rateIndex = DEFAULT_RATE_INDEX
    private var _parseModel = ParseModel()
    private var _seekTime = 0L
    private var _trySeeEnabled = false
    private var _trySeeDuration = 0L
    /**
     * _needPay is read only through isPlayEnded, and the trial fields only through isTrial and
     * trialDuration.
     */
    private var _needPay = false

    /** 倍速列表，默认 1.0 */
    val rates: List<VideoRateModel> = listOf(
        VideoRateModel("0.5X", 0, 0.5f),
        VideoRateModel("0.75X", 1, 0.75f),
        VideoRateModel("1.0X", 2, 1.0f),
        VideoRateModel("1.25X", 3, 1.25f),
        VideoRateModel("1.5X", 4, 1.5f),
        VideoRateModel("2.0X", 5, 2.0f)
    )

    val vodId: Int get() = _vodId
    val vodDetail: VideoDetailDataModel get() = _vodDetail
    val vodUrlList: List<VodUrlWithPlayer> get() = _vodUrlList
    val playerIndex: Int get() = _playerIndex
    val playerCode: String get() = _playerCode
    val sectionIndex: Int get() = _sectionIndex
    val sectionName: String get() = _sectionName
    val sectionList: List<SectionSource> get() = _sectionList
    val sectionGroups: List<SectionGroup> get() = _sectionGroups
    val sectionGroupIndex: Int get() = _sectionGroupIndex
    val rateIndex: Int get() = _rateIndex
    val parseModel: ParseModel get() = _parseModel
    val seekTime: Long get() = _seekTime

    /** 无播放权限且不能试看：不能播放 */
    val isPlayEnded: Boolean get() = _needPay

    /** 解析接口的位置（切换下一个解析接口时从这里继续） */
    val config: ParseModel get() = _parseModel

    val vod: VideoDetailDataModel get() = _vodDetail
    /**
     * title returns the name stored by setPlayerName, which no other getter reads.
     */
    val title: String get() = _playerName

    /**
     * Setters store the reference they are given and lists are not copied, so a caller that later
     * changes a mutable list changes this state too.
     */
    fun setVodDetail(detail: VideoDetailDataModel) { _vodDetail = detail }
    fun setPlayerUrls(list: List<VodUrlWithPlayer>) { _vodUrlList = list }
    fun setTrySeeEnabled(enabled: Boolean) { _trySeeEnabled = enabled }
    fun setTrySeeDuration(duration: Long) { _trySeeDuration = duration }
    fun setNeedPay(needPay: Boolean) { _needPay = needPay }
    fun setParseModel(model: ParseModel) { _parseModel = model }
    fun setPlayerIndex(index: Int) { _playerIndex = index }
    fun setPlayerCode(code: String) { _playerCode = code }
    fun setPlayerName(name: String) { _playerName = name }
    /**
     * setSectionIndex leaves sectionName and the group index as they are, so callers must update
     * them together.
     */
    fun setSectionIndex(index: Int) { _sectionIndex = index }
    fun setSectionName(name: String) { _sectionName = name }
    fun setSectionList(list: List<SectionSource>) { _sectionList = list }
    fun setSectionGroups(groups: List<SectionGroup>) { _sectionGroups = groups }
    fun setSectionGroupIndex(index: Int) { _sectionGroupIndex = index }
    fun setRateIndex(index: Int) { _rateIndex = index }
    fun setSeekTime(time: Long) { _seekTime = time }

    // 页面（VideoDetailActivity、选集/分组 Presenter）使用的叫法
    fun updateVideoId(id: Int) { _vodId = id }
    /**
     * currentSectionIndex and selectedSectionIndex both return _sectionIndex.
     */
    fun currentVideoId(): Int = _vodId
    fun videoDetail(): VideoDetailDataModel = _vodDetail
    fun sectionList(): List<SectionSource> = _sectionList
    fun sectionGroupList(): List<SectionGroup> = _sectionGroups
    fun selectedSectionIndex(): Int = _sectionIndex
    fun currentSectionIndex(): Int = _sectionIndex
    fun selectedGroupIndex(): Int = _sectionGroupIndex

    // 播放器（VideoDetailPlayerPresenter 的 playInfo）使用的叫法
    var playPosition: Long
        get() = _seekTime
        set(value) { _seekTime = value }
    /**
     * playPosition above reads and writes _seekTime, so the player and setSeekTime share one
     * position. sources is the same list as vodUrlList.
     */
    val isTrial: Boolean get() = _trySeeEnabled
    val trialDuration: Long get() = _trySeeDuration
    val detail: VideoDetailDataModel get() = _vodDetail
    val episodeIndex: Int get() = _sectionIndex
    val episodeName: String get() = _sectionName
    val sources: List<VodUrlWithPlayer> get() = _vodUrlList
    val sourceIndex: Int get() = _playerIndex
    val currentSource: ParseModel get() = _parseModel

    // 全屏菜单（PlayerMenuDialog 的 menuState）使用的叫法
    val players: List<VodUrlWithPlayer> get() = _vodUrlList
    /**
     * players is the same list as sources and vodUrlList. playerPosition matches sourceIndex, and
     * sectionPosition matches episodeIndex.
     */
    val playerPosition: Int get() = _playerIndex
    val ratePosition: Int get() = _rateIndex
    val sections: List<SectionSource> get() = _sectionList
    val sectionPosition: Int get() = _sectionIndex
    val sectionGroupPosition: Int get() = _sectionGroupIndex

    companion object {
        /**
         * This must stay a valid index into rates; 2 gives the 1.0X entry.
         */
        const val DEFAULT_RATE_INDEX = 2
    }
}
