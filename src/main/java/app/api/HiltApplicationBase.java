/*
 * Application base that owns the app's component. A Hilt ApplicationComponentManager is created
 * along with the instance, and its supplier builds an ApplicationComponentImpl around an
 * ApplicationContextModule wrapping this application. generatedComponent exposes that component,
 * and onCreate uses it to inject the application before BaseApplication's own onCreate runs.
 */
package app.api;

import com.tellara.vip.app.MainApplication;

import app.base.BaseApplication;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import generated.GraphHolder;

public abstract class HiltApplicationBase extends BaseApplication implements GraphHolder {
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = createComponentManager();

  private dagger.hilt.android.internal.managers.ApplicationComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
      @Override
      public Object get() {
        ApplicationComponentImpl.ApplicationComponentBuilder builder =
            new ApplicationComponentImpl.ApplicationComponentBuilder(null);
        builder.applicationContextModule(new ApplicationContextModule(HiltApplicationBase.this));
        return builder.build();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // These casts assume the object is a MainApplication and the component is an
    // ApplicationInjector; if either is not, a ClassCastException is thrown at startup.
    ApplicationInjector injector = (ApplicationInjector) generatedComponent();
    injector.injectApplication((MainApplication) this);
    super.onCreate();
  }
}
