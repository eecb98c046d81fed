/*
 * Binds VideoRecommendDataModel items to recommended-video cards in a leanback list. Each card
 * gets a poster image loaded from vod_pic, plus the name, remarks and title text. The child views
 * are looked up once per view holder, so binding only assigns values.
 */
package modules.videorecommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import app.image.ImageLoadUtils
import com.tellara.vip.R
import com.tellara.vip.model.videodetailnormal.VideoRecommendDataModel

class VideoRecommendPresenter : Presenter() {
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        if (context == null) {
            // Taken from the first parent and reused to inflate every later card.
            context = parent.context
        }
        val view = LayoutInflater.from(context).inflate(R.layout.presenter_video_recommend, parent, false)
        return VideoRecommendViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val data = item as VideoRecommendDataModel
        val videoRecommendViewHolder: VideoRecommendViewHolder =
            viewHolder as VideoRecommendViewHolder

        // The !! calls require presenter_video_recommend to contain all four ids; a missing one
        // throws here during binding.
        val posterView = videoRecommendViewHolder.posterView!!
        // The poster is requested at 128 by 177, with 8.0f passed through unchanged to
        // ImageLoadUtils.loadUrl.
        ImageLoadUtils.loadUrl(posterView, data.vod_pic,
            8.0f,
            width = 128.0f,
            height = 177.0f,
        )

        val nameView = videoRecommendViewHolder.nameView!!
        nameView.text = data.vod_name
        val remarksView = videoRecommendViewHolder.remarksView!!
        remarksView.text = data.vod_remarks
        val titleView = videoRecommendViewHolder.titleView!!
        // The title view shows vod_name, the same as the name view.
        titleView.text = data.vod_name
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    }


    class VideoRecommendViewHolder(view: View) : Presenter.ViewHolder(view) {
        var posterView: ImageView? = view.findViewById(R.id.poster_view)
            private set
        var nameView: TextView? = view.findViewById(R.id.name_view)
            private set
        var remarksView: TextView? = view.findViewById(R.id.remarks_view)
            private set
        var titleView: TextView? = view.findViewById(R.id.title_view)
            private set
    }
}
