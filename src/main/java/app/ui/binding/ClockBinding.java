/*
 * Abstract binding for the full-player top bar, keeping its root LinearLayout and time TextView in
 * final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.R;

/** Data binding of layout/video_detail_full_player_top_bar (hand-written: the data binding compiler is not run here). */
public abstract class ClockBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;
	public final TextView timeText;

	public static ClockBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// inflateInternal returns whatever binding the data binding mapper makes for this layout,
		// cast to ClockBinding, so that binding must extend this class.
		return ViewDataBinding.inflateInternal(inflater, R.layout.video_detail_full_player_top_bar, root, attachToRoot,
				null);
	}

	protected ClockBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView timeText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.timeText = timeText;
	}
}
