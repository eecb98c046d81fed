/*
 * Listener that asks the given advert activity to run its dependency injection once the activity's
 * context becomes available.
 */
package com.tellara.vip.modules.advert;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class AdvertImgContextListener implements OnContextAvailableListener {
  final AdvertImgBaseActivity activity;

  AdvertImgContextListener(AdvertImgBaseActivity activity){
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context){
    activity.inject();
  }
}
