/*
 * Abstract binding whose one field is the imported WebView, set once in the constructor from the
 * view a subclass passes.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class WebBinding extends ViewDataBinding {

	public final WebView webView;

	protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
			WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.webView = webView;
	}
}
