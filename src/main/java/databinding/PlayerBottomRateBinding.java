package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

/** Data binding of layout/video_detail_full_player_bottom_control_bar_rate (hand-written: the data binding compiler is not run here). */
public abstract class PlayerBottomRateBinding extends ViewDataBinding {

	public final HorizontalGridView contentContainer;

	protected PlayerBottomRateBinding(Object _bindingComponent, View _root, int _localFieldCount, HorizontalGridView contentContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentContainer = contentContainer;
	}
}
