/*
 * Leanback presenter for the video poster card used by several lists. onBindViewHolder checks the
 * item's model type, pulls out a picture, a name and a remark text, and writes them into views
 * that onCreateViewHolder found once. Type-grid, collection and history items go through bindCard.
 * Recommend items are bound inline with the same steps, and other item types are ignored.
 */
package app.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.image.ImageLoadUtils;

import com.tellara.vip.R;
import com.tellara.vip.model.recommend.IndexRecommendVideoModel;
import com.tellara.vip.model.collection.CollectionModel;
import com.tellara.vip.model.history.HistoryEntity;
import com.tellara.vip.model.type.TypeVideoListModel;

public class VideoPresenter extends Presenter {
    /**
     * Kept from the first parent for all later inflations.
     */
    private Context context;

    public static class VideoViewHolder extends ViewHolder {
        private final ImageView poster;
        private final TextView title;
        private final TextView subtitle;
        private final TextView remark;

        /**
         * The four views are looked up once per holder and reused on every rebind.
         */
        public VideoViewHolder(View view) {
            super(view);
            this.poster = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.title);
            this.subtitle = view.findViewById(R.id.subtitle);
            this.remark = view.findViewById(R.id.remark);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(2131493095, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // the same card for the type grid, the collection and the watch history
        if (item instanceof TypeVideoListModel) {
            TypeVideoListModel video = (TypeVideoListModel) item;
            bindCard((VideoViewHolder) viewHolder, video.getVod_pic(), video.getVod_name(), video.getVod_remarks());
            return;
        }
        if (item instanceof CollectionModel) {
            CollectionModel video = (CollectionModel) item;
            bindCard((VideoViewHolder) viewHolder, video.getVod_pic(), video.getVod_name(), video.getVod_remarks());
            return;
        }
        if (item instanceof HistoryEntity) {
            HistoryEntity video = (HistoryEntity) item;
            // Progress is the watched share as a whole percent, using integer division. For
            // example, a watch time of 300 and a total of 1200 give 300*100/1200 = 25, so the text
            // is "观看至25%". A total of 0 or less skips the division and leaves progress empty, so
            // the subtitle is the section name followed by a space.
            String progress = video.getTotal_time() > 0 ? "观看至" + (video.getWatch_time() * 100 / video.getTotal_time()) + "%" : "";
            bindCard((VideoViewHolder) viewHolder, video.getVod_pic(), video.getVod_name(), video.getVideo_section_name() + " " + progress);
            return;
        }
        // Unknown types return before any view is touched, so a recycled card keeps its previous
        // content.
        if (!(item instanceof IndexRecommendVideoModel)) return;
        IndexRecommendVideoModel video = (IndexRecommendVideoModel) item;

        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        // Uses the same image numbers as bindCard, so every card type gets the same poster
        // arguments.
        ImageLoadUtils.loadUrl(holder.poster, video.getVod_pic(), 8, 128, 177);

        holder.title.setText(video.getVod_name());
        holder.subtitle.setText(video.getVod_remarks());
        holder.remark.setText(video.getVod_name());
    }

    /**
     * Shared binder: the title and the remark both get the name, and the subtitle gets the remark
     * text passed in.
     */
    private void bindCard(VideoViewHolder holder, String pic, String name, String remarks) {
        ImageLoadUtils.loadUrl(holder.poster, pic, 8, 128, 177);
        holder.title.setText(name);
        holder.subtitle.setText(remarks);
        holder.remark.setText(name);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
