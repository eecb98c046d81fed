/*
 * Abstract binding for the settings layout, keeping the clear-cache, change-password and logout
 * LinearLayouts and the version TextView in final fields. Three arguments share the LinearLayout
 * type, so their order must match the constructor's parameters.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Data binding of layout/settings (hand-written: the data binding compiler is not run here). */
public abstract class SettingsBinding extends ViewDataBinding {

	public final LinearLayout clearCacheView;
	public final TextView versionView;
	public final LinearLayout changePwdView;
	public final LinearLayout logoutView;

	protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clearCacheView, TextView versionView, LinearLayout changePwdView, LinearLayout logoutView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clearCacheView = clearCacheView;
		this.versionView = versionView;
		this.changePwdView = changePwdView;
		this.logoutView = logoutView;
	}
}
