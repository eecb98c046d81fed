/*
 * Connects layout resources to their binding classes for the data binding runtime. getDataBinder
 * tests the layout id against each bound layout in turn and builds the matching binding over the
 * inflated root view. getLayoutId maps a root view's tag back to a layout id, so a tagged view can
 * be traced to its layout and from there to its binding. The two methods cover the same layouts;
 * an id known to getLayoutId but absent from getDataBinder would yield a null binding.
 */
package androidx.databinding;

import android.view.View;

import com.tellara.vip.R;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl; the data binding compiler normally
 * generates it. Maps every bound layout (its id, or its root tag "layout/<name>_0") to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Each branch constructs a new binding over the given root view with the supplied component.
	 * The ids are compared one after another, so the cost grows with how far down the chain the
	 * layout sits.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		if (layoutId == R.layout.activity_main) {
			return new app.ui.binding.HomeBindingImpl(component, view);
		} else if (layoutId == R.layout.history_collection_activity) {
			return new app.ui.binding.MainTabBindingImpl(component, view);
		} else if (layoutId == R.layout.fragment_mine) {
			return new app.ui.binding.ListBindingImpl(component, view);
		} else if (layoutId == R.layout.widget_recycler) {
			return new app.ui.binding.PanelBindingImpl(component, view);
		} else if (layoutId == R.layout.fragment_grid2) {
			return new app.ui.binding.GridBindingImpl2(component, view);
		} else if (layoutId == R.layout.fragment_grid) {
			return new app.ui.binding.GridBindingImpl(component, view);
		} else if (layoutId == R.layout.type_content_fragment) {
			return new app.ui.binding.FragmentTypeBindingImpl(component, view);
		} else if (layoutId == R.layout.layout_login) {
			return new app.ui.binding.InputBindingImpl(component, view);
		} else if (layoutId == R.layout.layout_register) {
			return new app.ui.binding.SearchBindingImpl(component, view);
		} else if (layoutId == R.layout.change_pwd_dialog) {
			return new app.ui.binding.EditBindingImpl(component, view);
		} else if (layoutId == R.layout.webview_activity) {
			return new app.ui.binding.WebBindingImpl(component, view);
		} else if (layoutId == R.layout.search_main_horizontal) {
			return new app.ui.binding.HorizontalListBindingImpl(component, view);
		} else if (layoutId == R.layout.activity_frame_container) {
			return new app.ui.binding.FrameStubBindingImpl(component, view);
		} else if (layoutId == R.layout.activity_splash) {
			// Bindings come from three packages, app.ui.binding, binding and databinding, and each
			// branch names its class in full.
			return new binding.SplashBindingImpl(component, view);
		} else if (layoutId == R.layout.settings) {
			return new binding.SettingsBindingImpl(component, view);
		} else if (layoutId == R.layout.start_advert_activity) {
			return new binding.StartAdvertBindingImpl(component, view);
		} else if (layoutId == R.layout.advert_img_activity) {
			return new app.ui.binding.ImageBindingImpl(component, view);
		} else if (layoutId == R.layout.activity_video_detail) {
			return new app.ui.binding.VideoDetailBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_full_player_bottom_control_bar_player) {
			return new databinding.PlayerBottomPlayerBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_full_player_bottom_control_bar_rate) {
			return new databinding.PlayerBottomRateBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_full_player_bottom_control_bar_section) {
			return new databinding.PlayerBottomSectionBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_full_player_error_view) {
			return new app.ui.binding.ListRowBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_full_player_loading_view) {
			return new app.ui.binding.ConstraintLayoutBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_full_player_no_permission_view) {
			return new app.ui.binding.FourViewBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_full_player_process_bar) {
			return new app.ui.binding.ProgressItemBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_full_player_top_bar) {
			return new app.ui.binding.ClockBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_normal_player_bottom_bar) {
			return new app.ui.binding.ProgressBarBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_normal_player_error_view) {
			return new app.ui.binding.ThreeLayoutBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_normal_player_loading_view) {
			return new app.ui.binding.ContainerBindingImpl(component, view);
		} else if (layoutId == R.layout.video_detail_normal_player_no_permission_view) {
			return new app.ui.binding.FooterBindingImpl(component, view);
		}
		// An id that matches no branch, such as a layout with no binding, gives null rather than
		// an exception.
		return null;
	}

	/**
	 * The variant for layouts with several root views returns null for every id, so no layout is
	 * bound from a view array.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// A view without a tag gives null here. Like an unmatched tag, it maps to 0, which is
		// never a valid resource id.
		if (tag == null) {
			return 0;
		}
		// Matching is exact and case-sensitive: "layout/settings" without the _0 suffix, or
		// "layout/settings_1", reaches the default.
		switch (tag) {
			case "layout/activity_main_0":
				return R.layout.activity_main;
			case "layout/history_collection_activity_0":
				return R.layout.history_collection_activity;
			case "layout/fragment_mine_0":
				return R.layout.fragment_mine;
			case "layout/widget_recycler_0":
				return R.layout.widget_recycler;
			case "layout/fragment_grid2_0":
				return R.layout.fragment_grid2;
			case "layout/fragment_grid_0":
				return R.layout.fragment_grid;
			case "layout/type_content_fragment_0":
				return R.layout.type_content_fragment;
			case "layout/layout_login_0":
				return R.layout.layout_login;
			case "layout/layout_register_0":
				return R.layout.layout_register;
			case "layout/change_pwd_dialog_0":
				return R.layout.change_pwd_dialog;
			case "layout/webview_activity_0":
				return R.layout.webview_activity;
			case "layout/search_main_horizontal_0":
				return R.layout.search_main_horizontal;
			case "layout/activity_frame_container_0":
				return R.layout.activity_frame_container;
			case "layout/activity_splash_0":
				return R.layout.activity_splash;
			case "layout/settings_0":
				return R.layout.settings;
			case "layout/start_advert_activity_0":
				return R.layout.start_advert_activity;
			case "layout/advert_img_activity_0":
				return R.layout.advert_img_activity;
			case "layout/activity_video_detail_0":
				return R.layout.activity_video_detail;
			case "layout/video_detail_full_player_bottom_control_bar_player_0":
				return R.layout.video_detail_full_player_bottom_control_bar_player;
			case "layout/video_detail_full_player_bottom_control_bar_rate_0":
				return R.layout.video_detail_full_player_bottom_control_bar_rate;
			case "layout/video_detail_full_player_bottom_control_bar_section_0":
				return R.layout.video_detail_full_player_bottom_control_bar_section;
			case "layout/video_detail_full_player_error_view_0":
				return R.layout.video_detail_full_player_error_view;
			case "layout/video_detail_full_player_loading_view_0":
				return R.layout.video_detail_full_player_loading_view;
			case "layout/video_detail_full_player_no_permission_view_0":
				return R.layout.video_detail_full_player_no_permission_view;
			case "layout/video_detail_full_player_process_bar_0":
				return R.layout.video_detail_full_player_process_bar;
			case "layout/video_detail_full_player_top_bar_0":
				return R.layout.video_detail_full_player_top_bar;
			case "layout/video_detail_normal_player_bottom_bar_0":
				return R.layout.video_detail_normal_player_bottom_bar;
			case "layout/video_detail_normal_player_error_view_0":
				return R.layout.video_detail_normal_player_error_view;
			case "layout/video_detail_normal_player_loading_view_0":
				return R.layout.video_detail_normal_player_loading_view;
			case "layout/video_detail_normal_player_no_permission_view_0":
				return R.layout.video_detail_normal_player_no_permission_view;
			// A new bound layout needs both a case here and a branch in getDataBinder.
			default:
				return 0;
		}
	}

	/**
	 * Binding variable ids are not translated to names; every id gives null.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		return null;
	}
}
