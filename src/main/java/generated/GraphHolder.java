package generated;

/** Hilt's GeneratedComponentManager for the application (ActivityComponentManager requires the app to be one). */
public interface GraphHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
