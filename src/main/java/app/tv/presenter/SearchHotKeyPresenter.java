/*
 * Row header presenter for the hot search key row. It inflates presenter_hot_key, and on bind it
 * hides the header view when the row has no header item and applies AppUtils.applyOutline to its
 * header_text TextView. Selection-level changes are ignored, so the header's look does not change
 * with row focus.
 */
package app.tv.presenter;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

import com.tellara.vip.R;
import com.tellara.vip.modules.search.SearchActivity;

/**
 * 热搜关键字 presenter_hot_key
 */
public final class SearchHotKeyPresenter extends RowHeaderPresenter {
    public static final class SearchHotKeyViewHolder extends RowHeaderPresenter.ViewHolder {
        public SearchHotKeyViewHolder(View v) {
            super(v);
        }
    }

    private int layoutId;

    /**
     * 构造
     **/
    public SearchHotKeyPresenter(SearchActivity activity) {
        // The activity argument is not stored; only the layout id is kept.
        int id = R.layout.presenter_hot_key;
        this.layoutId = id;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        TextView titleText;
        HeaderItem headerItem;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        // A null item is treated the same as a row without a header item.
        if (item == null) {
            headerItem = null;
        } else {
            // A non-null item must be a Row, or the cast throws.
            headerItem = ((Row) item).getHeaderItem();
        }
        View view = holder.view;
        titleText = (TextView) view.findViewById(R.id.header_text);
        // 8 is View.GONE and 0 is View.VISIBLE; GONE also removes the header's space from the
        // layout.
        view.setVisibility(headerItem == null ? 8 : 0);
        Intrinsics.checkNotNullExpressionValue(titleText, "textView");
        AppUtils.applyOutline(titleText);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SearchHotKeyViewHolder(root);
    }

    @Override
    protected void onSelectLevelChanged(RowHeaderPresenter.ViewHolder holder) {
    }
}
