package app.base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.E_2;

public final class ComponentFactoryLookup extends S3.m_2 implements R3.a_2 {
    final ComponentActivity activity;

    public final Object b() {
        E_2.b_2 factory = this.activity.g();
        S3.l_2.d(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public ComponentFactoryLookup(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
