package com.tellara.vip.modules.search;

import app.base.BaseActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.E_2;

import com.tellara.vip.lib.base.BaseViewModel;

public abstract class SearchBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseActivity<VM, DB> implements w3.b_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SearchBaseActivity() {
    q(new SearchInjectCallback(this));
  }

  @Override
  public final Object e() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.e();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SearchActivityComponent) (e())).injectSearchActivity(
          ((SearchActivity) this));
    }
  }

  @Override
  public E_2.b_2 g() {
    return u3.a_2.a(this, super.g());
  }
}
