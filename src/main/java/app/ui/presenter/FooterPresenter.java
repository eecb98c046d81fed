/*
 * Leanback presenter for a recommend-section footer that is a single clickable root view.
 * onBindViewHolder attaches a listener that carries the bound item. onFooterClick turns a
 * RecommendFooterModel into a nav-tab switch on the RecommendFragment given to the constructor.
 */
package app.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import app.recommend.RecommendFragment;

import com.tellara.vip.R;
import com.tellara.vip.model.recommend.RecommendFooterModel;

public class FooterPresenter extends Presenter {

    // region - Presenter

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        FooterViewHolder holder = (FooterViewHolder) viewHolder;
        // A new listener on each bind keeps the recycled view tied to the current item.
        holder.clickView.setOnClickListener(new DispatchClickListener(this, item, 0));
    }

    public static void onFooterClick(FooterPresenter presenter, Object item, View view) {
        // The cast throws for any item that is not a RecommendFooterModel. The tab is chosen by
        // the recommend type id.
        RecommendFooterModel footer = (RecommendFooterModel) item;
        presenter.host.selectNavTab(footer.getIndexRecommend().getType_id());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if ((this.context) == null) {
           this.context = (parent.getContext());
        }
        View view = LayoutInflater.from(context).inflate(2131493090, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    // endregion

    // region - FooterViewHolder

    public static class FooterViewHolder extends ViewHolder {
        private final View clickView;

        public FooterViewHolder(View view) {
            super(view);
            this.clickView = view.findViewById(R.id.root);
        }
    }

    // endregion

    private final RecommendFragment host;

    /**
     * Set from the first parent and reused for later inflations.
     */
    private Context context;

    public FooterPresenter(RecommendFragment host) {
        this.host = host;
    }
}
