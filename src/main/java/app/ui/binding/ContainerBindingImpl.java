/*
 * Concrete binding with no variables or observed fields, so its only state is a dirty flag that
 * construction and invalidateAll set and executeBindings clears.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ContainerBindingImpl extends ContainerBinding {

	private long dirtyFlags = -1;

	public ContainerBindingImpl(DataBindingComponent component,
			View root) {
		// Slot 0 of the one-slot array from mapBindings is the root itself, cast to the
		// ConstraintLayout that becomes rootLayout.
		super(component, root, 0, (ConstraintLayout) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);

		rootLayout.setTag(null);
		// Stores this binding on the root under a keyed tag, so it can be read back from the view
		// with getTag on the same key.
		root.setTag(2131296475, this);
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
