package component;

/** Hilt's GeneratedComponentManager, as the Hilt fragment bases name it (FragmentComponentManager needs the host to be one). */
public interface ComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
