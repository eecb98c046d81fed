/*
 * Click listener that scrolls the main vertical grid back to its top when a view inside it is
 * clicked. Two shared instances exist, for modes 0 and 1, and the presenters reuse them instead of
 * building new ones.
 */
package app.ui.presenter;

import android.view.View;

import com.tellara.vip.modules.main.widget.MainVerticalGridView;

public final class GridClickListener implements View.OnClickListener {
    public static final GridClickListener FIRST_INSTANCE = new GridClickListener(0);
    public static final GridClickListener SECOND_INSTANCE = new GridClickListener(1);
    public final int mode;

    public GridClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // The grid is looked up as the clicked view's grandparent, so the view must sit exactly
        // two levels below it. If that ancestor is of any other type, the click does nothing.
        // Every mode other than 0 runs the same check in the default branch.
        switch (this.mode) {
            case 0:
                if (v.getParent().getParent() instanceof MainVerticalGridView) {
                    ((MainVerticalGridView) v.getParent().getParent()).returnToTop();
                    return;
                }
                return;

            default:
                if (v.getParent().getParent() instanceof MainVerticalGridView) {
                    ((MainVerticalGridView) v.getParent().getParent()).returnToTop();
                    return;
                }
        }
    }
}
