/*
 * Leanback presenter for a footer with a back-to-top area and a search area. onCreateViewHolder
 * inflates the footer and finds both views. onBindViewHolder attaches the shared mode 1
 * GridClickListener and a ClickHandler built with the presenter and code 3. onSearchClick opens
 * search. The constructor stores a host fragment, and any Fragment is accepted, not only the
 * recommend page.
 */
package app.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.Presenter;

import app.dialog.ClickHandler;
import app.recommend.RecommendFragment;

import com.tellara.vip.R;
import com.tellara.vip.modules.search.SearchActivity;

public class SearchFooterPresenter extends Presenter {

    // region - Presenter

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        SearchFooterViewHolder holder = (SearchFooterViewHolder) viewHolder;
        holder.firstView.setOnClickListener(GridClickListener.SECOND_INSTANCE);
        // A fresh handler is set on every bind, replacing any handler left on a recycled holder.
        holder.secondView.setOnClickListener(new ClickHandler(this, 3));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if ((this.context) == null) {
           this.context = (parent.getContext());
        }
        View view = LayoutInflater.from(context).inflate(2131493092, parent, false);
        return new SearchFooterViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    public static void onSearchClick(SearchFooterPresenter presenter, View view) {
        // Starts search from the clicked view's context, so it does not need the host.
        SearchActivity.Launcher.start(view.getContext());
    }

    // endregion

    // region - SearchFooterViewHolder

    public static class SearchFooterViewHolder extends ViewHolder {
        private final View firstView;
        private final View secondView;

        public SearchFooterViewHolder(View view) {
            super(view);
            this.firstView = view.findViewById(R.id.back_top_view);
            this.secondView = view.findViewById(R.id.recommend_search_rl);
        }
    }

    // endregion

    private final Fragment host;

    /**
     * Filled from the first parent and reused afterward.
     */
    private Context context;

    public SearchFooterPresenter(Fragment host) {
        this.host = host;
    }
}
