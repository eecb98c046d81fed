/*
 * Contract for injecting dependencies into MainApplication; HiltApplicationBase calls it from
 * onCreate.
 */
package app.api;

import com.tellara.vip.app.MainApplication;

public interface ApplicationInjector {
  void injectApplication(MainApplication application);
}
