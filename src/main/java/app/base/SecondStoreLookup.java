package app.base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.F_2;

public final class SecondStoreLookup extends S3.m_2 implements R3.a_2 {
    final ComponentActivity activity;

    public final Object b() {
        F_2 store = this.activity.m();
        S3.l_2.d(store, "viewModelStore");
        return store;
    }

    public SecondStoreLookup(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
