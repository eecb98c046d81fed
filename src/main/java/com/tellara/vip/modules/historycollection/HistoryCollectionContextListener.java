package com.tellara.vip.modules.historycollection;

import android.content.Context;

import contextaware.ContextAvailableListener;

class HistoryCollectionContextListener implements ContextAvailableListener {
  final HistoryCollectionBaseActivity activity;

  HistoryCollectionContextListener(HistoryCollectionBaseActivity activity){
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context){
    activity.inject();
  }
}
