/*
 * Base fragment that gives its subclass Hilt injection. It wraps the host context with a
 * FragmentComponentManager, builds the component lazily, and injects members when the fragment
 * attaches. Attaching creates the wrapper through injectIfNeeded before injectMembers runs.
 * getContext and the layout inflater then hand out the wrapped context, so inflated views and view
 * model factories see the component.
 */
package detail.player;

import app.base.BaseFragment;

import components.ComponentProvider;

import dagger.hilt.internal.Preconditions;

import factory.ViewModelFactories;

import flags.ContextFixFlags;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.tellara.vip.lib.base.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltRateBaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseFragment<VM, DB> implements ComponentProvider {
    private ContextWrapper componentContext;
    /**
     * Lock for the double-checked creation in generatedComponent; componentManager is volatile so
     * that a manager built on one thread is fully visible to others.
     */
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Set on the first injection, because both onAttach overloads can run during one attach and
     * injection must happen only once.
     */
    private boolean injected;
    private boolean isHiltContext;

    /**
     * The component is cast to RateFragmentComponent and this to PlayerFullRateFragment, so the
     * running instance must be that subclass.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((RateFragmentComponent) generatedComponent())
                .inject((PlayerFullRateFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A fragment already wrapped for one activity may not attach to a different one; a
        // differing activity fails this check.
        Preconditions.checkState(
            wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        injectIfNeeded();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        injectMembers();
    }

    private void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = ContextFixFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With no host context and the flag from injectIfNeeded false, this returns null instead
        // of building a wrapper; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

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
}
