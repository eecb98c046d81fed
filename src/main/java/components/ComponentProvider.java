package components;

/** Hilt's GeneratedComponentManager, as the Hilt fragment bases name it (FragmentComponentManager needs the host to be one). */
public interface ComponentProvider extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
