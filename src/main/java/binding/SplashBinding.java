package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Data binding of layout/activity_splash (hand-written: the data binding compiler is not run here). */
public abstract class SplashBinding extends ViewDataBinding {

	public final ImageView splashImg;

	protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView splashImg) {
		super(_bindingComponent, _root, _localFieldCount);
		this.splashImg = splashImg;
	}
}
