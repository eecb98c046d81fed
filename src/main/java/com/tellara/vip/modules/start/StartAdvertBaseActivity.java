package com.tellara.vip.modules.start;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.tellara.vip.lib.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class  StartAdvertBaseActivity<VM extends BaseViewModel,DB extends ViewDataBinding> extends BaseActivity<VM, DB> implements w3.b_2
{
    private volatile ActivityComponentManager hiltComponentManager;

    StartAdvertBaseActivity()
    {
        q(new StartAdvertContextListener(this));
    }

    private final Object componentLock=new Object();

    @Override
    public final Object e()
    {
        // 双重检查，延迟创建组件管理器
        if (this.hiltComponentManager == null)
        {
            synchronized (this.componentLock)
            {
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
            injected=true;
            ((StartAdvertInjector)e()).injectStartAdvert((StartAdvertActivity)this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return u3.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
