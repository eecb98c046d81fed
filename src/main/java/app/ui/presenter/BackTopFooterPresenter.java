/*
 * Leanback presenter for the footer at the end of a recommend page, with three clickable areas.
 * onCreateViewHolder inflates the footer and finds the areas. onBindViewHolder wires a back-to-top
 * listener, a listener that carries the bound item, and one more listener built with code 4. The
 * static onRecommendClick and onSearchClick take the presenter explicitly and reach the
 * RecommendFragment host given to the constructor.
 */
package app.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import app.base.ClickDispatcher;
import app.recommend.RecommendFragment;

import com.tellara.vip.R;
import com.tellara.vip.model.recommend.RecommendFooterBackTopModel;
import com.tellara.vip.modules.search.SearchActivity;

public class BackTopFooterPresenter extends Presenter {

    // region - Presenter

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Listeners are replaced on every bind, so a recycled holder carries the current item, not
        // the previous one.
        BackTopFooterViewHolder holder = (BackTopFooterViewHolder) viewHolder;
        // The shared mode 0 listener scrolls the enclosing grid back to the top.
        holder.firstView.setOnClickListener(GridClickListener.FIRST_INSTANCE);
        // Only this listener receives the item, along with code 2. The third area gets code 4 and
        // no item.
        holder.secondView.setOnClickListener(new DispatchClickListener(this, item, 2));
        holder.thirdView.setOnClickListener(new ClickDispatcher(this, 4));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if ((this.context) == null) {
            this.context = (parent.getContext());
        }
        View view = LayoutInflater.from(context).inflate(2131493091, parent, false);
        return new BackTopFooterViewHolder(view);
    }

    public static void onRecommendClick(BackTopFooterPresenter presenter, Object item, View view) {
        // The item must be a RecommendFooterBackTopModel, or the cast throws. Its recommend type
        // id picks which nav tab the host selects.
        RecommendFooterBackTopModel footer = (RecommendFooterBackTopModel) item;
        presenter.host.selectNavTab(footer.getIndexRecommend().getType_id());
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    public static void onSearchClick(BackTopFooterPresenter presenter, View view) {
        // Search is started from the host's main activity rather than from the clicked view.
        SearchActivity.Launcher.start(presenter.host.getMainActivity());
    }

    // endregion

    // region - BackTopFooterViewHolder

    public static class BackTopFooterViewHolder extends ViewHolder {
        private final View firstView;
        private final View secondView;
        private final View thirdView;

        public BackTopFooterViewHolder(View view) {
            super(view);
            this.firstView = view.findViewById(R.id.back_top_view);
            this.secondView = view.findViewById(R.id.root);
            this.thirdView = view.findViewById(R.id.recommend_search_rl);
        }
    }

    // endregion

    private final RecommendFragment host;

    /**
     * Cached from the first parent and reused afterward.
     */
    private Context context;

    public BackTopFooterPresenter(RecommendFragment host) {
        this.host = host;
    }
}
