package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Data binding of layout/advert_img_activity (hand-written: the data binding compiler is not run here). */
public abstract class ImageBinding extends ViewDataBinding {

	public final ImageView img;

	protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img) {
		super(_bindingComponent, _root, _localFieldCount);
		this.img = img;
	}
}
