package builder;

import androidx.fragment.app.Fragment;

import graph.FragmentGraph;

/** Hilt's FragmentComponentBuilder, as the hand-written component names it. */
public interface FragmentGraphBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  @Override
  FragmentGraphBuilder fragment(Fragment fragment);

  @Override
  FragmentGraph build();
}
