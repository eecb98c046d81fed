package com.tellara.vip.modules.historycollection;

import app.base.BaseActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.E_2;

import com.tellara.vip.lib.base.BaseViewModel;

import component.ComponentHolder;

import viewmodel.ViewModelFactories;

/**
 * 观看记录/我的收藏
 * 父类
 */
public abstract class HistoryCollectionBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
    extends BaseActivity<VM, DB> implements ComponentHolder {

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HistoryCollectionBaseActivity(){
    q(new HistoryCollectionContextListener(this));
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
      ((HistoryCollectionInjector) generatedComponent()).inject((HistoryCollectionActivity) this);
    }
  }

  @Override
  public E_2.b_2 g() {
    return ViewModelFactories.getActivityFactory(this, super.g());
  }
}
