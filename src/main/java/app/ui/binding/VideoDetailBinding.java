/*
 * Abstract binding for the video detail screen: the top bar app-name text, the search and history
 * LinearLayouts, the top bar's constraint Group and the VideoDetailVerticalGridView content list.
 * VideoDetailBindingImpl finds these views by id and passes them here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.tellara.vip.modules.videodetail.normal.widget.VideoDetailVerticalGridView;

/** Data binding of layout/activity_video_detail (hand-written: the data binding compiler is not run here). */
public abstract class VideoDetailBinding extends ViewDataBinding {

	public final TextView videoTopBarAppName;
	/**
	 * Filled from the view with id layout_search, per VideoDetailBindingImpl's id map.
	 */
	public final LinearLayout videoTopBarSearch;
	public final LinearLayout videoTopBarHistory;
	/**
	 * Visibility set on this Group applies to every view it references in the layout.
	 */
	public final Group topBarGroup;
	public final VideoDetailVerticalGridView videoContentContainer;

	protected VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView videoTopBarAppName, LinearLayout videoTopBarSearch, LinearLayout videoTopBarHistory, Group topBarGroup, VideoDetailVerticalGridView videoContentContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.videoTopBarAppName = videoTopBarAppName;
		this.videoTopBarSearch = videoTopBarSearch;
		this.videoTopBarHistory = videoTopBarHistory;
		this.topBarGroup = topBarGroup;
		this.videoContentContainer = videoContentContainer;
	}
}
