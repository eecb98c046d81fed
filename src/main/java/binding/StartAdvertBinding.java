package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Data binding of layout/start_advert_activity (hand-written: the data binding compiler is not run here). */
public abstract class StartAdvertBinding extends ViewDataBinding {

	public final ImageView img;
	public final TextView countdownText;

	protected StartAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, TextView countdownText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.img = img;
		this.countdownText = countdownText;
	}
}
