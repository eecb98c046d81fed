package graph;

/** Hilt's ViewModelComponent (the view-model component), as the hand-written component names it. */
public interface ViewModelGraph extends dagger.hilt.android.components.ViewModelComponent {
}
