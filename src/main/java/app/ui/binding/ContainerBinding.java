/*
 * Abstract binding that exposes one ConstraintLayout and can build itself from a layout resource;
 * a subclass supplies the mapped view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	/**
	 * Inflates through inflateInternal with a null binding component; with attachToRoot true the
	 * new view is added to root.
	 */
	public static ContainerBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// value is not used
		return ViewDataBinding.inflateInternal(inflater, 2131493171, root, attachToRoot,
				null);
	}

	protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
