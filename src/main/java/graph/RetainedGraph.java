package graph;

/** Hilt's ActivityRetainedComponent (the activity-retained component), as the hand-written component names it. */
public interface RetainedGraph extends dagger.hilt.android.components.ActivityRetainedComponent {
}
