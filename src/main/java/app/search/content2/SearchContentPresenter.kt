/*
 * Leanback presenter that inflates one video card per search result. It fills the card from a
 * SearchContentVideoDataModel: poster, name, remarks, and the name again as subtitle. The
 * ViewHolder looks up its four views once, so binding only sets data.
 */
package app.search.content2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import app.image.ImageLoadUtils
import com.tellara.vip.R
import com.tellara.vip.model.searchcontent.SearchContentVideoDataModel

class SearchVideoItemPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.card_content_page_video, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?){
        // Items must be SearchContentVideoDataModel and holders must come from onCreateViewHolder,
        // or these casts throw; a missing view id throws at the !! below.
        val dataModel = item as SearchContentVideoDataModel
        val vodHolder = viewHolder as ViewHolder

        ImageLoadUtils.loadUrl(vodHolder.poster!!,dataModel.vod_pic,8f,128f,177f)
        vodHolder.title!!.text = dataModel.vod_name
        vodHolder.remarks!!.text = dataModel.vod_remarks
        vodHolder.subtitle!!.text = dataModel.vod_name
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        val poster: ImageView? = view.findViewById(R.id.iv_poster)
        val title: TextView? = view.findViewById(R.id.tv_title)
        val remarks: TextView? = view.findViewById(R.id.tv_remarks)
        val subtitle: TextView? = view.findViewById(R.id.tv_subtitle)
    }

}
