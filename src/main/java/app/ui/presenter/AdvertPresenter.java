/*
 * Leanback presenter that shows an AdvertModel as a card with a poster image and two text lines.
 * onCreateViewHolder inflates a fixed card layout and looks up its views once into
 * AdvertViewHolder. onBindViewHolder fills those views from the advert. Unbinding does nothing, so
 * nothing is released when a card is recycled.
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

public class AdvertPresenter extends Presenter {
    /**
     * Taken from the first parent seen and reused for every later inflation.
     */
    private Context context;

    public static class AdvertViewHolder extends ViewHolder {
        private final ImageView poster;
        private final TextView title;
        private final TextView subtitle;

        /**
         * Views are looked up once per holder, so binding does not search the view tree on each
         * reuse.
         */
        public AdvertViewHolder(View view) {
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
        View view = LayoutInflater.from(context).inflate(2131493087, parent, false);
        return new AdvertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items of any other type leave the card as it was last bound, which shows on recycled
        // holders.
        if (!(item instanceof AdvertModel))
            return;
        AdvertModel advert = (AdvertModel) item;

        AdvertViewHolder holder = (AdvertViewHolder) viewHolder;
        // The advert content goes to the image loader together with fixed numbers that differ from
        // those in SmallAdvertPresenter.
        ImageLoadUtils.loadUrl(holder.poster, advert.getContent(), 8, 425, 177);

        holder.title.setText(advert.getName());
        holder.subtitle.setText(advert.getName());
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
