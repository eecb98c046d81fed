package app.collection.ui;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import app.tv.presenter.SearchHotKeyRow;

/**
 * Item click of a leanback row, routed by kind to the row presenter that owns it (5: a hot search key).
 */
public final class RowActionHandler implements BaseOnItemViewClickedListener<Object> {
    public final Object target;
    public final int kind;

    public RowActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        switch (kind) {
            default:
                SearchHotKeyRow.onHotKeyClicked((SearchHotKeyRow) target, itemViewHolder, item, rowViewHolder, row);
        }
    }
}
