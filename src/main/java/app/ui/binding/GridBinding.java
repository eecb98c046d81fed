package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.modules.main.widget.MainVerticalGridView;

/** Data binding of layout/fragment_grid (hand-written: the data binding compiler is not run here). */
public abstract class GridBinding extends ViewDataBinding {

	public final MainVerticalGridView gridView;

	protected GridBinding(Object _bindingComponent, View _root, int _localFieldCount, MainVerticalGridView gridView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.gridView = gridView;
	}
}
