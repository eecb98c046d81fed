package graph;

/** Hilt's ActivityComponent (the activity component), as the hand-written component names it. */
public interface ActivityGraph extends dagger.hilt.android.components.ActivityComponent {
}
