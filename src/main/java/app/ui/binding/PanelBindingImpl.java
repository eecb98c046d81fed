/*
 * Maps a two-slot view array, made of the ConstraintLayout root and one MainVerticalGridView, and
 * passes the grid to PanelBinding. A dirty flag, set on construction and by invalidateAll and
 * cleared by executeBindings, is its only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tellara.vip.modules.main.widget.MainVerticalGridView;

public class PanelBindingImpl extends PanelBinding {

	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(2131296904, 1);
	}

	private long dirtyFlags = -1;

	public PanelBindingImpl(DataBindingComponent component, View root) {
		// Two slots: the root at 0 and the single id in viewIdMap at 1.
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdMap));
	}

	private PanelBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0, (MainVerticalGridView) bindings[1]);

		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(2131296475, this);
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	/**
	 * No variables exist, so every id and value is ignored and true is returned.
	 */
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

	/**
	 * With a local field count of 0, no field is observed, so this never asks for a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
