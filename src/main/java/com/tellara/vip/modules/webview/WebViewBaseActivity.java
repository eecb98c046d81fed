/*
 * Hilt-style base for WebViewActivity. It creates an ActivityComponentManager on first use and
 * injects the activity once, when its context first becomes available through
 * WebViewContextListener. It also wraps the default ViewModel factory with Hilt's activity
 * factory.
 */
package com.tellara.vip.modules.webview;

import app.base.BaseActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.tellara.vip.lib.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * 网页
 * 父类
 */
public abstract class WebViewBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
    extends BaseActivity<VM, DB> implements GeneratedComponentManager<Object> {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Context-available listeners run early in onCreate, so injection is done before subclass setup
   * reads injected fields.
   */
  WebViewBaseActivity(){
    addOnContextAvailableListener(new WebViewContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: componentManager is volatile, and the lock ensures that only one
    // manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context callback does not inject twice.
      injected = true;
      ((WebViewInjector) generatedComponent()).injectWebViewActivity((WebViewActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
