// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, JitPack only, not served): a view shown over the
// host activity's window (added to its decor view) until dismissed. Called members only.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    private Activity findActivity() {
        Context ctx = getContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) return (Activity) ctx;
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        Activity activity = findActivity();
        if (showing || activity == null || activity.isFinishing() || activity.getWindow() == null) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
        // onShow runs at once here, with no show animation, while XPopup calls it only after its
        // show animation ends.
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    public void smartDismiss() {
        // Only dismisses here, while XPopup first closes an open soft keyboard.
        dismiss();
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }
}
