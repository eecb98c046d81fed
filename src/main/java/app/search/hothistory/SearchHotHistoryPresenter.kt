package app.search.hothistory

import com.tellara.vip.modules.search.SearchActivity
import history.SearchHistoryPresenter

/**
 * 热搜/历史面板在 SearchSelectors 里的名字：就是 history.SearchHistoryPresenter
 */
class SearchHotHistoryPresenter(activity: SearchActivity) : SearchHistoryPresenter(activity)
