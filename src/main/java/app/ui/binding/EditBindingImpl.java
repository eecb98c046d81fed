/*
 * Maps a four-slot view array for the edit layout and hands its two EditTexts and its container to
 * EditBinding. With no variables or observed fields, the dirty flag alone tracks whether a rebind
 * is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tellara.vip.lib.widget.ScaleConstraintLayout;

public class EditBindingImpl extends EditBinding {

	/**
	 * Keys are view ids and values are slots in the array from mapBindings; slot 0 is left for the
	 * root, so the ids fill slots 1 to 3.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(2131296715, 1);
		viewIdMap.put(2131296717, 2);
		viewIdMap.put(2131296718, 3);
	}

	private long dirtyFlags = -1;

	public EditBindingImpl(DataBindingComponent component, View root) {
		// The count 4 sizes the array: the root plus the three ids in viewIdMap.
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
	}

	private EditBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0, (EditText) bindings[1],
				(EditText) bindings[2],
				(ScaleConstraintLayout) bindings[3]);

		((LinearLayout) bindings[0]).setTag(null);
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

	/**
	 * There is nothing to evaluate, so running the bindings only marks them done.
	 */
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
