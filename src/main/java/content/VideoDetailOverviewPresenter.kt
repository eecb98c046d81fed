/*
 * Composite presenter for the detail page's first row. It inflates a layout with three slots and
 * fills each one with a view from its own child presenter: player, actions and description.
 * Create, bind and unbind are forwarded to all three children in that order, with the same item.
 * The holder keeps the three child holders, so each bind reaches the views that child created.
 */
package content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.player.presenter.VideoDetailPlayerPresenter
import app.presenter.action.PlayerRightActionPresenter
import com.tellara.vip.R
import com.tellara.vip.modules.videodetail.VideoDetailActivity
import videodetail.presenter.VodInfoPresenter

/**
 * 详情页第一行：左边播放器，右边操作按钮（全屏、收藏、线路）和简介。
 */
class VideoDetailOverviewPresenter(activity: VideoDetailActivity) : Presenter() {
    private val playerPresenter = VideoDetailPlayerPresenter(activity)
    private val actionPresenter = PlayerRightActionPresenter(activity)
    private val descPresenter = VodInfoPresenter(activity)

    /**
     * bind and unbind cast to this type, so this presenter must only receive holders it created
     * itself.
     */
    class OverviewViewHolder(
        view: android.view.View,
        val player: Presenter.ViewHolder,
        val action: Presenter.ViewHolder,
        val desc: Presenter.ViewHolder
    ) : Presenter.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.video_detail_normal_overview, parent, false)
        val playerSlot = view.findViewById<ViewGroup>(R.id.overview_player_slot)
        val actionSlot = view.findViewById<ViewGroup>(R.id.overview_action_slot)
        val descSlot = view.findViewById<ViewGroup>(R.id.overview_desc_slot)
        // Each child is created with its slot as parent, and its view is then added to that slot.
        // The three slot ids must exist in video_detail_normal_overview.
        val player = playerPresenter.onCreateViewHolder(playerSlot)
        val action = actionPresenter.onCreateViewHolder(actionSlot)
        val desc = descPresenter.onCreateViewHolder(descSlot)
        playerSlot.addView(player.view)
        actionSlot.addView(action.view)
        descSlot.addView(desc.view)
        return OverviewViewHolder(view, player, action, desc)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val holder = viewHolder as OverviewViewHolder
        playerPresenter.onBindViewHolder(holder.player, item)
        actionPresenter.onBindViewHolder(holder.action, item)
        descPresenter.onBindViewHolder(holder.desc, item)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        val holder = viewHolder as OverviewViewHolder
        playerPresenter.onUnbindViewHolder(holder.player)
        actionPresenter.onUnbindViewHolder(holder.action)
        descPresenter.onUnbindViewHolder(holder.desc)
    }
}
