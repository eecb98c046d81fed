/*
 * Leanback presenter that inflates a fixed layout and binds nothing, so it shows the same view
 * whatever item it is given. Its context is cached from the first parent.
 */
package app.ui.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

public class EmptyPresenter extends Presenter {
    /**
     * Taken from the first parent and reused; later parents do not replace it.
     */
    private Context context;

    public static class EmptyViewHolder extends ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(2131493093, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
