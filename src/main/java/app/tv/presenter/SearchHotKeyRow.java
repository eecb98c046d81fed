/*
 * List row showing hot search keys inside SearchActivity. It uses SearchHotKeyPresenter for its
 * header, spaces items 40 dp apart, and registers a RowActionHandler for item clicks.
 * onHotKeyClicked is a static handler that takes the row as its first argument. It hands the
 * clicked item's key to the activity's keyboard presenter to restart the search.
 */
package app.tv.presenter;

import app.base.PresenterRow;
import app.collection.ui.RowActionHandler;
import N2.SearchKeyboardPresenter;

import kotlin.jvm.internal.Intrinsics;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.tellara.vip.model.hothistory.SearchHotKeyModel;
import com.tellara.vip.modules.search.SearchActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 热搜行
 **/
public final class SearchHotKeyRow extends PresenterRow {
    private final SearchActivity activity;

    public SearchHotKeyRow(SearchActivity activity) {
        super(0);
        this.activity = activity;
        // Shadows are disabled and the custom header presenter is installed before any view holder
        // is created.
        setShadowEnabled(false);
        setHeaderPresenter(new SearchHotKeyPresenter(activity));
    }

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        // The cast assumes this row presenter produces ListRowPresenter view holders.
        HorizontalGridView view = ((ListRowPresenter.ViewHolder) holder).getGridView();
        if (view != null) {
            // dp2px converts 40 dp to pixels for the activity's screen density.
            view.setHorizontalSpacing(AutoSizeUtils.dp2px(activity, 40.0F));
        }
        holder.setOnItemViewClickedListener(new RowActionHandler(this, 5));
    }

    /**
     * Passes the key of a clicked hot key item to the search keyboard.
     **/
    public static void onHotKeyClicked(SearchHotKeyRow obj, Presenter.ViewHolder viewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        Intrinsics.checkNotNullParameter(obj, "this$0");
        // Clicks on items other than SearchHotKeyModel, and clicks made while the activity has no
        // keyboard presenter, are ignored.
        if (item instanceof SearchHotKeyModel) {
            SearchKeyboardPresenter keyboardPresenter = obj.activity.getKeyboardAdapter();
            if (keyboardPresenter != null) {
                String key = ((SearchHotKeyModel) item).getKey();
                keyboardPresenter.restartSearch(key);
            }
        }
    }
}
