package app.tv.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.B_2;

import com.tellara.vip.R;

public class GridPresenter extends B_2 {
    public static class GridViewHolder extends B_2.a_2 {

        public GridViewHolder(View view) {
            super(view);
        }
    }

    private Context context;

    @Override
    public B_2.a_2 d(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.presenter_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void c(B_2.a_2 viewHolder, Object item) {
        GridViewHolder holder = (GridViewHolder) viewHolder;

    }

    @Override
    public void e(B_2.a_2 viewHolder) {
    }
}
