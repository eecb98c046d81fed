/*
 * Leanback presenter that inflates presenter_grid for each item cell. Binding and unbinding leave
 * the view as inflated, so items never change its contents.
 */
package app.tv.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.tellara.vip.R;

public class GridPresenter extends Presenter {
    public static class GridViewHolder extends Presenter.ViewHolder {

        public GridViewHolder(View view) {
            super(view);
        }
    }

    private Context context;

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The context of the first parent is cached and reused for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }
        // With attachToRoot false, the parent grid attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.presenter_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        GridViewHolder holder = (GridViewHolder) viewHolder;

    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
