package generated;

/** Hilt's GeneratedComponent under the name the hand-written components use (EntryPoints.get casts to it). */
public interface GeneratedGraph extends dagger.hilt.internal.GeneratedComponent {
}
