/*
 * Abstract binding for the full-player error view, exposing the error LinearLayout and two
 * TextViews named primaryButton and secondaryButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.R;

/** Data binding of layout/video_detail_full_player_error_view (hand-written: the data binding compiler is not run here). */
public abstract class ListRowBinding extends ViewDataBinding {

	public final LinearLayout errorLayout;
	public final TextView primaryButton;
	public final TextView secondaryButton;

	public static ListRowBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// Inflation goes through inflateInternal with no binding component; attachToRoot decides
		// whether the view joins root immediately.
		return ViewDataBinding.inflateInternal(inflater, R.layout.video_detail_full_player_error_view, root, attachToRoot,
				null);
	}

	/**
	 * primaryButton and secondaryButton share the TextView type, so swapping them compiles but
	 * exchanges the buttons.
	 */
	protected ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorLayout, TextView primaryButton, TextView secondaryButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.errorLayout = errorLayout;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}
}
