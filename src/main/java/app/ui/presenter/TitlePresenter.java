/*
 * Row header presenter that shows a row's header name as white outlined text and hides the header
 * when there is none. onCreateViewHolder inflates a fixed layout. onBindViewHolder reads the
 * HeaderItem from the Row and sets the text, color, visibility and outline.
 */
package app.ui.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import app.util2.AppUtils;

public class TitlePresenter extends RowHeaderPresenter {

    private final int layoutId = 2131493094;

    public static class TitleViewHolder extends ViewHolder {
        public TitleViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // A null item gives no header. A non-null item must be a Row, or the cast throws.
        HeaderItem header = item == null ? null : ((Row) item).getHeaderItem();

        TextView title = viewHolder.view.findViewById(2131296627);
        // Set on every bind to opaque white.
        title.setTextColor(0xFFFFFFFF);
        if (header == null) {
            title.setText(null);
            // GONE removes the header from the layout, so a row without a name takes no space.
            viewHolder.view.setVisibility(View.GONE);
        } else {
            title.setText(header.getName());
            viewHolder.view.setVisibility(View.VISIBLE);
        }
        // Applied in both branches, after the text has been set.
        AppUtils.applyOutline(title);
    }

    // Left empty so the header keeps its look when the select level changes.
    @Override
    protected void onSelectLevelChanged(ViewHolder viewHolder) {

    }
}
