package app.injection;

/** Hilt's GeneratedComponentManager, as the Hilt fragment bases name it (FragmentComponentManager needs the host to be one). */
public interface ComponentHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
