/*
 * Maps the footer layout into four slots and passes them to FooterBinding in an order that differs
 * from their slot numbers. The dirty flag set here and in invalidateAll is cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class FooterBindingImpl extends FooterBinding {

	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(2131296840, 1);
		viewIdMap.put(2131296838, 2);
		viewIdMap.put(2131296839, 3);
	}

	private long dirtyFlags = -1;

	public FooterBindingImpl(DataBindingComponent component,
			View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
	}

	private FooterBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// The order matters: slot 2 becomes headerLayout, slot 3 titleText, slot 1 subtitleText,
		// and slot 0, the root, footerLayout. Reordering the viewIdMap entries changes which view
		// each field gets.
		super(component, root, 0, (LinearLayout) bindings[2],
				(TextView) bindings[3],
				(TextView) bindings[1],
				(LinearLayout) bindings[0]);

		// footerLayout is the root view here, so this clears the root's tag after mapping.
		footerLayout.setTag(null);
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
