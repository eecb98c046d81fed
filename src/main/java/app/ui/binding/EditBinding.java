/*
 * Abstract binding that holds two EditText fields and a ScaleConstraintLayout container, all
 * assigned once by the constructor from views a subclass maps.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.tellara.vip.lib.widget.ScaleConstraintLayout;

public abstract class EditBinding extends ViewDataBinding {

	public final EditText inputOne;
	public final EditText inputTwo;
	public final ScaleConstraintLayout container;

	/**
	 * Arguments are stored in order; the subclass picks which mapped slot fills each one.
	 */
	protected EditBinding(Object _bindingComponent, View _root, int _localFieldCount,
			EditText inputOne, EditText inputTwo,
			ScaleConstraintLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.inputOne = inputOne;
		this.inputTwo = inputTwo;
		this.container = container;
	}
}
