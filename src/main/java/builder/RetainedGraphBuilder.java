package builder;

import graph.RetainedGraph;

/** Hilt's ActivityRetainedComponentBuilder, as the hand-written component names it. */
public interface RetainedGraphBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  @Override
  RetainedGraph build();
}
