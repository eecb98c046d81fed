/*
 * Forwards getFragmentFactory to Hilt's DefaultViewModelFactories unchanged; the private
 * constructor keeps this holder from being instantiated.
 */
package viewmodelfactory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories, as the Hilt fragment bases name it. */
public final class ViewModelFactories {
  private ViewModelFactories() {
  }

  public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
  }
}
