/*
 * Click handler for search results. On a video item it opens the detail screen for its vod_id. It
 * then moves the item's name to the front of a recent-searches JSON list kept in the default MMKV
 * store.
 */
package app.search.content2

import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.tellara.vip.model.searchcontent.SearchContentVideoDataModel
import com.tellara.vip.modules.videodetail.VideoDetailActivity

object SearchItemClickListener : BaseOnItemViewClickedListener<Any> {
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Any?
    ) {
        if(item is SearchContentVideoDataModel){
            // The row holder must come from a ListRowPresenter; its grid view supplies the context
            // for starting the activity.
            val host = (rowViewHolder as ListRowPresenter.ViewHolder).gridView.context
            VideoDetailActivity.IntentLauncher.start(host, item.vod_id)

            val mmkv = MMKV.defaultMMKV()

            // 1. 读取历史记录
            val raw = mmkv.getString("search_history", "[]")
            val history = Gson().fromJson<List<String>>(raw, object : TypeToken<List<String>>() {}.type)
                .toMutableList()


            // 2. 删除已有相同项
            for(data in history){
                if(data == item.vod_name){
                    history.remove(data)
                    break
                }
            }

            // 3. 插入到首位
            history.add(0, item.vod_name)

            // 4. 最多12条
            val finalHistory = if (history.size > 12) {
                history.subList(0, 12)
            } else history

            // 5. 保存
            mmkv.putString("search_history", Gson().toJson(finalHistory))
        }
    }

}
