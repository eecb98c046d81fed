/*
 * Maps the home layout into fourteen slots, with slot 0 being the root and slots 1 to 13 coming
 * from view ids, and passes all thirteen id-mapped views to HomeBinding. There are no variables or
 * observed fields. The only state is a dirty flag, which construction and invalidateAll set and
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tellara.vip.lib.widget.ScaleConstraintLayout;
import com.tellara.vip.modules.main.widget.MainNavGridView;
import com.tellara.vip.modules.main.widget.MainTabViewPager;

public class HomeBindingImpl extends HomeBinding {

	/**
	 * Slot numbers here must match the casts in the private constructor. For example, the id
	 * mapped to 13 must be a Group, since bindings[13] is cast to Group.
	 */
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(2131296725, 1);
		viewIdMap.put(2131296728, 2);
		viewIdMap.put(2131297051, 3);
		viewIdMap.put(2131297056, 4);
		viewIdMap.put(2131297057, 5);
		viewIdMap.put(2131297052, 6);
		viewIdMap.put(2131297053, 7);
		viewIdMap.put(2131297059, 8);
		viewIdMap.put(2131297058, 9);
		viewIdMap.put(2131297054, 10);
		viewIdMap.put(2131297050, 11);
		viewIdMap.put(2131297055, 12);
		viewIdMap.put(2131296729, 13);
	}

	private long dirtyFlags = -1;

	public HomeBindingImpl(DataBindingComponent component, View root) {
		// The count 14 is the root slot plus the thirteen entries of viewIdMap.
		this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, viewIdMap));
	}

	private HomeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// Arguments follow HomeBinding's parameter order, not slot order: slot 11 feeds titleText,
		// and slots 6 and 4 feed the left and right panels.
		super(component, root, 0, (MainTabViewPager) bindings[1],
				(MainNavGridView) bindings[2],
				(Group) bindings[13],
				(TextView) bindings[11],
				(ConstraintLayout) bindings[3],
				(ScaleConstraintLayout) bindings[6],
				(ImageView) bindings[7],
				(ImageView) bindings[10],
				(View) bindings[12],
				(ScaleConstraintLayout) bindings[4],
				(ImageView) bindings[5],
				(View) bindings[9],
				(TextClock) bindings[8]);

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
