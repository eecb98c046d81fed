/*
 * Abstract binding for the home layout. The constructor receives thirteen mapped views but keeps
 * only six as public fields: the tab pager, the navigation grid, the group, the title text and two
 * ScaleConstraintLayout panels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.tellara.vip.lib.widget.ScaleConstraintLayout;
import com.tellara.vip.modules.main.widget.MainNavGridView;
import com.tellara.vip.modules.main.widget.MainTabViewPager;

public abstract class HomeBinding extends ViewDataBinding {

	public final MainTabViewPager tabPager;
	public final MainNavGridView navGrid;
	public final Group group;
	public final TextView titleText;
	public final ScaleConstraintLayout leftPanel;
	public final ScaleConstraintLayout rightPanel;

	/**
	 * The other seven arguments (the top menu layout, logos, message views and clock) are taken in
	 * but not stored, so no field gives access to them.
	 */
	protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MainTabViewPager tabPager, MainNavGridView navGrid, Group group, TextView titleText,
			ConstraintLayout layoutTopMenu, ScaleConstraintLayout leftPanel, ImageView leftLogo,
			ImageView iconUser, View showMsg, ScaleConstraintLayout rightPanel,
			ImageView rightLogo, View hideMsg, TextClock topTime) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabPager = tabPager;
		this.navGrid = navGrid;
		this.group = group;
		this.titleText = titleText;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
	}
}
