package app.config;

/** Dagger's builder check (dagger.internal.Preconditions), under the name the hand-written component uses. */
public final class BuilderPreconditions {
  private BuilderPreconditions() {
  }

  public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
    dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
  }
}
