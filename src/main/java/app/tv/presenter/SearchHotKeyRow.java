package app.tv.presenter;

import app.base.PresenterRow;
import app.collection.ui.RowActionHandler;
import N2.SearchKeyboardPresenter;

import S3.l_2;

import androidx.leanback.widget.B_2;
import androidx.leanback.widget.H_2;
import androidx.leanback.widget.s_2;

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
        q(false);
        o(new SearchHotKeyPresenter(activity));
    }

    @Override
    protected void j(H_2.b_2 holder) {
        super.j(holder);
        androidx.leanback.widget.b_2 view = ((s_2.d_2) holder).d();
        if (view != null) {
            view.j(AutoSizeUtils.dp2px(activity, 40.0F));
        }
        r(new RowActionHandler(this, 5));
    }

    /**
     * Passes the key of a clicked hot key item to the search keyboard.
     **/
    public static void onHotKeyClicked(SearchHotKeyRow obj, B_2.a_2 viewHolder, Object item, H_2.b_2 rowViewHolder, Object row) {
        l_2.e(obj, "this$0");
        if (item instanceof SearchHotKeyModel) {
            SearchKeyboardPresenter keyboardPresenter = obj.activity.getKeyboardAdapter();
            if (keyboardPresenter != null) {
                String key = ((SearchHotKeyModel) item).getKey();
                keyboardPresenter.restartSearch(key);
            }
        }
    }
}
