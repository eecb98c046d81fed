/*
 * Row presenters for the "mine" page: a fixed first row, ListRow rows of video cards drawn by
 * TypeRowPresenter, and the "more" row. The first row ignores its bound item and always shows a
 * user-info card and a collection card. Clicks on the user card open the login dialog only when
 * logged out, and clicks on the collection card open HistoryCollectionActivity.
 */
package presenter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import app.base.PresenterRow
import app.base.PresenterSelector
import app.config.UserSession
import app.mine.user.MineUserInfoPresenter
import com.tellara.vip.R
import com.tellara.vip.model.mine.MineCollectionModel
import com.tellara.vip.model.mine.MineLine1Model
import com.tellara.vip.model.mine.MineMoreLineModel
import com.tellara.vip.model.mine.MineUserInfoModel
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity
import modules.loginregister.LoginRegisterDialog
import com.tellara.vip.modules.main.MainActivity
import typepage.TypeRowPresenter
import app.update.check.MineMoreListRowPresenter

/**
 * 我的页面的各行：第一行（用户信息、我的收藏）、最近观看记录行、更多（设置、应用、关于、版本）
 */
class MinePresenterSelector(activity: Activity?, mainActivity: MainActivity) : PresenterSelector() {
    init {
        addInstancePresenter(MineLine1Model::class.java, MineLine1RowPresenter(mainActivity))
        addClassPresenter(ListRow::class.java, TypeRowPresenter(), history.HistoryItemPresenter::class.java)
        addInstancePresenter(MineMoreLineModel::class.java, MineMoreListRowPresenter(mainActivity))
    }
}

/** 第一行：用户信息（未登录时点击登录）、我的收藏 */
private class MineLine1RowPresenter(private val activity: MainActivity) : PresenterRow(1) {
    init {
        headerPresenter = null
        // A logged-in user's card click does nothing; the collection card starts the launcher with
        // 1, where TypeRowPresenter uses 0 for the "more history" card.
        setOnItemViewClickedListener { _, item, _, _ ->
            when (item) {
                is MineUserInfoModel -> if (!UserSession.isLogin()) LoginRegisterDialog.show(activity)
                is MineCollectionModel -> HistoryCollectionActivity.Launcher.start(activity, 1)
            }
        }
    }

    /**
     * The bound item is not read: every bind builds a new two-card adapter and binds a fresh
     * ListRow in its place.
     */
    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        val adapter = ArrayObjectAdapter(
            ClassPresenterSelector()
                .addClassPresenter(MineUserInfoModel::class.java, MineUserInfoPresenter())
                .addClassPresenter(MineCollectionModel::class.java, MineTextItemPresenter(R.layout.mine_collection_item, "我的收藏"))
        )
        adapter.add(MineUserInfoModel())
        adapter.add(MineCollectionModel())
        super.onBindRowViewHolder(holder, ListRow(adapter))
    }
}

/** 我的页面里只显示一个标题的卡片 */
class MineTextItemPresenter(private val layoutId: Int, private val title: String) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // The safe call leaves a layout without a title view unchanged instead of throwing.
        viewHolder.view.findViewById<TextView>(R.id.title)?.text = title
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
