/*
 * Top navigation tab presenter in two layouts: the no-argument constructor uses main_nav_item with
 * outlined text, and the HistoryCollectionActivity constructor uses
 * history_collection_activity_nav_item without an outline. Binding sets the title from either
 * NavModel type and hides the indicator. The presenter sets no click or focus listener.
 */
package presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import app.util2.AppUtils
import com.tellara.vip.R
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity
import com.tellara.vip.model.historycollection.NavModel as HistoryCollectionNavModel
import com.tellara.vip.model.main.model.NavModel

/**
 * 顶部导航项：主界面（main_nav_item: text/line）和观看记录/我的收藏界面
 * （history_collection_activity_nav_item: command_title/command_indicator）。
 * 选中由导航栏的 OnChildViewHolderSelectedListener 处理，这里不处理点击。
 */
class NavPresenter private constructor(
    private val layoutId: Int,
    private val textId: Int,
    private val indicatorId: Int,
    private val outline: Boolean,
) : Presenter() {

    /** 主界面 */
    constructor() : this(R.layout.main_nav_item, R.id.text, R.id.line, true)

    /** 观看记录/我的收藏界面 */
    constructor(activity: HistoryCollectionActivity) :
        this(R.layout.history_collection_activity_nav_item, R.id.command_title, R.id.command_indicator, false)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val title = viewHolder.view.findViewById<TextView>(textId)
        // Any item that is neither NavModel type shows an empty title.
        title.text = when (item) {
            is NavModel -> item.type_name
            is HistoryCollectionNavModel -> item.type_name
            else -> ""
        }
        // Only the main-screen layout gets AppUtils.applyOutline.
        if (outline) AppUtils.applyOutline(title)
        // The indicator is hidden on every bind, and nothing in this presenter makes it visible
        // again.
        viewHolder.view.findViewById<View>(indicatorId).visibility = View.GONE
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
