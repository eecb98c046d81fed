/*
 * Listener that triggers the history/collection activity's injection when that activity's context
 * becomes available.
 */
package com.tellara.vip.modules.historycollection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class HistoryCollectionContextListener implements OnContextAvailableListener {
  final HistoryCollectionBaseActivity activity;

  HistoryCollectionContextListener(HistoryCollectionBaseActivity activity){
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context){
    // Repeated calls do no harm, because inject checks its injected flag first.
    activity.inject();
  }
}
