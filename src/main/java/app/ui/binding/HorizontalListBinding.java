/*
 * Abstract binding that exposes a single leanback HorizontalGridView, assigned once from the view
 * a subclass maps and passes to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

public abstract class HorizontalListBinding extends ViewDataBinding {

	public final HorizontalGridView gridView;

	protected HorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
			HorizontalGridView gridView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.gridView = gridView;
	}
}
