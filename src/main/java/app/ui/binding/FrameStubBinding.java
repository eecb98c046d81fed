package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Data binding of layout/activity_frame_container (hand-written: the data binding compiler is not run here). */
public abstract class FrameStubBinding extends ViewDataBinding {

	protected FrameStubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
