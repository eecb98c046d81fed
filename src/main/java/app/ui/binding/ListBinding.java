/*
 * Abstract binding whose only field is one MainVerticalGridView, set once in the constructor from
 * the view a subclass maps and passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.modules.main.widget.MainVerticalGridView;

public abstract class ListBinding extends ViewDataBinding {

	public final MainVerticalGridView gridView;

	protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MainVerticalGridView gridView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.gridView = gridView;
	}
}
