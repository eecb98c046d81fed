/*
 * Leanback presenter that inflates presenter_header for each header cell. Binding and unbinding
 * leave the view as inflated, so the bound item does not alter it.
 */
package app.tv.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.tellara.vip.R;

public class HeaderPresenter extends Presenter {
    public static class HeaderViewHolder extends Presenter.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    private Context context;

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The first parent's context is cached and reused for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }
        // With attachToRoot false, the parent attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.presenter_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;

    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
