/*
 * Abstract binding exposing two LinearLayouts and two TextViews; the static inflate builds one
 * from a layout resource, and a subclass fills the fields through the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {

	public final LinearLayout headerLayout;
	public final TextView titleText;
	public final TextView subtitleText;
	public final LinearLayout footerLayout;

	/**
	 * Passes a null binding component to inflateInternal; attachToRoot decides whether the new
	 * view joins root.
	 */
	public static FooterBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// value is not used
		return ViewDataBinding.inflateInternal(inflater, 2131493172, root, attachToRoot,
				null);
	}

	protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LinearLayout headerLayout, TextView titleText, TextView subtitleText,
			LinearLayout footerLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.headerLayout = headerLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerLayout = footerLayout;
	}
}
