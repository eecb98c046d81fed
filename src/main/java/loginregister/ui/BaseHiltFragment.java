/*
 * Adds Hilt-style injection to a data-binding fragment. A lazily built FragmentComponentManager
 * supplies the generated component, and both onAttach overloads wrap the base context and inject
 * the fragment. The wrapped context is handed out through getContext and used for layout
 * inflation, so inflated views and context lookups reach the fragment's component rather than the
 * plain host context. ViewModels come from a factory that ViewModelFactories builds around the
 * base one.
 */
package loginregister.ui;

import app.base.BaseFragment;

import component.ComponentManager;

import contextfix.GetContextFix;

import dagger.hilt.internal.Preconditions;

import viewmodelfactory.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.tellara.vip.lib.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment<VM extends BaseViewModel,DB extends ViewDataBinding> extends BaseFragment<VM,DB> implements ComponentManager {

    /**
     * Volatile so the unsynchronized first read in generatedComponent sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    // Hilt wrapper around the base context, created lazily on first use.
    private ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper; while it is false, getContext returns null whenever the
     * base context is null instead of building a wrapper.
     */
    private boolean hiltContextChecked;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextChecked = GetContextFix.isDisabled(super.getContext());
        }
    }

    // Injects this fragment through the generated component only once.
    protected void injectOnce() {
        // The flag keeps injection to one pass when both onAttach overloads run for one attach.
        // Because of the casts, only a RegisterFragment whose component is a RegisterComponent can
        // come through here.
        if (!injected) {
            injected = true;
            RegisterComponent component = (RegisterComponent) generatedComponent();
            component.inject((RegisterFragment) this);
        }
    }

    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity; attaching to a
        // different activity makes checkState fail.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives views inflated by this fragment the component-aware context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hiltContextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


}
