/*
 * Abstract binding that receives four mapped views but keeps two: the tab pager and the navigation
 * grid.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.modules.historycollection.widget.HistoryCollectionNavGridView;
import com.tellara.vip.modules.main.widget.MainTabViewPager;

public abstract class MainTabBinding extends ViewDataBinding {

	public final MainTabViewPager tabPager;
	public final HistoryCollectionNavGridView mainNav;

	/**
	 * navGrid is stored under the field name mainNav; layoutTopMenu and txtTopMsg are not kept, so
	 * no field exposes them.
	 */
	protected MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout layoutTopMenu, MainTabViewPager tabPager,
			HistoryCollectionNavGridView navGrid, TextView txtTopMsg) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabPager = tabPager;
		this.mainNav = navGrid;
	}

}
