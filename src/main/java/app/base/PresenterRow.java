/*
 * A Leanback list-row presenter with shadows turned off. It attaches a stored item-click listener
 * to each row view when the view joins the window and removes it when the view leaves.
 */
package app.base;

import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ListRowPresenter;

public class PresenterRow extends ListRowPresenter {
    /**
     * Set through setOnItemViewClickedListener; only row views attached after that call pick it
     * up.
     */
    private BaseOnItemViewClickedListener presenter;

    @Override
    protected void onRowViewAttachedToWindow(RowPresenter.ViewHolder holder) {
        super.onRowViewAttachedToWindow(holder);
        if (presenter != null) {
            holder.setOnItemViewClickedListener(presenter);
        }
    }

    @Override
    protected void onRowViewDetachedFromWindow(RowPresenter.ViewHolder holder) {
        super.onRowViewDetachedFromWindow(holder);
        if (presenter != null) {
            // Clearing on detach keeps an off-screen, recyclable row view from holding the
            // listener.
            holder.setOnItemViewClickedListener(null);
        }
    }

    public PresenterRow(int defaultLayoutResId) {
        super(defaultLayoutResId);
        setShadowEnabled(false);
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
    }

    /**
     * Stores the listener for row views attached afterwards; passing null turns off both the
     * attaching and the clearing.
     */
    public void setOnItemViewClickedListener(BaseOnItemViewClickedListener presenter) {
        this.presenter = presenter;
    }
}
