/*
 * Presents the mine page's "more" row as four text items: settings, apps, about us and version.
 * Each bind builds a fresh adapter whose presenters are picked by item class, then hands a ListRow
 * of it to PresenterRow. A settings click opens SettingsActivity. A version click runs checkUpdate
 * in the activity's lifecycle scope, so the check is cancelled when the activity is destroyed.
 */
package app.update.check

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import app.base.PresenterRow
import com.tellara.vip.R
import com.tellara.vip.model.mine.MineAboutModel
import com.tellara.vip.model.mine.MineAppModel
import com.tellara.vip.model.mine.MineSettingsModel
import com.tellara.vip.model.mine.MineVersionModel
import com.tellara.vip.modules.settings.SettingsActivity
import kotlinx.coroutines.launch
import presenter.MineTextItemPresenter

/**
 * 我的页面"更多"一行：功能设置、应用、关于我们、版本信息（点击检查更新）
 */
class MineMoreListRowPresenter(val activity: FragmentActivity) : PresenterRow(1) {
    init {
        headerPresenter = null
        // Clicks on the apps and about-us items fall through the when and do nothing.
        setOnItemViewClickedListener { _, item, _, _ ->
            when (item) {
                is MineSettingsModel -> activity.startActivity(Intent(activity, SettingsActivity::class.java))
                is MineVersionModel -> activity.lifecycleScope.launch { checkUpdate(this@MineMoreListRowPresenter) }
            }
        }
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        // A null versionName leaves the label as the prefix with an empty version.
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        val adapter = ArrayObjectAdapter(
            ClassPresenterSelector()
                .addClassPresenter(MineSettingsModel::class.java, MineTextItemPresenter(R.layout.mine_settings_item, "功能设置"))
                .addClassPresenter(MineAppModel::class.java, MineTextItemPresenter(R.layout.mine_app_item, "应用"))
                .addClassPresenter(MineAboutModel::class.java, MineTextItemPresenter(R.layout.mine_about_us_item, "关于我们"))
                .addClassPresenter(MineVersionModel::class.java, MineTextItemPresenter(R.layout.mine_version_item, "版本 $version"))
        )
        adapter.add(MineSettingsModel())
        adapter.add(MineAppModel())
        adapter.add(MineAboutModel())
        adapter.add(MineVersionModel())
        // The incoming item is ignored; the row is always rebuilt from these four items in this
        // order.
        super.onBindRowViewHolder(holder, ListRow(adapter))
    }
}
