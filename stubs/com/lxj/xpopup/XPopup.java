// Stand-in for XPopup's entry class com.lxj.xpopup.XPopup (not served): the Builder the app uses for its loading popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingPopupView asLoading(CharSequence title, int bindLayoutId) {
            return new LoadingPopupView(context, bindLayoutId).setTitle(title);
        }
    }
}
