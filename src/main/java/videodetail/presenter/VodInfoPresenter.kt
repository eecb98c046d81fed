/*
 * Leanback presenter for a video detail row. Each bind reads the current video from the activity's
 * view model state and writes its title, area and year, actors and description into text views
 * that the holder looked up once.
 */
package videodetail.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.tellara.vip.R
import com.tellara.vip.modules.videodetail.VideoDetailActivity
import app.util2.AppUtils
import util.NullableStrings
import util.StringChecks

class VodInfoPresenter(private val activity: VideoDetailActivity) : Presenter() {
    /**
     * Taken from the first parent only and then reused for every later inflation.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        if (context == null) context = parent.context
        val itemView = LayoutInflater.from(context).inflate(2131493170, parent, false)
        return VodInfoViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val holder = viewHolder as VodInfoViewHolder
        // The item argument is ignored, so every bound row shows the activity's current video.
        val vod = activity.viewModel.state.vodDetail.vod_info

        holder.titleView.text = vod.vod_name
        val typeList = arrayListOf<String?>()
        if (!NullableStrings.isNullOrEmpty(vod.vod_area)) {
            typeList.add(vod.vod_area)
        }
        if (!NullableStrings.isNullOrEmpty(vod.vod_year)) {
            typeList.add(vod.vod_year)
        }
        // Area "X" with year "2020" gives "X · 2020". A year alone gives "2020", and two empty
        // fields give empty text.
        holder.typeView.text = typeList.joinToString(" · ")
        if (!StringChecks.isBlank(vod.vod_actor)) {
            holder.actorsView.text = "演员：" + vod.vod_actor
            holder.actorsView.visibility = View.VISIBLE   // hidden for an earlier title without actors
        }else{
            holder.actorsView.visibility = View.GONE
        }
        holder.descView.text = ""   // not an earlier title's description
        if(!StringChecks.isBlank(vod.vod_content)) holder.descView.text = "简介：" + vod.vod_content
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

    class VodInfoViewHolder(view: View) : ViewHolder(view) {
        val titleView: TextView =
            view.findViewById(R.id.video_detail_vod_title)

        /**
         * Property initializers and init blocks run in declaration order, so titleView is already
         * assigned here.
         */
        init {
            AppUtils.applyOutline(titleView)
        }

        val typeView: TextView = view.findViewById(R.id.video_detail_vod_type)
        val actorsView: TextView = view.findViewById(R.id.video_detail_vod_actors)
        val descView: TextView = view.findViewById(R.id.video_detail_vod_desc)
    }
}
