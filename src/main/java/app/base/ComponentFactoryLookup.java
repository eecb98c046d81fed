/*
 * A zero-argument function that returns the activity's ViewModelProvider.Factory each time it is
 * invoked.
 */
package app.base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentFactoryLookup extends Lambda implements Function0 {
    final ComponentActivity activity;

    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // Throws NullPointerException rather than returning null when the activity yields no
        // factory.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public ComponentFactoryLookup(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
