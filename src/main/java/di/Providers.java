package di;

import javax.inject.Provider;

/** Dagger's DoubleCheck (a provider that creates its value once), under the name the hand-written component uses. */
public final class Providers {
  private Providers() {
  }

  public static <T> Provider<T> cached(Provider<T> delegate) {
    return dagger.internal.DoubleCheck.provider(delegate);
  }
}
