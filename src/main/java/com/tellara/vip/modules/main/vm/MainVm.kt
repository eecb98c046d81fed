/*
 * Sets up the main screen in a ViewModel by building the navigation list, checking for a new
 * version or a notice, and syncing history. Each task runs in its own coroutine on viewModelScope.
 * init starts three coroutines that run independently, so they may finish in any order.
 * errorResetInit reruns startup and the config refresh on IO, in that order, and then loads the
 * navigation again.
 */
package com.tellara.vip.modules.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.BusinessConfigHelper
import network.DispatcherProvider
import app.history.helper.HistoryHelper
import app.notice2.openTopNoticeDialog
import app.upgrade.VersionHelper
import sync.SyncHelper
import startup.AppInitializer
import com.tellara.vip.lib.base.BaseViewModel
import com.tellara.vip.model.main.model.NavModel
import com.tellara.vip.modules.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainVm:BaseViewModel(){
    val navLiveData =MutableLiveData<List<NavModel>>()
    /**
     * The default of 1 matches the position of the -1 entry, which is the second of the fixed
     * items.
     */
    var selectedIndex =1

    /**
     * 加载请求导航列表数据
     */
    private suspend fun loadNavItems() {
        // A new list is built on each call, so a retry through errorResetInit does not add the
        // fixed entries twice.
        val navItems = ArrayList<NavModel>()
        //添加个性推荐和历史记录到固定位置
        navItems.add(NavModel(-2, "我的"))
        navItems.add(NavModel(-1, "推荐"))
        // The fixed entries are added first, so anything appended to this list comes after them.
        request({DispatcherProvider.getApiService().getNav()}, NavListAppender(navItems, this), showErrorPage = true)
    }
    fun errorResetInit() {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                AppInitializer.start()
            }
            withContext(Dispatchers.IO){
                BusinessConfigHelper.refreshAppConfig()
            }
            loadNavItems()
        }
    }

    fun init(activity:MainActivity) {
        //拉取导航列表，完成后设置主界面
        viewModelScope.launch {
            loadNavItems()
        }
        //检查更新，显示公告
        viewModelScope.launch {
            // The notice dialog opens only when the version check returns false.
            if (!VersionHelper.checkNewVersionAndAlertNoticeDialog(activity)) {
                openTopNoticeDialog(activity)
            }
        }
        //同步历史记录
        viewModelScope.launch(Dispatchers.IO) {
            // Offline history is synced before the general sync because both run one after the
            // other in this coroutine.
            HistoryHelper.syncOfflineHistory()
            SyncHelper.sync()
        }
    }

}
