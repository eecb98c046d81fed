/*
 * Concrete binding for the video detail layout: it maps five views by id and hands them to
 * VideoDetailBinding. With no variables and no observed fields, executeBindings only clears the
 * dirty flag. hasPendingBindings stays true until then, and invalidateAll sets the flag again and
 * requests another pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellara.vip.R;
import com.tellara.vip.modules.videodetail.normal.widget.VideoDetailVerticalGridView;

public class VideoDetailBindingImpl extends VideoDetailBinding {

	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Slots 1 to 5 follow the super call's argument order and slot 0 holds the root, so
		// mapBindings gets 6 slots.
		viewIdMap.put(R.id.video_top_bar_app_name, 1);
		viewIdMap.put(R.id.layout_search, 2);
		viewIdMap.put(R.id.layout_history, 3);
		viewIdMap.put(R.id.top_bar_group, 4);
		viewIdMap.put(R.id.video_content_container, 5);
	}

	private long dirtyFlags = -1;

	public VideoDetailBindingImpl(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
	}

	private VideoDetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0,
				(TextView) bindings[1],
				(LinearLayout) bindings[2],
				(LinearLayout) bindings[3],
				(Group) bindings[4],
				(VideoDetailVerticalGridView) bindings[5]);

		((ConstraintLayout) bindings[0]).setTag(null);
		// Tags the root with this binding so it can be looked up from the view later.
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
		// No field is observed (local field count 0), so a change never marks the binding dirty.
		return false;
	}
}
