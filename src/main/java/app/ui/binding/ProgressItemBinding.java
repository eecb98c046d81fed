/*
 * Abstract binding for the full-player progress bar layout: a root LinearLayout with an icon
 * image, icon text, a ProgressBar and a status text, all kept in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.R;

/** Data binding of layout/video_detail_full_player_process_bar (hand-written: the data binding compiler is not run here). */
public abstract class ProgressItemBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;
	public final ImageView iconImage;
	public final TextView iconText;
	public final ProgressBar progressBar;
	public final TextView statusText;

	public static ProgressItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false the view is returned unattached, and root, if given, only
		// supplies layout parameters.
		return ViewDataBinding.inflateInternal(inflater, R.layout.video_detail_full_player_process_bar, root, attachToRoot,
				null);
	}

	/**
	 * iconText and statusText are both TextView, so swapping them compiles but puts each text in
	 * the other's view.
	 */
	protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView iconImage, TextView iconText, ProgressBar progressBar, TextView statusText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.iconImage = iconImage;
		this.iconText = iconText;
		this.progressBar = progressBar;
		this.statusText = statusText;
	}
}
