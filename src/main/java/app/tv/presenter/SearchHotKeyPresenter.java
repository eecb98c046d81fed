package app.tv.presenter;

import app.util2.AppUtils;

import S3.l_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.B_2;
import androidx.leanback.widget.E_2;
import androidx.leanback.widget.G_2;
import androidx.leanback.widget.k_2;

import com.tellara.vip.R;
import com.tellara.vip.modules.search.SearchActivity;

/**
 * 热搜关键字 presenter_hot_key
 */
public final class SearchHotKeyPresenter extends G_2 {
    public static final class SearchHotKeyViewHolder extends G_2.a_2 {
        public SearchHotKeyViewHolder(View v) {
            super(v);
        }
    }

    private int layoutId;

    /**
     * 构造
     **/
    public SearchHotKeyPresenter(SearchActivity activity) {
        int id = R.layout.presenter_hot_key;
        this.layoutId = id;
    }

    @Override
    public void c(B_2.a_2 holder, Object item) {
        TextView titleText;
        k_2 headerItem;
        l_2.e(holder, "viewHolder");
        if (item == null) {
            headerItem = null;
        } else {
            headerItem = ((E_2) item).a();
        }
        View view = holder.a;
        titleText = (TextView) view.findViewById(R.id.header_text);
        view.setVisibility(headerItem == null ? 8 : 0);
        l_2.d(titleText, "textView");
        AppUtils.applyOutline(titleText);
    }

    @Override
    public B_2.a_2 d(ViewGroup parent) {
        l_2.e(parent, "parent");
        View root = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SearchHotKeyViewHolder(root);
    }

    @Override
    protected void h(G_2.a_2 holder) {
    }
}
