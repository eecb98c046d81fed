package app.tv.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.B_2;

import com.tellara.vip.R;

public class HeaderPresenter extends B_2 {
    public static class HeaderViewHolder extends B_2.a_2 {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    private Context context;

    @Override
    public B_2.a_2 d(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.presenter_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void c(B_2.a_2 viewHolder, Object item) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;

    }

    @Override
    public void e(B_2.a_2 viewHolder) {
    }
}
