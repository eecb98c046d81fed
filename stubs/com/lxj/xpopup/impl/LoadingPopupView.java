// Stand-in for XPopup's LoadingPopupView (not served): the loading popup, built from the given layout (its
// TextView tv_title, when the layout has one, shows the title).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        showTitle();
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        showTitle();
    }

    private void showTitle() {
        int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setText(title);
            tv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }
}
