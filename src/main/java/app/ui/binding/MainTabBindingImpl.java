/*
 * Maps the main tab layout into five slots and passes four of them to MainTabBinding. A dirty
 * flag, set on construction and by invalidateAll and cleared by executeBindings, tracks pending
 * rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tellara.vip.modules.historycollection.widget.HistoryCollectionNavGridView;
import com.tellara.vip.modules.main.widget.MainTabViewPager;

public class MainTabBindingImpl extends MainTabBinding {

	/**
	 * Slot 1 maps to the pager and slot 4 to the navigation grid. The constructor casts by these
	 * numbers, so an entry moved here must be moved there too.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(2131296725, 1);
		viewIdMap.put(2131296724, 2);
		viewIdMap.put(2131296857, 3);
		viewIdMap.put(2131296728, 4);
	}

	private long dirtyFlags = -1;

	public MainTabBindingImpl(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
	}

	private MainTabBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// Parameter order differs from slot order: slot 2 is the top menu layout, slot 1 the
		// pager, slot 4 the grid and slot 3 the message text.
		super(component, root, 0, (LinearLayout) bindings[2],
				(MainTabViewPager) bindings[1],
				(HistoryCollectionNavGridView) bindings[4],
				(TextView) bindings[3]);

		((ConstraintLayout) bindings[0]).setTag(null);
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
