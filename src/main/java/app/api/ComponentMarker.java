package app.api;

/** Marker parameter of the generated component constructors (always passed as null). */
final class ComponentMarker {
  private ComponentMarker() {
  }
}
