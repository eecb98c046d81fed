package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.tencent.smtt.sdk.WebView;

public class WebBindingImpl extends WebBinding {

	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(2131297162, 1);
	}

	private long dirtyFlags = -1;

	public WebBindingImpl(b_2 component, View root) {
		this(component, root, ViewDataBinding.w(component, root, 2, viewIdMap));
	}

	private WebBindingImpl(b_2 component, View root, Object[] bindings) {
		super(component, root, 0, (WebView) bindings[1]);

		((LinearLayout) bindings[0]).setTag(null);
		root.setTag(2131296475, this);
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object value) {
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
}
