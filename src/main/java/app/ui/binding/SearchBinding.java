/*
 * Abstract binding holding three EditText fields and a ScaleConstraintLayout container, each set
 * once by the constructor from views a subclass maps and passes in order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.lib.widget.ScaleConstraintLayout;

public abstract class SearchBinding extends ViewDataBinding {

	public final EditText inputOne;
	public final EditText inputTwo;
	public final EditText inputThree;
	public final ScaleConstraintLayout container;

	/**
	 * Arguments map to fields one to one, in the order listed.
	 */
	protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EditText inputOne, EditText inputTwo, EditText inputThree,
			ScaleConstraintLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.inputOne = inputOne;
		this.inputTwo = inputTwo;
		this.inputThree = inputThree;
		this.container = container;
	}
}
