package com.tellara.vip.modules.advert;

import android.content.Context;

import contextaware.ContextAvailableListener;

class AdvertImgContextListener implements ContextAvailableListener {
  final AdvertImgBaseActivity activity;

  AdvertImgContextListener(AdvertImgBaseActivity activity){
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context){
    activity.inject();
  }
}
