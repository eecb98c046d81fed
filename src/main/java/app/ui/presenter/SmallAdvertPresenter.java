/*
 * Leanback presenter for a smaller advert card. It has the same fields and binding steps as
 * AdvertPresenter but uses a different layout and different image numbers. onCreateViewHolder
 * inflates the layout and caches the poster and text views in SmallAdvertViewHolder.
 * onBindViewHolder fills them from an AdvertModel. Unbind does nothing.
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

import com.tellara.vip.model.common.AdvertModel;

public class SmallAdvertPresenter extends Presenter {
    /**
     * Captured from the first parent and reused for every later card.
     */
    private Context context;

    public static class SmallAdvertViewHolder extends ViewHolder {
        private final ImageView poster;
        private final TextView title;
        private final TextView subtitle;

        /**
         * The three views are found once here, so each bind only sets content.
         */
        public SmallAdvertViewHolder(View view) {
            super(view);
            this.poster = view.findViewById(com.tellara.vip.R.id.image);
            this.title = view.findViewById(com.tellara.vip.R.id.title);
            this.subtitle = view.findViewById(com.tellara.vip.R.id.subtitle);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(2131493088, parent, false);
        return new SmallAdvertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items that are not adverts leave the holder unchanged.
        if (!(item instanceof AdvertModel))
            return;
        AdvertModel advert = (AdvertModel) item;

        SmallAdvertViewHolder holder = (SmallAdvertViewHolder) viewHolder;
        // The fixed numbers passed with the content URL are 202.5 and 114 here, against 425 and
        // 177 in AdvertPresenter.
        ImageLoadUtils.loadUrl(holder.poster, advert.getContent(), 8, 202.5f, 114);

        holder.title.setText(advert.getName());
        holder.subtitle.setText(advert.getName());
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
