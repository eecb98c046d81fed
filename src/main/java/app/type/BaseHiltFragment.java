package app.type;

import dagger.hilt.internal.Preconditions;

import app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.injection.ComponentHolder;

import app.viewmodel.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.tellara.vip.lib.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A BaseFragment that wraps its Context for Hilt and injects its dependencies once.
 *
 * @param <VM> the associated view model
 * @param <DB> the associated databinding for the layout
 */
public abstract class BaseHiltFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements ComponentHolder {

    // ContextWrapper for injected fragment via Hilt
    private ContextWrapper hiltContext;

    // Whether getContext() still returns the wrapper when the super Context is null
    private boolean isHiltContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * 创建 Hilt 的 ContextWrapper（只创建一次），在 {@link #getContext()} / {@link #onAttach(Activity)} / {@link #onAttach(Context)} 内使用
     */
    private void ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    /**
     * 注入依赖，注意时机
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((HiltInjector) generatedComponent()).injectTypeFragment((TypeFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater standardInflater = super.onGetLayoutInflater(savedInstanceState);
        // Derive a new LayoutInflater with the Hilt context wrapper
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(standardInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 兼容 onAttach 之前就要使用 getContext
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }
}
