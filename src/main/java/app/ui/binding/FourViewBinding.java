/*
 * Abstract binding for the full-player no-permission view. It keeps top and bottom LinearLayouts
 * and title and subtitle TextViews in final fields set only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.R;

/** Data binding of layout/video_detail_full_player_no_permission_view (hand-written: the data binding compiler is not run here). */
public abstract class FourViewBinding extends ViewDataBinding {

	public final LinearLayout bottomLayout;
	public final TextView subtitleText;
	public final LinearLayout topLayout;
	public final TextView titleText;

	public static FourViewBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// Inflates by layout id, with no binding component.
		return ViewDataBinding.inflateInternal(inflater, R.layout.video_detail_full_player_no_permission_view, root, attachToRoot,
				null);
	}

	/**
	 * Arguments run bottomLayout, subtitleText, topLayout, titleText. Swapping two of the same
	 * type compiles but binds the wrong views.
	 */
	protected FourViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, TextView subtitleText, LinearLayout topLayout, TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomLayout = bottomLayout;
		this.subtitleText = subtitleText;
		this.topLayout = topLayout;
		this.titleText = titleText;
	}
}
