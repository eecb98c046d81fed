// Stand-in for XPopup's CenterPopupView (not served): a popup whose content layout is centred over the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected int bindLayoutId;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    protected void initPopupContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0 && getChildCount() == 0) {
            View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            addView(content, lp);
        }
    }

    @Override
    protected void onShow() {
        initPopupContent();
    }
}
