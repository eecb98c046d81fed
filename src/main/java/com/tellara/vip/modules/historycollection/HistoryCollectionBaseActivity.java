/*
 * Abstract Hilt base for the history/collection activity. It lazily builds a single activity
 * component, injects the activity once its context is available, and routes default ViewModel
 * creation through Hilt's factory so injected ViewModels can be created.
 */
package com.tellara.vip.modules.historycollection;

import app.base.BaseActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.tellara.vip.lib.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * 观看记录/我的收藏
 * 父类
 */
public abstract class HistoryCollectionBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
    extends BaseActivity<VM, DB> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the double-checked creation in generatedComponent hands other threads a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Makes inject do its work at most once, even if it is called again.
   */
  private boolean injected = false;

  HistoryCollectionBaseActivity(){
    // Registered in the constructor so injection runs as soon as the activity's context becomes
    // available, before the activity uses its dependencies.
    addOnContextAvailableListener(new HistoryCollectionContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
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
    // The cast below needs the concrete instance to be a HistoryCollectionActivity. Any other
    // subclass would throw ClassCastException here.
    if (!injected) {
      injected = true;
      ((HistoryCollectionInjector) generatedComponent()).inject((HistoryCollectionActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-provided ViewModels receive their dependencies, and the
    // wrapped factory handles the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
