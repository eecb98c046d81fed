/*
 * Context-available listener that triggers injection on the search base activity by calling
 * injectIfNeeded once its context exists.
 */
package com.tellara.vip.modules.search;

import android.content.Context;

class SearchInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    final SearchBaseActivity activity;

    SearchInjectCallback(SearchBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}
