package com.tellara.vip.modules.main;

import app.base.BaseActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.E_2;

import com.tellara.vip.lib.base.BaseViewModel;

public abstract class MainBaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseActivity<VM, DB> implements w3.b_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    MainBaseActivity() {
        q(new MainContextListener(this));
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

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            MainActivityInjector injector = (MainActivityInjector) e();
            injector.injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public E_2.b_2 g() {
        return u3.a_2.a(this, super.g());
    }
}
