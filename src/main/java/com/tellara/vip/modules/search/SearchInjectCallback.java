package com.tellara.vip.modules.search;

import android.content.Context;

class SearchInjectCallback implements c.b_2 {
    final SearchBaseActivity activity;

    SearchInjectCallback(SearchBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.injectIfNeeded();
    }
}
