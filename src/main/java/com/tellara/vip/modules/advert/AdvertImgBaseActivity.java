package com.tellara.vip.modules.advert;

import app.base.BaseActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.E_2;

import com.tellara.vip.lib.base.BaseViewModel;

import component.ComponentHolder;

import viewmodel.ViewModelFactories;

/**
 * 广告内页
 * 父类
 */
public abstract class AdvertImgBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
    extends BaseActivity<VM, DB> implements ComponentHolder {

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  AdvertImgBaseActivity(){
    q(new AdvertImgContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.e();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AdvertImgInjector) generatedComponent()).inject((AdvertImgActivity) this);
    }
  }

  @Override
  public E_2.b_2 g() {
    return ViewModelFactories.getActivityFactory(this, super.g());
  }
}
