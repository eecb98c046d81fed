/*
 * Binds a layout whose only mapped view is its root ConstraintLayout. viewIdMap is empty, so
 * mapBindings fills a one-slot array with the root alone. Nothing is ever written to the view:
 * executeBindings only clears the pending flag that the constructor and invalidateAll raise.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellara.vip.R;

public class ConstraintLayoutBindingImpl extends ConstraintLayoutBinding {

	private static final SparseIntArray viewIdMap = new SparseIntArray();

	private long dirtyFlags = -1;

	public ConstraintLayoutBindingImpl(DataBindingComponent component, View root) {
		// 1 is the array size: slot 0 holds the root, the only view this binding keeps.
		this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, viewIdMap));
	}

	private ConstraintLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0,
				(ConstraintLayout) bindings[0]);

		((ConstraintLayout) bindings[0]).setTag(null);
		// setRootTag stores this binding on the root view so that it can be looked up from that
		// view later.
		setRootTag(root);
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
