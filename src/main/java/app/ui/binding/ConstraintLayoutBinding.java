/*
 * Abstract binding for the full-player loading view, exposing only its ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellara.vip.R;

/** Data binding of layout/video_detail_full_player_loading_view (hand-written: the data binding compiler is not run here). */
public abstract class ConstraintLayoutBinding extends ViewDataBinding {

	public final ConstraintLayout constraintLayout;

	public static ConstraintLayoutBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true the inflated view joins root at once; with false, root only
		// supplies layout parameters.
		return ViewDataBinding.inflateInternal(inflater, R.layout.video_detail_full_player_loading_view, root, attachToRoot,
				null);
	}

	/**
	 * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field tracking
	 * from it.
	 */
	protected ConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.constraintLayout = constraintLayout;
	}
}
