/*
 * Abstract data binding for the full-screen player's section bar, exposing two horizontal grids:
 * one for section groups and one for sections.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

/** Data binding of layout/video_detail_full_player_bottom_control_bar_section (hand-written: the data binding compiler is not run here). */
public abstract class PlayerBottomSectionBinding extends ViewDataBinding {

	public final HorizontalGridView sectionGroupContainer;
	public final HorizontalGridView sectionContainer;

	/**
	 * The concrete binding passes in the two grids from the root view. They are final, so they are
	 * fixed for the binding's lifetime.
	 */
	protected PlayerBottomSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, HorizontalGridView sectionGroupContainer, HorizontalGridView sectionContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.sectionGroupContainer = sectionGroupContainer;
		this.sectionContainer = sectionContainer;
	}
}
