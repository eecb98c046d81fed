package graph;

/** Hilt's FragmentComponent (the fragment component), as the hand-written component names it. */
public interface FragmentGraph extends dagger.hilt.android.components.FragmentComponent {
}
