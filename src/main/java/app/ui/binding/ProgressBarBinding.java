/*
 * Abstract binding for the normal player's bottom bar, exposing its ProgressBar in a final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.R;

/** Data binding of layout/video_detail_normal_player_bottom_bar (hand-written: the data binding compiler is not run here). */
public abstract class ProgressBarBinding extends ViewDataBinding {

	public final ProgressBar progressBar;

	public static ProgressBarBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// The result is whatever binding the data binding mapper creates for this layout, cast to
		// ProgressBarBinding. root may be null when attachToRoot is false.
		return ViewDataBinding.inflateInternal(inflater, R.layout.video_detail_normal_player_bottom_bar, root, attachToRoot,
				null);
	}

	protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.progressBar = progressBar;
	}
}
