/*
 * Base activity that wires Hilt injection and Hilt's activity ViewModel factory into
 * StartAdvertActivity. The constructor registers a context listener that calls inject() during
 * creation. inject() lazily obtains the activity component and injects the activity only once.
 */
package com.tellara.vip.modules.start;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.tellara.vip.lib.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class  StartAdvertBaseActivity<VM extends BaseViewModel,DB extends ViewDataBinding> extends BaseActivity<VM, DB> implements dagger.hilt.internal.GeneratedComponentManager<Object>
{
    private volatile ActivityComponentManager hiltComponentManager;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    StartAdvertBaseActivity()
    {
        addOnContextAvailableListener(new StartAdvertContextListener(this));
    }

    private final Object componentLock=new Object();

    @Override
    public final Object generatedComponent()
    {
        // 双重检查，延迟创建组件管理器
        if (this.hiltComponentManager == null)
        {
            synchronized (this.componentLock)
            {
                // The second check under the lock, together with the volatile field, keeps
                // concurrent first callers from creating two component managers.
                if (this.hiltComponentManager == null) {
                    this.hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    private boolean injected=false;

    protected void inject()
    {
        if(!injected)
        {
            // The casts require this to be a StartAdvertActivity and the component to implement
            // StartAdvertInjector; otherwise a ClassCastException is thrown.
            injected=true;
            ((StartAdvertInjector)generatedComponent()).injectStartAdvert((StartAdvertActivity)this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
