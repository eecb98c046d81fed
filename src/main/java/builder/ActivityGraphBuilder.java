package builder;

import android.app.Activity;

import graph.ActivityGraph;

/** Hilt's ActivityComponentBuilder, as the hand-written component names it. */
public interface ActivityGraphBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  @Override
  ActivityGraphBuilder activity(Activity activity);

  @Override
  ActivityGraph build();
}
