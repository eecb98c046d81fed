/*
 * A zero-argument function that asks its activity for the ViewModelStore on every call and returns
 * it.
 */
package app.base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentStoreLookup extends Lambda implements Function0 {
    final ComponentActivity activity;

    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // A null store fails here with NullPointerException and never reaches the caller.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public ComponentStoreLookup(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
