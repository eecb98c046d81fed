/*
 * Abstract binding for the normal player's error view. It keeps a bottom LinearLayout and two
 * TextViews, named middleLayout and topLayout, in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.R;

/** Data binding of layout/video_detail_normal_player_error_view (hand-written: the data binding compiler is not run here). */
public abstract class ThreeLayoutBinding extends ViewDataBinding {

	public final LinearLayout bottomLayout;
	public final TextView middleLayout;
	public final TextView topLayout;

	public static ThreeLayoutBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// Inflates by layout id through inflateInternal, with no binding component, and casts the
		// result to this type.
		return ViewDataBinding.inflateInternal(inflater, R.layout.video_detail_normal_player_error_view, root, attachToRoot,
				null);
	}

	/**
	 * middleLayout and topLayout are adjacent TextView arguments, so their order is easy to swap
	 * unnoticed.
	 */
	protected ThreeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, TextView middleLayout, TextView topLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomLayout = bottomLayout;
		this.middleLayout = middleLayout;
		this.topLayout = topLayout;
	}
}
