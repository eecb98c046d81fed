/*
 * Hilt base for the settings activity. Its constructor registers a listener that runs
 * injectIfNeeded once a context is available. generatedComponent lazily creates the activity
 * component manager, and the view model factory is wrapped by Hilt's default factories.
 */
package com.tellara.vip.modules.settings;

import app.base.BaseActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.tellara.vip.lib.base.BaseViewModel;

public abstract class SettingsBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseActivity<VM, DB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting, so repeated context callbacks inject only once.
   */
  private boolean injected = false;

  SettingsBaseActivity() {
    addOnContextAvailableListener(new SettingsInjectCallback(this));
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

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SettingsActivityComponent) (generatedComponent())).injectSettingsActivity(
          ((SettingsActivity) this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
